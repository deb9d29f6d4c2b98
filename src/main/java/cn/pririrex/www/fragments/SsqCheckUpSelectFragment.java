/*
 * Lets the user pick red and blue balls (by default exactly 6 of 33 red and 1 of 16 blue), fill
 * the grids at random or clear them, and send the picks to the check-up service, which opens an
 * examination screen with the result. Each grid is a GridView backed by a BallAdapter whose
 * checked-change listener keeps its list of selected labels in step with the checkboxes, so
 * clearing and random picking only toggle child views. setupGrids must store the min/max tags on
 * each grid before building its adapter, because the adapter constructor reads them. The fragment
 * stays on EventBus from onCreateView until onDetach, and a CheckUpCloseEvent rebuilds the views,
 * which resets every selection.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.NumberLotteryExaminationActivity;
import cn.pririrex.www.activities.NumberLotterySelectActivity;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.events.CheckUpCloseEvent;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.CircleCheckBox;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import de.greenrobot.event.EventBus;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;

public class SsqCheckUpSelectFragment extends Fragment implements View.OnClickListener {
    protected AQuery aq;

    /**
     * Labels are zero-padded to two digits, so sorting them as strings gives the same order as
     * sorting them as numbers.
     */
    public String[] getBlueNumbers() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16"};
    }

    public String[] getRedNumbers() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33"};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_check_up_select, null);
        aq = new AQuery(view);
        setupViews();
        // The fragment is only unregistered in onDetach, so onCreateView can run again while it is
        // still registered, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void setupViews() {

        aq.id(R.id.btn_ready).clicked(this);
        aq.id(R.id.random).clicked(this);
        aq.id(R.id.btn_clear).clicked(this);
        // setGreyAfterPrefix greys everything from index 3 on, which leaves the three-character prefix
        // "红球：" in the default colour and greys the count part.
        aq.id(R.id.redText).text("红球：限选" + getRedCount() + "个");
        aq.id(R.id.blueText).text("蓝球：限选" + getBlueCount() + "个");
        setGreyAfterPrefix(aq.id(R.id.redText).getTextView());
        setGreyAfterPrefix(aq.id(R.id.blueText).getTextView());
        // Builds new adapters, so calling setupViews again drops any earlier selection.
        setupGrids();
        aq.id(R.id.bottomActionBar).visibility(View.VISIBLE);
    }

    /**
     * Subclasses override these counts, and setupGrids uses each value as both the minimum and the
     * maximum, so a submission needs exactly this many balls.
     */
    protected int getBlueCount() {
        return 1;
    }

    protected int getRedCount() {
        return 6;
    }

    /**
     * Analytics event id sent when the user presses the ready button.
     */
    protected String getEventName() {
        return "SSQ_Helper";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                clearSelection();
                break;
            case R.id.btn_ready:
                MobclickAgent.onEvent(getContext(), getEventName());
                submitNumbers();
                break;
            case R.id.random:
                clearSelection();
                // pick after the cleared grids have been handled on the main thread
                AndroidSchedulers.mainThread().createWorker().schedule(() -> randomSelectAll());
                break;
        }
    }

    final void randomSelectAll() {
        // The grid size is the length of the ball list, so a random index always maps to a ball
        // label at the same position.
        randomCheck(R.id.redGrid, getRedCount(), getRedNumbers().length);
        randomCheck(R.id.blueGrid, getBlueCount(), getBlueNumbers().length);
    }

    private void setupGrids() {
        GridView blueGrid = aq.id(R.id.blueGrid).getGridView();
        GridView redGrid = aq.id(R.id.redGrid).getGridView();
        // Equal min and max tags make the adapter accept exactly getBlueCount()/getRedCount()
        // picks: fewer fail hasMinSelected and more are rejected in onCheckedChanged.
        blueGrid.setTag(R.id.tag_max, getBlueCount());
        blueGrid.setTag(R.id.tag_min, getBlueCount());
        redGrid.setTag(R.id.tag_max, getRedCount());
        redGrid.setTag(R.id.tag_min, getRedCount());
        redGrid.setAdapter(new BallAdapter(R.color.red, redGrid));
        blueGrid.setAdapter(new BallAdapter(R.color.blue, blueGrid));

    }

    /**
     * Unchecking each child fires BallAdapter.onCheckedChanged, which removes that ball from the
     * adapter's selected list, so both lists are emptied as well.
     */
    private void clearSelection() {
        GridView blueGrid = aq.id(R.id.blueGrid).getGridView();
        GridView redGrid = aq.id(R.id.redGrid).getGridView();
        for (int i = 0; i < redGrid.getChildCount(); i++) {
            ((CheckBox) redGrid.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < blueGrid.getChildCount(); i++) {
            ((CheckBox) blueGrid.getChildAt(i)).setChecked(false);
        }
        blueGrid.postInvalidate();
        redGrid.postInvalidate();
    }

    /**
     * Rejection sampling draws indices until checkCount distinct ones are found, for example 6
     * distinct indices out of 33 for the red grid. The loop ends only when checkCount is at most
     * size. Each setChecked(true) goes through the adapter listener, which adds the ball to its
     * selected list. The grids were cleared first, so the maximum is not hit.
     */
    public void randomCheck(int gridId, int checkCount, int size) {
        Random random = new Random();
        boolean[] checked = new boolean[size];
        int i = 0;
        while (i < checkCount) {
            int pick = random.nextInt(size);
            if (!checked[pick]) {
                checked[pick] = true;
                i++;
                CheckBox checkBox = (CheckBox) aq.id(gridId).getGridView().getChildAt(pick);
                checkBox.setChecked(true);
            }
        }

        aq.id(gridId).getGridView().postInvalidate();
    }

    protected void setGreyAfterPrefix(TextView textView) {
        SpannableString ss = new SpannableString(textView.getText());
        // For "红球：限选6个" (7 characters), the span covers indices 3 to 7, which is the "限选6个" part.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textGrey3)), 3, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Sent as the game-type argument of postCheckUp; subclasses for other lotteries override it
     * together with the ball lists and counts.
     */
    public String getGameType() {
        return "ssq";
    }

    /**
     * Builds a body of the form {"numbers": [sorted reds..., blues...]}, for example red picks
     * "07","01" become "01","07" ahead of the blue label. It sends the request only when both
     * grids reach their minimum and shows a toast otherwise.
     */
    public void submitNumbers() {
        BallAdapter reds = ((BallAdapter) aq.id(R.id.redGrid).getGridView().getAdapter());
        BallAdapter blues = ((BallAdapter) aq.id(R.id.blueGrid).getGridView().getAdapter());

        if (reds.hasMinSelected() && blues.hasMinSelected()) {
            List<String> numbers = new ArrayList<>();
            ArrayList<String> selectedReds = reds.getSelected();
            ArrayList<String> selectedBlues = blues.getSelected();
            JsonArray array = new JsonArray();
            JsonObject object = new JsonObject();
            // getSelected returns the adapter's own list, so this sort reorders the adapter's
            // state in place. Removal there is by value, so order does not matter to it.
            Collections.sort(selectedReds);
            numbers.addAll(selectedReds);
            numbers.addAll(selectedBlues);
            for (String number : numbers) {
                array.add(number);
            }

            object.add("numbers", array);

            ToastUtils.show(getContext(), "正在计算中，请稍后……");
            ApiClientManager.getInstance().getDfService().postCheckUp(getGameType(), object).enqueue(new ResponseCallback<NumberLotteryCheckUpInfo>() {
                @Override
                protected void onSuccess(Response<NumberLotteryCheckUpInfo> response) {
                    super.onSuccess(response);
                    // The response can arrive after the fragment has left its activity, or with an
                    // empty body; in both cases no screen is opened.
                    if (getActivity() == null || response.body() == null) return;

                    NumberLotteryCheckUpInfo info = response.body();
                    Intent intent = new Intent(getActivity(), NumberLotteryExaminationActivity.class);
                    intent.putExtra("info", info);
                    startActivity(intent);
                }
            });
        } else {
            ToastUtils.show(getContext(), "请选择" + getRedCount() + "个红球和" + getBlueCount() + "个蓝球");
        }
    }

    /**
     * One adapter per grid. The colour resource passed in picks the ball set and the label used in
     * toasts. Its selected list and the checked state of its child views are kept in step only
     * through onCheckedChanged.
     */
    protected class BallAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, NumberLotterySelectActivity.ItemFilter, NumberLotterySelectActivity.ItemStateListener {
        int color;
        String[] balls;
        private GridView gridView;
        private String colorName;
        private int minCount, maxCount;
        /**
         * Labels of the checked balls in the order they were checked; its capacity is sized to
         * maxCount.
         */
        private ArrayList<String> selected;

        @Override
        public Object getItem(int position) {
            return getBall(position);
        }

        public BallAdapter(int color, GridView gridView) {
            this.color = color;
            // Only R.color.blue and R.color.red set balls and colorName; any other colour leaves
            // both null.
            switch (color) {
                case R.color.blue:
                    balls = getBlueNumbers();
                    colorName = "蓝球";
                    break;
                case R.color.red:
                    balls = getRedNumbers();
                    colorName = "红球";
                    break;
            }
            this.gridView = gridView;
            // Reads the Integer tags that setupGrids stored on the grid before this constructor
            // runs.
            minCount = (int) gridView.getTag(R.id.tag_min);
            maxCount = ((int) gridView.getTag(R.id.tag_max));
            selected = new ArrayList<>(maxCount);
        }

        @Override
        public int getCount() {
            return balls.length;
        }

        public String getBall(int position) {
            return balls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ColorDrawable defaultColor = new ColorDrawable(getResources().getColor(android.R.color.white));
            ColorDrawable checkedColor = new ColorDrawable(getResources().getColor(color));
            CircleCheckBox cb = new CircleCheckBox(getActivity(), defaultColor, checkedColor);
            cb.setUncheckedBorder(getResources().getColor(R.color.border), 1.5f);
            cb.setText(balls[position]);
            cb.setGravity(Gravity.CENTER);
            cb.setBackgroundDrawable(null);
            cb.setOnCheckedChangeListener(this);
            return cb;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (selected.size() >= maxCount) {
                    // undo the check without re-entering this listener
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    ToastUtils.show(getActivity(), "最多选择" + maxCount + "个" + colorName);
                    return;
                } else {
                    selected.add(getBall(gridView.indexOfChild(buttonView)));
                }
            } else {
                selected.remove(getBall(gridView.indexOfChild(buttonView)));
            }
            buttonView.postInvalidate();
        }

        @Override
        public void disableItem(int position) {
            ((CheckBox) gridView.getChildAt(position)).setEnabled(false);
        }

        @Override
        public void enableItem(int position) {
            gridView.getChildAt(position).setEnabled(true);
        }

        public boolean hasMinSelected() {
            // Compares against the minimum tag, which setupGrids makes equal to the maximum.
            return selected.size() >= minCount;
        }

        public ArrayList<String> getSelected() {
            return selected;
        }

        @Override
        public boolean isItemChecked(int position) {
            return ((CheckBox) gridView.getChildAt(position)).isChecked();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread when a check-up screen closes; it resets labels and grids for a
     * new pick.
     */
    public void onEventMainThread(CheckUpCloseEvent event) {
        setupViews();
    }
}
