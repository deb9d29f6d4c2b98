/*
 * Exposes the views of the fragment_radio_group layout: a RadioGroup with five RadioButtons, a
 * WebView and the root LinearLayout. The class has no includes, variables or observed fields, so
 * nothing is bound to these views; callers use the fields directly. invalidateAll and
 * executeBindings only set and clear the single dirty flag that hasPendingBindings reads.
 * Instances come from the inflate overloads or from bind, which accepts only a view carrying this
 * layout's tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.vipc.R;

public class FragmentRadioGroupBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton radioButton0;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    private long mDirtyFlags = -1;
    public final RadioGroup radioGroup;
    public final LinearLayout mboundView0;
    public final WebView webView;

    static {
        // All views are found through the id table; there are no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group sits in slot 1, buttons rb0 to rb4 in slots 2 to 6 in order, and the WebView
        // in slot 7.
        sViewsWithIds.put(R.id.rgs, 1);
        sViewsWithIds.put(R.id.rb0, 2);
        sViewsWithIds.put(R.id.rb1, 3);
        sViewsWithIds.put(R.id.rb2, 4);
        sViewsWithIds.put(R.id.rb3, 5);
        sViewsWithIds.put(R.id.rb4, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }

    public FragmentRadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 covers slots 0 to 7; an added id needs both a new entry above and a larger
        // size.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each radioButtonN field takes slot N + 2, matching the order of rb0 to rb4 in the static
        // block.
        this.radioButton0 = (RadioButton) bindings[2];
        this.radioButton1 = (RadioButton) bindings[3];
        this.radioButton2 = (RadioButton) bindings[4];
        this.radioButton3 = (RadioButton) bindings[5];
        this.radioButton4 = (RadioButton) bindings[6];
        this.radioGroup = (RadioGroup) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() will reject this view if it is passed in
        // again.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit; it overwrites the starting value of -1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, the result depends on this binding's flag alone.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind has nothing to write, so it only resets the flag under the lock.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRadioGroupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_radio_group, root, attachToRoot, bindingComponent);
    }

    public static FragmentRadioGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRadioGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means layout params come from the layout itself, not from a
        // container.
        return bind(inflater.inflate(R.layout.fragment_radio_group, null, false), bindingComponent);
    }

    public static FragmentRadioGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRadioGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, including null, throws RuntimeException naming that tag.
        if ("layout/fragment_radio_group_0".equals(view.getTag())) {
            return new FragmentRadioGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
