/*
 * Binds the activity_result_detail screen: a RelativeLayout root with a ListView and an included
 * lottery_sportery_entrance binding. Its single AdvertInfo variable is only relayed:
 * executeBindings hands it to the child's setAdvertInfo and then runs the child's pass.
 * Invalidation and pending checks also go down to the child, so callers see the parent and the
 * include as one unit.
 */
package com.app.vipc.databinding;

public class ResultDetailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // The table has 4 slots. The include sits under root slot 0, and its binding is placed at
        // index 1.
        sViewsWithIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sViewsWithIncludes.setIncludes(
            0,
            new String[] {"lottery_sportery_entrance"},
            new int[] {1},
            new int[] {com.app.vipc.R.layout.lottery_sportery_entrance});
        // The list view is found by its id and placed at index 2.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.app.vipc.R.id.lvListView, 2);
    }
    // views
    public final android.widget.ListView listView;
    private final com.app.vipc.databinding.LotterySportseryEntranceBinding lotteryEntrance;
    public final android.view.View rootBackground;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private cn.pririrex.www.entities.AdvertInfo advertInfo;

    public ResultDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observed fields are reserved, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sViewsWithIncludes, sViewIdMap);
        this.listView = (android.widget.ListView) bindings[2];
        this.lotteryEntrance = (com.app.vipc.databinding.LotterySportseryEntranceBinding) bindings[1];
        setContainedBinding(this.lotteryEntrance);
        // rootBackground and rootLayout both refer to the root view at index 0.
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
                // Bit 0x2 is the invalidate bit and falls inside mask 0x3, so construction already
                // forwards the initial null advertInfo to the child.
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
                // Id 24 is the only accepted id; other ids return false.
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
         * Raises bit 0x1 after storing the reference. A later change inside the same object
         * reaches the child only if this setter is called again.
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
        // Mask 0x3 covers advertInfo (0x1) and invalidate (0x2); either bit forwards the current
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lotteryEntrance.setAdvertInfo(advertInfo);
        }
        // The child's pass runs after the forward, so the child applies the new value in the same
        // pass.
        executeBindingsOn(lotteryEntrance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public static ResultDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ResultDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.activity_result_detail, root, attachToRoot, bindingComponent);
    }
    public static ResultDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ResultDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_result_detail, null, false), bindingComponent);
    }
    public static ResultDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of activity_result_detail.
     */
    public static ResultDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_result_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultDetailBinding(bindingComponent, view);
    }
}
