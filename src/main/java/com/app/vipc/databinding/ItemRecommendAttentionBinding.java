/*
 * Binds a recommended-account row to one focus-info record and fills its avatar, nickname,
 * recommendation text, expert tag and follow button. setFocusInfo stores the record, sets bit 0x1
 * under the lock and asks for a rebind. executeBindings takes and clears the flags and, when the
 * record or everything changed, reads every shown field from the record in one step. There are no
 * id-mapped views, so all six views are found through binding tags, which the constructor clears.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;

public class ItemRecommendAttentionBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CircleImageView avatar;
    public final TextView followButton;
    public final TextView expertTag;
    public final RelativeLayout root;
    public final TextView nickname;
    public final TextView recommendInfo;
    // variables
    private CircleRecommendFocusInfo mFocusInfo;

    public ItemRecommendAttentionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root RelativeLayout and slots 1 to 5 are the row's child views, following
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.followButton = (TextView) bindings[5];
        this.followButton.setTag(null);
        this.expertTag = (TextView) bindings[4];
        this.expertTag.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.recommendInfo = (TextView) bindings[3];
        this.recommendInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to make the single 0x3 mask in executeBindings match.
                mDirtyFlags = 0x2L;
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
            case 24 :
                setFocusInfo((CircleRecommendFocusInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * A null record is allowed. The next pass then shows null text, hides the expert tag and sets
     * the button's tag to null.
     */
    public void setFocusInfo(CircleRecommendFocusInfo focusInfo) {
        this.mFocusInfo = focusInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // Schedules executeBindings; the views keep their old content until it runs.
        super.requestRebind();
    }
    public CircleRecommendFocusInfo getFocusInfo() {
        return mFocusInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts at 0, which equals View.VISIBLE, so the tag is shown unless the user is found not
        // to be an expert.
        int expertTagVisibility = 0;
        java.lang.String StringValueOfFocusInfoGetNickname = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together, so a setFocusInfo call during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleRecommendFocusInfo FocusInfo = mFocusInfo;
        java.lang.String StringValueOfFocusInfoGetRecommendInfo = null;
        java.lang.String StringValueOfFocusInfoGetAvatar = null;

        // Mask 0x3 is focusInfo 0x1 plus invalidate-all 0x2; each getter is called only when the
        // record is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
            CircleBasePostItemInfo.UserTitle UserTitle = null;
            if ((FocusInfo) != (null)) {
                StringValueOfFocusInfoGetAvatar = FocusInfo.getAvatar();
                StringValueOfFocusInfoGetRecommendInfo = FocusInfo.getRecommendInfo();
                StringValueOfFocusInfoGetNickname = FocusInfo.getNickname();
                UserTitle = FocusInfo.getUserTitle();
            }
            // A missing record and a missing user title both leave this false, which makes the
            // expert tag GONE. A title whose isExpert() returns true keeps it VISIBLE.
            boolean UserTitleIsExpert = false;
            if ((UserTitle) != (null)) {
                UserTitleIsExpert = UserTitle.isExpert();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (UserTitleIsExpert) {
                    // These bits only record which branch was taken; nothing after this reads 0x4
                    // or 0x8.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (!UserTitleIsExpert) {
                expertTagVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The record itself is passed along with the URL and the placeholder drawable.
            cn.pririrex.www.utils.CommonUtils.loadTaggedImage(this.avatar, FocusInfo, StringValueOfFocusInfoGetAvatar, getDrawableFromResource(this.avatar, R.drawable.new_avatar_place_holder));
            // Stores the whole record on the button's tag, so the record can be reached from the
            // view itself; with no record the tag becomes null.
            this.followButton.setTag(FocusInfo);
            this.expertTag.setVisibility(expertTagVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, StringValueOfFocusInfoGetNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendInfo, StringValueOfFocusInfoGetRecommendInfo);
        }
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this row's layout id and the given component.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_recommend_attention, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag before binding.
        return bind(inflater.inflate(R.layout.item_recommend_attention, null, false), bindingComponent);
    }

    public static ItemRecommendAttentionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag is rejected with a RuntimeException that shows
        // the tag found.
        if (!"layout/item_recommend_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendAttentionBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): focusInfo
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): userTitle.isExpert() ? VISIBLE : GONE (false)
        flag 3 (0x8L): userTitle.isExpert() ? VISIBLE : GONE (true)
    flag mapping end*/
}
