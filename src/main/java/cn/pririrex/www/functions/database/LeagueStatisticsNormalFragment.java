/*
 * Runs the first league-statistics tab. newInstance stores the league id in the arguments,
 * createRequest reads it back to call getLeagueNormalStatistics, and handleData appends the
 * response's getItemList4Normal rows to the shared statistics adapter.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.entities.database.LeagueStatistics;
import cn.pririrex.www.entities.database.PlayerDefenseStats;

import retrofit2.Call;
import retrofit2.Response;

public class LeagueStatisticsNormalFragment extends LeagueStatisticsBaseFragment<PlayerDefenseStats> {

    public static LeagueStatisticsNormalFragment newInstance(String leagueId) {
        LeagueStatisticsNormalFragment fragment = new LeagueStatisticsNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Call<LeagueStatistics<PlayerDefenseStats>> createRequest() {
        // The id comes from the arguments set in newInstance; a fragment built without them would
        // throw here.
        return ApiClientManager.getInstance().getSportService().getLeagueNormalStatistics(getArguments().getString("leagueId"));
    }

    /**
     * isRefresh is not read. The rows from the response body are always appended with addData.
     */
    @Override
    public void handleData(Response<LeagueStatistics<PlayerDefenseStats>> response, boolean isRefresh) {
        ((LeagueStatisticsBaseFragmentAdapter)adapter).addData(response.body().getItemList4Normal());
    }

}
