/*
 * Wraps the inflated registration form layout. The constructor pulls the root layout, three
 * EditText fields and the included red button's own binding out of the view tree, then schedules a
 * first pass. Dirty state lives in dirtyFlags: bit 0x2 means a full pass, and bit 0x1 records a
 * change reported by the included button binding. executeBindings consumes those bits, styles the
 * button only on a full pass, and then lets the button binding run its own pending work. Callers
 * get instances through the static inflate or bind methods.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class FragmentRegBinding extends android.databinding.ViewDataBinding {

    /**
     * Five binding slots; slot 0, the root, hosts one include of btn_red, whose binding lands in
     * slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    /**
     * Maps view ids to slots 2 to 4 for the EditText views, so mapBindings can find them by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final BtnRedBinding btnRed;
    public final EditText passwordEdit;
    public final EditText phoneNumEdit;
    public final EditText verificationCodeEdit;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the full-pass
     * bit 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"btn_red"}, new int[]{1}, new int[]{R.layout.btn_red});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumEdit, 2);
        sViewsWithIds.put(R.id.passwordEdit, 3);
        sViewsWithIds.put(R.id.verificationCodeEdit, 4);
    }

    public FragmentRegBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observed local field: the included button binding,
        // which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRed = (BtnRedBinding) bindings[1];
        setContainedBinding(this.btnRed);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once mapBindings has used it to place the view.
        this.rootLayout.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.phoneNumEdit = (EditText) bindings[2];
        this.verificationCodeEdit = (EditText) bindings[4];
        setRootTag(root);
        // Forces the initial full pass so the button is styled before it is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The included binding keeps its own dirty state, so it must be invalidated as well.
        btnRed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the button's counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (btnRed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBtnRedChanged((BtnRedBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBtnRedChanged(BtnRedBinding btnRed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only bit 0x1 is set here, and executeBindings styles the button only for
                    // 0x2. A button change therefore just keeps hasPendingBindings true until the
                    // next pass clears the flags.
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a flag raised during the pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            btnRed.setBackground(getDrawableFromResource(getRoot(), R.drawable.selector_button));
            btnRed.setTextColor(getColorFromResource(getRoot(), R.color.White));
            btnRed.setText("注册");
        }
        // Runs the button binding's pending bindings in this same pass, after its properties have
        // been set above.
        executeBindingsOn(btnRed);
    }

    public static FragmentRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRegBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reg, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent still goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.fragment_reg, null, false), bindingComponent);
    }
    public static FragmentRegBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_reg lacks this tag, so binding it fails fast with a
        // RuntimeException.
        if (!"layout/fragment_reg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegBinding(bindingComponent, view);
    }
}
