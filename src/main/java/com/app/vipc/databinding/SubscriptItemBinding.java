/*
 * Binds a subscription row that nests two copies of the checkbox layout, one inside each of two
 * FrameLayouts, and feeds each copy its own RecommendSubItem. setSubItem (bit 0x2) drives the
 * first nested binding and setRecommendItem (bit 0x1) drives the second. invalidateAll (bit 0x4)
 * also invalidates both children. executeBindings passes changed items down through the children's
 * setItem and then runs the children's own passes. hasPendingBindings reports true if the parent
 * or either child still has work.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

import com.app.vipc.R;

public class SubscriptItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // There are five slots in total. Slot 2, the second FrameLayout, includes the checkbox
        // layout as slot 4, and slot 1, the first FrameLayout, includes it as slot 3. mapBindings
        // turns those slots into SubscriptCheckboxBinding objects.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(2, new String[]{"layout_subscript_checkbox2"},
                new int[]{4}, new int[]{R.layout.layout_subscript_checkbox2});
        includes.setIncludes(1, new String[]{"layout_subscript_checkbox2"},
                new int[]{3}, new int[]{R.layout.layout_subscript_checkbox2});
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    public final FrameLayout frameLayout;

    public final FrameLayout otherFrame;

    private final SubscriptCheckboxBinding firstCheck;
    private final SubscriptCheckboxBinding secondCheck;

    private SubscribeArticlesInfo.RecommendSubItem recommendItem;

    private SubscribeArticlesInfo.RecommendSubItem subItem;

    private long dirtyFlags = -1;

    public SubscriptItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheck = (SubscriptCheckboxBinding) bindings[3];
        // setContainedBinding links each child to this parent, so a child's rebind requests go
        // through the parent's pass instead of running on their own.
        setContainedBinding(this.firstCheck);
        this.secondCheck = (SubscriptCheckboxBinding) bindings[4];
        setContainedBinding(this.secondCheck);
        this.otherFrame = (FrameLayout) bindings[2];
        this.otherFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, because a full rebind of the row must also redraw
        // both checkboxes. Their own bits are what their passes consult when executeBindingsOn
        // runs them.
        firstCheck.invalidateAll();
        secondCheck.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's flags are checked inside this object's lock, while each child is asked
            // afterwards under its own lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstCheck.hasPendingBindings()) {
            return true;
        }
        if (secondCheck.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 26 goes to recommendItem and id 25 to subItem; any other id returns false.
        switch (variableId) {
            default:
                return false;
            case 26:
                setRecommendItem((SubscribeArticlesInfo.RecommendSubItem) variable);
                return true;
            case 25:
                setSubItem((SubscribeArticlesInfo.RecommendSubItem) variable);
                return true;
        }
    }

    /**
     * Raises bit 0x1, which only the second checkbox's mask 0x5 tests, and notifies listeners of
     * property 26.
     */
    public void setRecommendItem(SubscribeArticlesInfo.RecommendSubItem recommendItem) {
        this.recommendItem = recommendItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public SubscribeArticlesInfo.RecommendSubItem getRecommendItem() {
        return recommendItem;
    }

    /**
     * Raises bit 0x2, which only the first checkbox's mask 0x6 tests, and notifies listeners of
     * property 25.
     */
    public void setSubItem(SubscribeArticlesInfo.RecommendSubItem subItem) {
        this.subItem = subItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public SubscribeArticlesInfo.RecommendSubItem getSubItem() {
        return subItem;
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
        SubscribeArticlesInfo.RecommendSubItem recommendItem1 = null;
        SubscribeArticlesInfo.RecommendSubItem subItem1 = null;

        recommendItem1 = recommendItem;
        subItem1 = subItem;
        // Example: after setSubItem alone the flags are 0x2. Then 0x2 & 0x6 passes and the first
        // checkbox gets the new item, while 0x2 & 0x5 is 0, so the second checkbox is not handed
        // its item again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.firstCheck.setItem(subItem1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.secondCheck.setItem(recommendItem1);
        }
        // The children run after setItem has marked them dirty, so each one writes its own views
        // within this same pass of the parent.
        executeBindingsOn(this.firstCheck);
        executeBindingsOn(this.secondCheck);
    }

    public static SubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SubscriptItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_subscript_item,
                root, attachToRoot, bindingComponent);
    }

    public static SubscriptItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_subscript_item, null, false), bindingComponent);
    }

    public static SubscriptItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The bound view must carry this layout's root tag; otherwise a RuntimeException is thrown
        // and no binding is built.
        if (!"layout/layout_subscript_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptItemBinding(bindingComponent, view);
    }
}
