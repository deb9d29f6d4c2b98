/*
 * Fills a six-row table from one rank object: the root layout includes six copies of the same row
 * layout, and this binding feeds each row its texts. Setting rank marks it dirty and schedules a
 * rebind. executeBindings then reads the ssq, dlt, fc3d, pl3 and bluemaster parts, turns rankings
 * and counts into strings and rates into percent text, writes them into rows 2 to 6, and runs all
 * six row bindings. A full invalidation, which the constructor triggers through invalidateAll,
 * also writes fixed values to every row.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;

import com.app.vipc.R;

public class CircleSheetDigitRankBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 is the root, and slots 1 to 6 are the six included rows, all using
     * circle_sheet_rank_row. No views are looked up by id, so VIEW_IDS is null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row});
        VIEW_IDS = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final CircleSheetRankRowBinding rank1Row;
    private final CircleSheetRankRowBinding rank2Row;
    private final CircleSheetRankRowBinding rank3Row;
    private final CircleSheetRankRowBinding rank4Row;
    private final CircleSheetRankRowBinding rank5Row;
    private final CircleSheetRankRowBinding rank6Row;
    // variables
    private CircleSheetPlanDigitInfo.Rank rank;
    /**
     * Bit 0x1 marks a new rank and 0x2 a full invalidation. The value is -1 until the
     * constructor's invalidateAll replaces it with 0x2, and it is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * Casts slots 1 to 6 to row bindings and registers each as a contained binding. invalidateAll
     * must come after all six fields are set, because it calls invalidateAll on each row.
     */
    public CircleSheetDigitRankBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
        this.rank1Row = (CircleSheetRankRowBinding) bindings[1];
        setContainedBinding(rank1Row);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rank2Row = (CircleSheetRankRowBinding) bindings[2];
        setContainedBinding(rank2Row);
        this.rank3Row = (CircleSheetRankRowBinding) bindings[3];
        setContainedBinding(rank3Row);
        this.rank4Row = (CircleSheetRankRowBinding) bindings[4];
        setContainedBinding(rank4Row);
        this.rank5Row = (CircleSheetRankRowBinding) bindings[5];
        setContainedBinding(rank5Row);
        this.rank6Row = (CircleSheetRankRowBinding) bindings[6];
        setContainedBinding(rank6Row);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, which both masks in executeBindings include, so the fixed row values and the
     * rank data are all rewritten. Each row is invalidated too before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        rank1Row.invalidateAll();
        rank2Row.invalidateAll();
        rank3Row.invalidateAll();
        rank4Row.invalidateAll();
        rank5Row.invalidateAll();
        rank6Row.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the six rows has unapplied changes; the checks stop at the
     * first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rank1Row.hasPendingBindings()) {
            return true;
        }
        if (rank2Row.hasPendingBindings()) {
            return true;
        }
        if (rank3Row.hasPendingBindings()) {
            return true;
        }
        if (rank4Row.hasPendingBindings()) {
            return true;
        }
        if (rank5Row.hasPendingBindings()) {
            return true;
        }
        if (rank6Row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 51 is known, and any other id returns false and leaves the binding
     * untouched. A value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 51 :
                setRank((CircleSheetPlanDigitInfo.Rank) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, notifies property 51 (matching setVariable) and schedules a rebind. A null
     * rank is accepted and binds the default numbers.
     */
    public void setRank(CircleSheetPlanDigitInfo.Rank rank) {
        this.rank = rank;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public CircleSheetPlanDigitInfo.Rank getRank() {
        return this.rank;
    }

    /**
     * Nothing observable is registered, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Snapshots and clears dirtyFlags under the lock. If either bit is set, it computes all texts
     * from rank and writes them to rows 2 to 6. The six row bindings are executed afterwards so
     * they show the new values in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rankssqRate = null;
        java.lang.String stringValueOfrankssqMonthRanking = null;
        java.lang.String stringValueOfrankssqWeekRanking = null;
        java.lang.String stringValueOfrankdltMonthRanking = null;
        java.lang.String stringValueOfrankdltWeekRanking = null;
        java.lang.String stringValueOfrankfc3dMonthRanking = null;
        java.lang.String stringValueOfrankfc3dWeekRanking = null;
        java.lang.String cn_pririrex_www_utils_formatPercentRankfc3dRate = null;
        java.lang.String stringValueOfrankpl3MonthRanking = null;
        java.lang.String cn_pririrex_www_utils_formatPercentRankpl3Rate = null;
        java.lang.String stringValueOfrankpl3WeekRanking = null;
        java.lang.String rankbluemaster = null;
        CircleSheetPlanDigitInfo.Rank rank = this.rank;
        double rankssqRate1 = 0;
        java.lang.String rankdltRate = null;
        double rankpl3Rate = 0;
        int rankfc3dMonthRanking = 0;
        int rankssqMonthRanking = 0;
        double rankfc3dRate = 0;
        int rankfc3dWeekRanking = 0;
        int rankpl3MonthRanking = 0;
        int rankpl3WeekRanking = 0;
        int rankdltMonthRanking = 0;
        int rankdltWeekRanking = 0;
        int rankssqWeekRanking = 0;
        CircleSheetPlanDigitInfo.Digit rankssq = null;
        double rankdltRate1 = 0;
        CircleSheetPlanDigitInfo.BlueMaster rankbluemaster1 = null;
        CircleSheetPlanDigitInfo.Digit rankpl3 = null;
        int rankbluemasterBonusCount = 0;
        CircleSheetPlanDigitInfo.Digit rankfc3d = null;
        CircleSheetPlanDigitInfo.Digit rankdlt = null;
        int rankbluemasterCount = 0;

        // These values do not depend on rank: row 1 has all five texts set, and rows 2 to 6 get a
        // count text and a selected state. Only the full-invalidation bit enters here, so a later
        // setRank does not rewrite them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rank1Row.setCountText("");
            this.rank1Row.setRankText("");
            this.rank1Row.setSubText("");
            this.rank1Row.setNameText("");
            this.rank1Row.setExtraText("");
            this.rank2Row.setCountText("");
            this.rank2Row.setSelected(true);
            this.rank3Row.setCountText("");
            this.rank3Row.setSelected(true);
            this.rank4Row.setCountText("");
            this.rank4Row.setSelected(true);
            this.rank5Row.setCountText("");
            this.rank5Row.setSelected(true);
            this.rank6Row.setCountText("");
            this.rank6Row.setSelected(true);
        }
        // A null rank skips every read, so all parts stay null and every number below stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if(rank != null) {
                // read rank.ssq
                rankssq = rank.getSsq();
                // read rank.pl3
                rankpl3 = rank.getPl3();
                // read rank.fc3d
                rankfc3d = rank.getFc3d();
                // read rank.bluemaster
                rankbluemaster1 = rank.getBluemaster();
                // read rank.dlt
                rankdlt = rank.getDlt();
            }


            // Each part is read only when present. A missing part leaves its rate 0.0 and its
            // rankings 0, which still turn into text below. Example: a null ssq yields "0" for
            // both of row 2's rankings.
            if(rankssq != null) {
                // read rank.ssq.rate
                rankssqRate1 = rankssq.getRate();
                // read rank.ssq.monthRanking
                rankssqMonthRanking = rankssq.getMonthRanking();
                // read rank.ssq.weekRanking
                rankssqWeekRanking = rankssq.getWeekRanking();
            }
            if(rankpl3 != null) {
                // read rank.pl3.rate
                rankpl3Rate = rankpl3.getRate();
                // read rank.pl3.weekRanking
                rankpl3WeekRanking = rankpl3.getWeekRanking();
                // read rank.pl3.monthRanking
                rankpl3MonthRanking = rankpl3.getMonthRanking();
            }
            if(rankfc3d != null) {
                // read rank.fc3d.monthRanking
                rankfc3dMonthRanking = rankfc3d.getMonthRanking();
                // read rank.fc3d.weekRanking
                rankfc3dWeekRanking = rankfc3d.getWeekRanking();
                // read rank.fc3d.rate
                rankfc3dRate = rankfc3d.getRate();
            }
            // Bluemaster count and bonusCount are joined around the literal 中 further down.
            // Example: count 7 and bonusCount 2 give "7中2", and a null bluemaster gives "0中0".
            if(rankbluemaster1 != null) {
                // read rank.bluemaster.bonusCount
                rankbluemasterBonusCount = rankbluemaster1.getBonusCount();
                // read rank.bluemaster.count
                rankbluemasterCount = rankbluemaster1.getCount();
            }
            // Rates are doubles that are later passed to LotteryUtils.formatPercent, while
            // rankings become text through String.valueOf.
            if(rankdlt != null) {
                // read rank.dlt.weekRanking
                rankdltWeekRanking = rankdlt.getWeekRanking();
                // read rank.dlt.monthRanking
                rankdltMonthRanking = rankdlt.getMonthRanking();
                // read rank.dlt.rate
                rankdltRate1 = rankdlt.getRate();
            }


            // read cn.pririrex.www.utils.LotteryUtils.formatPercent(rank.ssq.rate)
            rankssqRate = cn.pririrex.www.utils.LotteryUtils.formatPercent(rankssqRate1);
            // read String.valueOf(rank.ssq.monthRanking)
            stringValueOfrankssqMonthRanking = String.valueOf(rankssqMonthRanking);
            // read String.valueOf(rank.ssq.weekRanking)
            stringValueOfrankssqWeekRanking = String.valueOf(rankssqWeekRanking);
            // read cn.pririrex.www.utils.LotteryUtils.formatPercent(rank.pl3.rate)
            cn_pririrex_www_utils_formatPercentRankpl3Rate = cn.pririrex.www.utils.LotteryUtils.formatPercent(rankpl3Rate);
            // read String.valueOf(rank.pl3.weekRanking)
            stringValueOfrankpl3WeekRanking = String.valueOf(rankpl3WeekRanking);
            // read String.valueOf(rank.pl3.monthRanking)
            stringValueOfrankpl3MonthRanking = String.valueOf(rankpl3MonthRanking);
            // read String.valueOf(rank.fc3d.monthRanking)
            stringValueOfrankfc3dMonthRanking = String.valueOf(rankfc3dMonthRanking);
            // read String.valueOf(rank.fc3d.weekRanking)
            stringValueOfrankfc3dWeekRanking = String.valueOf(rankfc3dWeekRanking);
            // read cn.pririrex.www.utils.LotteryUtils.formatPercent(rank.fc3d.rate)
            cn_pririrex_www_utils_formatPercentRankfc3dRate = cn.pririrex.www.utils.LotteryUtils.formatPercent(rankfc3dRate);
            // read (rank.bluemaster.count) + ("中") + (rank.bluemaster.bonusCount)
            rankbluemaster = (rankbluemasterCount) + ("中") + (rankbluemasterBonusCount);
            // read String.valueOf(rank.dlt.weekRanking)
            stringValueOfrankdltWeekRanking = String.valueOf(rankdltWeekRanking);
            // read String.valueOf(rank.dlt.monthRanking)
            stringValueOfrankdltMonthRanking = String.valueOf(rankdltMonthRanking);
            // read cn.pririrex.www.utils.LotteryUtils.formatPercent(rank.dlt.rate)
            rankdltRate = cn.pririrex.www.utils.LotteryUtils.formatPercent(rankdltRate1);
        }
        // Row 2 gets ssq, row 3 dlt, row 4 fc3d and row 5 pl3. Each takes the week ranking as rank
        // text, the month ranking as sub text and the formatted rate as name text. Row 6 gets the
        // bluemaster string as extra text, and row 1 gets no rank data.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rank2Row.setRankText(stringValueOfrankssqWeekRanking);
            this.rank2Row.setSubText(stringValueOfrankssqMonthRanking);
            this.rank2Row.setNameText(rankssqRate);
            this.rank3Row.setRankText(stringValueOfrankdltWeekRanking);
            this.rank3Row.setSubText(stringValueOfrankdltMonthRanking);
            this.rank3Row.setNameText(rankdltRate);
            this.rank4Row.setRankText(stringValueOfrankfc3dWeekRanking);
            this.rank4Row.setSubText(stringValueOfrankfc3dMonthRanking);
            this.rank4Row.setNameText(cn_pririrex_www_utils_formatPercentRankfc3dRate);
            this.rank5Row.setRankText(stringValueOfrankpl3WeekRanking);
            this.rank5Row.setSubText(stringValueOfrankpl3MonthRanking);
            this.rank5Row.setNameText(cn_pririrex_www_utils_formatPercentRankpl3Rate);
            this.rank6Row.setExtraText(rankbluemaster);
        }
        // Each row runs after its setters above, so it renders the values just written rather than
        // waiting for its own rebind.
        executeBindingsOn(rank1Row);
        executeBindingsOn(rank2Row);
        executeBindingsOn(rank3Row);
        executeBindingsOn(rank4Row);
        executeBindingsOn(rank5Row);
        executeBindingsOn(rank6Row);
    }
    /**
     * The inflate overloads load circle_sheet_digit_rank. Given a parent they go through
     * DataBindingUtil; otherwise the view is inflated unattached and handed to bind.
     */
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleSheetDigitRankBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_sheet_digit_rank, root, attachToRoot, bindingComponent);
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_sheet_digit_rank, null, false), bindingComponent);
    }
    public static CircleSheetDigitRankBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root's tag names this layout, so the constructor's slot
     * casts only run on the matching tree.
     */
    public static CircleSheetDigitRankBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_sheet_digit_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetDigitRankBinding(bindingComponent, view);
    }
}
