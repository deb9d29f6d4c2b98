/*
 * Binds a comment bar: a container LinearLayout holding an action icon, a comment EditText, a like
 * counter, a tip-off label and a "more" icon. The only variable is a post item, which
 * executeBindings stores as the action icon's tag, so code holding only that view can reach the
 * item through getTag. The other views are exposed as public fields and are left for callers to
 * fill.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewCommentBarBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are found by view id; slots 0 (container) and 1 (action icon) are found by
     * their layout tags, which the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.commentActionBarEdt, 2);
        viewIds.put(R.id.likeCount, 3);
        viewIds.put(R.id.tipOffTv, 4);
        viewIds.put(R.id.more, 5);
    }

    public final EditText commentEdit;
    public final LinearLayout container;
    public final ImageView actionIcon;
    public final TextView likeCount;
    public final ImageView moreIcon;
    public final TextView tipOffText;
    private CircleBasePostItemInfo item;
    private long dirtyFlags = -1;

    public ViewCommentBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        // The array is indexed by slot number, not by declaration order, so each cast must match
        // the slot given in viewIds or by the layout tag.
        this.commentEdit = (EditText) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionIcon = (ImageView) bindings[1];
        // Clearing this tag matters because executeBindings reuses the same tag to hold the item.
        this.actionIcon.setTag(null);
        this.likeCount = (TextView) bindings[3];
        this.moreIcon = (ImageView) bindings[5];
        this.tipOffText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and is included in mask 0x3, so the action icon's tag is
            // written even before setItem, as null.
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
        switch (variableId) {
            // Id 24 selects the item; other ids return false, and a value of another type throws
            // ClassCastException.
            case 24:
                setItem((CircleBasePostItemInfo) variable);
                return true;
        }
        return false;
    }

    public void setItem(CircleBasePostItemInfo Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getItem() {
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
        CircleBasePostItemInfo item = this.item;

        if ((dirtyFlags & 0x3l) != 0) {
            // Each pass overwrites the tag, so setItem(null) removes a previously stored item.
            this.actionIcon.setTag(item);
        }
    }

    public static ViewCommentBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCommentBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewCommentBarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_comment_bar, root, attachToRoot, bindingComponent);
    }

    public static ViewCommentBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCommentBarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_comment_bar, null, false), bindingComponent);
    }

    public static ViewCommentBarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCommentBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_comment_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCommentBarBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
