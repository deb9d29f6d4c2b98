/*
 * Runs one league-statistics tab. newInstance stores the league id in the arguments, createRequest
 * reads it back to call getLeagueDxqStatistics, and handleData appends the response's
 * getItemList4Dxq rows to the shared statistics adapter.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.entities.database.ScoreBetStats;
import cn.pririrex.www.entities.database.LeagueStatistics;

import retrofit2.Call;
import retrofit2.Response;

public class LeagueStatisticsDxqFragment extends LeagueStatisticsBaseFragment<ScoreBetStats> {

    public static LeagueStatisticsDxqFragment newInstance(String leagueId) {
        LeagueStatisticsDxqFragment fragment = new LeagueStatisticsDxqFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Call<LeagueStatistics<ScoreBetStats>> createRequest() {
        // The id comes from the arguments set in newInstance; a fragment built without them would
        // throw here.
        return ApiClientManager.getInstance().getSportService().getLeagueDxqStatistics(getArguments().getString("leagueId"));
    }

    /**
     * isRefresh is not read. The rows from the response body are always appended with addData.
     */
    @Override
    public void handleData(Response<LeagueStatistics<ScoreBetStats>> response, boolean isRefresh) {
        ((LeagueStatisticsBaseFragmentAdapter)adapter).addData(response.body().getItemList4Dxq());
    }

}
