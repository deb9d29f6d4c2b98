/*
 * Binds a layout whose root relative layout contains one included football bet display, driven by
 * a JczqBetDisplayBinding child. setGames stores the games object, sets bit 1, notifies id 24 and
 * requests a rebind; executeBindings then hands it to the child and runs the child's bindings.
 * invalidateAll sets bit 2, which forces the same hand-off on the next pass. The static inflate
 * and bind methods create instances, and bind throws for any root not tagged for this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSendFootballPlanBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CircleBasePostItemInfo.Games games;
    /**
     * Bit 1 marks a new games value and bit 2 a full refresh; executeBindings tests both with mask
     * 3.
     */
    private long mDirtyFlags;
    private final JczqBetDisplayBinding mboundView0;
    public final RelativeLayout relativeLayout;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Two slots: 0 is the root relative layout and 1 the included bet display sitting directly
        // inside it.
        includedLayouts.setIncludes(0, new String[]{"item_jczq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jczq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendFootballPlanBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        Object[] values = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        // Slot 1 holds the included child binding; the root view is relativeLayout in slot 0.
        this.mboundView0 = (JczqBetDisplayBinding) values[1];
        setContainedBinding(this.mboundView0);
        this.relativeLayout = (RelativeLayout) values[0];
        this.relativeLayout.setTag((Object)null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 so the next pass re-sends games even if it is
            // unchanged.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Without own bits, the answer comes from the child alone.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted; other ids return false so the caller knows they were not
        // handled.
        switch (variableId) {
            case 24:
                setGames((CircleBasePostItemInfo.Games) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setGames(CircleBasePostItemInfo.Games games) {
        this.games = games;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Games getGames() {
        return this.games;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing happen under one lock, so a setGames during the pass keeps bit
            // 1 for the next one.
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games games = this.games;
        // Taken on a full refresh or after setGames; games may be null and is passed to the child
        // as is.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setGames(games);
        }
        // The child's bindings run on every pass, changed or not.
        executeBindingsOn(this.mboundView0);
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSendFootballPlanBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_football_plan, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_send_football_plan, null, false), bindingComponent);
    }

    public static ViewstubSendFootballPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, leads to the exception, which reports the tag found.
        if ("layout/viewstub_send_football_plan_0".equals(view.getTag())) {
            return new ViewstubSendFootballPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
