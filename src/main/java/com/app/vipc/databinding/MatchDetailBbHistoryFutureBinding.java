/*
 * Shows one future-match entity in a row of five text views: league, match time, guest, home and a
 * number taken from getSeparate. setMatch stores the entity, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2, the all-dirty bit. When either bit is set, executeBindings reads the
 * entity's getters once and writes all five views. The inflate and bind helpers build instances
 * from the item_match_detail_bb_history_future layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

public class MatchDetailBbHistoryFutureBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity match;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView leagueText;
    private final TextView matchTimeText;
    private final TextView guestText;
    private final TextView homeText;
    private final TextView scoreText;

    public MatchDetailBbHistoryFutureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views are collected at the indices the layout assigned, and each cast below relies
        // on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueText = (TextView) bindings[1];
        this.leagueText.setTag(null);
        this.matchTimeText = (TextView) bindings[2];
        this.matchTimeText.setTag(null);
        this.guestText = (TextView) bindings[3];
        this.guestText.setTag(null);
        this.homeText = (TextView) bindings[4];
        this.homeText.setTag(null);
        this.scoreText = (TextView) bindings[5];
        this.scoreText.setTag(null);
        setRootTag(root);
        // The initial all-dirty pass fills the row even if setMatch is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as setMatch and executeBindings, so a bit set during a pass is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and an object of the wrong type for this id throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setMatch((MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The views do not change here; they update on the next executeBindings, which requestRebind
     * schedules.
     */
    public void setMatch(MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity match) {
        this.match = match;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity getMatch() {
        return match;
    }

    /**
     * No observed fields were registered with the superclass, so there is nothing to handle and
     * false is returned.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so a setMatch call during the view
        // writes triggers a new pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String matchHome = null;
        int matchSeparate = 0;
        java.lang.String matchMatchTime = null;
        java.lang.String matchLeague = null;
        java.lang.String matchGuest = null;
        java.lang.String matchSeparateString = null;

        MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity match = this.match;

        // 0x3 matches either a new entity or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            {
                // With a null entity the four strings stay null and the number stays 0.
                if (match != null) {
                    {
                        matchHome = match.getHome();
                        matchSeparate = match.getSeparate();
                        matchMatchTime = match.getMatchTime();
                        matchLeague = match.getLeague();
                        matchGuest = match.getGuest();
                    }
                }


                // The int is shown as text, so for example 7 becomes "7", and a null entity shows
                // "0".
                matchSeparateString = String.valueOf(matchSeparate);
            }
        }

        // All five views are written together, so a new entity replaces every field, including the
        // ones that are null.
        if ((dirtyFlags & 0x3L) != 0) {


            TextViewBindingAdapter.setText(this.guestText, matchGuest);
            TextViewBindingAdapter.setText(this.homeText, matchHome);
            TextViewBindingAdapter.setText(this.leagueText, matchLeague);
            TextViewBindingAdapter.setText(this.matchTimeText, matchMatchTime);
            TextViewBindingAdapter.setText(this.scoreText, matchSeparateString);
        }
    }

    public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which creates the binding for this
        // layout.
        return (MatchDetailBbHistoryFutureBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_history_future, root, attachToRoot, bindingComponent);
    }

    public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach set to false, then calls bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_match_detail_bb_history_future, null, false), bindingComponent);
    }

    public static MatchDetailBbHistoryFutureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbHistoryFutureBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails the tag check and throws before the constructor's
        // casts run.
        if (!"layout/item_match_detail_bb_history_future_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbHistoryFutureBinding(bindingComponent, view);
    }
}
