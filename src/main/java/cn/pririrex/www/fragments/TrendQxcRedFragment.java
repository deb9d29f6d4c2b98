/*
 * Builds its own TrendItems instead of using the base setTrendInfo. For one digit position, it
 * takes that digit, its combo, its miss and its summary from each entity and passes them to the
 * base showTrend. Data may arrive before or after initView, so both setTrendInfo and initView call
 * the private showTrend. That method waits for the info, and the base one waits for the view.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.TrendItem;
import cn.pririrex.www.entities.TrendQxcInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 七星彩 trend of one digit position: ten columns (digits 0-9). The position is the "type" of the
 * activity's "bundle" extra when the trend is handed over.
 */
public class TrendQxcRedFragment extends TrendBaseFragment {
    private int trendType;
    private int position;
    private TrendQxcInfo trendInfo;

    public void setTrendType(int trendType) {
        this.trendType = trendType;
    }

    public void setTrendInfo(TrendQxcInfo info) {
        // Needs an attached activity carrying the "bundle" extra; a missing "type" reads as 0, the
        // first position.
        position = getActivity().getIntent().getBundleExtra("bundle").getInt("type");
        trendInfo = info;
        showTrend();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set after super.initView so that trendView exists.
        trendView.setmFirstNum(0);
        // Covers the case where setTrendInfo ran before the view was built; position was already
        // read then.
        showTrend();
    }

    /** Digit d goes to column d: the view's first column is 0. */
    private void showTrend() {
        if (trendInfo == null || trendInfo.getTrend() == null) return;
        List<TrendItem> items = new ArrayList<>();
        List<String> issues = new ArrayList<>();
        // newest first from the server: the chart runs from the oldest issue down
        for (int i = trendInfo.getTrend().size() - 1; i >= 0; i--) {
            TrendQxcInfo.TrendEntity entity = trendInfo.getTrend().get(i);
            // Each entity must have a number at position; the digit is wrapped as a one-element
            // list, so the view gets one ball per row.
            String digit = entity.getNumbers().get(position);
            // A fresh list that stays empty when there is no combo data, so TrendItem never gets
            // null for combo.
            List<Integer> combo = new ArrayList<>();
            if (entity.getComboNumbers() != null && entity.getComboNumbers().getCombo(position) != null) {
                combo.addAll(entity.getComboNumbers().getCombo(position));
            }
            // Blue combo, miss and summary are null, in line with getBlueCount returning 0.
            items.add(new TrendItem(Collections.singletonList(digit), combo, null,
                    entity.getMiss() == null ? null : entity.getMiss().getMiss(position), null,
                    trendInfo.getSummary() == null ? null : trendInfo.getSummary().getSummary(position), null));
            issues.add(entity.getIssue());
        }
        showTrend(items, issues);
    }

    @Override
    protected int getRedCount() {
        return 10;
    }

    @Override
    protected int getBlueCount() {
        return 0;
    }
}
