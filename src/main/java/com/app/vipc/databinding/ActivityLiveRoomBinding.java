/*
 * Binds the live room screen to a LiveMatchInfo. It fills two image-and-text child bindings (left
 * and right team) and the score, time and state text views, and it holds a ViewStub that is
 * inflated later. setMatch sets bit 8, invalidateAll sets bit 16, and change callbacks from the
 * three child bindings set bits 1, 2 and 4. When bit 8 or 16 is set, executeBindings picks the
 * team order with LiveLobbyTabAdapter.isHomeFirst and the sport from the match type. It then marks
 * which model values to read with higher bits and pushes names, logos, ranks, placeholders and
 * corner icons to the children, swapping sides when the home team is not first. Finally it runs
 * each child's bindings, including the stub's binding once the stub exists.
 */
package com.app.vipc.databinding;

import android.databinding.ViewStubProxy;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;

import com.app.vipc.R;

public class ActivityLiveRoomBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    public final View headerView;
    public final LinearLayout scoreLayout;
    public final RelativeLayout infoLayout;
    public final LinearLayout statusLayout;
    public final TabIndicatorLayoutBinding tabIndicator;
    /**
     * Shows the left-hand team. It gets the home team's data normally and the guest's data when
     * the order is reversed.
     */
    public final ImageTvBinding homeImageBinding;
    public final RelativeLayout homeLayout;
    /**
     * Shows the right-hand team. It gets the guest's data normally and the home team's data when
     * the order is reversed.
     */
    public final ImageTvBinding guestImageBinding;
    public final View guestView;
    public final TextView matchTimeText;
    public final TextView detailText;
    public final TextView matchDateText;
    public final TextView statusText;
    public final ViewPager viewPager;
    /**
     * Wraps the ViewStub. Its binding stays null until the stub is inflated, which executeBindings
     * checks before running it.
     */
    public final ViewStubProxy webViewStub;
    private LiveMatchInfo match;
    /**
     * Bits 1, 2 and 4 mark child changes, 8 a new match and 16 a full rebind. Bits from 0x20
     * upward are set only inside executeBindings, to choose which values to evaluate. -1 marks
     * everything at start.
     */
    private long dirtyFlags = -1;

    static {
        bindingIncludes = new IncludedLayouts(15);
        // The view at slot 3 includes two image_tv layouts, stored in slots 8 and 9. The view at
        // slot 1 includes tab_indicator_layout, stored in slot 7.
        bindingIncludes.setIncludes(3, new String[]{"image_tv", "image_tv"}, new int[]{8, 9}, new int[]{R.layout.image_tv, R.layout.image_tv});
        bindingIncludes.setIncludes(1, new String[]{"tab_indicator_layout"}, new int[]{7}, new int[]{R.layout.tab_indicator_layout});
        bindingViewIds = new SparseIntArray();
        // The view pager, the date text and the web view root are found by id and stored in slots
        // 10 to 12.
        bindingViewIds.put(R.id.viewPager, 10);
        bindingViewIds.put(R.id.tv_match_date, 11);
        bindingViewIds.put(R.id.webviewRoot, 12);
    }

    public ActivityLiveRoomBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching the three child bindings that
        // onFieldChange handles as ids 0 to 2.
        super(bindingComponent, root, 3);
        Object[] objects = mapBindings(bindingComponent, root, 13, bindingIncludes, bindingViewIds);
        this.headerView = (View) objects[0];
        this.headerView.setTag(null);
        this.scoreLayout = (LinearLayout) objects[1];
        this.scoreLayout.setTag(null);
        this.infoLayout = (RelativeLayout) objects[3];
        this.infoLayout.setTag(null);
        this.statusLayout = (LinearLayout) objects[2];
        this.statusLayout.setTag(null);
        this.tabIndicator = (TabIndicatorLayoutBinding) objects[7];
        setContainedBinding(this.tabIndicator);
        this.homeImageBinding = (ImageTvBinding) objects[8];
        setContainedBinding(this.homeImageBinding);
        this.homeLayout = (RelativeLayout) objects[0];
        this.homeLayout.setTag(null);
        this.guestImageBinding = (ImageTvBinding) objects[9];
        setContainedBinding(this.guestImageBinding);
        this.guestView = (View) objects[0];
        this.guestView.setTag(null);
        this.matchTimeText = (TextView) objects[4];
        this.matchTimeText.setTag(null);
        this.detailText = (TextView) objects[6];
        this.detailText.setTag(null);
        this.matchDateText = (TextView) objects[11];
        this.statusText = (TextView) objects[5];
        this.statusText.setTag(null);
        this.viewPager = (ViewPager) objects[10];
        // The stub is wrapped so the binding made when it inflates is linked back to this one
        // through setContainingBinding.
        this.webViewStub = new ViewStubProxy((ViewStub) objects[12]);
        this.webViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is kept. executeBindings tests it together with bit 8 through mask 0x18,
            // so every team view is rebound as if a new match had been set.
            this.dirtyFlags = 16;
        }
        // Each child binding keeps its own flags and is invalidated separately.
        this.tabIndicator.invalidateAll();
        this.homeImageBinding.invalidateAll();
        this.guestImageBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.tabIndicator.hasPendingBindings()) {
            return true;
        }
        if (this.homeImageBinding.hasPendingBindings()) {
            return true;
        }
        if (this.guestImageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 24 is the match. Other ids are declined with false.
            case 24:
                setMatch((LiveMatchInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMatch(LiveMatchInfo Match) {
        this.match = Match;
        synchronized (this) {
            // Bit 8 is tested with bit 16 through mask 0x18 in executeBindings.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getMatch() {
        return this.match;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the home image, tab indicator and guest image. Only field
        // id 0 from each child is handled; it sets bit 1, 2 or 4, which makes hasPendingBindings
        // report work.
        switch (localFieldId) {
            case 0:
                return onChangeHomeImage((ImageTvBinding) object, fieldId);
            case 1:
                return onChangeTabIndicator((TabIndicatorLayoutBinding) object, fieldId);
            case 2:
                return onChangeGuestImage((ImageTvBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHomeImage(ImageTvBinding HomeImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTabIndicator(TabIndicatorLayoutBinding TabIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeGuestImage(ImageTvBinding GuestImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable homeClubPlaceholder = null;
        String matchModelHomeRank = null;
        Drawable guestClubPlaceholder = null;
        boolean isFootball = false;
        String matchModelGuest = null;
        String matchModelHomeLogo = null;
        BaseMatchInfo matchModel = null;
        String matchModelGuestLogo = null;
        LiveMatchInfo match = this.match;
        String matchModelHome = null;
        Drawable rightIcon;
        boolean reversed;
        Drawable leftIcon;
        // 0x18 is bit 8 (new match) plus bit 16 (full rebind). Every team-related value is
        // recomputed only in that case.
        if ((0x18L & dirtyFlags) != 0) {
            boolean homeFirst = LiveLobbyTabAdapter.isHomeFirst(match);
            String matchType;
            if (match != null) {
                matchType = match.getType();
            } else {
                matchType = null;
            }
            // when the home team isn't shown first, both team views swap their data
            reversed = !homeFirst;
            // the bits above 0x10 mark which model values and placeholders are evaluated below
            if ((0x80000L & dirtyFlags) != 0) {
                if (reversed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((0x18L & dirtyFlags) != 0) {
                // Each side order sets its own eight bits, which mark the ranks, names and logos
                // to read. When not reversed, 0x80 and 0x8000000 are set, and these match the
                // guest-rank mask 0x10000080 and the home-rank mask 0x8000100 below.
                if (reversed) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L;
                }
            }
            if ((0x200L & dirtyFlags) != 0) {
                if (reversed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (matchType != null) {
                // A null type or any type other than "football" leaves isFootball false.
                isFootball = matchType.equals("football");
            }
            if ((0x18L & dirtyFlags) != 0) {
                // Football sets 0x400 and 0x100000. Other sports set 0x200 and 0x80000, which the
                // two basketball placeholder blocks below test.
                if (isFootball) {
                    dirtyFlags |= 0x400L | 0x100000L;
                } else {
                    dirtyFlags |= 0x200L | 0x80000L;
                }
            }
            // The corner icons follow the order: normally the home icon is on the left and the
            // away icon on the right, and reversed swaps them.
            if (reversed) {
                rightIcon = getDrawableFromResource(getRoot(), R.drawable.live_home_bottom_icon);
                leftIcon = getDrawableFromResource(getRoot(), R.drawable.live_away_bottom_icon);
            } else {
                rightIcon = getDrawableFromResource(getRoot(), R.drawable.live_away_bottom_icon);
                leftIcon = getDrawableFromResource(getRoot(), R.drawable.live_home_bottom_icon);
            }
        } else {
            // Without bit 8 or 16 these defaults are never pushed, because the push below also
            // tests mask 0x18.
            rightIcon = null;
            isFootball = false;
            reversed = false;
            leftIcon = null;
        }
        // Left-side basketball placeholder: the away image when reversed, the home image
        // otherwise.
        if ((0x80000L & dirtyFlags) != 0) {
            if (reversed) {
                homeClubPlaceholder = getDrawableFromResource(getRoot(), R.drawable.basketball_away_club_placeholder);
            } else {
                homeClubPlaceholder = getDrawableFromResource(getRoot(), R.drawable.basketball_home_club_placeholder);
            }
        }
        // Right-side basketball placeholder, mirroring the left one.
        if ((0x200L & dirtyFlags) != 0) {
            if (reversed) {
                guestClubPlaceholder = getDrawableFromResource(getRoot(), R.drawable.basketball_home_club_placeholder);
            } else {
                guestClubPlaceholder = getDrawableFromResource(getRoot(), R.drawable.basketball_away_club_placeholder);
            }
        }
        String matchModelGuestRank;
        // This mask is the union of every model-value bit set in the side-order step, so the model
        // is fetched only when at least one value is needed.
        if ((0x1e678180L & dirtyFlags) != 0) {
            if (match != null) {
                matchModel = match.getModel();
            }
            // Each getter runs only when its bit is set and the model exists. A null match or
            // model leaves the value null.
            if ((0x8000100L & dirtyFlags) != 0 && matchModel != null) {
                matchModelHomeRank = matchModel.getHomeRank();
            }
            if ((0x10000080L & dirtyFlags) != 0 && matchModel != null) {
                matchModelGuestRank = matchModel.getGuestRank();
            } else {
                matchModelGuestRank = null;
            }
            if ((0x2040000L & dirtyFlags) != 0 && matchModel != null) {
                matchModelGuest = matchModel.getGuest();
            }
            if ((0x210000L & dirtyFlags) != 0 && matchModel != null) {
                matchModelHomeLogo = matchModel.getHomeLogo();
            }
            if ((0x408000L & dirtyFlags) != 0 && matchModel != null) {
                matchModelGuestLogo = matchModel.getGuestLogo();
            }
            if ((0x4020000L & dirtyFlags) != 0 && matchModel != null) {
                matchModelHome = matchModel.getHome();
            }
        } else {
            matchModelGuestRank = null;
            matchModelHomeRank = null;
        }
        String label;
        Drawable placeholder2;
        String imageUrl2;
        String text;
        Drawable placeholder;
        String imageUrl;
        String text2;
        String label2;
        if ((0x18L & dirtyFlags) != 0) {
            // Every right-hand value swaps with the order. For example, reversed gives the
            // right-hand view the home rank and the left-hand view the guest rank.
            if (reversed) {
                label2 = matchModelHomeRank;
            } else {
                label2 = matchModelGuestRank;
            }
            // For football the soccer placeholders stay fixed per side whatever the order. Other
            // sports use the order-aware basketball placeholders computed above.
            if (isFootball) {
                placeholder2 = getDrawableFromResource(getRoot(), R.drawable.soccer_away_club_placeholder);
            } else {
                placeholder2 = guestClubPlaceholder;
            }
            if (reversed) {
                imageUrl2 = matchModelHomeLogo;
            } else {
                imageUrl2 = matchModelGuestLogo;
            }
            if (reversed) {
                text = matchModelGuest;
            } else {
                text = matchModelHome;
            }
            if (isFootball) {
                placeholder = getDrawableFromResource(getRoot(), R.drawable.soccer_home_club_placeholder);
            } else {
                placeholder = homeClubPlaceholder;
            }
            if (reversed) {
                imageUrl = matchModelGuestLogo;
            } else {
                imageUrl = matchModelHomeLogo;
            }
            if (reversed) {
                text2 = matchModelHome;
            } else {
                text2 = matchModelGuest;
            }
            if (reversed) {
                label = matchModelGuestRank;
            } else {
                label = matchModelHomeRank;
            }
        } else {
            label = null;
            text2 = null;
            imageUrl = null;
            placeholder = null;
            text = null;
            imageUrl2 = null;
            placeholder2 = null;
            label2 = null;
        }
        if ((0x18L & dirtyFlags) != 0) {
            // The left icon goes only to the left view and the right icon only to the right view.
            this.homeImageBinding.setLeftIcon(leftIcon);
            this.homeImageBinding.setImageUrl(imageUrl);
            this.homeImageBinding.setText(text);
            this.homeImageBinding.setPlaceholder(placeholder);
            this.homeImageBinding.setLabel(label);
            this.guestImageBinding.setRightIcon(rightIcon);
            this.guestImageBinding.setImageUrl(imageUrl2);
            this.guestImageBinding.setText(text2);
            this.guestImageBinding.setPlaceholder(placeholder2);
            this.guestImageBinding.setLabel(label2);
            // The score view gets "-- : --" as its hint text. The time and state text come from
            // static helpers that take the match, which may be null.
            LiveLobbyTabAdapter.bindScoreOrHint(this.matchTimeText, match, "-- : --");
            LiveRoomActivity.setLiveRoomTime(this.detailText, match);
            LiveRoomActivity.setLiveRoomState(this.statusText, match);
        }
        // The children run after they have received their values. The stub's binding is run only
        // once the stub has been inflated.
        executeBindingsOn(this.tabIndicator);
        executeBindingsOn(this.homeImageBinding);
        executeBindingsOn(this.guestImageBinding);
        if (this.webViewStub.getBinding() != null) {
            executeBindingsOn(this.webViewStub.getBinding());
        }
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLiveRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_live_room, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_live_room, null, false), bindingComponent);
    }

    public static ActivityLiveRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag is refused with a RuntimeException.
        if ("layout/activity_live_room_0".equals(view.getTag())) {
            return new ActivityLiveRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
