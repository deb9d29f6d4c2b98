/*
 * Shows a league's team ranking as one list loaded by a single request. newInstance stores the
 * league id in the arguments, createRequest passes it to getLeagueTeamRank, and handleData appends
 * the response's item list to a LeagueTeamRankFragmentAdapter. Paging is off: there is no
 * load-more request, hasMoreData always returns false and the load-more footer is hidden.
 * isLazyLoad returns true to use the base class's lazy loading.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.database.LeagueTeamList;
import cn.pririrex.www.fragments.SwipeRefreshFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * It extends the raw SwipeRefreshFragment type, so handleData takes a raw Response and casts the
 * body to LeagueTeamList itself.
 */
public class LeagueTeamRankFragment extends SwipeRefreshFragment {

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return createTeamRankAdapter();
    }

    public static LeagueTeamRankFragment newInstance(String leagueId) {
        LeagueTeamRankFragment fragment = new LeagueTeamRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LeagueTeamRankFragmentAdapter createTeamRankAdapter() {
        // The adapter starts with a null list; rows arrive through handleData.
        return new LeagueTeamRankFragmentAdapter(null);
    }

    @Override
    public Call<LeagueTeamList> createRequest() {
        return ApiClientManager.getInstance().getSportService().getLeagueTeamRank(getArguments().getString("leagueId"));
    }

    @Override
    public Call<LeagueTeamList> createLoadMoreRequest() {
        return null;
    }

    /**
     * The body must be a LeagueTeamList or the cast throws. isRefresh is not read, and the rows
     * are always appended.
     */
    @Override
    public void handleData(Response response, boolean isRefresh) {
        ((LeagueTeamRankFragmentAdapter) adapter).addData(((LeagueTeamList) response.body()).getItemList());
    }

    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
