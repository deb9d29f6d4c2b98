/*
 * Supplies soccer live-score data to MatchLiveAdapter, which does the row binding. Each getter
 * reads the SoccerLiveInfo at a position for half-time score, cards, handicap label, minute suffix
 * and match page URL. The four period texts and the club image placeholders are fixed.
 */
package cn.pririrex.www.delegates;

import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.entities.AppConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerLiveBinder extends MatchLiveAdapter<SoccerLiveInfo> {
    public SoccerLiveBinder(UltimateDifferentViewTypeAdapter adapter, List<SoccerLiveInfo> items) {
        super(adapter, items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getStateDesc(int position) {
        // Half-time score with a spaced colon: 1 and 0 give "1 : 0".
        return items.get(position).getHomeHalfScore() + " : " + items.get(position).getGuestHalfScore();
    }

    @Override
    public int getHomeYellowCards(int position) {
        return items.get(position).getHomeYellow();
    }

    @Override
    public int getHomeRedCards(int position) {
        return items.get(position).getHomeRed();
    }

    @Override
    public int getAwayYellowCards(int position) {
        return items.get(position).getGuestYellow();
    }

    @Override
    public int getAwayRedCards(int position) {
        return items.get(position).getGuestRed();
    }

    @Override
    public String getStateLabel(int position) {
        // Positive handicaps get a plus sign: 2 gives "+2", while -1 stays "-1".
        int handicap = items.get(position).getLetGoal();
        return handicap > 0 ? "+" + handicap : handicap + "";
    }

    @Override
    public String getStateSuffix(int position) {
        // The minute is cast to int and followed by an apostrophe with a leading space; a
        // fractional minute such as 45.7 is truncated to " 45'".
        return " " + (int) items.get(position).getMinute() + "\'";
    }

    @Override
    public String getMatchPageUrl(int position) {
        int state = items.get(position).getMatchState();
        // States above 0, or exactly -1, add the #live anchor to the single-match page URL. State
        // 0 and the other negative states link without it.
        String liveAnchor = state > 0 || state == -1 ? "#live" : "";
        return AppConfig.WEB + "/jczq/single/" + items.get(position).getIssue() + liveAnchor;
    }

    @Override
    public String getPeriod1Text(int position) {
        return "上半场";
    }

    @Override
    public String getPeriod2Text(int position) {
        return "中场";
    }

    @Override
    public String getPeriod3Text(int position) {
        return "下半场";
    }

    @Override
    public String getPeriod4Text(int position) {
        return "加时";
    }

    @Override
    public String getOvertimeText(int position) {
        // Overtime reuses the fourth period's text.
        return getPeriod4Text(position);
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.soccer_home_club_placeholder;
    }

    @Override
    public int getGuestPlaceholder() {
        return R.drawable.soccer_away_club_placeholder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
    }
}
