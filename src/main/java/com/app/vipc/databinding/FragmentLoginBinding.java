/*
 * Binds the fragment_login layout, whose root contains two included red buttons and a logo and a
 * row found by id. Two includes are observed as local fields 0 and 1, so a change reported by
 * either button sets its own dirty bit through onFieldChange. A full refresh, set by
 * invalidateAll, is the only case that writes backgrounds, text colours and labels into the two
 * buttons. Every rebind then runs the buttons' own bindings, and hasPendingBindings takes account
 * of both of them.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class FragmentLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final BtnRedBinding loginButton;
    public final BtnRedBinding registerButton;

    public final ImageView logo;
    public final LinearLayout lineLogin;

    static {
        // Five slots: 0 the root, 1 and 2 the two btn_red includes, 3 the logo and 4 the login
        // row.
        sIncludes = new IncludedLayouts(5);
        // The same btn_red layout is included twice, so the two buttons are told apart only by
        // slots 1 and 2.
        sIncludes.setIncludes(0, new String[]{"btn_red", "btn_red"}, new int[]{1, 2}, new int[]{R.layout.btn_red, R.layout.btn_red});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.line_login, 4);
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 tells the base class how many local fields are observed, matching the two included
        // button bindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginButton = (BtnRedBinding) bindings[1];
        // Each button include is registered as contained by this binding before the next field is
        // read.
        setContainedBinding(this.loginButton);
        this.registerButton = (BtnRedBinding) bindings[2];
        setContainedBinding(this.registerButton);
        this.logo = (ImageView) bindings[3];
        this.lineLogin = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means refresh everything; bits 1 and 2 are set only by the button change
            // handlers.
            this.mDirtyFlags = 4;
        }
        // Both includes are invalidated so their bindings rerun along with this one.
        this.loginButton.invalidateAll();
        this.registerButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loginButton.hasPendingBindings()) {
            return true;
        }
        // The answer is true if this binding or either button still has work queued.
        return this.registerButton.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is loginButton and 1 is registerButton, following the constructor's order.
        switch (localFieldId) {
            case 0:
                return onChangeMboundView1((BtnRedBinding) object, fieldId);
            case 1:
                return onChangeMboundView2((BtnRedBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and reports a change; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeMboundView1(BtnRedBinding BtnRedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Mirrors the login handler but sets bit 2, so the two buttons keep separate dirty bits.
     */
    private boolean onChangeMboundView2(BtnRedBinding BtnRedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 triggers these setters. Example: after invalidateAll the flags are 4, so 4 &
        // 4 = 4 and all six values are written; after a login-button change the flags are 1, 4 & 1
        // = 0, and the setters are skipped.
        if ((4 & dirtyFlags) != 0) {
            this.loginButton.setBackground(getDrawableFromResource(getRoot(), R.drawable.selector_button));
            this.loginButton.setTextColor(getColorFromResource(getRoot(), R.color.White));
            this.loginButton.setText("手机登录");
            this.registerButton.setBackground(getDrawableFromResource(getRoot(), R.drawable.selector_button_white));
            this.registerButton.setTextColor(getColorFromResource(getRoot(), R.color.textBlack));
            this.registerButton.setText("新用户注册");
        }
        // The buttons' own bindings run on every pass, even when no bit of this binding was set.
        executeBindingsOn(this.loginButton);
        executeBindingsOn(this.registerButton);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_login_0".equals(view.getTag())) {
            return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
