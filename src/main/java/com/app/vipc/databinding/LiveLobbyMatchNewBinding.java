/*
 * Binds one LiveMatchInfo to the two-team row of item_live_lobby_match_new: a title with a league
 * prefix and hot icon, a left and a right team each with name, logo and placeholder, and the state
 * badge, score, time, highlight badge and description. setMatchInfo, or setVariable with id 24,
 * sets bit 1 of dirtyFlags and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the lock and, when either bit is set, recomputes everything
 * from the single matchInfo field. LiveLobbyTabAdapter.isHomeFirst decides which team goes on the
 * left. The sport type decides whether soccer or basketball placeholders are used.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

public class LiveLobbyMatchNewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The right side of the row is awayLogo with homeNameView, and the left side is teamLogo with
     * teamNameView. Despite the names, each side shows whichever team the order puts there.
     */
    public final ImageView awayLogo;
    public final TextView descriptionView;
    public final TextView highlightBadge;
    public final TextView homeNameView;
    public final ImageView matchIcon;
    public final RelativeLayout matchPanel;
    public final RelativeLayout namePanel;
    public final TextView stateView;
    public final ImageView teamLogo;
    public final TextView statusIcon;
    public final TextView teamNameView;
    public final TextView timeView;
    public final TextView titleView;
    private LiveMatchInfo matchInfo;
    /**
     * Bit 1 means a new match was set and bit 2 means a full refresh; bits above these appear only
     * in the local copy inside executeBindings.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public LiveLobbyMatchNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills 14 slots: slot 0 is the root and slots 12 and 13 are the id-only panels from
        // sViewsWithIds. Every other view is tagged in the layout and has its tag cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.highlightBadge = (TextView) bindings[9];
        this.highlightBadge.setTag(null);
        this.matchIcon = (ImageView) bindings[4];
        this.matchIcon.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.teamLogo = (ImageView) bindings[2];
        this.teamLogo.setTag(null);
        this.teamNameView = (TextView) bindings[7];
        this.teamNameView.setTag(null);
        this.statusIcon = (TextView) bindings[5];
        this.statusIcon.setTag(null);
        this.matchPanel = (RelativeLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // matchPanel and namePanel are found by id and are not given setTag(null).
        this.namePanel = (RelativeLayout) bindings[13];
        this.stateView = (TextView) bindings[10];
        this.stateView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.descriptionView = (TextView) bindings[11];
        this.descriptionView.setTag(null);
        this.awayLogo = (ImageView) bindings[3];
        this.awayLogo.setTag(null);
        this.homeNameView = (TextView) bindings[8];
        this.homeNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment to bit 2; it drops a pending bit 1, which leads to the same full
            // recompute anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        switch (variableId) {
            // 24 is the only accepted variable id; any other returns false.
            case 24:
                setMatchInfo((LiveMatchInfo) variable);
                handled = true;
                break;
        }
        return handled;
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        // Only the flag update is locked; calls made before the pending rebind runs merge, and the
        // last match set is the one shown.
        this.matchInfo = matchInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of property 24, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getMatchInfo() {
        return this.matchInfo;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares no observable fields, so this never asks for a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear together under the lock, so a setter call made during the pass leaves
            // a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int matchState = 0;
        String matchTime = null;
        String title = null;
        String stateString = null;
        boolean isFootball = false;
        String guestName = null;
        String homeLogoUrl = null;
        String guestLogoUrl = null;
        int badgeVisibility = 0;
        String labelText = null;
        String title_league = null;
        LiveMatchInfo userInfo = this.matchInfo;
        Drawable homePlaceholder = null;

        boolean noLeague;
        boolean matchStateReady;
        boolean isHasHighlights;
        Drawable highlightBadgeBitmap;
        String desc;
        String titlteTitle;
        boolean guestFirst;
        int descVisibility;
        BaseMatchInfo matchInfo;
        boolean noTitle;
        
        // Nothing below runs unless bit 1 or 2 is set.
        if ((dirtyFlags & 3L) != 0) {
            boolean homeFirst = LiveLobbyTabAdapter.isHomeFirst(userInfo);
            String sym;
            // With a null item, both the model and the type stay null, so isFootball stays false
            // and basketball placeholders are used.
            if (userInfo != null) {
                matchInfo = userInfo.getModel();
                sym = userInfo.getType();
            } else {
                sym = null;
                matchInfo = null;
            }

            guestFirst = !homeFirst;
            
            // the flag bits decide which model values and placeholders are used further down
            if ((dirtyFlags & 3L) != 0) {
                if (guestFirst) {
                    // The four model reads at 642 to 677 each test a mask holding one bit from
                    // each branch; for example 0x1000080 holds 0x80 from this branch and 0x1000000
                    // from the other. So home and guest names and logos are all fetched whenever a
                    // model exists, and the order only decides their side.
                    dirtyFlags = dirtyFlags | 0x00000020L | 0x00000080L | 0x00008000L | 0x02000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000010L | 0x00000040L | 0x00004000L | 0x01000000L;
                }
            }

            if ((dirtyFlags & 0x00000400L) != 0) {
                if (guestFirst) {
                    dirtyFlags = dirtyFlags | 0x00200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00100000L;
                }
            }

            if ((dirtyFlags & 0x10000000L) != 0) {
                if (guestFirst) {
                    dirtyFlags = dirtyFlags | 0x00800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00400000L;
                }
            }
            
            boolean hot;
            if (matchInfo != null) {
                matchState = matchInfo.getMatchState();
                matchTime = matchInfo.getMatchTime();
                title = matchInfo.getLabel();
                stateString = matchInfo.getDisplayState();
                hot = matchInfo.isHot();
                isHasHighlights = matchInfo.isHasHighlights();
                titlteTitle = matchInfo.getLeague();
                desc = matchInfo.getDescription();
            } else {
                desc = null;
                titlteTitle = null;
                isHasHighlights = false;
                hot = false;
            }

            // Only hot itself feeds the title drawable at 576.
            if ((dirtyFlags & 3L) != 0) {
                if (hot) {
                    dirtyFlags = dirtyFlags | 0x08000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x04000000L;
                }
            }

            if (sym != null) {
                // Only the exact string "football" counts; any other type uses the basketball
                // placeholders.
                isFootball = sym.equals("football");
            }
            if ((dirtyFlags & 3L) != 0) {
                if (isFootball) {
                    // Football sets 0x800 and 0x20000000; otherwise 0x400 and 0x10000000 enable
                    // the basketball placeholders at 658 and 667.
                    dirtyFlags = dirtyFlags | 0x00000800L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000400L | 0x10000000L;
                }
            }

            // Only state -1 lets the highlight badge show; without a model the state stays 0.
            matchStateReady = matchState == -1;
           
            noTitle = title == null;
            // A hot match gets hot_recommend on the right of the title; null removes any drawable.
            highlightBadgeBitmap = hot ? getDrawableFromResource(this.titleView, R.drawable.hot_recommend) : null;
            
            noLeague = titlteTitle == null;
            
            // An empty description, by StringUtils.isEmpty, hides its view with GONE.
            boolean descEmpty = StringUtils.isEmpty(desc);
            
            if ((dirtyFlags & 3L) != 0) {
                if (matchStateReady) {
                    dirtyFlags = dirtyFlags | 0x00000008L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000004L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0) {
                if (noTitle) {
                    dirtyFlags = dirtyFlags | 0x00002000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00001000L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0) {
                if (noLeague) {
                    dirtyFlags = dirtyFlags | 0x00080000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00040000L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0) {
                if (descEmpty) {
                    dirtyFlags = dirtyFlags | 0x00020000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00010000L;
                }
            }

            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
        } else {
            noLeague = false;
            descVisibility = 0;
            desc = null;
            matchStateReady = false;
            isHasHighlights = false;
            titlteTitle = null;
            isFootball = false;
            matchInfo = null;
            highlightBadgeBitmap = null;
            guestFirst = false;
            noTitle = false;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Visible only for state -1 with highlights; state -1 without highlights, or any other
            // state, hides the badge.
            boolean badgeVisible = matchStateReady ? isHasHighlights : false;
            if ((dirtyFlags & 3L) != 0) {
                if (badgeVisible) {
                    dirtyFlags = dirtyFlags | 0x00000200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000100L;
                }
            }
            badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            // A null label becomes "" so the title never contains the text "null".
            labelText = noTitle ? "" : title;
        }
        
        if ((dirtyFlags & 0x1000080L) != 0 && matchInfo != null) {
            guestName = matchInfo.getGuest();
        }

        if ((dirtyFlags & 0x4020L) != 0 && matchInfo != null) {
            homeLogoUrl = matchInfo.getHomeLogo();
        }
        
        if ((dirtyFlags & 0x8010L) != 0 && matchInfo != null) {
            guestLogoUrl = matchInfo.getGuestLogo();
        }
        
        if ((dirtyFlags & 0x40000L) != 0) {
            // The league plus one space forms the title prefix; this runs only when the league is
            // not null.
            title_league = titlteTitle + " ";
        }
        
        // The right-side basketball placeholder matches the team shown there: basketball_home when
        // guestFirst puts the home team on the right, basketball_away otherwise. It is resolved
        // through the awayLogo view.
        if ((dirtyFlags & 0x400L) != 0) {
            if (guestFirst) {
                homePlaceholder = getDrawableFromResource(this.awayLogo, R.drawable.basketball_home_club_placeholder);
            } else {
                homePlaceholder = getDrawableFromResource(this.awayLogo, R.drawable.basketball_away_club_placeholder);
            }
        }
        
        Drawable awayPlaceholder = null;
        // The left-side basketball placeholder follows the same rule: with guestFirst the guest is
        // on the left, so it uses basketball_away, otherwise basketball_home.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (guestFirst) {
                awayPlaceholder = getDrawableFromResource(this.teamLogo, R.drawable.basketball_away_club_placeholder);
            } else {
                awayPlaceholder = getDrawableFromResource(this.teamLogo, R.drawable.basketball_home_club_placeholder);
            }
        }
        
        String homeName;
        // Fetched whenever a model exists, since 0x40 and 0x2000000 come from opposite order
        // branches.
        if ((dirtyFlags & 0x2000040L) != 0 && matchInfo != null) {
            homeName = matchInfo.getHome();
        } else {
            homeName = null;
        }

        String rightLogoUrl;
        String leftName;
        Drawable rightPlaceholder;
        String leftLogoUrl;
        String fullTitle;
        if ((dirtyFlags & 3L) != 0) {
            // For home A and guest B with guestFirst true, the left shows B with the guest logo
            // and the basketball_away placeholder, and the right shows A with the home logo and
            // basketball_home. With home first, the teams and placeholders swap sides.
            rightLogoUrl = guestFirst ? homeLogoUrl : guestLogoUrl;
            leftName = guestFirst ? guestName : homeName;
            // For football, the right placeholder is always soccer_away, whatever the order.
            rightPlaceholder = isFootball ? getDrawableFromResource(this.awayLogo, R.drawable.soccer_away_club_placeholder) : homePlaceholder;
            leftLogoUrl = guestFirst ? guestLogoUrl : homeLogoUrl;
            String leaguePrefix = noLeague ? "" : title_league;
            // homeName now holds the name shown on the right-hand side
            if (!guestFirst) {
                homeName = guestName;
            }
            if (isFootball) {
                // For football, the left placeholder is always soccer_home, replacing the
                // basketball choice made at 667.
                awayPlaceholder = getDrawableFromResource(this.teamLogo, R.drawable.soccer_home_club_placeholder);
            }
            // League "NBA" with label "Game 5" gives "NBA Game 5"; a null league gives just the
            // label; both null gives "".
            fullTitle = leaguePrefix + labelText;
        } else {
            awayPlaceholder = null;
            homeName = null;
            leftLogoUrl = null;
            rightPlaceholder = null;
            leftName = null;
            rightLogoUrl = null;
            fullTitle = null;
        }
        
        //设置控件的值
        if ((dirtyFlags & 3L) != 0) {
            this.highlightBadge.setVisibility(badgeVisibility);
            LiveLobbyTabAdapter.bindBookIcon(this.matchIcon, userInfo);
            TextViewBindingAdapter.setDrawableRight(this.titleView, highlightBadgeBitmap);
            TextViewBindingAdapter.setText(this.titleView, fullTitle);
            // The left logo loads through CommonUtils with the side's placeholder; the URL is null
            // when there is no model.
            CommonUtils.loadImageWithPlaceholder(this.teamLogo, leftLogoUrl, awayPlaceholder);
            TextViewBindingAdapter.setText(this.teamNameView, leftName);
            LiveLobbyTabAdapter.bindScoreText(this.statusIcon, userInfo, 3);
            
            // The state view gets the raw state code, the display string and the highlights flag.
            LiveLobbyTabAdapter.bindMatchStateBadge(this.stateView, matchState, stateString, isHasHighlights);
            TextViewBindingAdapter.setText(this.timeView, matchTime);
            // Runs after the raw time text is set, so any text bindLiveTime writes replaces
            // matchTime.
            LiveLobbyTabAdapter.bindLiveTime(this.timeView, userInfo);
            TextViewBindingAdapter.setText(this.descriptionView, desc);
            this.descriptionView.setVisibility(descVisibility);
            // The right logo loads through the adapter, which also receives the whole item, unlike
            // the left logo's plain loader.
            LiveLobbyTabAdapter.loadMatchImage(this.awayLogo, rightLogoUrl, rightPlaceholder, userInfo);
            TextViewBindingAdapter.setText(this.homeNameView, homeName);
        }
    }
    
    public static LiveLobbyMatchNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveLobbyMatchNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_lobby_match_new, root, attachToRoot, bindingComponent);
    }

    public static LiveLobbyMatchNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_live_lobby_match_new, null, false), bindingComponent);
    }

    public static LiveLobbyMatchNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's binding tag, including an untagged one, throws
        // RuntimeException.
        if ("layout/item_live_lobby_match_new_0".equals(view.getTag())) {
            return new LiveLobbyMatchNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Registers the two id-only panels so mapBindings places them in slots 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchPnl, 12);
        sViewsWithIds.put(R.id.namePnl, 13);
    }
}
