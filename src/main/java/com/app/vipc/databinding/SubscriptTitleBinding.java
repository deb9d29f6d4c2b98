/*
 * Binds one title string to the root TextView of layout_subscript_title. setTitle stores the
 * string, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock. When bit 0x1 or the full-refresh bit 0x2 is set, it writes the title through
 * TextViewBindingAdapter.setText.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

public class SubscriptTitleBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private String title;
    /**
     * Private, so the text changes only through setTitle followed by a rebind.
     */
    private final TextView titleView;

    public SubscriptTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root view itself, with no includes or id-mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.titleView = (TextView) bindings[0];
        // Clearing the tag removes the marker used to find the view during mapping.
        this.titleView.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueAlreadySet = false;
        // Only id 70 is handled. A non-String value throws ClassCastException, and other ids
        // return false.
        switch (variableId) {
            case 70:
                setTitle((String) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setTitle(String title) {
        // Stored outside the lock; only the dirty bit is guarded.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public String getTitle() {
        return title;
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
            // Clearing inside the lock means a setTitle call made during binding marks the next
            // pass.
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // E.g. flags 0x1 after setTitle("A") pass the 0x3 test, so the view shows "A"; a null
        // title is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public static SubscriptTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SubscriptTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_subscript_title, root, attachToRoot, bindingComponent);
    }
    public static SubscriptTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflate routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_subscript_title, null, false), bindingComponent);
    }
    public static SubscriptTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/layout_subscript_title_0 passes; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/layout_subscript_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptTitleBinding(bindingComponent, view);
    }
}
