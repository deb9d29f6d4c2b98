/*
 * Binds a circle home page layout to three values, a rank, a user profile and a followed flag, and
 * pushes them into its views. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock, reports the property change and asks for a rebind. executeBindings later reads
 * and clears those bits in one locked step and updates only the views whose inputs changed. The
 * static inflate and bind methods are the entry points, and every one of them ends in the
 * constructor, which maps the views and forces a full first pass.
 */
package com.app.vipc.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleUserInfo;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;

public class ActivityCircleNewHomePageBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; appBar and viewPager are found by id rather
     * than by a binding tag, which is why the constructor leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    public final AppBarLayout appBar;
    public final TextView fansCount;
    public final TextView interestCount;
    private final CoordinatorLayout coordinator;
    private final ImageView badge;
    public final CircleImageView avatar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ViewPager viewPager;
    // variables
    private int mRank;
    private CircleUserInfo mUserProfile;
    private boolean mFollowed;

    public ActivityCircleNewHomePageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into an array of 8 slots: slot 0 is the coordinator root, slots 1 to
        // 5 are the tagged views and slots 6 and 7 are the id-mapped views, as the casts below
        // show.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.fansCount = (TextView) bindings[2];
        // Each view located through its binding tag has that tag cleared once it is mapped.
        this.fansCount.setTag(null);
        this.interestCount = (TextView) bindings[5];
        this.interestCount.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.badge = (ImageView) bindings[3];
        this.badge.setTag(null);
        this.avatar = (CircleImageView) bindings[4];
        this.avatar.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        // Forces the first executeBindings pass to refresh every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because bit 0x8 alone stands for
                // everything: each update test in executeBindings includes 0x8 in its mask.
                mDirtyFlags = 0x8L;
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
            case 42 :
                setRank((Integer) variable);
                return true;
            case 76 :
                setUserProfile((CircleUserInfo) variable);
                return true;
            case 31 :
                setFollowed((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the rank before taking the lock, marks bit 0x1, notifies listeners with id 42 and
     * schedules a rebind; the badge changes only when executeBindings runs.
     */
    public void setRank(int rank) {
        this.mRank = rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public int getRank() {
        return mRank;
    }
    public void setUserProfile(CircleUserInfo userProfile) {
        this.mUserProfile = userProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public CircleUserInfo getUserProfile() {
        return mUserProfile;
    }
    public void setFollowed(boolean followed) {
        this.mFollowed = followed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public boolean isFollowed() {
        return mFollowed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rank = mRank;
        boolean userProfileNotNull = false;
        CircleUserInfo userProfile = mUserProfile;
        int followedColor = 0;
        boolean followed = mFollowed;
        int badgeVisibility = 0;
        java.lang.String userProfileAvatar = null;
        java.lang.String stringValueOfUserProfileGetInterestCount = null;
        java.lang.String stringValueOfUserProfileGetFansCount = null;
        java.lang.String interestCountText = null;
        java.lang.String fansCountText = null;

        // Mask 0x9 is the rank bit 0x1 plus the invalidate-all bit 0x8. For example, rank 3 gives
        // VISIBLE and rank 0 gives INVISIBLE, so the hidden badge still keeps its space in the
        // layout.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean rankIsZero = rank == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (rankIsZero) {
                    // The 0x800 and 0x400 bits only record which branch was taken; no later test
                    // in this method reads them.
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            badgeVisibility = rankIsZero ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Mask 0xa covers userProfile (0x2) and invalidate-all (0x8). A null profile leaves the
        // avatar URL null and sets only the 0x10 and 0x100 bits, so the count strings below are
        // not built.
        if ((dirtyFlags & 0xaL) != 0) {
            userProfileNotNull = userProfile != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (userProfileNotNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            if (userProfile != null) {
                userProfileAvatar = userProfile.getAvatar();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (followed) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // Resolves the color relative to collapsingToolbar, red when followed and purpleBg2
            // otherwise; it is converted to a drawable for the background below.
            followedColor = followed ? getColorFromResource(this.collapsingToolbar, R.color.red) : getColorFromResource(this.collapsingToolbar, R.color.purpleBg2);
        }
        // Built only on the non-null branch: for example, an interest count of 12 becomes "12"
        // through string concatenation.
        if ((dirtyFlags & 0x200L) != 0) {
            stringValueOfUserProfileGetInterestCount = ("") + (userProfile != null ? userProfile.getInterestCount() : 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            stringValueOfUserProfileGetFansCount = ("") + (userProfile != null ? userProfile.getFansCount() : 0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no profile, both counters show "--" instead of a number.
            interestCountText = userProfileNotNull ? stringValueOfUserProfileGetInterestCount : "--";
            fansCountText = userProfileNotNull ? stringValueOfUserProfileGetFansCount : "--";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, fansCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.interestCount, interestCountText);
            // The avatar URL is null here when no profile is set; the placeholder drawable is
            // passed alongside it.
            cn.pririrex.www.utils.CommonUtils.loadImageWithPlaceholder(this.avatar, userProfileAvatar, getDrawableFromResource(this.avatar, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.badge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind, after the load call above in the same pass, and sets the
            // placeholder drawable on the avatar directly.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, getDrawableFromResource(this.avatar, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.collapsingToolbar, android.databinding.adapters.Converters.convertColorToDrawable(followedColor));
        }
    }

    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id; the three-argument form
        // above supplies the default component.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_circle_new_home_page, root, attachToRoot, bindingComponent);
    }

    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the tag and binds it.
        return bind(inflater.inflate(R.layout.activity_circle_new_home_page, null, false), bindingComponent);
    }

    public static ActivityCircleNewHomePageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleNewHomePageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, such as a view inflated
        // from another layout, with a RuntimeException that names the tag it found.
        if (!"layout/activity_circle_new_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleNewHomePageBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): rank
        flag 1 (0x2L): userProfile
        flag 2 (0x4L): followed
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): userProfile != null ? fans count : "--" (false)
        flag 5 (0x20L): userProfile != null ? fans count : "--" (true)
        flag 6 (0x40L): followed ? red : purpleBg2 (false)
        flag 7 (0x80L): followed ? red : purpleBg2 (true)
        flag 8 (0x100L): userProfile != null ? interest count : "--" (false)
        flag 9 (0x200L): userProfile != null ? interest count : "--" (true)
        flag 10 (0x400L): rank == 0 ? INVISIBLE : VISIBLE (false)
        flag 11 (0x800L): rank == 0 ? INVISIBLE : VISIBLE (true)
    flag mapping end*/
}
