/*
 * Abstract list fragment that inflates a recycler view and drives it through a
 * RecyclerViewLoadingManager, with itself as the list data source. Loading starts as soon as the
 * view is created. It also supplies defaults for the data source: no next page, not incremental,
 * and null URLs. Pull-to-refresh calls fetch, and subclasses provide the rest of ListDataSource.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AbstractRecommendPage;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class MainBaseFragment extends Fragment implements RecyclerViewLoadingManager.ListDataSource<AbstractRecommendPage> {


    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_base, container, false);
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);
        // A new manager is built on every view creation and is bound to this view's recycler.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, getActivity());
        // The initial load is issued before the view is returned, so no data request waits for the
        // user.
        loadingManager.refresh(RecyclerViewLoadingManager.RequestType.GET);
        return view;
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public String buildUrl(String url) {
        return null;
    }

    @Override
    public boolean isIncremental() {
        return false;
    }

    @Override
    public String buildPageUrl(int pageIndex, int pageSize) {
        return null;
    }

    @Override
    public void onRefreshStarted() {
        // Pull-to-refresh re-fetches with GET; it uses fetch, while creation uses refresh.
        loadingManager.fetch(RecyclerViewLoadingManager.RequestType.GET);
    }

    public RecyclerView getRecyclerView() {
        // Returns the inner RecyclerView, so it needs onCreateView to have run.
        return recyclerView.mRecyclerView;
    }

}
