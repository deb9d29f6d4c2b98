/*
 * Binds one subscription entry, a RecommendSubItem, into a checkbox and a circular avatar inside a
 * FrameLayout root. setSubItem stores the entry, sets bit 1 and requests a rebind. When the entry
 * or a full invalidate is pending, executeBindings sets the checked state and stores the entry as
 * the checkbox's tag. It then passes the checkbox and entry to
 * SubscriptRecyclerViewAdapter.bindSubscriptText and loads the avatar URL with a placeholder
 * drawable.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySubscriptItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox selectCheck;
    private final CircleImageView avatarImage;
    /**
     * Bit 1 means a new sub item and bit 2 a full invalidate, and mask 3 covers both. The value is
     * read and written under the object lock.
     */
    private long dirtyFlags = -1L;
    private SubscribeArticlesInfo.RecommendSubItem subItem;
    private final FrameLayout rootLayout;

    static {
        sIncludes = null;
        // No views are looked up by id; the root is at slot 0, the checkbox at slot 1 and the
        // avatar at slot 2.
        sViewsWithIds = null;
    }

    public MySubscriptItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.selectCheck = (CheckBox) bindings[1];
        this.selectCheck.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass bind the views even if no sub item has ever been set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 24:
                setSubItem((SubscribeArticlesInfo.RecommendSubItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSubItem(SubscribeArticlesInfo.RecommendSubItem subItem) {
        this.subItem = subItem;
        synchronized (this) {
            // The bit is set under the lock, so a pass already running either picks it up or
            // leaves it for the next one.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public SubscribeArticlesInfo.RecommendSubItem getSubItem() {
        return this.subItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a setter call made during
            // binding is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        String avatar = null;
        SubscribeArticlesInfo.RecommendSubItem subItem = this.subItem;
        // Fields are read only when something is pending and the item exists. A null item leaves
        // selected false and avatar null, so the box is unchecked and the avatar load gets a null
        // URL.
        if (!((3 & dirtyFlags) == 0 || subItem == null)) {
            selected = subItem.getSelected();
            avatar = subItem.getAvatar();
        }
        if ((3 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheck, selected);
            // Stores the entry shown, or null when none is set, on the checkbox so it can be
            // retrieved with getTag.
            this.selectCheck.setTag(subItem);
            SubscriptRecyclerViewAdapter.bindSubscriptText(this.selectCheck, subItem);
            // The placeholder is resolved on each pass and handed to CommonUtils together with the
            // avatar URL.
            CommonUtils.loadImageWithPlaceholder(this.avatarImage, avatar, getDrawableFromResource(this.avatarImage, R.drawable.new_avatar_place_holder));
        }
    }

    public static MySubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MySubscriptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MySubscriptItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_my_subscript_item, root, attachToRoot, bindingComponent);
    }

    public static MySubscriptItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MySubscriptItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.layout_my_subscript_item, null, false), bindingComponent);
    }

    public static MySubscriptItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MySubscriptItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root causes a RuntimeException.
        if ("layout/layout_my_subscript_item_0".equals(view.getTag())) {
            return new MySubscriptItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
