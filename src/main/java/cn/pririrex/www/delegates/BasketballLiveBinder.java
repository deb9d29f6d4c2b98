/*
 * Feeds basketball live-score entries into the shared MatchLiveAdapter row by answering its
 * per-position getters from the items list. Scores, names, ranks, logos and placeholders are read
 * crosswise, so the entity's guest values fill the row's home slots and its home values fill the
 * guest slots. Card counts are 0 and the period labels are fixed quarter and overtime texts,
 * whatever the position.
 */
package cn.pririrex.www.delegates;

import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.BasketballLiveInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class BasketballLiveBinder extends MatchLiveAdapter<BasketballLiveInfo> {

    public BasketballLiveBinder(UltimateDifferentViewTypeAdapter adapter, List<BasketballLiveInfo> items) {
        super(adapter, items);
    }

    @Override
    public int getItemCount() {
          return items.size();
    }

    @Override
    public String getStateDesc(int position) {
        // The total of both scores is shown, e.g. guest 98 and home 102 give "总分 200". The sum is
        // the same whichever way the sides are swapped.
        int awayScore=items.get(position).getGuestScore();
        int homeScore=items.get(position).getHomeScore();
        return "总分 "+(awayScore+homeScore);
    }

    @Override
    public int getHomeYellowCards(int position) {
        // Basketball rows carry no cards, so all four card getters return 0.
        return 0;
    }

    @Override
    public int getHomeRedCards(int position) {
        return 0;
    }

    @Override
    public int getAwayYellowCards(int position) {
        return 0;
    }

    @Override
    public int getAwayRedCards(int position) {
        return 0;
    }

    @Override
    public String getStateLabel(int position) {
        // Concatenating with an empty string turns getRf() into text without a separate conversion
        // call.
        return ""+items.get(position).getRf();
    }

    @Override
    public String getStateSuffix(int position) {
        // The leading space is part of the returned suffix.
        return " "+items.get(position).getRemainTime();
    }

    @Override
    public String getMatchPageUrl(int position) {
        // A state above 0, or exactly -1, adds the "#live" anchor. For example, state 2 with issue
        // 301 gives AppConfig.WEB + "/jclq/single/301#live", while state 0 or -2 gives the same
        // URL with no anchor.
        int state=items.get(position).getMatchState();
        String liveAnchor=(state > 0||state==-1) ? "#live":"";
        return AppConfig.WEB + "/jclq/single/" + items.get(position).getIssue()+liveAnchor;
    }

    @Override
    public String getPeriod1Text(int position) {
        // The period labels are constants and ignore position.
        return "第1节";
    }

    @Override
    public String getPeriod2Text(int position) {
        return "第2节";
    }

    @Override
    public String getPeriod3Text(int position) {
        return "第3节";
    }

    @Override
    public String getPeriod4Text(int position) {
        return "第4节";
    }

    @Override
    public String getOvertimeText(int position) {
        return "加时";
    }

    // Home and guest sides are swapped for basketball.
    @Override
    public int getHomePlaceholder() {
        return R.drawable.basketball_away_club_placeholder;
    }

    @Override
    public int getGuestPlaceholder() {
        return R.drawable.basketball_home_club_placeholder;
    }

    @Override
    public String getGuestLogo(int position) {
        return items.get(position).getHomeLogo();
    }

    @Override
    public String getHomeLogo(int position) {
        return items.get(position).getGuestLogo();
    }

    @Override
    public String getHomeName(int position) {
        return items.get(position).getGuest();
    }

    @Override
    public String getGuestName(int position) {
        return items.get(position).getHome();
    }

    @Override
    public String getHomeRank(int position) {
        return items.get(position).getGuestRank();
    }

    @Override
    public String getGuestRank(int position) {
        return items.get(position).getHomeRank();
    }

    @Override
    public int getHomeScore(int position) {
        return items.get(position).getGuestScore();
    }

    @Override
    public int getGuestScore(int position) {
        return items.get(position).getHomeScore();
    }
}
