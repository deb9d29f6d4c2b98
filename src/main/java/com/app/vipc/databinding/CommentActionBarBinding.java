/*
 * Binds a single hideIcons flag to the visibility of two image buttons in a comment input bar and
 * exposes the bar's other views as public fields. The constructor takes eight views: the root, two
 * tagged image views that the binding drives, and five views found through their ids. setHideIcons
 * marks bit 0x1, and executeBindings then sets both image views to GONE when the flag is true and
 * to VISIBLE when it is false.
 */
package com.app.vipc.databinding;

import com.app.vipc.R;

public class CommentActionBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to the slot mapBindings fills for it, slots 3 to 7; slots 0 to 2 come from
     * tagged views instead.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.topDivider, 3);
        VIEWS_WITH_IDS.put(R.id.commentBar, 4);
        VIEWS_WITH_IDS.put(R.id.commentActionBarEdt, 5);
        VIEWS_WITH_IDS.put(R.id.commentButton, 6);
        VIEWS_WITH_IDS.put(R.id.commentCountText, 7);
    }

    /**
     * 0x1 means hideIcons changed and 0x2 means full refresh; the field is -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    private boolean hideIcons;
    public final android.widget.LinearLayout commentBar;
    public final android.widget.EditText commentInput;
    public final android.widget.TextView commentCount;

    public final android.widget.ImageView atButton;
    public final android.widget.ImageView emojiButton;
    public final android.widget.RelativeLayout actionBar;

    public final android.view.View topDivider;

    public final android.widget.LinearLayout root;

    /**
     * Only the bound views in slots 0 to 2 have their tags cleared; the id-located views keep
     * whatever tags they were inflated with. The field names differ from the ids: commentInput is
     * the commentActionBarEdt view, commentCount is commentCountText, and actionBar is the
     * RelativeLayout with id commentButton.
     */
    public CommentActionBarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.commentBar = (android.widget.LinearLayout) bindings[4];
        this.commentInput = (android.widget.EditText) bindings[5];
        this.commentCount = (android.widget.TextView) bindings[7];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.atButton = (android.widget.ImageView) bindings[1];
        this.atButton.setTag(null);
        this.emojiButton = (android.widget.ImageView) bindings[2];
        this.emojiButton.setTag(null);
        this.actionBar = (android.widget.RelativeLayout) bindings[6];
        this.topDivider = (android.view.View) bindings[3];
        // root here is the constructor's View parameter, which shadows the public LinearLayout
        // field of the same name; the field was assigned above through this.root.
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8 is handled. The value is unboxed to boolean, so null throws NullPointerException
     * and a value that is not a Boolean throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setHideIcons((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * No comparison with the previous flag is made, so every call notifies id 8 and schedules a
     * rebind.
     */
    public void setHideIcons(boolean HideIcons) {
        this.hideIcons = HideIcons;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public boolean getHideIcons() {
        return hideIcons;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With the default false, the first full pass makes both buttons VISIBLE. After
     * setHideIcons(true), the next pass sets both to GONE, so they take no layout space.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hideIcons = false;
        int iconsVisibility = 0;

        hideIcons = this.hideIcons;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideIcons) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // One value is computed and shared, so the emoji and at buttons always change
            // visibility together.
            iconsVisibility = (hideIcons) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emojiButton.setVisibility(iconsVisibility);
            this.atButton.setVisibility(iconsVisibility);
        }
    }

    public static CommentActionBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommentActionBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CommentActionBarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.comment_action_bar, root, attachToRoot, bindingComponent);
    }
    public static CommentActionBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommentActionBarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_action_bar, null, false), bindingComponent);
    }
    public static CommentActionBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries this layout's root tag, so a view from
     * another layout cannot be bound here.
     */
    public static CommentActionBarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/comment_action_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentActionBarBinding(bindingComponent, view);
    }
}
