/*
 * Keeps the views of the circle_plan_header layout in step with two bound values, a
 * CircleBasePostItemInfo and a visible flag. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes only the views whose inputs changed. Post data fills the avatar,
 * nickname, time, win image, a combo or bluemaster tag, a gold, silver or bronze rank badge and a
 * title suffix, while the visible flag alone drives the root layout's visibility. Instances come
 * from the static inflate and bind factories, which go through DataBindingUtil or the constructor.
 */
package com.app.vipc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CirclePlanHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps only focusTag's resource id to binding slot 9, so mapBindings finds that one view by id
     * instead of by a binding tag; sIncludes is null because the layout includes no other bound
     * layouts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focusTag, 9);
    }
    // views
    public final CircleImageView avatar;
    public final TextView nickname;
    public final TextView comboText;
    public final TextView titleText;
    public final ImageView focusTag;
    private final RelativeLayout rootLayout;
    private final ImageView winImage;
    public final TextView postTime;
    public final ImageView rankBadge;
    public final TextView planText;
    // variables
    private CircleBasePostItemInfo postInfo;
    /**
     * Only the root layout depends on this flag: true gives VISIBLE, false gives GONE.
     */
    private boolean visible;
    // dirty bits: 0x1 postInfo, 0x2 visible, 0x4 everything
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into ten slots, with slot 0 the root RelativeLayout and slots 1 to 8
     * views found by their binding tags, each cleared after lookup. The closing invalidateAll
     * marks everything dirty so the first pass writes every view.
     */
    public CirclePlanHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.comboText = (TextView) bindings[8];
        this.comboText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        // Found by id rather than by tag, so there is no tag to clear, and executeBindings never
        // writes to this view.
        this.focusTag = (ImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.winImage = (ImageView) bindings[5];
        this.winImage.setTag(null);
        this.postTime = (TextView) bindings[3];
        this.postTime.setTag(null);
        this.rankBadge = (ImageView) bindings[7];
        this.rankBadge.setTag(null);
        this.planText = (TextView) bindings[6];
        this.planText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 0x4 replaces any pending bits; since both the post check (0x5) and
            // the visibility check (0x6) include 0x4, the next pass rebinds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings took
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 selects postInfo and id 18 selects visible; any other id returns false. A value of
        // the wrong type throws ClassCastException, and null for id 18 throws NullPointerException
        // when unboxed.
        switch (variableId) {
            case 24 :
                setPostInfo((CircleBasePostItemInfo) variable);
                return true;
            case 18 :
                setVisible((boolean) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPostInfo(CircleBasePostItemInfo PostInfo) {
        this.postInfo = PostInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 24, then requestRebind schedules executeBindings instead of
        // running it here; the pass reads the field once, so the last value set before it runs
        // wins.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getPostInfo() {
        return postInfo;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public boolean isVisible() {
        return visible;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs while views are being written
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideRankBadge = false;
        java.lang.String postInfoUserTitleCombo = null;
        java.lang.String postInfoPostTime = null;
        java.lang.String avatarUrl = null;
        java.lang.String adminText = null;
        java.lang.String postInfoUserTitleBluemaster = null;
        int postInfoUserTitleTitleRanking = 0;
        java.lang.String postInfoNickname = null;
        boolean expert = false;
        java.lang.String postInfoWinImage = null;
        boolean showComboText = false;
        CircleBasePostItemInfo postInfo = this.postInfo;
        boolean visible = this.visible;
        CircleBasePostItemInfo.UserTitle postInfoUserTitle = null;
        boolean isFirst;
        boolean comboIsNull;
        boolean rankAboveThree;
        Drawable comboDrawable;
        boolean withCombo;

        // 0x5 means postInfo changed or everything was invalidated; a change to visible alone
        // skips every post read below.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null postInfo leaves every string and userTitle null, so ranking stays 0,
                // expert false and combo null.
                if (postInfo != null) {
                    // read postInfo.postTime
                    postInfoPostTime = postInfo.getPostTime();
                    // read postInfo.avatar
                    avatarUrl = postInfo.getAvatar();
                    // read postInfo.nickname
                    postInfoNickname = postInfo.getNickname();
                    // read postInfo.winImage
                    postInfoWinImage = postInfo.getWinImage();
                    // read postInfo.userTitle
                    postInfoUserTitle = postInfo.getUserTitle();
                }

                CircleBasePostItemInfo.Title postInfoUserTitleTitle;
                if (postInfoUserTitle != null) {
                    // read postInfo.userTitle.title
                    postInfoUserTitleTitle = postInfoUserTitle.getTitle();
                    // read postInfo.userTitle.combo
                    postInfoUserTitleCombo = postInfoUserTitle.getCombo();
                    // read postInfo.userTitle.expert
                    expert = postInfoUserTitle.isExpert();
                } else {
                    postInfoUserTitleTitle = null;
                }

            // Bits above 0x4 go only into the local copy: each records which way a condition went,
            // so later blocks compute only what that branch needs, and all of them are dropped
            // when the pass ends.
            if ((dirtyFlags & 0x5L) != 0) {
                if(expert) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

            // Without a title the ranking stays 0, which later makes the badge invisible.
            if (postInfoUserTitleTitle != null) {
                // read postInfo.userTitle.title.ranking
                postInfoUserTitleTitleRanking = postInfoUserTitleTitle.getRanking();
            }

            // read postInfo.userTitle.combo == null
            comboIsNull = postInfoUserTitleCombo == null;
            // read postInfo.userTitle.combo != null
            withCombo = postInfoUserTitleCombo != null;

            // A null combo sets both 0x400 here and 0x80 below; either one later allows the
            // bluemaster read.
            if ((dirtyFlags & 0x5L) != 0) {
                if(comboIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(withCombo) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // read postInfo.userTitle.title.ranking > 3
            rankAboveThree = postInfoUserTitleTitleRanking > 3;
            // read postInfo.userTitle.title.ranking == 1
            isFirst = postInfoUserTitleTitleRanking == 1;

            // The background depends only on combo being present: win_count_tag with a combo,
            // bluemaster_bg otherwise, even if bluemaster is also null.
            if (withCombo) {
                comboDrawable = getDrawableFromResource(comboText, R.drawable.win_count_tag);
            } else {
                comboDrawable = getDrawableFromResource(comboText, R.drawable.bluemaster_bg);
            }

            // 0x20000 (ranking at most 3) enables the zero test below; 0x200000 from the next
            // block (ranking not 1) enables the silver or bronze choice.
            if ((dirtyFlags & 0x5L) != 0) {
                if(rankAboveThree) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(isFirst) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        } else {
            isFirst = false;
            comboIsNull = false;
            rankAboveThree = false;
            comboDrawable = null;
            withCombo = false;
        }

        int postVisibility;
        // 0x6 means visible changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read visible ? View.VISIBLE : View.GONE
            postVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            // This 0 is never applied, because the root visibility is written only under the same
            // 0x6 test.
            postVisibility = 0;
        }

        // Reached only for rankings of 3 or less: ranking 0 hides the badge, ranking 2 leaves it
        // shown; rankings above 3 are hidden later in the 0x5 block.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read postInfo.userTitle.title.ranking == 0
            hideRankBadge = postInfoUserTitleTitleRanking == 0;
        }

        // Bluemaster is read only when combo is null; showComboText then holds whether bluemaster
        // exists.
        if ((dirtyFlags & 0x480L) != 0) {
            if (postInfoUserTitle != null) {
                // read postInfo.userTitle.bluemaster
                postInfoUserTitleBluemaster = postInfoUserTitle.getBluemaster();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                showComboText = postInfoUserTitleBluemaster != null;
            }
        }

        // Evaluated only for non-experts, because the expert suffix takes precedence in
        // titleSuffix.
        if ((dirtyFlags & 0x800000L) != 0) {
            boolean admin;
            if (postInfoUserTitle != null) {
                // read postInfo.userTitle.admin
                admin = postInfoUserTitle.isAdmin();
            } else {
                admin = false;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if(admin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The suffix keeps its leading space and is empty when the user is neither admin nor
            // expert.
            adminText = admin ? " 管理员" : "";
        }

        Drawable rankDrawable;
        if ((dirtyFlags & 0x200000L) != 0) {
            // read postInfo.userTitle.title.ranking == 2
            boolean isSecond = postInfoUserTitleTitleRanking == 2;
            if((dirtyFlags & 0x200000L) != 0) {
                if(isSecond) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Ranking 2 gives silver and any other value except 1 gives bronze, including 0 and
            // rankings above 3, whose badge is then made invisible anyway.
            rankDrawable = isSecond ? getDrawableFromResource(rankBadge, R.drawable.silver) : getDrawableFromResource(rankBadge, R.drawable.bronze);
        } else {
            rankDrawable = null;
        }

        java.lang.String comboTextValue;
        int comboVisibility;
        Drawable rankBadgeDrawable;
        int rankBadgeVisibility;
        java.lang.String titleSuffix;
        if ((dirtyFlags & 0x5L) != 0) {
            // A combo always shows the tag; without one the tag shows only if bluemaster was
            // found. Example: combo null, bluemaster "x" gives text "x" on bluemaster_bg, visible;
            // both null gives null text and INVISIBLE.
            if (withCombo) {
                showComboText = true;
            }
            // read combo == null ? bluemaster : combo
            comboTextValue = comboIsNull ? postInfoUserTitleBluemaster : postInfoUserTitleCombo;
            // Traced outcomes: ranking 5 or 0 is hidden, 1 shows gold, 2 silver, 3 bronze, and a
            // negative ranking shows bronze.
            if (rankAboveThree) {
                hideRankBadge = true;
            }
            rankBadgeDrawable = isFirst ? getDrawableFromResource(rankBadge, R.drawable.gold) : rankDrawable;
            // Expert wins over admin: an expert who is also admin gets only the expert suffix.
            titleSuffix = expert ? " 特约专家" : adminText;
            if ((dirtyFlags & 0x5L) != 0) {
                if(showComboText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(hideRankBadge) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the root.
            comboVisibility = showComboText ? View.VISIBLE : View.INVISIBLE;
            rankBadgeVisibility = hideRankBadge ? View.INVISIBLE : View.VISIBLE;
        } else {
            titleSuffix = null;
            rankBadgeDrawable = null;
            rankBadgeVisibility = 0;
            comboVisibility = 0;
            comboTextValue = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar call passes postInfo along with the url and a placeholder drawable, and
            // planText's content is left entirely to bindUserTitle, which receives the whole
            // postInfo.
            CommonUtils.loadTaggedImage(this.avatar, postInfo, avatarUrl, getDrawableFromResource(avatar, R.drawable.new_avatar_place_holder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, postInfoNickname);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.comboText, comboDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.comboText, comboTextValue);
            this.comboText.setVisibility(comboVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleSuffix);
            CommonUtils.loadImage(this.winImage, postInfoWinImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postTime, postInfoPostTime);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rankBadge, rankBadgeDrawable);
            this.rankBadge.setVisibility(rankBadgeVisibility);
            MyCirclePlanRecyclerViewAdapter.bindUserTitle(this.planText, postInfo);
        }
        // Root visibility is written only when visible or everything changed, so post-only updates
        // leave it alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setVisibility(postVisibility);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so there is never a field change to react
        // to.
        return false;
    }

    /**
     * Inflating with a parent goes through DataBindingUtil with the default component.
     */
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CirclePlanHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_plan_header, root, attachToRoot, bindingComponent);
    }
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the view through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.circle_plan_header, null, false), bindingComponent);
    }
    public static CirclePlanHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view fails with RuntimeException instead
        // of being bound as the wrong tree.
        if (!"layout/circle_plan_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanHeaderBinding(bindingComponent, view);
    }
}
