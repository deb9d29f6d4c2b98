/*
 * Binds a layout of three included setting-item rows, one per third-party account, to a
 * UserAccount. setAuthInfo stores the account and raises bit 0x8. invalidateAll raises bit 0x10
 * and invalidates each row. When either bit is set, executeBindings reads the account's
 * third-party info and writes to each row either the bound name or a fixed unbound string; icons
 * and titles are written only on a full pass. Each row binding then runs its own pending work, in
 * the order wx, qq, sina.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.UserAccount;

import com.app.vipc.R;

public class FragmentThirdPartyLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * Four slots: the root at 0 plus three includes of layout_setting_item at 1 for wx, 2 for qq
     * and 3 for sina.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final LayoutSettingItemBinding qqLogin;
    public final LayoutSettingItemBinding sinaLogin;
    public final LayoutSettingItemBinding wxLogin;
    private final LinearLayout rootLayout;
    private UserAccount authInfo;
    /**
     * Bits: 0x1, 0x2 and 0x4 for changes to the qq, sina and wx rows, 0x8 for authInfo, and 0x10
     * for a full pass. executeBindings also ORs bits 0x20 to 0x400 into its local copy only.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_setting_item", "layout_setting_item", "layout_setting_item"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_setting_item, R.layout.layout_setting_item, R.layout.layout_setting_item});
        // Every bound view is either the root or an include, so no id lookup is needed.
        sViewsWithIds = null;
    }

    public FragmentThirdPartyLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, the row bindings, which onFieldChange dispatches as ids 0
        // to 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.qqLogin = (LayoutSettingItemBinding) bindings[2];
        setContainedBinding(this.qqLogin);
        this.sinaLogin = (LayoutSettingItemBinding) bindings[3];
        setContainedBinding(this.sinaLogin);
        this.wxLogin = (LayoutSettingItemBinding) bindings[1];
        setContainedBinding(this.wxLogin);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        wxLogin.invalidateAll();
        qqLogin.invalidateAll();
        sinaLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (wxLogin.hasPendingBindings()) {
            return true;
        }
        if (qqLogin.hasPendingBindings()) {
            return true;
        }
        if (sinaLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 39:
                // A value that is not a UserAccount makes the cast throw. Null is accepted and
                // shows every row as unbound.
                setAuthInfo((UserAccount) variable);
                return true;
        }
        return false;
    }

    public void setAuthInfo(UserAccount authInfo) {
        this.authInfo = authInfo;
        synchronized (this) {
            // Bit 0x8 alone refreshes the three row values, but not the icons or titles, which
            // need bit 0x10.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public UserAccount getAuthInfo() {
        return authInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order qq, sina, wx, unlike the slot order wx, qq, sina used
        // by mapBindings.
        switch (localFieldId) {
            case 0:
                return onQqChanged((LayoutSettingItemBinding) object, fieldId);
            case 1:
                return onSinaChanged((LayoutSettingItemBinding) object, fieldId);
            case 2:
                return onWxChanged((LayoutSettingItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onQqChanged(LayoutSettingItemBinding qq, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bits 0x1, 0x2 and 0x4 fall outside the masks 0x18 and 0x10. A row change
                    // alone therefore writes nothing here; it only keeps hasPendingBindings true
                    // until the next pass clears the flags.
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onSinaChanged(LayoutSettingItemBinding sina, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    private boolean onWxChanged(LayoutSettingItemBinding wx, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshot of the field. If setAuthInfo runs during the pass, bit 0x8 is raised again and
        // the new account is applied next time.
        UserAccount authInfo = this.authInfo;
        java.lang.String weiboName = null;
        java.lang.String weixinName = null;
        java.lang.String qqName = null;
        boolean authInfoQqUnbound = false;
        boolean authInfoWeiboUnbond = false;
        boolean authInfoWeixinUnbond = false;

        // Mask 0x18 means authInfo changed or a full pass is due; only then is the account
        // inspected.
        if ((dirtyFlags & 0x18) != 0) {
            AuthInfo.ThirdPartyInfo third = null;
            // A null account or null third-party info leaves all three names null, so every row
            // takes the unbound branch.
            if (authInfo != null) {
                third = authInfo.getThird();
            }

            if (third != null) {
                weiboName = third.getWeiboName();
                weixinName = third.getWeixinName();
                qqName = third.getQqName();
            }

            // A name counts as bound whenever it is non-null, so an empty string is still shown as
            // the name.
            if (weiboName == null) {
                authInfoWeiboUnbond = true;
            } else {
                authInfoWeiboUnbond = false;
            }

            if (weixinName == null) {
                authInfoWeixinUnbond = true;
            } else {
                authInfoWeixinUnbond = false;
            }

            if (qqName == null) {
                authInfoQqUnbound = true;
            } else {
                authInfoQqUnbound = false;
            }

            // These bits go only into the local copy, recording which branch each row took; they
            // are discarded when the method returns.
            if ((dirtyFlags & 0x18) != 0) {
                if (authInfoWeiboUnbond) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
            if ((dirtyFlags & 0x18) != 0) {
                if (authInfoWeixinUnbond) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
            if ((dirtyFlags & 0x18) != 0) {
                if (authInfoQqUnbound) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
        }
        // Accounts without a bound name show "未绑定" (not bound)
        java.lang.String authInfoWeiboUnbondWeiboString = null;
        java.lang.String authInfoQqUnboundQqString = null;
        java.lang.String authInfoWeixinUnbondWeixinString = null;
        // Example: third-party info with getQqName "a" and null Weibo and Weixin names gives qq
        // "a", and the unbound string for sina and wx.
        if ((dirtyFlags & 0x18) != 0) {
            authInfoQqUnboundQqString = authInfoQqUnbound ? "未绑定" : qqName;
            authInfoWeixinUnbondWeixinString = authInfoWeixinUnbond ? "未绑定" : weixinName;
            authInfoWeiboUnbondWeiboString = authInfoWeiboUnbond ? "未绑定" : weiboName;
        }

        if ((dirtyFlags & 0x18) != 0) {
            // sinaLogin receives the getWeiboName result and wxLogin the getWeixinName result; the
            // row names differ from the accessor names.
            qqLogin.setValue(authInfoQqUnboundQqString);

            sinaLogin.setValue(authInfoWeiboUnbondWeiboString);

            wxLogin.setValue(authInfoWeixinUnbondWeixinString);
        }

        // Only invalidateAll sets bit 0x10, including the call from the constructor, so icons and
        // titles are written once per full pass.
        if ((dirtyFlags & 0x10) != 0) {

            int wxDrawable = R.drawable.login_wx_s;
            int qqDrawable = R.drawable.login_qq_s;
            int sinaDrawable = R.drawable.login_sina_s;

            wxLogin.setIcon(getDrawableFromResource(getRoot(), wxDrawable));
            wxLogin.setTitle("微信");

            qqLogin.setIcon(getDrawableFromResource(getRoot(), qqDrawable));
            qqLogin.setTitle("QQ");

            sinaLogin.setIcon(getDrawableFromResource(getRoot(), sinaDrawable));
            sinaLogin.setTitle("新浪");
        }
        // Each row binding flushes its pending value, icon and title now, so they show in this
        // same pass.
        executeBindingsOn(wxLogin);
        executeBindingsOn(qqLogin);
        executeBindingsOn(sinaLogin);
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentThirdPartyLoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_third_party_login, null, false), bindingComponent);
    }

    public static FragmentThirdPartyLoginBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThirdPartyLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from fragment_third_party_login.
        if (!"layout/fragment_third_party_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentThirdPartyLoginBinding(bindingComponent, view);
    }
}
