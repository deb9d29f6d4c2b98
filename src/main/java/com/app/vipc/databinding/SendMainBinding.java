/*
 * Binds the activity_send_main layout: a ScrollView root holding an EditText, a topic grid and
 * seven ViewStubs. Each ViewStub is wrapped in a ViewStubProxy, which inflates its own layout only
 * when a caller asks for it. The one variable, a boolean, controls the visibility of emptyText:
 * setVisible raises a dirty bit, and executeBindings applies GONE or VISIBLE. After that, each
 * stub that has already been inflated with a binding has its bindings run in the same pass, and
 * stubs that are not inflated yet are skipped.
 */
package com.app.vipc.databinding;

public class SendMainBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        sViewsWithIncludes = null;
        // Indexes 2 to 13 are views found by id, including the seven stubs. The root and emptyText
        // come from tags at indexes 0 and 1.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.app.vipc.R.id.sendCirclesRoot, 2);
        sViewIdMap.put(com.app.vipc.R.id.etComments, 3);
        sViewIdMap.put(com.app.vipc.R.id.ShareArticle, 4);
        sViewIdMap.put(com.app.vipc.R.id.ShareFootballPlan, 5);
        sViewIdMap.put(com.app.vipc.R.id.ShareBasketPlanPlan, 6);
        sViewIdMap.put(com.app.vipc.R.id.sendCircle, 7);
        sViewIdMap.put(com.app.vipc.R.id.sendSsq, 8);
        sViewIdMap.put(com.app.vipc.R.id.send3d, 9);
        sViewIdMap.put(com.app.vipc.R.id.send3dZhixuan, 10);
        sViewIdMap.put(com.app.vipc.R.id.divider, 11);
        sViewIdMap.put(com.app.vipc.R.id.tagTitle, 12);
        sViewIdMap.put(com.app.vipc.R.id.gvTopic, 13);
    }
    // views
    public final android.view.View divider;
    public final android.widget.EditText etComments;
    public final android.databinding.ViewStubProxy shareArticleStub;
    public final android.databinding.ViewStubProxy shareBasketStub;
    public final android.databinding.ViewStubProxy shareFootballStub;
    public final cn.pririrex.www.views.GridViewInScrollView gvTopic;
    public final android.widget.TextView emptyText;
    public final android.databinding.ViewStubProxy send3dStub;
    public final android.databinding.ViewStubProxy send3dZhixuanStub;
    public final android.databinding.ViewStubProxy sendCircleStub;
    public final android.widget.LinearLayout sendCirclesRoot;
    public final android.databinding.ViewStubProxy sendSsqStub;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tagTitle;
    // variables
    private boolean visible;

    public SendMainBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observed fields are reserved, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sViewsWithIncludes, sViewIdMap);
        // Each proxy wraps its ViewStub and records this binding as its container, so that once
        // the stub is inflated its binding is linked back to this one.
        this.shareArticleStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.shareArticleStub.setContainingBinding(this);
        this.shareBasketStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.shareBasketStub.setContainingBinding(this);
        this.shareFootballStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.shareFootballStub.setContainingBinding(this);
        this.divider = (android.view.View) bindings[11];
        this.etComments = (android.widget.EditText) bindings[3];
        this.gvTopic = (cn.pririrex.www.views.GridViewInScrollView) bindings[13];
        this.emptyText = (android.widget.TextView) bindings[1];
        // Only views with binding expressions carry binding tags here, so only emptyText and the
        // root are cleared.
        this.emptyText.setTag(null);
        this.send3dStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.send3dStub.setContainingBinding(this);
        this.send3dZhixuanStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[10]);
        this.send3dZhixuanStub.setContainingBinding(this);
        this.sendCircleStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.sendCircleStub.setContainingBinding(this);
        this.sendCirclesRoot = (android.widget.LinearLayout) bindings[2];
        this.sendSsqStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.sendSsqStub.setContainingBinding(this);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tagTitle = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit and falls inside mask 0x3, so the first pass sets
                // the visibility of emptyText.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 27 is accepted; passing null fails when it is unboxed to boolean.
                case 27 :
                    setVisible((boolean) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Stores the flag, then raises bit 0x1, so the next pass reads the new value.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public boolean isVisible() {
        return visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibility = 0;
        // The flags are copied and reset inside the lock, so a setVisible called during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;

        // Mask 0x3 is visible (0x1) or invalidate (0x2). For example, setVisible(true) leaves 0x1,
        // the ternary yields GONE and emptyText is hidden; setVisible(false) yields VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0)  {
                    if(visible) {
                        // visible : true
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        // visible : !true
                        dirtyFlags |= 0x4L;
                    }
            }

                // visible ? GONE : VISIBLE
                visibility = ((visible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyText.setVisibility(visibility);
        }
        // getBinding is null until the stub has been inflated and bound, so these checks skip
        // unused stubs and bring inflated ones up to date in the same pass as this binding.
        if (this.shareArticleStub.getBinding() != null) {
            executeBindingsOn(this.shareArticleStub.getBinding());
        }
        if (this.shareBasketStub.getBinding() != null) {
            executeBindingsOn(this.shareBasketStub.getBinding());
        }
        if (this.shareFootballStub.getBinding() != null) {
            executeBindingsOn(this.shareFootballStub.getBinding());
        }
        if (this.send3dStub.getBinding() != null) {
            executeBindingsOn(this.send3dStub.getBinding());
        }
        if (this.send3dZhixuanStub.getBinding() != null) {
            executeBindingsOn(this.send3dZhixuanStub.getBinding());
        }
        if (this.sendCircleStub.getBinding() != null) {
            executeBindingsOn(this.sendCircleStub.getBinding());
        }
        if (this.sendSsqStub.getBinding() != null) {
            executeBindingsOn(this.sendSsqStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible ? GONE : VISIBLE
        flag 3 (0x8L): visible ? GONE : VISIBLE
    flag mapping end*/

    public static SendMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SendMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SendMainBinding)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.activity_send_main, root, attachToRoot, bindingComponent);
    }
    public static SendMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SendMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_send_main, null, false), bindingComponent);
    }
    public static SendMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of activity_send_main.
     */
    public static SendMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_send_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendMainBinding(bindingComponent, view);
    }
}
