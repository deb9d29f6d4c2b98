/*
 * Gives typed access to the views of the activity_circle_match_summary layout and keeps its one
 * included tab-indicator binding in step with it. A view reaches this class through the inflate
 * overloads or through bind, which checks the root tag before calling the constructor. The
 * constructor maps the view tree into fields and marks everything dirty. The binding holds no
 * variables, so each rebind only clears its flag and forwards to the included binding through
 * executeBindingsOn.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class ActivityCircleMatchSummaryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final LinearLayout mainLayout;
    private final TabIndicatorLayoutBinding mboundView1;
    public final ViewPager viewPager;

    static {
        // Three slots: 0 is the root layout, 1 the included tab_indicator_layout, 2 the ViewPager
        // looked up by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public ActivityCircleMatchSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the array by slot number from sIncludes and sViewsWithIds, so each
        // cast below must match the slot set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a second bind() on the same view fails the tag
        // check.
        this.mainLayout.setTag(null);
        this.mboundView1 = (TabIndicatorLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit here; writing it replaces the initial -1, and it stays
            // set until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        // The include is invalidated as well, so a full refresh also reruns its own bindings.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are reset while the lock is held, so a change flagged after this point is
            // kept for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCircleMatchSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_match_summary, root, attachToRoot, bindingComponent);
    }

    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleMatchSummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies to this
        // path too.
        return bind(inflater.inflate(R.layout.activity_circle_match_summary, null, false), bindingComponent);
    }

    public static ActivityCircleMatchSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleMatchSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other view, or one already
        // bound, throws RuntimeException with its current tag.
        if ("layout/activity_circle_match_summary_0".equals(view.getTag())) {
            return new ActivityCircleMatchSummaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
