/*
 * Builds the trend screen from a TrendSsqInfo, taken from the activity's "bundle" extra under
 * "infos" or passed to setTrendInfo later. setTrendInfo turns each trend entity into a TrendItem
 * and keeps the issue strings in the same order. showTrend then inflates one issue row per issue
 * plus one per summary title before handing the items to the TrendView. The subclass count hooks
 * are read once in initView to size the view, and getWinNumbers filters each draw's numbers as the
 * items are built.
 */
package cn.pririrex.www.fragments;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.TrendItem;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.views.trendviews.TrendView;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemsTrendIssueBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the trend tabs: a column of issues (items_trend_issue rows, then the four summary rows
 * the TrendView draws below the data) beside a TrendView of the numbers. Subclasses say how many
 * red and blue columns the game has and which numbers of a draw each row shows.
 */
public abstract class TrendBaseFragment extends BaseFragment {

    /**
     * The order matches SUMMARY_COLORS index by index, and the array's length is how many extra
     * rows showTrend adds after the issues.
     */
    private static final String[] SUMMARY_TITLES = {"出现次数", "平均遗漏", "最大遗漏", "最大连出"};
    private static final int[] SUMMARY_COLORS = {R.color.trendSummary1, R.color.trendSummary2,
            R.color.trendSummary3, R.color.trendSummary4};

    protected TrendView trendView;
    protected LinearLayout issueLayout;

    /**
     * Row style of the issue column, matching the TrendView beside it: odd data rows striped,
     * rows from listSize on (the summary rows) in the summary colours. A TextView gets the text
     * colour, any other view the background.
     */
    public static void applyTrendStyle(View view, int position, int listSize) {
        Resources res = view.getResources();
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position >= listSize ? Color.WHITE : res.getColor(R.color.textBlack));
        } else if (position >= listSize) {
            // With 30 issues, row 30 takes the first summary colour and row 33 the fourth; the % 4
            // keeps any later row inside the colour array.
            view.setBackgroundColor(res.getColor(SUMMARY_COLORS[(position - listSize) % 4]));
        } else {
            // Even data rows (0, 2, ...) stay transparent and odd ones get normalBg.
            view.setBackgroundColor(position % 2 > 0 ? res.getColor(R.color.normalBg) : Color.TRANSPARENT);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_trend_base);
        trendView = (TrendView) findViewById(R.id.trendView);
        issueLayout = (LinearLayout) findViewById(R.id.issueLayout);
        // The hooks are read here, once; changing what they return after initView does not resize
        // the view.
        trendView.setmRedNum(getRedCount());
        trendView.setmBlueNum(getBlueCount());
        trendView.setmBallOffset(getBallOffset());
        // A missing bundle, or an "infos" of another Parcelable type, leaves the view empty until
        // setTrendInfo is called.
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        Parcelable infos = bundle == null ? null : bundle.getParcelable("infos");
        if (infos instanceof TrendSsqInfo) {
            setTrendInfo((TrendSsqInfo) infos);
        }
    }

    public void setTrendInfo(TrendSsqInfo info) {
        // Null info or an empty trend returns early and leaves whatever rows were shown before.
        if (info == null || info.getTrend() == null || info.getTrend().isEmpty()) return;
        List<TrendItem> items = new ArrayList<>();
        List<String> issues = new ArrayList<>();
        for (TrendSsqInfo.TrendEntity entity : info.getTrend()) {
            TrendSsqInfo.TrendEntity.MissEntity miss = entity.getMiss();
            TrendSsqInfo.TrendEntity.ComboNumbersEntity combo = entity.getComboNumbers();
            // Every item gets the same summary red and blue lists; only the numbers, combo and
            // miss vary per entity.
            items.add(new TrendItem(getWinNumbers(entity.getNumbers()),
                    combo == null ? null : combo.getRed(), combo == null ? null : combo.getBlue(),
                    miss == null ? null : miss.getRed(), miss == null ? null : miss.getBlue(),
                    info.getSummary() == null ? null : info.getSummary().getRed(),
                    info.getSummary() == null ? null : info.getSummary().getBlue()));
            issues.add(entity.getIssue());
        }
        showTrend(items, issues);
    }

    protected void showTrend(List<TrendItem> items, List<String> issues) {
        // Before initView, trendView is null and the data is dropped, not kept for later.
        if (trendView == null) return;
        // Rows are rebuilt from scratch on each call, so repeated calls don't stack rows.
        issueLayout.removeAllViews();
        int listSize = issues.size();
        for (int i = 0; i < listSize + SUMMARY_TITLES.length; i++) {
            ItemsTrendIssueBinding row = ItemsTrendIssueBinding.inflate(inflater, issueLayout, true);
            // Row index and issue count; indices from listSize on are the summary rows.
            row.setTrendLevel(i);
            row.setTrendType(listSize);
            // With 3 issues, rows 0-2 show the issues and rows 3-6 show the four summary titles.
            row.setIssueText(i < listSize ? issues.get(i) : SUMMARY_TITLES[i - listSize]);
            row.executePendingBindings();
        }
        trendView.setTrendData(items);
        // An empty item list still leaves the four summary rows in the issue column but hides the
        // chart.
        trendView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The numbers of one draw that the view places, trailing getBallOffset() of them as blue. */
    protected List<String> getWinNumbers(List<String> numbers) {
        return numbers;
    }

    protected abstract int getRedCount();

    protected abstract int getBlueCount();

    protected int getBallOffset() {
        return 0;
    }
}
