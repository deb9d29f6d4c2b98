/*
 * Binds one LiveMatchInfo to the views of the item_live_lobby_match row: a title with a league
 * prefix and hot icon, one team's name and logo, and the state, score, time, highlight badge and
 * description. LiveLobbyTabAdapter.isHomeFirst decides which team is shown. A caller hands over
 * the match through setMatchInfo, or through setVariable with id 24. That sets bit 1 of dirtyFlags
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings later copies and clears
 * the flags under the object lock and, when either bit is set, recomputes every value from the
 * model and writes it into the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

public class LiveLobbyMatchItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the mapBindings
     * array; it is filled in the static block at the end.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView highlightBadge;
    public final ImageView matchIcon;
    public final RelativeLayout matchPanel;
    public final TextView stateView;
    public final ImageView teamLogo;
    public final LinearLayout rightPanel;
    public final TextView statusIcon;
    public final TextView teamNameView;
    public final TextView timeView;
    public final TextView titleView;
    private LiveMatchInfo matchInfo;
    /**
     * Bit 1 means a new match was set and bit 2 means a full refresh; executeBindings reacts to
     * either (mask 3). The higher bits exist only in its local copy during one pass.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView descriptionView;

    public LiveLobbyMatchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 would mark everything dirty, but invalidateAll at the end of the constructor replaces
        // it with 2 at once.
        this.dirtyFlags = -1L;
        // Fills 12 slots: slot 0 is the root, and the id-only views go to slots 10 and 11 as set
        // in sViewsWithIds. The casts below assume the layout's view types; a mismatch throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.highlightBadge = (TextView) bindings[8];
        this.highlightBadge.setTag(null);
        this.matchIcon = (ImageView) bindings[5];
        this.matchIcon.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.teamLogo = (ImageView) bindings[2];
        this.teamLogo.setTag(null);
        this.teamNameView = (TextView) bindings[3];
        this.teamNameView.setTag(null);
        this.statusIcon = (TextView) bindings[4];
        this.statusIcon.setTag(null);
        // matchPanel and rightPanel are found by id, so unlike the tagged views they get no
        // setTag(null) call.
        this.matchPanel = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightPanel = (LinearLayout) bindings[11];
        this.stateView = (TextView) bindings[6];
        this.stateView.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.descriptionView = (TextView) bindings[9];
        this.descriptionView.setTag(null);
        // Links the root view to this binding; the invalidateAll that follows schedules a first
        // pass, so the views are filled even before any match is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment that drops a pending bit 1; this does no harm because either bit
            // leads to the same full recompute.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings next clears the flags.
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
            // 24 is the only variable this layout accepts; any other id returns false, so the
            // caller can tell the value was not used.
            case 24:
                setMatchInfo((LiveMatchInfo) variable);
                handled = true;
                break;
        }
        return handled;
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        // Only the flag update is locked. Several calls before the rebind runs merge into one
        // pass, which shows the last match set.
        this.matchInfo = matchInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Listeners on this binding hear of property 24, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getMatchInfo() {
        return this.matchInfo;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the super call passes 0 fields), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter call made during the pass
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int matchState = 0;
        String matchTime = null;
        String title = null;
        String stateString = null;
        String guestName = null;
        String homeLogo = null;
        int badgeVisibility = 0;
        String labelText = null;
        LiveMatchInfo userInfo = this.matchInfo;
        String homeName = null;

        boolean noLeague;
        BaseMatchInfo matchInfo;
        boolean matchStateReady;
        boolean noTitle;
        boolean isHasHighlights;
        Drawable highlightBadgeBitmap;
        String titlteTitle;
        String desc;
        boolean guestFirst;
        int descVisibility;
        
        // All work is gated on bit 1 or 2; when neither is set, no view is touched.
        if ((dirtyFlags & 3L) != 0) {
            boolean homeFirst = LiveLobbyTabAdapter.isHomeFirst(userInfo);
            
            // A null item or null model leaves the defaults: matchState 0, null strings, and hot
            // and highlights false.
            matchInfo = userInfo != null ? userInfo.getModel() : null;

            guestFirst = !homeFirst;
            
            // the flag bits decide which model values are read further down
            if ((dirtyFlags & 3L) != 0) {
                // When the guest is shown, 0x20 and 0x800 request the guest name and logo;
                // otherwise 0x10 and 0x400 request the home ones. Only the shown team's values are
                // fetched below.
                if (guestFirst) {
                    dirtyFlags = dirtyFlags | 0x00000020L | 0x00000800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000010L | 0x00000400L;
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
            
            if ((dirtyFlags & 3L) != 0) {
                if (hot) {
                    dirtyFlags = dirtyFlags | 0x00020000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00010000L;
                }
            }
            
            // Only state -1 counts here; with no model, matchState stays 0, so the badge stays
            // hidden.
            matchStateReady = matchState == -1;
            
            noTitle = title == null;
            // A hot match gets the hot_recommend drawable on the right of the title; a null
            // drawable removes it.
            highlightBadgeBitmap = hot ? getDrawableFromResource(this.titleView, R.drawable.hot_recommend) : null;
            
            noLeague = titlteTitle == null;
            
            // An empty description, as judged by StringUtils.isEmpty, hides its view with GONE
            // instead of leaving a blank line.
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
                    dirtyFlags = dirtyFlags | 0x00000200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000100L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0) {
                if (noLeague) {
                    dirtyFlags = dirtyFlags | 0x00008000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00004000L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0) {
                if (descEmpty) {
                    dirtyFlags = dirtyFlags | 0x00002000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00001000L;
                }
            }

            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
        } else {
            matchStateReady = false;
            guestFirst = false;
            noTitle = false;
            isHasHighlights = false;
            titlteTitle = null;
            noLeague = false;
            descVisibility = 0;
            matchInfo = null;
            desc = null;
            highlightBadgeBitmap = null;
        }

        if ((dirtyFlags & 3L) != 0) {
            // State -1 with highlights gives VISIBLE; state -1 without highlights, or state 0 with
            // highlights, gives GONE.
            boolean badgeVisible = matchStateReady ? isHasHighlights : false;
            if ((dirtyFlags & 3L) != 0) {
                if (badgeVisible) {
                    dirtyFlags = dirtyFlags | 0x00000080L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000040L;
                }
            }
            badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            // A null label becomes "" so the concatenation at 282 never shows the text "null".
            labelText = noTitle ? "" : title;
        }
        
        if ((dirtyFlags & 0x00000020L) != 0 && matchInfo != null) {
            guestName = matchInfo.getGuest();
        }
        
        if ((dirtyFlags & 0x00000400L) != 0 && matchInfo != null) {
            homeLogo = matchInfo.getHomeLogo();
        }
        
        // The guest logo is fetched only when the guest is the team shown.
        String awayLogo = (dirtyFlags & 0x00000800L) != 0 && matchInfo != null ? matchInfo.getGuestLogo() : null;
        
        // The league followed by one space, used as the title prefix; it stays null when there is
        // no league.
        String title_league = (dirtyFlags & 0x00004000L) != 0 ? titlteTitle + " " : null;
        
        if ((dirtyFlags & 0x00000010L) != 0 && matchInfo != null) {
            homeName = matchInfo.getHome();
        }
        
        String teamName;
        String fullTitle;
        String teamLogoUrl;
        if ((dirtyFlags & 3L) != 0) {
            // The name and logo come from the same team: the guest when guestFirst is true,
            // otherwise the home team.
            teamName = guestFirst ? guestName : homeName;
            teamLogoUrl = !guestFirst ? homeLogo : awayLogo;
            // League "NBA" with label "Game 5" gives "NBA Game 5"; a null league gives "Game 5";
            // both null gives "".
            fullTitle = (noLeague ? "" : title_league) + labelText;
        } else {
            teamLogoUrl = null;
            teamName = null;
            fullTitle = null;
        }
        
        //设置控件的值
        if ((dirtyFlags & 3L) != 0) {
            this.highlightBadge.setVisibility(badgeVisibility);
            LiveLobbyTabAdapter.bindBookIcon(this.matchIcon, userInfo);
            TextViewBindingAdapter.setDrawableRight(this.titleView, highlightBadgeBitmap);
            TextViewBindingAdapter.setText(this.titleView, fullTitle);
            // The logo URL is null when there is no model, and default_team_logo serves as the
            // placeholder image.
            CommonUtils.loadImageWithPlaceholder(this.teamLogo, teamLogoUrl, getDrawableFromResource(this.teamLogo, R.drawable.default_team_logo));
            TextViewBindingAdapter.setText(this.teamNameView, teamName);
            
            LiveLobbyTabAdapter.bindScoreText(this.statusIcon, userInfo, 1);
            LiveLobbyTabAdapter.bindLiveStatus(this.stateView, matchState, stateString, isHasHighlights);
            
            TextViewBindingAdapter.setText(this.timeView, matchTime);
            // bindLiveTime runs after the raw time text is set, so any text it writes replaces
            // matchTime.
            LiveLobbyTabAdapter.bindLiveTime(this.timeView, userInfo);
            TextViewBindingAdapter.setText(this.descriptionView, desc);
            this.descriptionView.setVisibility(descVisibility);
        }
    }
    
    public static LiveLobbyMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; DataBindingUtil picks this binding class
        // from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveLobbyMatchItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_lobby_match, root, attachToRoot, bindingComponent);
    }

    public static LiveLobbyMatchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.item_live_lobby_match, null, false), bindingComponent);
    }

    public static LiveLobbyMatchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag data binding gives this layout; any other view, including
        // one with no tag, throws RuntimeException.
        if ("layout/item_live_lobby_match_0".equals(view.getTag())) {
            return new LiveLobbyMatchItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Registers the two id-only views so mapBindings puts them in slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchPnl, 10);
        sViewsWithIds.put(R.id.rightRoot, 11);
    }
}
