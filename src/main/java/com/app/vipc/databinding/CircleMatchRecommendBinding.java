/*
 * Fills one match-recommendation row from a match object and an integer recommend type. The
 * setters mark separate dirty bits, and executeBindings turns those bits into derived branch bits.
 * Those branch bits decide which values to read from the bet info: its spf odds and count when the
 * type is 0, its rqspf ones for any other type. The teams, ranks, state, let-goal tag, score and
 * time line come only from the match object. The odds and recommend count depend on both
 * variables, so they are redone when either one changes.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMatchRecInfo;

import com.app.vipc.R;

import java.text.NumberFormat;

public class CircleMatchRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These nine views are found by id only (slots 13 to 21). Slots 0 to 12 are found through
        // binding tags.
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.homeYellowCard, 14);
        sViewsWithIds.put(R.id.homeRedCard, 15);
        sViewsWithIds.put(R.id.awayYellowCard, 16);
        sViewsWithIds.put(R.id.awayRedCard, 17);
        sViewsWithIds.put(R.id.percent, 18);
        sViewsWithIds.put(R.id.winPercent, 19);
        sViewsWithIds.put(R.id.drawPercent, 20);
        sViewsWithIds.put(R.id.losePercent, 21);
    }
    /**
     * When this is 0 the row shows the spf odds; for any other value it shows the rqspf odds. The
     * value 2 also hides the recommend count.
     */
    private int recommendType;
    private CircleMatchRecInfo matchInfo;
    /**
     * Bit 0x1 is recommendType, 0x2 is matchInfo and 0x4 is a full refresh. Higher bits are set
     * only inside executeBindings to record which branch was taken.
     */
    private long dirtyFlags = -1;

    public CircleMatchRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,  0);
        // The array length 22 covers the highest slot, 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.guestRankText = ((TextView) bindings[8]);
        this.guestRankText.setTag(null);
        this.awayRedCard = ((TextView) bindings[17]);
        this.awayYellowCard = ((TextView) bindings[16]);
        this.matchTimeText = ((TextView) bindings[1]);
        this.matchTimeText.setTag(null);
        this.drawPercentView = ((View) bindings[20]);
        this.homeTeamText = ((TextView) bindings[2]);
        this.homeTeamText.setTag(null);
        this.homeRankText = ((TextView) bindings[4]);
        this.homeRankText.setTag(null);
        this.homeRedCard = ((TextView) bindings[15]);
        this.homeYellowCard = ((TextView) bindings[14]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.losePercentView = ((View) bindings[21]);
        this.percentLayout = ((LinearLayout) bindings[18]);
        this.relativeLayout = ((RelativeLayout) bindings[13]);
        this.recommendCountText = ((TextView) bindings[9]);
        this.recommendCountText.setTag(null);
        this.stateText = ((TextView) bindings[6]);
        this.stateText.setTag(null);
        this.drawPercentText = ((TextView) bindings[11]);
        this.drawPercentText.setTag(null);
        this.losePercentText = ((TextView) bindings[12]);
        this.losePercentText.setTag(null);
        this.winPercentText = ((TextView) bindings[10]);
        this.winPercentText.setTag(null);
        this.letGoalText = ((TextView) bindings[3]);
        this.letGoalText.setTag(null);
        this.scoreText = ((TextView) bindings[5]);
        this.scoreText.setTag(null);
        this.guestText = ((TextView) bindings[7]);
        this.guestText.setTag(null);
        this.winPercentView = ((View) bindings[19]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 lies inside the 0x7, 0x6 and 0x5 masks, so every binding
                // block runs on the next pass.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 74 :
                // The cast unboxes an Integer, so passing null or another type for id 74 throws.
                setRecommendType((int) variable);
                break;
            case 24 :
                setMatchInfo((CircleMatchRecInfo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setRecommendType(int RecommendType) {
        this.recommendType = RecommendType;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getRecommendType() {
        return this.recommendType;
    }

    public void setMatchInfo(CircleMatchRecInfo MatchInfo) {
        this.matchInfo = MatchInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleMatchRecInfo getMatchInfo() {
        return this.matchInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is cleared under the lock so that concurrent setters re-mark bits for the
        // next pass. The later branch bits are ORed only into this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleMatchRecInfo.BetInfo matchInfoBetInfo = null;
        CircleMatchRecInfo.Odds matchInfoBetInfoSpf = null;
        Double spfWin = null;
        int recommendType = this.recommendType;
        boolean recommendType0 = false;
        String letGoalString = null;
        CircleMatchRecInfo matchInfo = this.matchInfo;
        int recommendCountVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // The type-0 test drives four branch bits, one each for the count, lose, draw and win
            // of the chosen odds. Exactly one of each pair is set, so only the needed values are
            // read further down.
            recommendType0 = (recommendType) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if(recommendType0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // For example, type 2 makes the count GONE, while types 0 or 1 leave it VISIBLE.
                // These branch bits 0x4000 and 0x2000 are not read later.
                boolean recommendType2 = (recommendType) == (2);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (recommendType2) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // the recommend count is hidden (GONE) for type 2
                recommendCountVisibility = recommendType2 ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied, because the visibility is set only under the 0x5
                // mask.
                recommendCountVisibility = 0;
            }
        } else {
            recommendCountVisibility = 0;
        }
        String matchInfoHomeRank;
        boolean matchInfoLetGoal0;
        int matchInfoBfColor;
        String matchInfoText;
        String matchInfoGuest;
        String matchInfoState;
        String matchInfoGuestRank;
        String matchInfoHome;
        int letGoalTextColor;
        String scoreString;
        int matchInfoLetGoal;
        int scoreVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            int matchInfoGuestScore;
            String matchInfoLeague;
            boolean matchInfoIsStarted;
            String matchInfoDisplayTime;
            int matchInfoHomeScore;
            String matchInfoMatchTime;
            // A null match leaves every field at null or 0.
            if (matchInfo != null) {
                matchInfoGuestScore = matchInfo.getGuestScore();
                matchInfoBfColor = matchInfo.getBfColor();
                matchInfoState = matchInfo.getState();
                matchInfoGuest = matchInfo.getGuest();
                matchInfoGuestRank = matchInfo.getGuestRank();
                matchInfoMatchTime = matchInfo.getMatchTime();
                matchInfoLetGoal = matchInfo.getLetGoal();
                matchInfoHome = matchInfo.getHome();
                matchInfoDisplayTime = matchInfo.getDisplayTime();
                matchInfoIsStarted = matchInfo.isStarted();
                matchInfoLeague = matchInfo.getLeague();
                matchInfoHomeScore = matchInfo.getHomeScore();
                matchInfoHomeRank = matchInfo.getHomeRank();
            } else {
                matchInfoHomeRank = null;
                matchInfoIsStarted = false;
                matchInfoDisplayTime = null;
                matchInfoHome = null;
                matchInfoLetGoal = 0;
                matchInfoMatchTime = null;
                matchInfoGuestRank = null;
                matchInfoGuest = null;
                matchInfoState = null;
                matchInfoBfColor = 0;
                matchInfoHomeScore = 0;
                matchInfoLeague = null;
                matchInfoGuestScore = 0;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(matchInfoIsStarted) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The time line joins displayTime, the league and the formatted matchTime with single
            // spaces between them.
            String shortMatchTime = cn.pririrex.www.utils.StringUtils.formatTime(matchInfoMatchTime);
            // Only a strictly positive let-goal counts here. A value of 0 takes the same branch as
            // a negative one.
            matchInfoLetGoal0 = (matchInfoLetGoal) > (0);
            String displayTimeSpace = matchInfoDisplayTime + " ";
            // the score is INVISIBLE until the match has started
            scoreVisibility = matchInfoIsStarted ? View.VISIBLE : View.INVISIBLE;
            String homeScoreColon = matchInfoHomeScore + " : ";
            if ((dirtyFlags & 0x6L) != 0) {
                if(matchInfoLetGoal0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // The text color is one of two fixed color ints, chosen by the sign test above.
            letGoalTextColor = matchInfoLetGoal0 ? -34182 : -7679887;
            String displayTimeLeague = displayTimeSpace + matchInfoLeague;
            // For example, a home score of 2 and a guest score of 1 give "2 : 1".
            scoreString = homeScoreColon + matchInfoGuestScore;
            String displayTimeLeagueSpace = displayTimeLeague + " ";
            matchInfoText = displayTimeLeagueSpace + shortMatchTime;
        } else {
            matchInfoLetGoal0 = false;
            matchInfoLetGoal = 0;
            matchInfoText = null;
            matchInfoBfColor = 0;
            letGoalTextColor = 0;
            matchInfoState = null;
            scoreString = null;
            matchInfoGuest = null;
            matchInfoGuestRank = null;
            matchInfoHome = null;
            scoreVisibility = 0;
            matchInfoHomeRank = null;
        }
        String positiveLetGoalString;
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, a let-goal of 1 gives "(+1)".
            positiveLetGoalString = "(+" + matchInfoLetGoal + ")";
        } else {
            positiveLetGoalString = null;
        }
        String plainLetGoalString;
        if ((dirtyFlags & 0x8L) != 0) {
            // For example, -1 gives "(-1)" and 0 gives "(0)", since neither is positive.
            plainLetGoalString = "(" + matchInfoLetGoal + ")";
        } else {
            plainLetGoalString = null;
        }
        Double spfDraw;
        Double rqspfDraw;
        Double rqspfLose;
        Double rqspfWin;
        int spfCount;
        int rqspfCount;
        Double spfLose;
        // 0x19e60 is the union of all eight odds and count branch bits. Bet info is read only if
        // the type test chose at least one of them.
        if ((dirtyFlags & 0x19e60L) != 0) {
            if (matchInfo != null) {
                matchInfoBetInfo = matchInfo.getBetInfo();
            }
            // 0x11400 groups the spf win, draw and lose bits, which are set only when the type is
            // 0.
            if ((dirtyFlags & 0x11400L) != 0) {
                if (matchInfoBetInfo != null) {
                    matchInfoBetInfoSpf = matchInfoBetInfo.getSpf();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    // safeUnbox turns a missing odds object or a null win into 0.0, so a missing
                    // value formats as a zero percent.
                    spfWin = Double.valueOf(safeUnbox(matchInfoBetInfoSpf != null ? matchInfoBetInfoSpf.getWin() : null));
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    spfLose = Double.valueOf(safeUnbox(matchInfoBetInfoSpf != null ? matchInfoBetInfoSpf.getLose() : null));
                } else {
                    spfLose = null;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    spfDraw = Double.valueOf(safeUnbox(matchInfoBetInfoSpf != null ? matchInfoBetInfoSpf.getDraw() : null));
                } else {
                    spfDraw = null;
                }
            } else {
                spfLose = null;
                spfDraw = null;
                spfWin = null;
            }
            // 0x8a00 groups the rqspf win, draw and lose bits, which are set for every type other
            // than 0.
            if ((dirtyFlags & 0x8a00L) != 0) {
                CircleMatchRecInfo.Odds matchInfoBetInfoRqspf;
                if (matchInfoBetInfo != null) {
                    matchInfoBetInfoRqspf = matchInfoBetInfo.getRqspf();
                } else {
                    matchInfoBetInfoRqspf = null;
                }
                rqspfDraw = (dirtyFlags & 0x800L) != 0
                        ? Double.valueOf(safeUnbox(matchInfoBetInfoRqspf != null ? matchInfoBetInfoRqspf.getDraw() : null)) : null;
                rqspfLose = (dirtyFlags & 0x200L) != 0
                        ? Double.valueOf(safeUnbox(matchInfoBetInfoRqspf != null ? matchInfoBetInfoRqspf.getLose() : null)) : null;
                rqspfWin = (dirtyFlags & 0x8000L) != 0
                        ? Double.valueOf(safeUnbox(matchInfoBetInfoRqspf != null ? matchInfoBetInfoRqspf.getWin() : null)) : null;
            } else {
                rqspfLose = null;
                rqspfWin = null;
                rqspfDraw = null;
            }
            // Each count falls back to 0 when its branch bit is unset or there is no bet info.
            spfCount = (dirtyFlags & 0x40L) != 0 && matchInfoBetInfo != null ? matchInfoBetInfo.getSpfCount() : 0;
            if ((dirtyFlags & 0x20L) != 0 && matchInfoBetInfo != null) {
                rqspfCount = matchInfoBetInfo.getRqspfCount();
            } else {
                rqspfCount = 0;
            }
        } else {
            spfLose = null;
            rqspfLose = null;
            rqspfWin = null;
            spfCount = 0;
            rqspfDraw = null;
            spfDraw = null;
            spfWin = null;
            rqspfCount = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is recomputed only when the match changed or on a full refresh. It is not
            // recomputed when only the type changed.
            letGoalString = matchInfoLetGoal0 ? positiveLetGoalString : plainLetGoalString;
        }
        String recommendCount;
        String losePercent;
        String drawPercent;
        String winPercent;
        if((dirtyFlags & 0x7L) != 0) {
            // type 0 shows the spf odds, any other type the rqspf odds
            Double lose = recommendType0 ? spfLose : rqspfLose;
            Double draw = recommendType0 ? spfDraw : rqspfDraw;
            Double win = recommendType0 ? spfWin : rqspfWin;
            // The chosen count is joined to a fixed suffix string.
            recommendCount = (recommendType0 ? spfCount : rqspfCount) + "\u4eba\u63a8\u8350";
            double loseValue = safeUnbox(lose);
            double drawValue = safeUnbox(draw);
            double winValue = safeUnbox(win);
            // The percent formatter follows the default locale. For example, 0.456 becomes "46%"
            // in an English locale and 0.0 becomes "0%".
            String loseFormatted = NumberFormat.getPercentInstance().format(loseValue);
            String drawFormatted = NumberFormat.getPercentInstance().format(drawValue);
            String winFormatted = NumberFormat.getPercentInstance().format(winValue);
            // A fixed one-character prefix goes before each formatted percent.
            losePercent = "\u8d1f" + loseFormatted;
            drawPercent = "\u5e73" + drawFormatted;
            winPercent = "\u80dc" + winFormatted;
        } else {
            winPercent = null;
            recommendCount = null;
            drawPercent = null;
            losePercent = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestRankText, matchInfoGuestRank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchTimeText, matchInfoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamText, matchInfoHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeRankText, matchInfoHomeRank);
            // The root's tag holds the bound match object, replacing the null set in the
            // constructor.
            this.rootLayout.setTag(matchInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, matchInfoState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.letGoalText, letGoalString);
            this.letGoalText.setTextColor(letGoalTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreString);
            this.scoreText.setTextColor(matchInfoBfColor);
            this.scoreText.setVisibility(scoreVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestText, matchInfoGuest);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCountText, recommendCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.drawPercentText, drawPercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.losePercentText, losePercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.winPercentText, winPercent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility is applied only when the type changed or on a full refresh, because
            // it depends on nothing else.
            this.recommendCountText.setVisibility(recommendCountVisibility);
        }
    }
    public static CircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (CircleMatchRecommendBinding)DataBindingUtil.inflate(inflater, R.layout
                .layout_circle_match_recommend, root,
                attachToRoot, bindingComponent);
    }

    public static CircleMatchRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMatchRecommendBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_circle_match_recommend, null, false),
                bindingComponent);
    }

    public static CircleMatchRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleMatchRecommendBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        // The tag check rejects any view not inflated from this layout, throwing a
        // RuntimeException that names the actual tag.
        if ("layout/layout_circle_match_recommend_0".equals(view.getTag())) {
            return new CircleMatchRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public final TextView guestRankText;
    public final TextView awayRedCard;
    public final TextView awayYellowCard;
    public final TextView matchTimeText;
    public final View drawPercentView;
    public final TextView homeTeamText;
    public final TextView homeRankText;
    public final TextView homeRedCard;
    public final TextView homeYellowCard;
    public final RelativeLayout rootLayout;
    public final View losePercentView;
    public final LinearLayout percentLayout;
    public final RelativeLayout relativeLayout;
    public final TextView recommendCountText;
    public final TextView stateText;
    public final TextView drawPercentText;
    public final TextView losePercentText;
    public final TextView winPercentText;
    public final TextView letGoalText;
    public final TextView scoreText;
    public final TextView guestText;
    public final View winPercentView;
}
