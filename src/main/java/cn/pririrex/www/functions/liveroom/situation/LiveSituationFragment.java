/*
 * Loads the live-situation rows for one match and shows them in a swipe-refresh list. The match
 * id, type and state flag come from the fragment arguments. createRequest supplies the main call,
 * and handleData turns its body into multi-type rows. For football, handleData chains a
 * match-detail request and then a team-info request, and the combined list replaces the adapter
 * data when the chain ends. Other match types append the rows, or show an empty hint when there
 * are none. A sticky header container mirrors the title of the header row at the top of the list,
 * and paging is switched off.
 */
package cn.pririrex.www.functions.liveroom.situation;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.home.LiveRoomTeamInfoModel;
import cn.pririrex.www.entities.home.LiveMatchModel;
import cn.pririrex.www.entities.home.MatchDetailModel;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LiveSituationFragment extends SwipeRefreshFragment<LiveMatchModel, LiveSituationFragmentAdapter>  {

    /**
     * These defaults stay in place when the fragment has no arguments, so the request is then
     * built with an empty type and id.
     */
    private String matchId = "";
    private String matchType = "";
    private boolean matchState = false;

    @Override
    public LiveSituationFragmentAdapter createAdapter() {
        return createSituationAdapter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString("matchId", "");
            matchType = getArguments().getString("type","");
            matchState = getArguments().getBoolean("matchState",false);
        }
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        // The decoration is attached before refreshData, so rows that arrive later are already
        // tracked for the sticky header.
        setupStickyHeader();
        refreshData();
    }

    private void setupStickyHeader(){
        final StickyHeadContainer mStickyHeadContainer = (StickyHeadContainer) query.find(R.id.shc).getView();
        final TextView headerView = (TextView) mStickyHeadContainer.findViewById(R.id.tv_header);
        // On each change of the stuck position, the header text is copied from the adapter item at
        // that position, but only when it is a TitledItem; other items keep the previous text. Any
        // exception, such as a position out of range, is printed and ignored.
        mStickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(final int position) {
                try {
                    if (adapter.getItem(position) instanceof TitledItem) {
                        TitledItem item = (TitledItem) adapter.getItem(position);
                        headerView.setText(item.getTitle());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // 6 is the header item type that sticks to the top
        StickyItemDecoration decoration = new StickyItemDecoration(mStickyHeadContainer,6);
        recyclerView.addItemDecoration(decoration);
    }

    public LiveSituationFragmentAdapter createSituationAdapter() {
        // The adapter starts with null data; rows are only added later by handleData or
        // replaceWithTeamInfo.
        return new LiveSituationFragmentAdapter(null);
    }

    @Override
    public Call<LiveMatchModel> createRequest() {
        return ApiClientManager.getInstance().getLiveSubService().getLiveSituation(matchType, matchId);
    }

    @Override
    public Call<LiveMatchModel> createLoadMoreRequest() {
        // There is no paging request; this matches hasMoreData returning false and isLoadMoreGone
        // returning true.
        return null;
    }

    @Override
    public void handleData(Response<LiveMatchModel> response, boolean isRefresh) {
        // The body is used without a null check. The matchState argument decides which item list
        // the model builds.
        final LiveMatchModel matchModel = response.body();
        final List<MultiItemEntity> items = matchModel.getItemList(this.matchState);
        // The playback list is handed over before any rows exist, so the adapter's load-more row
        // can expand it later.
        adapter.setPlayBackInfos(matchModel.getMoreLiveMatchPlayBackInfo());

        // For football the live rows are not added here; they wait for the chained requests. In
        // this path the empty hint is never shown, even when every list is empty.
        if("football".equalsIgnoreCase(this.matchType)){
            ApiClientManager.getInstance().getSportService().getMatchDetail(matchType,matchId).enqueue(new ResponseCallback<MatchDetailModel>() {
                @Override
                public void onFailure(Call<MatchDetailModel> call, Throwable t) {
                    // When the detail request fails or errors, team info is still requested, with
                    // no detail rows and teamFirst set to true.
                    replaceWithTeamInfo(items,null,true);
                }

                @Override
                protected void onError(Response<MatchDetailModel> response) {
                    replaceWithTeamInfo(items,null,true);
                }

                @Override
                protected void onSuccess(Response<MatchDetailModel> response) {

                    // The local matchState shadows the field. For example, state 2 gives true, so
                    // the list is live rows, then detail rows, then team info. State -2 gives
                    // false, so team info comes straight after the live rows and the detail rows
                    // go last.
                    final int state = response.body().getMatchState();
                    // these states put the match items before the team info
                    final boolean matchState =  state > 0 || -1 == state || -3 == state || -13 == state || -12 == state;
                    replaceWithTeamInfo(items,response.body().getItemList(),matchState);
                }
            });
        } else {
            if (items.size() == 0) {
                showEmptyHint();
            } else {
                adapter.addData(items);
            }
        }
    }

    /**
     * Requests team info and builds the final list, with the live items always first. Null or
     * empty lists are skipped. On failure or error, only items and then teamItems are used. On
     * success, teamFirst decides whether teamItems goes before or after the team-info rows. Each
     * outcome ends in replaceData, which replaces the whole adapter content.
     */
    private void replaceWithTeamInfo(final List<MultiItemEntity> items,final List<MultiItemEntity> teamItems,final boolean teamFirst) {
        ApiClientManager.getInstance().getSportService().getTeamInfo(matchType,matchId).enqueue(new ResponseCallback<LiveRoomTeamInfoModel>() {
            @Override
            public void onFailure(Call<LiveRoomTeamInfoModel> call, Throwable t) {
                super.onFailure(call, t);
                List<MultiItemEntity> data = new ArrayList<>();
                if (items != null && items.size() > 0) {
                    data.addAll(items);
                }

                if (teamItems != null && teamItems.size() > 0) {
                    data.addAll(teamItems);
                }
                adapter.replaceData(data);
            }

            @Override
            protected void onError(Response<LiveRoomTeamInfoModel> response) {
                super.onError(response);
                List<MultiItemEntity> data = new ArrayList<>();
                if (items != null && items.size() > 0) {
                    data.addAll(items);
                }

                if (teamItems != null && teamItems.size() > 0) {
                    data.addAll(teamItems);
                }
                adapter.replaceData(data);
            }

            @Override
            protected void onSuccess(Response<LiveRoomTeamInfoModel> response) {
                super.onSuccess(response);
                List<MultiItemEntity> data = new ArrayList<>();
                if (items != null && items.size() > 0) {
                    data.addAll(items);
                }
                if(teamFirst) {
                    if (teamItems != null && teamItems.size() > 0) {
                        data.addAll(teamItems);
                    }
                    // The team-info item list is added without a null check, unlike the two
                    // parameter lists.
                    data.addAll(response.body().getItemList());
                }else{
                    data.addAll(response.body().getItemList());
                    if (teamItems != null && teamItems.size() > 0) {
                        data.addAll(teamItems);
                    }
                }
                adapter.replaceData(data);
            }
        });
    }

    @Override
    public boolean hasMoreData(Response<LiveMatchModel> response) {
        return false;
    }


    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_situation;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }
}
