/*
 * Binds a row layout of an icon image, a text view and a label view to seven variables. Each
 * setter except setVisible stores its value, raises one bit in dirtyFlags, notifies listeners with
 * its variable id and schedules a rebind. invalidateAll sets bit 0x80. executeBindings copies the
 * fields and updates only the views whose mask contains a raised bit or 0x80: the image from
 * imageUrl and placeholder, textView from text, and labelView from label and the two drawables.
 */
package com.app.vipc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

public class ImageTvBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Both are null because all four bound views carry binding tags, so mapBindings finds them
     * without includes or an id map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView textView;
    public final TextView labelView;
    private final LinearLayout rootLayout;
    private final ImageView icon;
    private String imageUrl;
    private Drawable placeholder;
    private String label;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private String text;
    private Boolean visible;
    /**
     * Bits: 0x1 imageUrl, 0x2 placeholder, 0x4 label, 0x8 leftIcon, 0x10 rightIcon, 0x20 text,
     * 0x80 full pass.
     */
    private long dirtyFlags = -1L;

    public ImageTvBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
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
        // Each case id matches the id its setter passes to notifyPropertyChanged. Any other id
        // returns false and stores nothing.
        switch (variableId) {
            case 22:
                setImageUrl((String) variable);
                return true;
            case 45:
                // A value of the wrong type for its id makes the cast throw ClassCastException.
                setPlaceholder((Drawable) variable);
                return true;
            case 51:
                setLabel((String) variable);
                return true;
            case 6:
                setLeftIcon((Drawable) variable);
                return true;
            case 7:
                setRightIcon((Drawable) variable);
                return true;
            case 41:
                setText((String) variable);
                return true;
            case 29:
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public String getLabel() {
        return label;
    }

    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    public void setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public String getText() {
        return text;
    }

    // Stored only; not used by any binding expression
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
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
        java.lang.String imageUrl = this.imageUrl;
        android.graphics.drawable.Drawable placeholder = this.placeholder;
        java.lang.String label = this.label;
        android.graphics.drawable.Drawable leftIcon = this.leftIcon;
        android.graphics.drawable.Drawable rightIcon = this.rightIcon;
        // These locals are read after the lock is released. A setter that runs during the pass
        // raises its bit again, so the newer value is applied on the next pass.
        java.lang.String text = this.text;

        // Mask 0x83 reloads the image when imageUrl, placeholder or a full pass is flagged.
        // Changing only the placeholder therefore still reloads with the current URL.
        if ((dirtyFlags & 0x83) != 0) {
            CommonUtils.loadImageWithPlaceholder(icon, imageUrl, placeholder);
        }
        // 0xa0 is the text bit 0x20 plus the full-pass bit 0x80.
        if ((dirtyFlags & 0xa0) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x88) != 0) {
            // Both drawables and the label go to labelView; textView only gets text. Example:
            // setLeftIcon(d) on a clean binding leaves 0x8, so only this branch runs and the image
            // is not reloaded.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(labelView, leftIcon);
        }
        if ((dirtyFlags & 0x90) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(labelView, rightIcon);
        }
        if ((dirtyFlags & 0x84) != 0) {
            // 0x84 updates the label text separately from the drawable updates above, so each can
            // change without resetting the others.
            android.databinding.adapters.TextViewBindingAdapter.setText(labelView, label);
        }
    }

    public static ImageTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ImageTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ImageTvBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.image_tv, root, attachToRoot, bindingComponent);
    }

    public static ImageTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ImageTvBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent still goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.image_tv, null, false), bindingComponent);
    }

    public static ImageTvBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ImageTvBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from image_tv.
        if (!"layout/image_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageTvBinding(bindingComponent, view);
    }
}
