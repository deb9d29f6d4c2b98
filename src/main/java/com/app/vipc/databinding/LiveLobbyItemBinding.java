/*
 * Binds one LiveMatchInfo into a match row: league and label text, two team names and logos, score
 * and status texts, match time, description and a highlights label. setMatch stores the match,
 * sets bit 1 and requests a rebind. When bit 1 or the invalidate bit 2 is set, executeBindings
 * reads the match's model and type and asks LiveLobbyTabAdapter.isHomeFirst which team goes in the
 * left slot. It then picks soccer or basketball placeholders and passes the results to
 * TextViewBindingAdapter, CommonUtils and LiveLobbyTabAdapter helpers. The higher dirty bits are
 * set only inside executeBindings, to record branch choices that have already been made.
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

import com.app.vipc.R;

public class LiveLobbyItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView awayLogo;
    public final TextView awayName;
    public final TextView descriptionText;
    public final TextView highlightsLabel;
    public final TextView homeName;
    public final TextView leagueText;
    public final TextView matchTimeText;
    public final RelativeLayout matchPanel;
    private final RelativeLayout rootLayout;
    public final TextView scoreText;
    public final ImageView matchIcon;
    public final ImageView homeLogo;
    public final TextView statusText;
    public final TextView stateText;
    /**
     * Bit 1 means a new match and bit 2 a full invalidate. Bits 4 and up are set only in
     * executeBindings' local copy to record choices such as guest-first, football and null fields.
     */
    private long dirtyFlags = -1;
    private LiveMatchInfo liveMatchInfo;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the match panel is looked up by id, at slot 13. Slot 0 is the root, and slots 1 to
        // 12 are views whose binding tags are cleared after lookup.
        sViewsWithIds.put(R.id.matchPnl, 13);
    }

    public LiveLobbyItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
        this.highlightsLabel = (TextView) bindings[9];
        this.highlightsLabel.setTag(null);
        this.matchIcon = (ImageView) bindings[8];
        this.matchIcon.setTag(null);
        this.leagueText = (TextView) bindings[1];
        this.leagueText.setTag(null);
        this.homeLogo = (ImageView) bindings[2];
        this.homeLogo.setTag(null);
        this.homeName = (TextView) bindings[3];
        this.homeName.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.matchPanel = (RelativeLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateText = (TextView) bindings[10];
        this.stateText.setTag(null);
        this.matchTimeText = (TextView) bindings[11];
        this.matchTimeText.setTag(null);
        this.descriptionText = (TextView) bindings[12];
        this.descriptionText.setTag(null);
        this.awayLogo = (ImageView) bindings[5];
        this.awayLogo.setTag(null);
        this.awayName = (TextView) bindings[6];
        this.awayName.setTag(null);
        this.scoreText = (TextView) bindings[7];
        this.scoreText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so an invalidate rebinds every view even when no match
            // has been set.
            this.dirtyFlags = 2;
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
        // Only id 24 is accepted, and any other id returns false. A value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 24:
                setMatch((LiveMatchInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMatch(LiveMatchInfo Match) {
        this.liveMatchInfo = Match;
        synchronized (this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getMatch() {
        return this.liveMatchInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int matchState = 0;
        String matchTime = null;
        String label = null;
        String displayState = null;
        boolean isFootball = false;
        String guestTeam = null;
        String homeLogoUrl = null;
        String guestLogoUrl = null;
        String labelText = null;
        String leagueWithSpace = null;
        LiveMatchInfo match = this.liveMatchInfo;
        Drawable rightBasketballPlaceholder = null;
        String homeTeam = null;
        BaseMatchInfo model;
        boolean guestFirst;
        boolean hasHighlights;
        String league;
        String description;
        boolean labelNull;
        int highlightsVisibility;
        boolean leagueNull;
        int descVisibility;
        // Everything below depends on the match alone, so mask 3 gates the whole computation. With
        // a null match, model and type stay null and the row gets null texts and placeholders.
        if ((3L & dirtyFlags) != 0) {
            // The left slot shows the home team unless the adapter puts the guest team first
            boolean homeFirst = LiveLobbyTabAdapter.isHomeFirst(match);
            String type;
            if (match != null) {
                model = match.getModel();
                type = match.getType();
            } else {
                model = null;
                type = null;
            }
            // guestFirst swaps the sides: when it is true, the left views show the guest team and
            // the right views show the home team.
            guestFirst = !homeFirst;
            if ((3L & dirtyFlags) != 0) {
                if (guestFirst) {
                    // Each branch sets the bits that the getters further down test (masks 4194432,
                    // 16416, 32784, 8388672). So home, guest, home logo and guest logo are all
                    // read from a non-null model, whichever side each one lands on.
                    dirtyFlags = dirtyFlags | 32L | 128L | 32768L | 8388608L;
                } else {
                    dirtyFlags = dirtyFlags | 16L | 64L | 16384L | 4194304L;
                }
            }
            if ((1024L & dirtyFlags) != 0) {
                if (guestFirst) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            if ((16777216L & dirtyFlags) != 0) {
                if (guestFirst) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            // With a null model, league and description stay null and hasHighlights is false,
            // which hides the highlights label and the description. matchState stays 0, and time,
            // label and display state stay null.
            if (model != null) {
                matchState = model.getMatchState();
                matchTime = model.getMatchTime();
                label = model.getLabel();
                displayState = model.getDisplayState();
                hasHighlights = model.isHasHighlights();
                league = model.getLeague();
                description = model.getDescription();
            } else {
                league = null;
                hasHighlights = false;
                description = null;
            }
            if ((3L & dirtyFlags) != 0) {
                if (hasHighlights) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if (type != null) {
                // Only the exact string "football" selects soccer placeholders; any other type, or
                // a null type, uses the basketball ones.
                isFootball = type.equals("football");
            }
            if ((3L & dirtyFlags) != 0) {
                if (isFootball) {
                    dirtyFlags = dirtyFlags | 2048L | 33554432L;
                } else {
                    dirtyFlags = dirtyFlags | 1024L | 16777216L;
                }
            }
            labelNull = label == null;
            // The highlights label shows only when the model reports highlights, and the
            // description only when it is non-null. GONE removes a view from the layout.
            highlightsVisibility = hasHighlights ? View.VISIBLE : View.GONE;
            leagueNull = league == null;
            boolean descStrExists = description != null;
            if ((3L & dirtyFlags) != 0) {
                if (labelNull) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((3L & dirtyFlags) != 0) {
                if (leagueNull) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((3L & dirtyFlags) != 0) {
                if (descStrExists) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            descVisibility = descStrExists ? View.VISIBLE : View.GONE;
        } else {
            leagueNull = false;
            descVisibility = 0;
            guestFirst = false;
            model = null;
            highlightsVisibility = 0;
            hasHighlights = false;
            labelNull = false;
            league = null;
            description = null;
        }
        if ((4194432L & dirtyFlags) != 0 && model != null) {
            guestTeam = model.getGuest();
        }
        if ((16416L & dirtyFlags) != 0 && model != null) {
            homeLogoUrl = model.getHomeLogo();
        }
        if ((32784L & dirtyFlags) != 0 && model != null) {
            guestLogoUrl = model.getGuestLogo();
        }
        if ((3L & dirtyFlags) != 0) {
            // A null label becomes an empty string, so it adds nothing to the league label.
            labelText = labelNull ? "" : label;
        }
        if ((65536L & dirtyFlags) != 0) {
            // Bit 65536 means the league is non-null, and the trailing space separates it from the
            // label. Example: "NBA" and "Final" give "NBA Final", a null league with "Final" gives
            // "Final", and "NBA" with a null label gives "NBA ".
            leagueWithSpace = league + " ";
        }
        if ((1024L & dirtyFlags) != 0) {
            // The basketball placeholder on the right follows the team shown there. When
            // guestFirst is true the right slot holds the home team, so it gets the home
            // placeholder.
            rightBasketballPlaceholder = guestFirst
                    ? getDrawableFromResource(this.awayLogo, R.drawable.basketball_home_club_placeholder)
                    : getDrawableFromResource(this.awayLogo, R.drawable.basketball_away_club_placeholder);
        }
        // The basketball placeholder on the left mirrors the right one. For football it is
        // replaced further down with the soccer home placeholder.
        Drawable leftPlaceholder = (16777216L & dirtyFlags) != 0
                ? guestFirst ? getDrawableFromResource(this.homeLogo, R.drawable.basketball_away_club_placeholder)
                : getDrawableFromResource(this.homeLogo, R.drawable.basketball_home_club_placeholder) : null;
        if ((8388672L & dirtyFlags) != 0 && model != null) {
            homeTeam = model.getHome();
        }
        String rightLogoUrl;
        String leftName;
        Drawable rightPlaceholder;
        String leftLogoUrl;
        String rightName;
        String leagueLabel;
        if ((3L & dirtyFlags) != 0) {
            // Right and left values come from opposite teams. For example, guestFirst true puts
            // the guest name and logo on the left and the home name and logo on the right.
            rightLogoUrl = guestFirst ? homeLogoUrl : guestLogoUrl;
            leftName = guestFirst ? guestTeam : homeTeam;
            // A soccer right slot always gets the away placeholder whatever guestFirst is, unlike
            // basketball.
            rightPlaceholder = isFootball ? getDrawableFromResource(this.awayLogo, R.drawable.soccer_away_club_placeholder) : rightBasketballPlaceholder;
            leftLogoUrl = guestFirst ? guestLogoUrl : homeLogoUrl;
            String leaguePrefix = leagueNull ? "" : leagueWithSpace;
            rightName = guestFirst ? homeTeam : guestTeam;
            if (isFootball) {
                leftPlaceholder = getDrawableFromResource(this.homeLogo, R.drawable.soccer_home_club_placeholder);
            }
            leagueLabel = leaguePrefix + labelText;
        } else {
            leftPlaceholder = null;
            rightName = null;
            leftLogoUrl = null;
            rightPlaceholder = null;
            leftName = null;
            rightLogoUrl = null;
            leagueLabel = null;
        }
        if ((3L & dirtyFlags) != 0) {
            this.highlightsLabel.setVisibility(highlightsVisibility);
            LiveLobbyTabAdapter.bindBookIcon(this.matchIcon, match);
            TextViewBindingAdapter.setText(this.leagueText, leagueLabel);
            CommonUtils.loadImageWithPlaceholder(this.homeLogo, leftLogoUrl, leftPlaceholder);
            TextViewBindingAdapter.setText(this.homeName, leftName);
            // statusText and scoreText use the same helper, told apart only by the last argument,
            // 1 or 2.
            LiveLobbyTabAdapter.bindScoreText(this.statusText, match, 1);
            LiveLobbyTabAdapter.bindLiveStatus(this.stateText, matchState, displayState, hasHighlights);
            TextViewBindingAdapter.setText(this.matchTimeText, matchTime);
            // bindLiveTime runs after the plain setText, so any text it sets on matchTimeText
            // replaces the raw matchTime.
            LiveLobbyTabAdapter.bindLiveTime(this.matchTimeText, match);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descVisibility);
            // The right logo loads through the adapter helper, which also receives the match,
            // while the left logo is loaded by CommonUtils directly.
            LiveLobbyTabAdapter.loadMatchImage(this.awayLogo, rightLogoUrl, rightPlaceholder, match);
            TextViewBindingAdapter.setText(this.awayName, rightName);
            LiveLobbyTabAdapter.bindScoreText(this.scoreText, match, 2);
        }
    }

    public static LiveLobbyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveLobbyItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_live_lobby_item, root, attachToRoot, bindingComponent);
    }

    public static LiveLobbyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_live_lobby_item, null, false), bindingComponent);
    }

    public static LiveLobbyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root causes a RuntimeException that names its tag.
        if ("layout/layout_live_lobby_item_0".equals(view.getTag())) {
            return new LiveLobbyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
