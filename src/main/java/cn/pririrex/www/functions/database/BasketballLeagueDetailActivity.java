/*
 * Supplies LeagueDetailBaseActivity with four pages and their titles. The page list and the title
 * array are paired by index, so adding, removing or moving a page means moving its title as well.
 */
package cn.pririrex.www.functions.database;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball league: team rank, the schedule by date (second page, where the toolbar's calendar
 * action shows), player rankings and team statistics.
 */
public class BasketballLeagueDetailActivity extends LeagueDetailBaseActivity {

    @Override
    public List<Fragment> getFragments(String leagueId, String season) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LeagueTeamRankFragment.newInstance(leagueId));
        fragments.add(LeagueScheduleFragment.newInstance(leagueId));
        // Only the player page gets the season; the other pages load by league alone.
        fragments.add(BasketballLeaguePlayerListFragment.newInstance(leagueId, season));
        fragments.add(LeagueStatisticsFragment.newInstance(leagueId));
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"排名", "赛程", "球员", "球队"};
    }
}
