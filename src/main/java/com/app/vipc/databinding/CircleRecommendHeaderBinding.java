/*
 * Holds a title and a content string and pushes them into two TextViews on the next rebind,
 * tracking what changed in a bit set that is read and written under the instance lock. Each setter
 * stores its value, sets its bit, notifies its property id and requests a rebind. executeBindings
 * then takes and clears all bits at once and writes only the views whose bit, or the full-rebind
 * bit, is set. The constructor ends with invalidateAll, so the first pass writes both texts even
 * if no setter has run.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds circle_pro_recommend_header: a short title label laid over the start of the content text.
 * Bit 0x1 is the title, 0x2 the content and 0x4 a full rebind.
 */
public class CircleRecommendHeaderBinding extends android.databinding.ViewDataBinding {

    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView contentText;

    private String title;
    private String content;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1;

    public CircleRecommendHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three mapped views: index 0 is the root layout, 1 the content text and 2 the title text,
        // and the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings write both
            // views, so any pending single bits are covered.
            dirtyFlags = 0x4L;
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
        // Ids 70 and 12 route to the two setters and any other id returns false; a value of the
        // wrong type fails the String cast with ClassCastException.
        switch (variableId) {
            case 70:
                setTitle((String) variable);
                return true;
            case 12:
                setContent((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing the flags under one lock means a setter that runs during the
            // writes below sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x5 is the title bit or the full-rebind bit; for example, after only setContent the
        // flags are 0x2, so the title view is left untouched and only the content is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    public static CircleRecommendHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a missing (null) or different tag fails the
        // equals and throws before any view is mapped.
        if (!"layout/circle_pro_recommend_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleRecommendHeaderBinding(bindingComponent, view);
    }
}
