/*
 * Provides the list setup shared by the league-statistics tabs. It uses a LinearLayoutManager and
 * a LeagueStatisticsBaseFragmentAdapter, turns paging off and hides the load-more footer.
 * createRequest returns null and handleData does nothing here, so each tab subclass overrides both
 * to fetch its own rows and append them. hasData reports whether the adapter already holds any
 * rows.
 */
package cn.pririrex.www.functions.database;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.database.LeagueStatistics;
import cn.pririrex.www.fragments.SwipeRefreshFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import retrofit2.Call;
import retrofit2.Response;

public class LeagueStatisticsBaseFragment<T extends MultiItemEntity> extends SwipeRefreshFragment<LeagueStatistics<T>, BaseMultiItemQuickAdapter> {

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return createStatisticsAdapter();
    }

    public LeagueStatisticsBaseFragmentAdapter createStatisticsAdapter() {
        // The adapter starts with a null list; rows arrive later through handleData.
        return new LeagueStatisticsBaseFragmentAdapter(null);
    }

    @Override
    public Call<LeagueStatistics<T>> createRequest() {
        // Returns null here because each tab supplies its own endpoint by overriding this method.
        return null;
    }

    @Override
    public Call<LeagueStatistics<T>> createLoadMoreRequest() {
        return null;
    }

    @Override
    public void handleData(Response<LeagueStatistics<T>> response, boolean isRefresh) {

    }

    @Override
    public boolean hasMoreData(Response<LeagueStatistics<T>> response) {
        return false;
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public boolean hasData(){
        if(adapter == null){
            return false;
        }
        // Returns false when the adapter is not built yet, when its list is null, or when the list
        // is empty.
        return ((LeagueStatisticsBaseFragmentAdapter)adapter).getData() != null && ((LeagueStatisticsBaseFragmentAdapter)adapter).getData().size() > 0;
    }
}
