/*
 * Binds an icon, a title and a value into one image view and two text views of a settings row,
 * each tracked by its own dirty bit. Every setter stores its value, sets its bit under the
 * instance lock, notifies its property id and requests a rebind. executeBindings swaps the flags
 * to zero under the same lock and writes only the views whose own bit or the full-rebind bit 0x8
 * is set. The constructor calls invalidateAll last, so the first pass writes all three views.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds layout_setting_item: an icon and a title at the start and a value at the end of the row.
 * Bit 0x1 is the icon, 0x2 the title, 0x4 the value and 0x8 a full rebind.
 */
public class LayoutSettingItemBinding extends android.databinding.ViewDataBinding {

    private final RelativeLayout rootLayout;
    public final ImageView ivStart;
    public final TextView tvStart;
    public final TextView tvEnd;

    private Drawable icon;
    private String title;
    private String value;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x8.
     */
    private long dirtyFlags = -1;

    public LayoutSettingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four mapped views in index order: root, start icon, start title and end value; the casts
        // below depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivStart = (ImageView) bindings[1];
        this.ivStart.setTag(null);
        this.tvStart = (TextView) bindings[2];
        this.tvStart.setTag(null);
        this.tvEnd = (TextView) bindings[3];
        this.tvEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed in, since 0x8 alone makes every write in executeBindings run.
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
        // Id 37 takes a Drawable, 73 the title and 72 the value, each cast to its type; an unknown
        // id returns false and changes nothing.
        switch (variableId) {
            case 37:
                setIcon((Drawable) variable);
                return true;
            case 73:
                setTitle((String) variable);
                return true;
            case 72:
                setValue((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is assigned before the bit is set, so a rebind that sees the bit also sees the new
     * icon.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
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
            // Reading and clearing in one locked step lets a setter that fires during the writes
            // below leave its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask pairs one view's bit with 0x8: 0x9 for the icon, 0xa for the title, 0xc for
        // the value; for example, setTitle then setValue leave 0x6, which matches 0xa and 0xc but
        // not 0x9, so the icon is not reset.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStart, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvStart, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvEnd, value);
        }
    }

    public static LayoutSettingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException unless the root's tag is exactly this layout's tag,
        // including when the tag is null.
        if (!"layout/layout_setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSettingItemBinding(bindingComponent, view);
    }
}
