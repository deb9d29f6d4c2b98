/*
 * Binds a fans-list row layout to a user record and a following flag. setUser and setFollowing
 * each store their value, set a dirty bit under the lock and request a rebind. executeBindings
 * then takes and clears the bits. It reloads the avatar and nickname when the user or everything
 * changed, and the follow mark when the flag or everything changed. Construction through inflate
 * or bind maps the five views and forces one full pass.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.FocusFansInfo;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;

public class ItemMyFansBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // levelIcon is found by this id at slot 4; the other four views are found through binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.my_fans_button, 4);
    }
    // views
    public final CircleImageView avatar;
    public final ImageView levelIcon;
    public final RelativeLayout root;
    public final TextView nickname;
    public final ImageView followMark;
    // variables
    private boolean mFollowing;
    private FocusFansInfo.UserInfo mUser;

    public ItemMyFansBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.levelIcon = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.followMark = (ImageView) bindings[3];
        this.followMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the invalidate-all bit 0x4, which both masks in executeBindings
                // include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 34 :
                setFollowing((Boolean) variable);
                return true;
            case 24 :
                setUser((FocusFansInfo.UserInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1 only, so the next pass touches the follow mark and leaves the avatar and
     * nickname as they are.
     */
    public void setFollowing(boolean following) {
        this.mFollowing = following;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean isFollowing() {
        return mFollowing;
    }
    /**
     * Marks bit 0x2. A null user is accepted, and the next pass then sends a null avatar URL and
     * null nickname to the views.
     */
    public void setUser(FocusFansInfo.UserInfo user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public FocusFansInfo.UserInfo getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String StringValueOfUserGetNickname = null;
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps the bit of a setter that runs mid-pass for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Following = mFollowing;
        cn.pririrex.www.entities.FocusFansInfo.UserInfo User2 = mUser;
        java.lang.String StringValueOfUserGetAvatar = null;

        // Mask 0x6 is user 0x2 plus invalidate-all 0x4; with a null user both strings stay null.
        if ((dirtyFlags & 0x6L) != 0 && User2 != null) {
                StringValueOfUserGetAvatar = User2.getAvatar();
                StringValueOfUserGetNickname = User2.getNickname();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs even when the user is null, passing a null URL and null text.
            cn.pririrex.www.utils.CommonUtils.loadImage(this.avatar, StringValueOfUserGetAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, StringValueOfUserGetNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is following 0x1 plus invalidate-all 0x4; the flag goes straight to the
            // adapter that shows the mark.
            cn.pririrex.www.utils.ImageBindingAdapters.setRedPointVisible(this.followMark, Following);
        }
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_my_fans, root, attachToRoot, bindingComponent);
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag before binding.
        return bind(inflater.inflate(R.layout.item_my_fans, null, false), bindingComponent);
    }

    public static ItemMyFansBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyFansBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; anything else throws
        // RuntimeException with the tag found.
        if (!"layout/item_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFansBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): following
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
