/*
 * Shows the results for one issue, taken from the intent extra "issue", as a single list with no
 * paging. A refresh enqueues the request from requestFirstPage with a callback from the loading
 * manager. The response reaches parseList as a DcsfggInfo, which supplies both the result rows and
 * the list of issues for the picker. Choosing an issue in the picker writes it back into the
 * intent and refreshes again. Separately, an advert is loaded and, once it arrives, shown in the
 * bottom bar.
 */
package cn.pririrex.www.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.DCSFGGResultAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.DcsfggInfo;
import cn.pririrex.www.entities.DcsfggResultInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.AdvertLoader;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DCSFCLotteryResultActivity extends BaseActivity implements
        RecyclerViewLoadingManager.PageLoader {

    private UltimateRecyclerView recyclerView;
    private List<DcsfggResultInfo> results;
    /**
     * Starts empty, so until a response has been parsed the picker lists nothing and
     * getCurrentIssueIndex returns -1; parseList then replaces it.
     */
    private List<String> issues = new ArrayList<String>();

    private ActivityDcsfcresultLobbyBinding binding;

    private String currentIssue = "";

    private RecyclerViewLoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_dcsfcresult_lobby);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // Must be created before setRefreshing on the next line, because setRefreshing asks it for
        // the callback.
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView,
                this);
        setRefreshing(true);
        recyclerView.enableDefaultSwipeRefresh(false);

        Toolbar mToolBar = setupToolbar("", null, 0, false, R.id.root);
        mToolBar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        setToolbarTitle("胜负过关");

        // When the advert arrives, the bottom bar and divider are shown, the first two slots are
        // hidden, the third is coloured red, and the advert is bound for display.
        AdvertLoader.showAdvert(query, new AdvertLoader.AdvertCallback() {
            @Override
            public void onAdvertLoaded(AdvertInfo advert) {
                query.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
                query.id(R.id.divider).visible();
                query.id(R.id.bottomOne).visibility(View.GONE);
                query.id(R.id.bottomTwo).visibility(View.GONE);
                query.id(R.id.bottomThree).textColor(getResources().getColor(R.color.red));
                query.id(R.id.layout_advert).backgroundColor(getResources().getColor(android.R.color.white));
                binding.setAdvert(advert);
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The argument is ignored: every call, including the initial true and the picker's false,
        // enqueues a fresh first-page request tagged REQUEST_REFRESH.
        RecyclerViewLoadingManager.RetrofitCallback callback = loadingManager
                .createRetrofitCallback(RecyclerViewLoadingManager.REQUEST_REFRESH);
        requestFirstPage().enqueue(callback);
    }

    @Override
    public Call requestFirstPage() {
        // The extra is re-read on each request, so an issue written by the picker changes what is
        // fetched.
        currentIssue = getIntent().getStringExtra("issue");
        return ApiClientManager.getInstance().getUserService()
                .getDcsfggResults(currentIssue);
    }

    /**
     * Paging is switched off: hasMore is false, requestPage returns null and this method does
     * nothing, so all rows come from one response.
     */
    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
    }

    @Override
    public Call requestPage(int itemsCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void onEmpty() {
        recyclerView.setAdapter(null);
        ToastUtils.show(this, getString(R.string.withOutData));
        recyclerView.hideEmptyView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_right1: {
            showIssuePicker();
            return true;
        }
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Linear search. For example, with issues [a, b, c] and current issue b it returns 1. A
     * current issue missing from the list gives -1, which leaves no item checked in the dialog.
     */
    private int getCurrentIssueIndex() {
        for (int i = 0; i < issues.size(); i++) {
            if (currentIssue.equals(issues.get(i)))
                return i;
        }

        return -1;
    }

    private void showIssuePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个期次");
        // Final so the click listener can read the chosen entry by its index.
        final String[] issueArray = issues.toArray(new String[issues.size()]);
        builder.setSingleChoiceItems(issueArray, getCurrentIssueIndex(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The issue is stored before refreshing because requestFirstPage reads it
                        // back from the intent.
                        getIntent().putExtra("issue", issueArray[which]);
                        setRefreshing(false);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public List parseList(String json, int requestCode) {
        return null;
    }

    @Override
    public List parseList(Object response, int requestCode) {
        // The cast relies on the response always being a DcsfggInfo.
        DcsfggInfo dcsfggInfo = (DcsfggInfo) response;
        issues = dcsfggInfo.getIssues();

        results = dcsfggInfo.getList();
        // The list grows by one. For example, three results become four rows, the first holding
        // only the issue and date. An empty list gets no header and stays empty.
        if (results.size() > 0) {
            // Header row carrying the issue and date of the first result
            DcsfggResultInfo dcsfggResultInfo = new DcsfggResultInfo();
            dcsfggResultInfo.setIssue(results.get(0).getIssue());
            dcsfggResultInfo.setDate(results.get(0).getDate());
            results.add(0, dcsfggResultInfo);
        }

        return results;
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter(List items) {
        // The adapter receives the results field, which is the same list that parseList returned
        // as items.
        if (items == null || items.isEmpty())
            return null;
        return new DCSFGGResultAdapter(results);
    }

    @Override
    public int getItemCount() {
        // The count includes the inserted header row.
        return results != null ? results.size() : 0;
    }

    @Override
    public void appendItems(List newItems) {
    }
}
