/*
 * Shows a game's list of past draw results with pull-to-refresh and paging, optionally led by one
 * ad row. The activity is the PageLoader for a RecyclerViewLoadingManager. setRefreshing requests
 * the first page, and the manager hands each response to parseList, which fills the shared results
 * list. hasMore and requestPage then drive further pages using the residue count and the last
 * item's issue. Before the first page, the ad setting for the history slot is fetched, and the
 * chosen banner or native ad is passed into the adapter and counted by getItemCount. A calendar
 * dialog can also be opened, and picking a date only closes it.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.ResultlListAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.entities.ListItem;
import cn.pririrex.www.entities.LotteryInfo;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.qq.e.ads.banner.BannerView;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ResultListActivity extends BaseActivity implements RecyclerViewLoadingManager.PageLoader, CalendarPickerView.OnDateSelectedListener {
    /**
     * Remaining count reported by the latest response; hasMore allows another page only while it
     * is above zero.
     */
    protected int residue;
    protected String gameName;
    /**
     * Toolbar title; it falls back to an empty string when the extra is missing, but stays null if
     * the intent carries no extras at all.
     */
    protected String realName;
    protected int category;
    /**
     * Shared list that parseList fills and returns; setRefreshing replaces it with a new empty
     * list, so it is non-null once initView has run.
     */
    protected List<ListItem> results;
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    /**
     * Created by showCalendarDialog; onDateSelected relies on it already existing.
     */
    protected android.app.AlertDialog calendarDialog;
    /**
     * Set by the ad-type response in setRefreshing; either ad view being non-null adds the ad row
     * and stops later refreshes from querying the ad setting again.
     */
    BannerView bannerView;
    com.baidu.mobads.AdView nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_result_list);
        initView();
    }

    protected void initView() {
        // Extras are read only when present; the category key is spelled "categrory" and callers
        // must use that exact key.
        if (getIntent().getExtras() != null) {
            gameName = getIntent().getExtras().getString("game");
            realName = getIntent().getExtras().getString("real_name", "");
            category = getIntent().getExtras().getInt("categrory");
        }

        Toolbar toolbar = setupToolbar(realName, null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager is created before the first refresh because every page request is enqueued
        // with one of its callbacks.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        // Starts the first load at once: results are reset, the ad setting may be fetched, then
        // page one is requested.
        setRefreshing(true);
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setVerticalScrollBarEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; any other item falls through to the base
            // class.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A new list on each refresh, so items from earlier loads never carry over; parseList also
        // clears on REQUEST_REFRESH.
        results = new ArrayList<>();
        // The ad setting is queried only while no ad view exists; if the query fails or names a
        // type other than 3 or 4, both views stay null and the next refresh asks again.
        if (bannerView == null && nativeAd == null) {
            final String slot = AdBannerHelper.historySlot;
            ApiClientManager.getInstance().getSettingService().getAdItemSyn(slot, MyApplication.appChannel).enqueue(new ResponseCallback<ItemType>() {

                @Override
                public void onFailure(Call<ItemType> call, Throwable t) {
                    // Ad failures never block the list: every branch of this callback still
                    // enqueues the first page.
                    requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
                }

                @Override
                protected void onError(Response<ItemType> response) {
                    requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
                }

                @Override
                protected void onSuccess(Response<ItemType> response) {
                    try {
                        // A null body makes this throw; the exception is printed and the first
                        // page is requested anyway.
                        switch (response.body().getType()) {
                            case 3:
                                bannerView = AdBannerHelper.createGdtBanner(ResultListActivity.this, slot, () -> recyclerView.scrollVerticallyToPosition(0));
                                bannerView.loadAD();
                                break;
                            case 4:
                                nativeAd = AdBannerHelper.createBaiduBanner(ResultListActivity.this, slot, () -> recyclerView.scrollVerticallyToPosition(0));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
                }
            });
        } else {
            requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
        }
    }

    @Override
    public Call requestPage(int itemsCount, int maxLastVisiblePosition) {
        // The issue of the last draw in the list (the advert row counted) becomes the cursor for
        // getResultsBefore.
        ListItem item = ((ResultlListAdapter) recyclerView.getAdapter()).getItem(getItemCount() - 1);
        return ApiClientManager.getInstance().getUserService().getResultsBefore(gameName, item.getIssue());
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {

    }

    @Override
    public RecyclerViewBaseAdapter createAdapter(List list) {
        // Receives whichever ad view setRefreshing created, since the first page is only requested
        // after the ad response has been handled.
        return new ResultlListAdapter(bannerView, nativeAd, list, category);
    }

    @Override
    public List parseList(Object response, int requestCode) {
        LotteryInfo resultResponse = (LotteryInfo) response;
        // Residue is overwritten by every response, so hasMore reflects only the latest page.
        residue = resultResponse.getResidue();
        // REQUEST_REFRESH marks a reload of the first page
        if (results != null && requestCode == RecyclerViewLoadingManager.REQUEST_REFRESH) {
            results.clear();
        }
        for (int i = 0; i < resultResponse.getList().size(); i++) {
            ListItem item = resultResponse.getList().get(i);
            // Each item is stamped with this screen's game, display name and category before it
            // joins the list.
            item.setGame(gameName);
            item.setRealName(realName);
            item.setCategory(category);
            results.add(item);
        }
        // For example, a refresh returning 20 draws after 40 were shown leaves 20 items; a
        // following page of 20 brings the list to 40.
        return results;
    }

    @Override
    public List parseList(String jsonString, int requestCode) {

        return null;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public boolean hasMore() {
        return residue > 0;
    }

    @Override
    public Call requestFirstPage() {
        return ApiClientManager.getInstance().getUserService().getResults(gameName);
    }

    @Override
    public void onDateSelected(Date date) {
        // Picking a date only closes the dialog; the chosen date is not used.
        calendarDialog.dismiss();
    }

    @Override
    public void onDateUnselected(Date date) {
    }

    public void showCalendarDialog() {
        final CalendarPickerView picker = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
        picker.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });
        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_WEEK shifts the date by whole days, so the picker spans from 365 days
        // ago to tomorrow, with today preselected.
        tomorrow.add(Calendar.DAY_OF_WEEK, 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.DAY_OF_WEEK, -365);
        picker.init(lastYear.getTime(), tomorrow.getTime()).withSelectedDate(new Date());

        picker.setOnDateSelectedListener(this);
        calendarDialog = new android.app.AlertDialog.Builder(this).setView(picker).create();
        calendarDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resizing waits for onShow, when the dialog window has been created.
                picker.fixDialogDimens();

            }
        });
        calendarDialog.show();
    }

    @Override
    public int getItemCount() {
        int count = results.size();
        // one extra row for the ad when one is loaded
        return count + (bannerView == null && nativeAd == null ? 0 : 1);
    }

    @Override
    public void appendItems(List items) {
        ((ResultlListAdapter) recyclerView.getAdapter()).notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad views are released here so they do not outlive the activity.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
