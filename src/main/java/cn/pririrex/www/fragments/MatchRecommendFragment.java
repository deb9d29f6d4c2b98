/*
 * Deprecated match list that adds 6 dp dividers in the MainBg color and turns off the base
 * auto-refresh by returning -1. A DateChangeEvent stores the chosen date, clears the filters and
 * refreshes the list.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.events.DateChangeEvent;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

@Deprecated
public abstract class MatchRecommendFragment<T extends MatchLiveBaseInfo> extends
        MatchLiveFragment<T> {
    protected String selectedDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getContext().getResources().getColor(R.color.MainBg))
                .size(CommonUtils.dpToPx(getContext(), 6.0))
                .build());
        return v;
    }

    @Override
    public int getRefreshInterval() {
        // -1 fails the base check for a positive interval, so there is no initial refresh, timer
        // or floating button.
        return -1;
    }

    public void onEventMainThread(DateChangeEvent event) {
        selectedDate = event.getDate();
        // Clearing the filters makes openFilterPage rebuild the league list from the cache for the
        // new date.
        matchFilters = null;
        loadingManager.refresh(RecyclerViewLoadingManager.RequestType.GET);
    }
}
