/*
 * Binds a search hot-item row with two TextViews, one for a title and one for a subtitle. Each
 * view has its own dirty bit, so a change to one string does not rewrite the other view. setTitle
 * raises bit 0x2, setSubtitle raises bit 0x1 and invalidateAll raises bit 0x4. executeBindings
 * snapshots and clears the bits under the lock, then tests each view against a mask that combines
 * its own bit with 0x4. The factories build the binding over the inflated layout and check its
 * root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class SearchHotItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout container;

    public final TextView subtitleView;

    public final TextView titleView;

    private String subtitle;
    private String title;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public SearchHotItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There are three slots: 1 is the title, 2 the subtitle and 0 the root LinearLayout. All
        // three tags are cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 63 routes to the title and id 65 to the subtitle; any other id falls to default and
        // returns false.
        switch (variableId) {
            default:
                return false;
            case 63:
                setTitle((String) variable);
                return true;
            case 65:
                setSubtitle((String) variable);
                return true;
        }
    }

    /**
     * Raises bit 0x1, which only the subtitle mask 0x5 tests, and notifies listeners of property
     * 65.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Raises bit 0x2, which only the title mask 0x6 tests, and notifies listeners of property 63.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
            this.dirtyFlags = 0;
        }
        java.lang.String title1 = null;
        java.lang.String subtitle1 = null;

        subtitle1 = subtitle;
        title1 = title;
        // Mask 0x6 is the title bit plus the rebind-all bit. Example: after setSubtitle alone the
        // flags are 0x1, so 0x1 & 0x6 is 0 and the title view is left as it is, while 0x1 & 0x5 is
        // 1 and the subtitle text is written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle1);
        }
    }

    public static SearchHotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHotItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SearchHotItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_search_item_hot,
                root, attachToRoot, bindingComponent);
    }

    public static SearchHotItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHotItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_search_item_hot, null, false), bindingComponent);
    }

    public static SearchHotItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHotItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException instead of a binding.
        if (!"layout/layout_search_item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHotItemBinding(bindingComponent, view);
    }
}
