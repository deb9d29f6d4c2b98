/*
 * Shows an int count as text in a TextView inside a FrameLayout. setCount stores the value and
 * marks bit 0x1, and executeBindings converts it with String.valueOf and writes it whenever that
 * bit or the full-refresh bit 0x2 is set.
 */
package com.app.vipc.databinding;

import com.app.vipc.R;

/**
 * The {@link android.widget.TextView} renders the comment count.
 */
public class CircleTotalCommentCountLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * 0x1 means count changed and 0x2 means full refresh; the field is -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public final android.widget.FrameLayout container;

    public final android.widget.TextView countText;

    private int count;


    /**
     * Two slots: slot 0 is the root FrameLayout and slot 1 is the TextView, and both have their
     * binding tags cleared. invalidateAll then schedules the first bind, which shows "0" if
     * setCount has not been called yet.
     */
    public CircleTotalCommentCountLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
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
     * Only id 11 is handled. The Object is unboxed to int, so null throws NullPointerException and
     * a value that is not an Integer throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                setCount((int) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new value is not compared with the old one, so setting the same count still notifies id
     * 11 and rebinds.
     */
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getCount() {
        return count;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are cleared under the lock before the count is read. For example, after
     * setCount(42) the 0x3 mask matches and the text becomes "42"; a negative count keeps its
     * sign, as in "-3".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String countConvertCountToString = null;
        int count = 0;

        count = this.count;

        if ((dirtyFlags & 0x3L) != 0) {
            countConvertCountToString = java.lang.String.valueOf(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countConvertCountToString);
        }
    }

    public static CircleTotalCommentCountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleTotalCommentCountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleTotalCommentCountLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_total_comment_count_layout, root, attachToRoot, bindingComponent);
    }
    public static CircleTotalCommentCountLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleTotalCommentCountLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_total_comment_count_layout, null, false), bindingComponent);
    }
    public static CircleTotalCommentCountLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects, with RuntimeException, any view whose tag is not this layout's root tag, including
     * a view with no tag.
     */
    public static CircleTotalCommentCountLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_total_comment_count_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleTotalCommentCountLayoutBinding(bindingComponent, view);
    }
}
