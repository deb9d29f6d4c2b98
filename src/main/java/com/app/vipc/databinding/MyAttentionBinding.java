/*
 * Binds one user entity to a row with a circular avatar, a nickname and a follow button whose
 * text, background and text colour all depend on the entity's isUnfoucus flag. setUser stores the
 * entity, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2, the all-dirty bit. When
 * either bit is set, executeBindings reads the entity once, picks the three button styles from
 * that one flag and writes every view. The inflate and bind helpers build instances from the
 * item_my_attention layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.ImageBindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;

public class MyAttentionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private FocusFansInfo.UserInfo user;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    public final CircleImageView avatarImage;
    /**
     * The follow button is public, so code outside this class can reach the view directly.
     */
    public final TextView followButton;
    public final RelativeLayout rootLayout;
    public final TextView nicknameText;

    public MyAttentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are collected at the indices the layout assigned: the root at 0, the avatar
        // at 1, the nickname at 2 and the button at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.followButton = (TextView) bindings[3];
        this.followButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        // The first full pass styles the button even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and an object of the wrong type for this id throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setUser((FocusFansInfo.UserInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The row redraws on the next executeBindings; nothing is written to the views here.
     */
    public void setUser(FocusFansInfo.UserInfo user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public FocusFansInfo.UserInfo getUser() {
        return user;
    }

    /**
     * No observed fields were registered with the superclass, so false is always returned.
     */
    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setUser call during the view writes
        // triggers a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean userUnfoucus = false;
        java.lang.String followButtonText = null;
        android.graphics.drawable.Drawable followButtonBackground = null;
        java.lang.String userAvatar = null;
        int followButtonTextColor = 0;
        java.lang.String userNickname = null;

        FocusFansInfo.UserInfo user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {
            {
                // With a null user the avatar and nickname stay null and isUnfoucus is taken as
                // false.
                if (user != null) {
                    {
                        userAvatar = user.getAvatar();
                        userUnfoucus = user.isUnfoucus();
                        userNickname = user.getNickname();
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (userUnfoucus) {
                        {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                    }
                }


                // The flag selects one of two fixed labels. When it is false, which includes a
                // null user, the second label is used along with the has_focused background and
                // the textGrey colour.
                followButtonText = userUnfoucus ? "加关注" : "取消关注";
                followButtonBackground = userUnfoucus ? getDrawableFromResource(this.followButton, R.drawable.not_focus_yet) : getDrawableFromResource(this.followButton, R.drawable.has_focused);
                // The label, background and colour all come from the same flag, so the three
                // always change together.
                followButtonTextColor = userUnfoucus ? getColorFromResource(this.followButton, R.color.focusTextColor) : getColorFromResource(this.followButton, R.color.textGrey);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL goes to the app's own ImageBindingAdapters, which loads it into the
            // circular view.
            ImageBindingAdapters.setImageUrl(this.avatarImage, userAvatar);
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // The text, background and colour are applied in one pass, so the button never shows
            // one state's label with the other state's style.
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            this.followButton.setTextColor(followButtonTextColor);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
        }
    }

    public static MyAttentionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyAttentionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which creates the binding for this
        // layout.
        return (MyAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_attention, root, attachToRoot, bindingComponent);
    }

    public static MyAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach set to false, then calls bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_my_attention, null, false), bindingComponent);
    }

    public static MyAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails the tag check and throws before the constructor's
        // casts run.
        if (!"layout/item_my_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAttentionBinding(bindingComponent, view);
    }
}
