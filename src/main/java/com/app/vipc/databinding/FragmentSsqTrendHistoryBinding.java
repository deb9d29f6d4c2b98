/*
 * Binds the trend history fragment layout: a swipe-refresh root, a RecyclerView found by id, and
 * an included header layout whose binding receives the header string. setHeader stores the string,
 * raises bit 0x1 and schedules a rebind. invalidateAll raises bit 0x2 and also invalidates the
 * header binding. executeBindings snapshots the bits, pushes the header text into the included
 * binding when either bit is set, then runs that binding's pending work. No observable fields are
 * watched, so updates arrive only through setHeader or setVariable.
 */
package com.app.vipc.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;

public class FragmentSsqTrendHistoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots: the root at 0, headerLayout at 1, the included header binding at 2 and
     * recyclerView at 3.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final VerticalSwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout headerLayout;
    private final TrendHistoryItemHeader2Binding headerBinding;
    private String header;
    private long dirtyFlags = -1L;

    static {
        // The include sits inside slot 1 rather than the root, so the header binding is nested in
        // headerLayout.
        sIncludes.setIncludes(1, new String[]{"ssq_trend_history_item_header2"}, new int[]{2}, new int[]{R.layout.ssq_trend_history_item_header2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentSsqTrendHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.headerBinding = (TrendHistoryItemHeader2Binding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (VerticalSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 35 matches the id setHeader passes to notifyPropertyChanged. Any other id returns
            // false and stores nothing.
            case 35:
                // A value that is not a String makes this cast throw ClassCastException.
                setHeader((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Example: setHeader("x") on a clean binding leaves dirtyFlags at 0x1, so the next
     * executeBindings passes "x" to headerBinding.setText. The view changes only on that later
     * pass, not during this call.
     */
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Lets listeners registered on this binding hear about the change under id 35.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public String getHeader() {
        return header;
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
        // Read after the lock is released. If setHeader races this pass, it sets bit 0x1 again, so
        // the newer value is applied on the next pass.
        String header = this.header;
        // Mask 0x3 covers both the header bit and the full-pass bit, so a still-null header is
        // also pushed on the first pass.
        if ((dirtyFlags & 0x3) != 0) {
            headerBinding.setText(header);
        }
        // Flushes the header binding now so the text appears in this same pass.
        executeBindingsOn(headerBinding);
    }

    public static FragmentSsqTrendHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSsqTrendHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSsqTrendHistoryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_ssq_trend_history, root, attachToRoot, bindingComponent);
    }
    public static FragmentSsqTrendHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSsqTrendHistoryBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_ssq_trend_history, null, false), bindingComponent);
    }
    public static FragmentSsqTrendHistoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSsqTrendHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Confirms the view came from fragment_ssq_trend_history before its children are mapped
        // and cast.
        if (!"layout/fragment_ssq_trend_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSsqTrendHistoryBinding(bindingComponent, view);
    }
}
