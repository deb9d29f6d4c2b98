/*
 * Binds the activity_lottery_result_layout screen, whose root includes a lottery_sportery_entrance
 * layout as a nested binding. The only variable is an AdvertInfo that no view of this layout
 * shows. executeBindings passes it to the setAdvertInfo of the included binding and then runs that
 * child's bindings. invalidateAll and hasPendingBindings also reach the child, so callers can
 * treat the pair as one unit. The list view and the mask are exposed as fields for direct use.
 */
package com.app.vipc.databinding;

public class LotteryResultBinding2 extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // The table has 5 slots. The include sits under root slot 0, and its binding lands at
        // index 1 of the bindings array.
        sViewsWithIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sViewsWithIncludes.setIncludes(
            0,
            new String[] {"lottery_sportery_entrance"},
            new int[] {1},
            new int[] {com.app.vipc.R.layout.lottery_sportery_entrance});
        // The list view and the mask have ids but no binding expressions, so mapBindings places
        // them at indexes 2 and 3 by id.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.app.vipc.R.id.listView, 2);
        sViewIdMap.put(com.app.vipc.R.id.mask, 3);
    }
    // views
    private final com.app.vipc.databinding.LotterySportseryEntranceBinding lotteryEntrance;
    public final cn.pririrex.www.views.PinnedHeaderExpandableListView listView;
    public final android.widget.FrameLayout maskView;
    public final android.view.View rootBackground;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private cn.pririrex.www.entities.AdvertInfo advertInfo;

    public LotteryResultBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed fields are reserved, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sViewsWithIncludes, sViewIdMap);
        this.listView = (cn.pririrex.www.views.PinnedHeaderExpandableListView) bindings[2];
        this.maskView = (android.widget.FrameLayout) bindings[3];
        this.lotteryEntrance = (com.app.vipc.databinding.LotterySportseryEntranceBinding) bindings[1];
        setContainedBinding(this.lotteryEntrance);
        // rootBackground and rootLayout are the same root view under two types.
        this.rootBackground = (android.view.View) bindings[0];
        this.rootBackground.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and is part of mask 0x3, so the first pass forwards
                // advertInfo to the child even while it is still null.
                mDirtyFlags = 0x2L;
        }
        lotteryEntrance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lotteryEntrance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 24 is accepted; any other id returns false.
                case 24 :
                    setAdvertInfo((cn.pririrex.www.entities.AdvertInfo) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

        /**
         * The object is stored by reference. Only a call to this setter raises bit 0x1, so changes
         * made inside the object reach the child only when the setter is called again.
         */
        public void setAdvertInfo(cn.pririrex.www.entities.AdvertInfo advertInfo) {
            this.advertInfo = advertInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        public cn.pririrex.www.entities.AdvertInfo getAdvertInfo() {
            return advertInfo;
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
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.AdvertInfo advertInfo = this.advertInfo;
        // Mask 0x3 is advertInfo (0x1) or invalidate (0x2). For example, setAdvertInfo(x) leaves
        // 0x1, 0x1 & 0x3 is nonzero, and x is handed to the child.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lotteryEntrance.setAdvertInfo(advertInfo);
        }
        // The child's pass runs here on every pass of this binding, so a value just forwarded is
        // applied in the same pass.
        executeBindingsOn(lotteryEntrance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public static LotteryResultBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryResultBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LotteryResultBinding2)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.activity_lottery_result_layout, root, attachToRoot, bindingComponent);
    }
    public static LotteryResultBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryResultBinding2 inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_lottery_result_layout, null, false), bindingComponent);
    }
    public static LotteryResultBinding2 bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of
     * activity_lottery_result_layout.
     */
    public static LotteryResultBinding2 bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_lottery_result_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryResultBinding2(bindingComponent, view);
    }
}
