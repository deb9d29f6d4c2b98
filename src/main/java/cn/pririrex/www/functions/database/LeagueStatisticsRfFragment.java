/*
 * Runs one league-statistics tab. newInstance stores the league id in the arguments, createRequest
 * reads it back to call getLeagueRfStatistics, and handleData appends the response's
 * getItemList4Rf rows to the shared statistics adapter.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.entities.database.LeagueStatistics;
import cn.pririrex.www.entities.database.TeamWinStats;

import retrofit2.Call;
import retrofit2.Response;

public class LeagueStatisticsRfFragment extends LeagueStatisticsBaseFragment<TeamWinStats> {

    public static LeagueStatisticsRfFragment newInstance(String leagueId) {
        LeagueStatisticsRfFragment fragment = new LeagueStatisticsRfFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Call<LeagueStatistics<TeamWinStats>> createRequest() {
        // The id comes from the arguments set in newInstance; a fragment built without them would
        // throw here.
        return ApiClientManager.getInstance().getSportService().getLeagueRfStatistics(getArguments().getString("leagueId"));
    }

    /**
     * isRefresh is not read. The rows from the response body are always appended with addData.
     */
    @Override
    public void handleData(Response<LeagueStatistics<TeamWinStats>> response, boolean isRefresh) {
        ((LeagueStatisticsBaseFragmentAdapter)adapter).addData(response.body().getItemList4Rf());
    }

}
