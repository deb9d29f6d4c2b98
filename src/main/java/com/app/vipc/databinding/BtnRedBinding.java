/*
 * Keeps one Button in step with three values through a dirty-bit scheme. Each setter stores its
 * value, sets its bit and asks for a rebind. executeBindings takes and clears the bits under the
 * lock and applies only the changed values. A full-rebind bit, set by the constructor through
 * invalidateAll, makes every value apply once.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

/**
 * Binds btn_red: one button whose background, text colour and text are set by the including
 * layout. Bit 0x1 is the background, 0x2 the text colour, 0x4 the text and 0x8 a full rebind.
 */
public class BtnRedBinding extends android.databinding.ViewDataBinding {

    public final Button clickView;

    private Drawable background;
    private int textColor;
    private String text;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public BtnRedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one view is mapped, the root itself, which becomes clickView; its tag is cleared
        // afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.clickView = (Button) bindings[0];
        this.clickView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone covers all three values
            // in executeBindings.
            dirtyFlags = 0x8L;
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
        // Returns false for ids this binding has no variable for, so the caller can tell the id
        // was not taken.
        switch (variableId) {
            case 2:
                setBackground((Drawable) variable);
                return true;
            case 10:
                setTextColor((Integer) variable);
                return true;
            case 62:
                setText((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBackground(Drawable background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step. A setter that runs during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x9 means background or full rebind, 0xa means text colour or full rebind, and 0xc means
        // text or full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.clickView, background);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.clickView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.clickView, text);
        }
    }

    public static BtnRedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/btn_red_0 is accepted; any other tag throws.
        if (!"layout/btn_red_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtnRedBinding(bindingComponent, view);
    }
}
