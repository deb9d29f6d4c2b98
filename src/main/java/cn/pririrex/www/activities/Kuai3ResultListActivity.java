/*
 * Lists one game's Kuai3 results for a single day, loaded in one request with no paging. The
 * parsed results go into its own resultList, which also gives the item count and feeds the adapter
 * used when the list is empty. The day comes from the "date" intent extra until a calendar pick
 * replaces it. getDate also guards against a missing intent or missing extras.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.entities.Kuai3Result;
import cn.pririrex.www.entities.LotteryDateInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class Kuai3ResultListActivity extends ResultListActivity {
    private String date;
    /**
     * Filled by parseList and read by getItemCount and onEmpty; it is separate from the inherited
     * results list.
     */
    private List<Kuai3Result> resultList;

    @Override
    protected void initView() {
        super.initView();

        recyclerView.enableDefaultSwipeRefresh(true);
    }

    @Override
    public void setRefreshing(boolean initialLoad) {
        results = new ArrayList();
        // Both lists are cleared, so getItemCount gives 0 until the new response is parsed.
        resultList = new ArrayList();
        // Must be set before requestFirstPage, which sends the date field.
        date = getDate(initialLoad);

        requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
    }

    @Override
    public Call requestFirstPage() {
        return ApiClientManager.getInstance().getUserService().getKuai3Results(gameName, date);
    }

    @Override
    public List parseList(Object response, int requestCode) {
        // The response must be a LotteryDateInfo, or the cast fails; its list replaces resultList
        // instead of being added to it.
        resultList = ((LotteryDateInfo) response).getList();
        return resultList;
    }

    @Override
    public Call requestPage(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public List parseList(String json, int requestCode) {
        return null;
    }

    @Override
    public int getItemCount() {
        // Counts resultList, not results, so it matches what parseList returned.
        return resultList.size();
    }

    @Override
    public boolean hasMore() {
        return false;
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
    public void onDateSelected(Date dt) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String pickedDate = simpleDateFormat.format(dt);
        // Stored before refreshing so that getDate(false) returns the picked day instead of the
        // previous one.
        setDate(pickedDate);
        setRefreshing(false);
        super.onDateSelected(dt);
    }

    /**
     * Gives "" when there is no intent, no extras or no "date" key. After the first load the
     * stored date wins over the extra.
     */
    public String getDate(boolean initialLoad) {
        String extraByKey;

        if (getIntent() == null) {
            return "";
        }
        if (getIntent().getExtras() == null) {
            return "";
        }
        if(initialLoad) {
                extraByKey = getIntent().getExtras().getString("date", "");
            } else {
                extraByKey = date == null ? getIntent().getExtras().getString("date", "") : date;
            }

        return extraByKey;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void onEmpty() {
        super.onEmpty();

        // Built from resultList, which is empty here, together with the current date.
        ResultlListAdapter resultlListAdapter = new ResultlListAdapter(resultList, 5);
        resultlListAdapter.setDate(getDate(false));
        this.recyclerView.setAdapter(resultlListAdapter);
    }
}
