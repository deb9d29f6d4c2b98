/*
 * Binds a layout whose root relative layout contains one included basketball bet display, driven
 * by a JclqBetDisplayBinding child. setGames stores the games object, sets bit 1, notifies id 24
 * and requests a rebind; executeBindings then forwards it to the child and runs the child's
 * bindings. invalidateAll uses bit 2 to force the same forwarding without a new value. The static
 * inflate and bind methods create instances, and bind rejects any root not tagged for this layout.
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

public class ViewstubSendBasketballPlanBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CircleBasePostItemInfo.Games games;
    /**
     * Bit 1 means games changed and bit 2 means full refresh; mask 3 in executeBindings covers
     * both.
     */
    private long mDirtyFlags;
    private final JclqBetDisplayBinding mboundView0;
    public final RelativeLayout relativeLayout;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Two slots: 0 is the root relative layout and 1 the included bet display placed directly
        // inside it.
        includedLayouts.setIncludes(0, new String[]{"item_jclq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jclq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendBasketballPlanBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        Object[] values = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        // Slot 1 holds the included child binding; the root view itself is relativeLayout in slot
        // 0.
        this.mboundView0 = (JclqBetDisplayBinding) values[1];
        setContainedBinding(this.mboundView0);
        this.relativeLayout = (RelativeLayout) values[0];
        this.relativeLayout.setTag((Object)null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 so the next pass forwards games even when it has not
            // changed.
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
        // With no own bits set, pending work depends only on the child.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 24 is the only variable taken; any other id returns false.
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
            // Read and cleared under one lock, so a setGames call during this pass leaves bit 1
            // for the next one.
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games games = this.games;
        // Runs on a full refresh or after setGames; a null games is passed to the child unchanged.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setGames(games);
        }
        // The child's bindings run on every pass, whether or not games changed.
        executeBindingsOn(this.mboundView0);
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSendBasketballPlanBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_basketball_plan, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_send_basketball_plan, null, false), bindingComponent);
    }

    public static ViewstubSendBasketballPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, falls through to the exception showing the tag
        // found.
        if ("layout/viewstub_send_basketball_plan_0".equals(view.getTag())) {
            return new ViewstubSendBasketballPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
