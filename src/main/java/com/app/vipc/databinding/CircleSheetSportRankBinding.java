/*
 * Binds one Sport entry into a block made of two included ranking rows. Setting sport marks bit
 * 0x1, and a full refresh marks 0x2. executeBindings turns the sport's numbers into strings,
 * pushes them into the bottom row through that row's setters, and then runs both rows' pending
 * bindings in the same pass. The top row receives fixed values only on a full refresh.
 * hasPendingBindings covers this binding and both rows.
 */
package com.app.vipc.databinding;

import com.app.vipc.R;

public class CircleSheetSportRankBinding extends android.databinding.ViewDataBinding {

    /**
     * Three binding slots. Slot 0, the container, includes circle_sheet_rank_row twice, and the
     * two resulting row bindings fill slots 1 and 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * 0x1 means sport changed and 0x2 means full refresh; the field is -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    private cn.pririrex.www.entities.CircleSheetPlanInfo.Sport sport;

    private final com.app.vipc.databinding.CircleSheetRankRowBinding bottomRow;
    private final android.widget.LinearLayout container;
    private final com.app.vipc.databinding.CircleSheetRankRowBinding topRow;
    static {
        INCLUDES.setIncludes(0, new String[] {"circle_sheet_rank_row", "circle_sheet_rank_row"},
            new int[] {1, 2},
            new int[] {R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row});
    }

    /**
     * bindings[1] becomes topRow and bindings[2] becomes bottomRow, as placed by the include
     * table. setContainedBinding registers each row as a child of this binding.
     */
    public CircleSheetSportRankBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.bottomRow = (com.app.vipc.databinding.CircleSheetRankRowBinding) bindings[2];
        setContainedBinding(this.bottomRow);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.topRow = (com.app.vipc.databinding.CircleSheetRankRowBinding) bindings[1];
        setContainedBinding(this.topRow);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which both the fixed-row block and the sport block in executeBindings test.
     * Each row is invalidated as well, so all of its views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        topRow.invalidateAll();
        bottomRow.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has a bit set or either row still has one, so a change made directly
     * on a row also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topRow.hasPendingBindings()) {
            return true;
        }
        if (bottomRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 51 is handled. A value that is not a Sport throws ClassCastException, while null is
     * accepted and later shown as zeros.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 51:
                setSport((cn.pririrex.www.entities.CircleSheetPlanInfo.Sport) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSport(cn.pririrex.www.entities.CircleSheetPlanInfo.Sport Sport) {
        this.sport = Sport;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleSheetPlanInfo.Sport getSport() {
        return sport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock and reads sport once, so every bottom-row
     * string comes from that single snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int weekRank = 0;
        double rate = 0;
        java.lang.String rateText = null;
        java.lang.String weekRankText = null;
        int monthRank = 0;
        java.lang.String sportComboText = null;
        java.lang.String countBonusText = null;
        java.lang.String monthRankText = null;
        int sportBonus = 0;
        cn.pririrex.www.entities.CircleSheetPlanInfo.Sport sport = null;
        int combo = 0;
        int sportCount = 0;

        sport = this.sport;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null sport, all six numbers stay 0, so the row gets "0" texts, "0中0" and
            // formatPercent(0).
            if (sport != null) {
                combo = sport.getCombo();
                rate = sport.getRate();
                weekRank = sport.getWeekRanking();
                sportCount = sport.getCount();
                sportBonus = sport.getBonusCount();
                monthRank = sport.getMonthRanking();
            }
            sportComboText = "" + combo;
            rateText = cn.pririrex.www.utils.LotteryUtils.formatPercent(rate);
            weekRankText = "" + weekRank+"";
            // Count and bonus count are joined around 中; for example, count 12 and bonus 7 give
            // "12中7".
            countBonusText = sportCount + "中" + sportBonus;
            monthRankText = "" + monthRank+"";
        }
        // Runs only on a full refresh, never after setSport alone. The top row gets blank texts
        // and both flags false. The bottom row gets both flags true, so all five of its views take
        // the color chosen for true.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topRow.setCountText("");
            this.topRow.setHighlighted(false);
            this.topRow.setRankText("");
            this.topRow.setSubText("");
            this.topRow.setNameText("");
            this.topRow.setExtraText("");
            this.topRow.setSelected(false);
            this.bottomRow.setHighlighted(true);
            this.bottomRow.setSelected(true);
        }
        // Each value is passed to a row setter of a different name: the week rank goes to
        // countText, which the row shows in rankView; the month rank goes to rankText (nameView);
        // the rate goes to subText (countView); count and bonus go to nameText (subView); and the
        // combo goes to extraText (extraView).
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomRow.setCountText(weekRankText);
            this.bottomRow.setRankText(monthRankText);
            this.bottomRow.setSubText(rateText);
            this.bottomRow.setNameText(countBonusText);
            this.bottomRow.setExtraText(sportComboText);
        }
        // The row setters above marked each row dirty. Executing the rows here applies those
        // values in this same pass instead of waiting for the rows' own scheduled rebinds.
        executeBindingsOn(this.topRow);
        executeBindingsOn(this.bottomRow);
    }

    public static CircleSheetSportRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetSportRankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleSheetSportRankBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_sheet_sport_rank, root, attachToRoot, bindingComponent);
    }
    public static CircleSheetSportRankBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetSportRankBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_sheet_sport_rank, null, false), bindingComponent);
    }
    public static CircleSheetSportRankBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view carrying this layout's root tag and throws RuntimeException for any
     * other tag or none.
     */
    public static CircleSheetSportRankBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_sheet_sport_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetSportRankBinding(bindingComponent, view);
    }
}
