/*
 * Binds a subscription checkbox built from a layout with more than one root view: a CheckBox and a
 * circular avatar image, both driven by one RecommendSubItem. setItem raises bit 0x1 and
 * invalidateAll raises bit 0x2. After taking the flags under the lock, executeBindings copies the
 * item's selected state into the checkbox and keeps the item as the checkbox tag. It then hands
 * the checkbox and item to SubscriptRecyclerViewAdapter.bindSubscriptText and loads the avatar
 * with a placeholder drawable. The layout is also used as an included layout inside
 * SubscriptItemBinding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptCheckboxBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    public final CheckBox checkBox;

    private final CircleImageView avatarView;

    private SubscribeArticlesInfo.RecommendSubItem item;

    private long dirtyFlags = -1;

    /**
     * The layout yields an array of root views. The first is handed to the base class as its root,
     * and mapBindings walks all of them to fill two slots: the CheckBox at 0 and the avatar at 1.
     */
    public SubscriptCheckboxBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);

        final Object[] bindings = mapBindings(bindingComponent, roots, 2, includes, viewsWithIds);
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only variable id 24 is accepted; other ids return false.
        switch (variableId) {
            default:
                return false;
            case 24:
                setItem((SubscribeArticlesInfo.RecommendSubItem) variable);
                return true;
        }
    }

    /**
     * Raises bit 0x1, notifies listeners of property 24 and schedules a rebind. A parent binding
     * calls this during its own pass to push an item down.
     */
    public void setItem(SubscribeArticlesInfo.RecommendSubItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public SubscribeArticlesInfo.RecommendSubItem getItem() {
        return item;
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
        // With a null item these defaults stay in place: the box is unchecked, a null avatar
        // string reaches loadImageWithPlaceholder, and a null tag and null item reach
        // bindSubscriptText.
        SubscribeArticlesInfo.RecommendSubItem item1 = null;
        boolean itemSelected = false;
        java.lang.String itemAvatar = null;

        item1 = item;

        if ((dirtyFlags & 0x3L) != 0) {


            if (item1 != null) {
                // read item.selected
                itemSelected = item1.getSelected();
                // read item.avatar
                itemAvatar = item1.getAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            // Storing the item as the tag lets anything holding the checkbox view reach the item
            // bound to it.
            this.checkBox.setTag(item1);
            SubscriptRecyclerViewAdapter.bindSubscriptText(this.checkBox, item1);
            CommonUtils.loadImageWithPlaceholder(avatarView, itemAvatar, getDrawableFromResource(avatarView, R.drawable.new_avatar_place_holder));
        }
    }

    public static SubscriptCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the checkbox layout through DataBindingUtil, which builds this binding from the
        // layout's root views.
        return (SubscriptCheckboxBinding) DataBindingUtil.inflate(inflater, R.layout.layout_subscript_checkbox2,
                root, attachToRoot, bindingComponent);
    }
}
