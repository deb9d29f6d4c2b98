/*
 * Maps the fragment_circle_main layout into typed fields: a root LinearLayout, an included
 * tab-indicator binding and a ViewPager. Construction runs through mapBindings, registers the
 * include, clears the root's layout tag and calls invalidateAll so the first rebind is scheduled.
 * Since the binding has no variables and observes no fields, a rebind only resets its dirty flag
 * and runs the include's bindings. The static inflate and bind overloads differ only in whether
 * the default DataBindingComponent is used and whether a parent is given.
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

public class FragmentCircleMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TabIndicatorLayoutBinding mboundView1;

    public final ViewPager circleMainViewPager;

    static {
        // Slot 1 holds the include and slot 2 the ViewPager found by R.id.circle_main_viewPager;
        // slot 0 is the root.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_main_viewPager, 2);
    }

    public FragmentCircleMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 3 must cover the highest slot used in the static block, which is 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.circleMainViewPager = (ViewPager) bindings[2];
        this.mboundView1 = (TabIndicatorLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, bind() refuses this view if it is passed in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks a full refresh; hasPendingBindings stays true until
            // executeBindings resets it.
            this.mDirtyFlags = 1L;
        }
        // Without this call the tab indicator include would keep its old state on a full refresh.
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
        // The include's pending state is checked only after this binding's own flags are found to
        // be zero.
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
            // Resetting under the lock lets a flag raised during the rebind survive to the next
            // pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate may attach the result to root when attachToRoot is true; the
        // cast relies on the layout resolving to this class.
        return (FragmentCircleMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, root, attachToRoot, bindingComponent);
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_circle_main, null, false), bindingComponent);
    }

    public static FragmentCircleMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException instead of returning a binding built
        // over the wrong views.
        if ("layout/fragment_circle_main_0".equals(view.getTag())) {
            return new FragmentCircleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
