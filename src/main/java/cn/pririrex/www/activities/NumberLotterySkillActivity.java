/*
 * Shows the list of lottery skills in an UltimateRecyclerView through RecyclerViewLoadingManager,
 * which calls back into this activity to make requests, parse responses and build the adapter.
 * Only a single first-page request is made, from onCreate and on each refresh. Paging is turned
 * off: requestPage returns null and hasMore returns false. The parsed list is kept so getItemCount
 * can report its size.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

import retrofit2.Call;

public class NumberLotterySkillActivity extends BaseActivity implements RecyclerViewLoadingManager.PageLoader {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    private List<LotterySkillInfo> skills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager gets this activity as its PageLoader, so every callback below is driven by
        // it.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        setRefreshing(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Always re-requests the first page whatever refreshing is.
        requestFirstPage().enqueue(loadingManager.createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
    }

    @Override
    public Call requestPage(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {


    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public RecyclerViewBaseAdapter createAdapter(List list) {
        // Every row is built with the SKILL type.
        return new SkillAdapter(list,SkillType.SKILL);
    }

    @Override
    public List parseList(Object response, int requestCode) {
        // The response is taken to already be the decoded list of skills. The same list is kept
        // for getItemCount and handed back to the manager.
        skills = (List<LotterySkillInfo>) response;
        return skills;
    }

    @Override
    public List parseList(String response, int requestCode) {
        // The string overload yields no items.
        return null;
    }

    @Override
    public int getItemCount() {
        // Reports 0 until the first response has been parsed.
        return skills == null ? 0 : skills.size();
    }

    @Override
    public void appendItems(List newItems) {

    }

    @Override
    public Call requestFirstPage() {
        // Returns a fresh, unsent call each time. setRefreshing enqueues it with the refresh
        // request code.
        return ApiClientManager.getInstance().getUserService().getLotterySkills();
    }

    public static enum SkillType {
        SKILL,
        NODATA;
    }
}
