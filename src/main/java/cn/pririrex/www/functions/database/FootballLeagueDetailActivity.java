/*
 * Two pages for LeagueDetailBaseActivity, both given leagueId and season, with titles paired to
 * pages by index.
 */
package cn.pririrex.www.functions.database;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A football league: its schedule by round and its player rankings.
 */
public class FootballLeagueDetailActivity extends LeagueDetailBaseActivity {

    @Override
    public List<Fragment> getFragments(String leagueId, String season) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FootballLeagueScheduleFragment.newInstance(leagueId, season));
        fragments.add(FootballLeaguePlayerListFragment.newInstance(leagueId, season));
        return fragments;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"赛程", "球员"};
    }
}
