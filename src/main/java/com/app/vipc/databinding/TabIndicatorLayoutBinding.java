/*
 * Wraps a layout whose root is a SlidingTabLayout and, during a binding pass, hands it the
 * TabTextSelect color through a static setter on CircleLotteryPlanFragment. There are no
 * variables, so only invalidateAll, which the constructor calls, ever sets the flag that triggers
 * that pass.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.fragments.CircleLotteryPlanFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class TabIndicatorLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * This is the root view itself, found in slot 0 and exposed for callers to configure beyond
     * the color set here.
     */
    public final SlidingTabLayout tabLayout;
    private long dirtyFlags = -1;

    public TabIndicatorLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot, the root; its lookup tag is cleared right after.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.tabLayout = (SlidingTabLayout) bindings[0];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false; nothing in this layout is variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // This runs again only after another invalidateAll call; no setter exists that could set
        // the bit.
        if ((dirtyFlags & 0x1l) != 0) {
            // getColorFromResource resolves the color through the tab layout's own context before
            // it is passed to the static setter.
            CircleLotteryPlanFragment.setTabSelectColor(this.tabLayout, getColorFromResource(this.tabLayout, R.color.TabTextSelect));
        }
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TabIndicatorLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.tab_indicator_layout, root, attachToRoot, bindingComponent);
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tab_indicator_layout, null, false), bindingComponent);
    }

    public static TabIndicatorLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/tab_indicator_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabIndicatorLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
