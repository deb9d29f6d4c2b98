/*
 * Binds the post-detail layout, whose root holds an included comment bar and a mask frame, and
 * feeds one post item into that comment bar. Setters and the comment-bar change callback set bits
 * in dirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the
 * instance lock. When the post-item bit or the full-refresh bit is set, it pushes the item into
 * the comment bar, and it then runs the comment bar's own pending bindings. The static inflate and
 * bind methods create instances, and bind rejects views whose tag does not name this layout.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class CirclePostItemDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Index 0 (the root) includes view_comment_bar, and its binding lands in slot 1 of the mapped
     * bindings array.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"view_comment_bar"}, new int[]{1}, new int[]{R.layout.view_comment_bar});
        viewsWithIds = new SparseIntArray();
        // The mask frame is found by its id and stored in slot 2; it takes no bound values.
        viewsWithIds.put(R.id.mask, 2);
    }

    /**
     * Bits: 0x1 comment bar changed, 0x2 postItem set, 0x4 full refresh. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    private CircleBasePostItemInfo postItem;

    public final ViewCommentBarBinding commentBar;
    public final FrameLayout mask;
    public final RelativeLayout rootLayout;
    public final View rootView;

    public CirclePostItemDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument 1 reserves one observed local field, id 0, which onFieldChange maps to
        // the comment bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.commentBar = (ViewCommentBarBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.commentBar);
        this.mask = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker used during view lookup; rootLayout and rootView are
        // the same view from slot 0.
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the comment bar.
        commentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the comment bar counts as pending here, since executeBindings runs it.
        if (commentBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueAlreadySet = false;
        // Only id 24 is accepted; any other id leaves state untouched and returns false. A value
        // of another class throws ClassCastException.
        switch (variableId) {
            case 24:
                setPostItem((CircleBasePostItemInfo) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setPostItem(CircleBasePostItemInfo postItem) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.postItem = postItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getPostItem() {
        return postItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentBar((ViewCommentBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentBar(ViewCommentBarBinding commentBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 alone does not pass the 0x6 test in executeBindings, so a
                        // comment-bar change does not re-send the post item; the comment bar is
                        // still executed afterwards.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step means setter calls made after this
            // point mark bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CircleBasePostItemInfo postItem = this.postItem;
        // 0x6 covers postItem (0x2) and full refresh (0x4); e.g. after setPostItem the flags are
        // 0x2, so setItem receives the new item, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentBar.setItem(postItem);
        }
        // Runs after setItem so the comment bar binds the item just handed to it.
        executeBindingsOn(commentBar);
    }

    public static CirclePostItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CirclePostItemDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_circle_post_item_detail, root, attachToRoot, bindingComponent);
    }
    public static CirclePostItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and passing the view to bind means the layout tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_circle_post_item_detail, null, false), bindingComponent);
    }
    public static CirclePostItemDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_circle_post_item_detail_0 is accepted; any other tag,
        // including null, throws RuntimeException.
        if (!"layout/activity_circle_post_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostItemDetailBinding(bindingComponent, view);
    }
}
