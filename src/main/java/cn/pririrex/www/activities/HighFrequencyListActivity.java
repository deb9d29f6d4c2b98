/*
 * Lists the draw results of one game for a single day, loaded in one request with no paging. The
 * day first comes from the "date" intent extra and can later be changed from a calendar dialog.
 * setRefreshing clears the list, settles the date and queues requestFirstPage through the loading
 * manager. When the response is empty, onEmpty puts in a ResultlListAdapter that still carries the
 * date.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class HighFrequencyListActivity extends ResultListActivity {
    /**
     * Day sent with the request; it is null until the first setRefreshing, and it is in yyyy-MM-dd
     * form after a calendar pick.
     */
    private String date;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getString(R.string.ResultLobby));

        recyclerView.enableDefaultSwipeRefresh(true);
    }

    @Override
    public void setRefreshing(boolean initialLoad) {
        // Cleared on every refresh, so results from a previous day never mix with the new ones.
        results = new ArrayList();
        // The first load takes the date from the intent; later refreshes keep the date chosen in
        // the calendar.
        date = getDate(initialLoad);

        // requestFirstPage reads the date field, so the field must be set before this call.
        requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
    }

    @Override
    public Call requestFirstPage() {
        return ApiClientManager.getInstance().getUserService().getHighFrequencyResults(gameName, date);
    }

    @Override
    public boolean hasMore() {
        // All results come in the first response, so the loading manager is told there is no
        // further page.
        return false;
    }

    @Override
    public Call requestPage(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter(List items) {
        return super.createAdapter(items);
    }

    /**
     * On the first load the intent extra is used. Afterwards the stored date wins, and the extra
     * is only a fallback while nothing has been stored.
     */
    public String getDate(boolean initialLoad) {
        if (initialLoad) {
            return getIntent().getExtras().getString("date");
        } else {
            return date == null ? getIntent().getExtras().getString("date") : date;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_right1:
                showCalendarDialog();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDateSelected(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String pickedDate = simpleDateFormat.format(date);
        // Stored before the refresh because setRefreshing(false) keeps the stored date; without
        // this the old day would be requested again.
        setDate(pickedDate);
        setRefreshing(false);
        super.onDateSelected(date);
    }

    @Override
    public void onEmpty() {
        super.onEmpty();

        // Rebuilt from the now-empty results so the view can still show which day was asked for.
        ResultlListAdapter resultlListAdapter = new ResultlListAdapter(results, 5);
        resultlListAdapter.setDate(getDate(false));
        this.recyclerView.setAdapter(resultlListAdapter);
    }
}
