/*
 * Binds a header layout made of a single TextView that shows a text string. setText raises bit 0x1
 * and requests a rebind, and invalidateAll raises bit 0x2. executeBindings takes and clears the
 * bits under the lock and writes the text when either bit is set. The static factories either
 * inflate the header layout or bind an existing view after checking its root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

public class SubscriptHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final TextView textView;

    private String text;

    /**
     * Bit 0x1 marks a text change and bit 0x2 a full rebind. The value -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SubscriptHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There is one slot: the TextView is both the root and the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {


        // Only variable id 70 sets the text; other ids return false.
        switch (variableId) {
            case 70:
                setText((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Raises bit 0x1, notifies listeners of property 70 and schedules a rebind.
     */
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public String getText() {
        return text;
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
        java.lang.String text1 = null;

        text1 = text;
        // Example: a fresh binding has flags 0x2 from the constructor, so the first pass writes
        // the text even if setText was never called, leaving the view with null text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text1);
        }
    }

    public static SubscriptHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SubscriptHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_subscript_header,
                root, attachToRoot, bindingComponent);
    }

    public static SubscriptHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_subscript_header, null, false), bindingComponent);
    }

    public static SubscriptHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is refused with a RuntimeException.
        if (!"layout/layout_subscript_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptHeaderBinding(bindingComponent, view);
    }
}
