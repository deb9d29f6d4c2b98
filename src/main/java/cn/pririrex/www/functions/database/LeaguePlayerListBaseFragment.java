/*
 * Loads a league's player stat types into a vertical tab indicator, picks one and then fetches the
 * player ranking for that type. A swipe refresh fetches the types again, while a tab tap sets the
 * type and reloads the players directly. Either way, typeValue and typeName are set before
 * handleData reads them. The league id and season come from the fragment arguments and are kept in
 * protected fields for subclass requests. Rows are rendered by LeaguePlayerListFragmentAdapter.
 */
package cn.pririrex.www.functions.database;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.database.PlayerInfo;
import cn.pririrex.www.entities.database.PlayerTechListInfo;
import cn.pririrex.www.entities.database.StatType;
import cn.pririrex.www.entities.database.StatTypeList;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.callbacks.OnTabItemClickListener;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.views.indicators.RedFgGrayBgVerticalIndicator;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists league player stats for one selected stat type. Subclasses supply createRequest and
 * createStatTypeRequest, which builds the stat-type call. Every refresh reloads the types first.
 */
public class LeaguePlayerListBaseFragment<T extends PlayerInfo> extends SwipeRefreshFragment {

    protected String leagueId = "";
    protected String season = "";

    /**
     * Value and display name of the selected type: typeValue finds the selection again after the
     * types reload, and typeName builds the list key in handleData.
     */
    protected String typeValue = "";
    protected String typeName = "";
    private RedFgGrayBgVerticalIndicator indicator;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return createPlayerListAdapter();
    }

    @Override
    public Call<PlayerTechListInfo<T>> createRequest() {
        return null;
    }

    @Override
    public Call<PlayerTechListInfo<T>> createLoadMoreRequest() {
        return null;
    }

    public Call<StatTypeList> createRefreshCall() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_database_league_player_list;
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        // Read after super.startLoading; a missing key becomes an empty string.
        leagueId = getArguments().getString("leagueId", "");
        season = getArguments().getString("season", "");
        indicator = (RedFgGrayBgVerticalIndicator) findViewById(R.id.indicator);
        indicator.setOnTabItemClickListener(new OnTabItemClickListener() {
            @Override
            public void onTabItemClick(String value, String name, int position) {
                typeValue = value;
                typeName = name;
                refreshData();
            }
        });
        loadTypes();
    }

    private void loadTypes(){
        createStatTypeRequest().enqueue(new ResponseCallback<StatTypeList>() {
            @Override
            protected void onSuccess(Response<StatTypeList> response) {
                super.onSuccess(response);
                List<StatType> types = response.body().getTypes();
                // With no types, the indicator keeps its old data and no player request is made.
                if (types != null && types.size() > 0) {
                    indicator.setData(types);
                    // Keep the previously selected type if it is still listed, else select the first one
                    int index = 0;
                    for (int i=0; i<types.size(); i++){
                        // The empty check keeps the initial empty typeValue from matching a type
                        // whose value is empty. Example: for types a, b, c, typeValue b gives
                        // index 1, while typeValue x or an empty one gives index 0.
                        if (StringUtils.isNotEmpty(types.get(i).getValue()) && types.get(i).getValue().equals(typeValue)){
                            index = i;
                            break;
                        }
                    }
                    typeValue = response.body().getTypes().get(index).getValue();
                    typeName = response.body().getTypes().get(index).getName();
                    indicator.selectTab(index, typeValue, typeName);
                    // Players are requested only after the type is chosen, because handleData keys
                    // the list by typeName.
                    refreshData();
                }
            }
        });
    }

    @Override
    public void handleData(Response response, boolean isRefreshing) {
        PlayerTechListInfo<T> info = (PlayerTechListInfo<T>) response.body();
        ((LeaguePlayerListFragmentAdapter) adapter).addData(info.getItemList(typeName + "榜"));
    }

    @Override
    public void onRefresh() {
        loadTypes();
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
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    public LeaguePlayerListFragmentAdapter createPlayerListAdapter() {
        return new LeaguePlayerListFragmentAdapter(null);
    }

    public Call<StatTypeList> createStatTypeRequest(){
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
