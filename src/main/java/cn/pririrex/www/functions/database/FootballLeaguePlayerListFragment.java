/*
 * Plugs the football endpoints into LeaguePlayerListBaseFragment: the stat type list, and the
 * ranking for leagueId, the chosen typeValue and season. newInstance stores leagueId and season in
 * the arguments.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.entities.database.FootballPlayer;
import cn.pririrex.www.entities.database.PlayerTechListInfo;
import cn.pririrex.www.entities.database.StatTypeList;

import retrofit2.Call;

/**
 * A football league's player ranking for the selected stat type, of one season.
 */
public class FootballLeaguePlayerListFragment extends LeaguePlayerListBaseFragment<FootballPlayer> {

    public static FootballLeaguePlayerListFragment newInstance(String leagueId, String season) {
        FootballLeaguePlayerListFragment fragment = new FootballLeaguePlayerListFragment();
        Bundle args = new Bundle();
        args.putString("leagueId", leagueId);
        args.putString("season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<PlayerTechListInfo<FootballPlayer>> createRequest() {
        // Unlike the basketball list, this request also sends season, so the arguments must carry
        // it.
        return ApiClientManager.getInstance().getSportService().getFootBallPlayersTech(leagueId, typeValue, season);
    }

    @Override
    public Call<StatTypeList> createStatTypeRequest() {
        return ApiClientManager.getInstance().getSportService().getFootBallPlayerTechType();
    }
}
