/*
 * Binds a search-history row: a keyword string is shown in a TextView and is also stored as the
 * tag of the icon beside it. setKeyword raises dirty bit 0x1 and requests a rebind, and
 * invalidateAll raises bit 0x2. executeBindings consumes both bits under the object's lock before
 * writing the views. Static inflate and bind helpers build the binding only over a view whose root
 * tag matches this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class SearchHistoryItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout container;

    public final TextView historyText;

    public final ImageView iconView;

    private String keyword;

    /**
     * Bit 0x1 tracks the keyword and bit 0x2 a full rebind. The value -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public SearchHistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There are three slots: 0 is the root LinearLayout, 1 the text and 2 the icon. Each tag
        // is cleared after mapping, so the icon has no tag until the first pass sets the keyword.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.historyText = (TextView) bindings[1];
        this.historyText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {


        // Only variable id 63 maps to the keyword; every other id returns false.
        switch (variableId) {
            case 63:
                setKeyword((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Raises bit 0x1, notifies listeners of property 63 and schedules a rebind. Repeated calls
     * before the pass collapse into one update.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public String getKeyword() {
        return keyword;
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
        // The field is read once after the lock is released, and a null keyword is passed straight
        // through to both the text and the icon tag.
        java.lang.String keyword = this.keyword;

        // Mask 0x3 joins the keyword bit and the rebind-all bit. The constructor leaves the flags
        // at 0x2, so the first pass writes both views even if no keyword was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.historyText, keyword);
            // the icon carries the keyword so its click handler knows which entry to act on
            this.iconView.setTag(keyword);
        }
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SearchHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_search_item_history,
                root, attachToRoot, bindingComponent);
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_search_item_history, null, false), bindingComponent);
    }

    public static SearchHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchHistoryItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag by throwing a RuntimeException.
        if (!"layout/layout_search_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHistoryItemBinding(bindingComponent, view);
    }
}
