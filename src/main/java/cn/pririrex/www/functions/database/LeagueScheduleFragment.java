/*
 * Lists a league's fixtures for a single date. The selected date is sent with the league id in
 * each request, and handleData adds the items filed under that date. The fragment listens on the
 * default EventBus from startLoading until onDestroy. This lets the host's DatePickedEvent open
 * the match calendar, and lets a date picked there reload the list.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cai88.common.DateUtils;

import cn.pririrex.www.entities.database.BasketballSchedule;
import cn.pririrex.www.events.DatePickedEvent;
import cn.pririrex.www.fragments.SwipeRefreshFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows a league's schedule for one date, held in date. It starts as the current
 * date and changes through DatePickedEvent.
 */
public class LeagueScheduleFragment extends SwipeRefreshFragment {

    private String date;
    private String leagueId;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newScheduleAdapter();
    }

    public static LeagueScheduleFragment newInstance(String leagueId) {
        LeagueScheduleFragment fragment = new LeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putString("leagueId", leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        // Only the league id comes from the arguments; the date is not stored there and resets to
        // the current date each time startLoading runs.
        leagueId = getArguments().getString("leagueId");
        date = DateUtils.getCurrentDate();
        // Registered here and unregistered in onDestroy, so events are received only between these
        // two calls.
        EventBus.getDefault().register(this);
    }

    public LeagueScheduleFragmentAdapter newScheduleAdapter() {
        return new LeagueScheduleFragmentAdapter(null);
    }

    @Override
    public Call<BasketballSchedule> createRequest() {
        // The selected date is sent as the path's date.
        return ApiClientManager.getInstance().getSportService().getLeagueSchedule(leagueId, date);
    }

    @Override
    public Call<BasketballSchedule> createLoadMoreRequest() {
        return null;
    }

    @Override
    public void handleData(Response response, boolean isRefreshing) {
        BasketballSchedule schedules = (BasketballSchedule) response.body();
        ((LeagueScheduleFragmentAdapter) adapter).addData(schedules.getItemList(date));
    }

    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * An open-calendar event starts the calendar with the current date and league. A picked date
     * replaces date and reloads.
     */
    public void onEventMainThread(DatePickedEvent event) {
        // The method name is what makes this EventBus version deliver the event on the main
        // thread, where the activity is started and the list refreshed.
        if (event.isOpenCalendar()) {
            startActivity(new Intent(getActivity(), MatchCalendarActivity.class).putExtra("date", date).putExtra("leagueId", leagueId));
        } else if (event.isDatePicked()) {
            date = event.getDate();
            // onRefresh calls createRequest again, which now sends the new date.
            onRefresh();
        }
    }
}
