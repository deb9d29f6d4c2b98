/*
 * Base for navigation screens that show an UltimateRecyclerView with a vertical linear layout and
 * a default horizontal divider. Both pull-to-refresh and a tap on the empty view call refreshData,
 * which each subclass supplies.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

public abstract class NavigationBaseFragment extends BaseFragment {

    @Override
    protected void initView (Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must come before initRecyclerView, whose findViewById looks inside the view set here.
        setContentView(R.layout.fragment_main_base);
        initRecyclerView();
    }

    private void initRecyclerView() {
        UltimateRecyclerView recycler_view = (UltimateRecyclerView)findViewById(R.id.RecyclerView);
        recycler_view.setLayoutManager(new LinearLayoutManager(getHostContext()));

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getHostContext()).build();
        recycler_view.addItemDecoration(itemDecoration);

        recycler_view.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        ((android.view.ViewStub) recycler_view.findViewById(R.id.emptyview)).setOnInflateListener((stub, emptyView) -> emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        }));
    }

    /**
     * Runs on every pull-to-refresh and every empty-view tap, so it can be called many times.
     */
    protected abstract void refreshData();
}
