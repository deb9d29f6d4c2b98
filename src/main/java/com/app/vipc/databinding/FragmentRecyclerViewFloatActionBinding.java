/*
 * Gives typed access to the fragment_recycler_view_float_action layout: a swipe-refresh root
 * holding a RecyclerView, a sticky header container and header views found by id. The one variable
 * is a title string, accepted under id 60 through setVariable and kept for getTitle. No views are
 * written during a rebind; invalidateAll sets the full-refresh bit and executeBindings clears it,
 * which is what hasPendingBindings reports. Callers get an instance from inflate or from bind,
 * which checks the root's layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

public class FragmentRecyclerViewFloatActionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView backText;
    public final TextView headerText;
    public final ImageView leftImage;
    private long mDirtyFlags = -1;
    private String mTitle;
    public final RecyclerView recyclerView;
    public final ImageView rightImage;
    public final StickyHeadContainer stickyHeadContainer;

    public final VerticalSwipeRefreshLayout swipeRefreshLayout;

    static {
        // No includes, so every view comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: 1 RecyclerView, 2 sticky head container, 3 left image, 4 header text, 5 right
        // image, 6 back text.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.shc, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.tv_header, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
    }

    public FragmentRecyclerViewFloatActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root in slot 0 plus the six ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftImage = (ImageView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.rightImage = (ImageView) bindings[5];
        this.stickyHeadContainer = (StickyHeadContainer) bindings[2];
        // The root, slot 0, is the VerticalSwipeRefreshLayout; clearing its tag blocks a second
        // bind() on it.
        this.swipeRefreshLayout = (VerticalSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.backText = (TextView) bindings[6];
        this.headerText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the value used for a full refresh; it replaces the initial -1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked, as nothing is included.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 is the one variable accepted, and the cast means a non-String value throws
        // ClassCastException.
        switch (variableId) {
            case 60:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        // Only the field is written; no dirty bit is set and no rebind is requested.
        this.mTitle = Title;
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is all a rebind does here, so afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRecyclerViewFloatActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerViewFloatActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecyclerViewFloatActionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view_float_action, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecyclerViewFloatActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerViewFloatActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_recycler_view_float_action, null, false), bindingComponent);
    }

    public static FragmentRecyclerViewFloatActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerViewFloatActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, including one already bound, makes bind throw
        // RuntimeException.
        if ("layout/fragment_recycler_view_float_action_0".equals(view.getTag())) {
            return new FragmentRecyclerViewFloatActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
