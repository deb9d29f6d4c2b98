/*
 * Fills the base list's two request hooks with basketball endpoints. One fetches the stat types;
 * the other fetches the ranking for the chosen type, keyed by leagueId and typeValue from the base
 * class.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.entities.database.PlayerStats;
import cn.pririrex.www.entities.database.PlayerTechListInfo;
import cn.pririrex.www.entities.database.StatTypeList;

import retrofit2.Call;

/**
 * A basketball league's player ranking for the selected stat type; a player opens his detail.
 */
public class BasketballLeaguePlayerListFragment extends LeaguePlayerListBaseFragment<PlayerStats> {

    public static BasketballLeaguePlayerListFragment newInstance(String leagueId, String season) {
        BasketballLeaguePlayerListFragment fragment = new BasketballLeaguePlayerListFragment();
        Bundle args = new Bundle();
        args.putString("leagueId", leagueId);
        args.putString("season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<PlayerTechListInfo<PlayerStats>> createRequest() {
        // typeValue is read when the call is built, so each request reflects the stat type chosen
        // at that moment.
        return ApiClientManager.getInstance().getSportService().getBasketballPlayerTech(leagueId, typeValue);
    }

    @Override
    public Call<StatTypeList> createStatTypeRequest() {
        return ApiClientManager.getInstance().getSportService().getBasketballPlayerTechType();
    }
}
