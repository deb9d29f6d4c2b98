/*
 * Wraps the activity_ssq_trend layout: a LinearLayout root holding an included
 * tab_indicator_layout binding and a ViewPager. It declares no variables of its own. Its work is
 * to find the views, own the child binding and pass invalidation, pending checks and binding
 * passes down to that child. Callers reach the pager through circleViewPager.
 */
package com.app.vipc.databinding;

public class SsqTrendBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // The table has 3 slots. The include sits under root slot 0, and its binding is placed at
        // index 1.
        sViewsWithIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sViewsWithIncludes.setIncludes(
            0,
            new String[] {"tab_indicator_layout"},
            new int[] {1},
            new int[] {com.app.vipc.R.layout.tab_indicator_layout});
        // The pager has an id but no binding tag, so it is placed at index 2 by id.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.app.vipc.R.id.circle_main_viewPager, 2);
    }
    // views
    public final android.support.v4.view.ViewPager circleViewPager;
    private final com.app.vipc.databinding.TabIndicatorLayoutBinding tabIndicator;
    private final android.widget.LinearLayout rootLayout;

    public SsqTrendBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observed fields are reserved, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sViewsWithIncludes, sViewIdMap);
        this.circleViewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.tabIndicator = (com.app.vipc.databinding.TabIndicatorLayoutBinding) bindings[1];
        setContainedBinding(this.tabIndicator);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next pass
                // clears it; the child gets its own invalidateAll.
                mDirtyFlags = 0x1L;
        }
        tabIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending even when its own flag is clear.
        if (tabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are declared, so every call falls to the default case and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view of this binding depends on the flags, so the copy is only taken to clear
            // them.
            mDirtyFlags = 0;
        }
        // The child's pass runs on every pass of this binding, whatever its own flags are.
        executeBindingsOn(tabIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static SsqTrendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SsqTrendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SsqTrendBinding)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.activity_ssq_trend, root, attachToRoot, bindingComponent);
    }
    public static SsqTrendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SsqTrendBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_ssq_trend, null, false), bindingComponent);
    }
    public static SsqTrendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of activity_ssq_trend.
     */
    public static SsqTrendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_ssq_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendBinding(bindingComponent, view);
    }
}
