/*
 * Binds a single RadioButton, which is the layout root, to a text variable. setText stores the
 * string and sets bit 0x1, invalidateAll sets 0x2, and executeBindings writes the text to the
 * button when either bit is set.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.app.vipc.R;

public class SubscriptRadioBtnBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Private, so the button is reached through the root view or driven through the text variable
     * rather than a public field.
     */
    private final RadioButton radioButton;
    private String text;
    private long dirtyFlags = -1;

    public SubscriptRadioBtnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot, the root itself; it is found by its layout tag, which is then
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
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
        // Id 41 is the only variable; a value that is not a String throws ClassCastException,
        // while null is accepted and bound as the text.
        switch (variableId) {
            case 41:
                setText((String) variable);
                return true;
        }
        return false;
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // Example: after construction the flags are 0x2, setText("A") makes them 0x3, and the
            // next pass matches 0x3, writes "A" and leaves the flags at 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
        java.lang.String text = this.text;

        // Either bit triggers the write, so the first pass after construction sets the text even
        // if setText was never called, passing null.
        if ((dirtyFlags & 0x3l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, text);
        }
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SubscriptRadioBtnBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.subscript_radio_btn, root, attachToRoot, bindingComponent);
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.subscript_radio_btn, null, false), bindingComponent);
    }

    public static SubscriptRadioBtnBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubscriptRadioBtnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/subscript_radio_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscriptRadioBtnBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
