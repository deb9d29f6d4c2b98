/*
 * Gives typed access to a header row's LinearLayout and its five TextViews but binds no data.
 * setVariable declines every id, and executeBindings only clears the pending flags. Callers set
 * any header text or styling themselves, through the public fields, after inflate or bind.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class SsqTrendResultItemHeaderBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 5, so mapBindings finds the five TextViews by id; slot 0, the
     * root, is found by its layout tag.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.result1, 1);
        viewIds.put(R.id.result2, 2);
        viewIds.put(R.id.result3, 3);
        viewIds.put(R.id.result4, 4);
        viewIds.put(R.id.result5, 5);
    }

    public final TextView result1;
    public final TextView result2;
    public final TextView result3;
    public final TextView result4;
    public final TextView result5;
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public SsqTrendResultItemHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root's tag is cleared; the TextViews were found by id, so their tags stay as
        // the layout set them.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.result1 = (TextView) bindings[1];
        this.result2 = (TextView) bindings[2];
        this.result3 = (TextView) bindings[3];
        this.result4 = (TextView) bindings[4];
        this.result5 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit has no variable behind it; it only makes hasPendingBindings report
            // true until the first pass runs.
            dirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags is the whole pass; it makes hasPendingBindings return
        // false and changes no view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static SsqTrendResultItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SsqTrendResultItemHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.ssq_trend_result_item_header, root, attachToRoot, bindingComponent);
    }

    public static SsqTrendResultItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ssq_trend_result_item_header, null, false), bindingComponent);
    }

    public static SsqTrendResultItemHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's, including the root of the trend
        // row layout, which has a different tag.
        if (!"layout/ssq_trend_result_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendResultItemHeaderBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
