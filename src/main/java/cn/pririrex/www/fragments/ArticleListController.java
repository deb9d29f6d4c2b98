/*
 * Drives a pull-to-refresh article or score list on a detail page; the constructor wires the list
 * view and listeners, then loads the first page. loadData builds a URL from getUrlPrefix plus
 * "first" or a "next/" suffix and fetches it through the shared API client. It turns each entry of
 * the response's "list" array into a DetailInfo for the wrapped DetailAdapter. The score list
 * pages by number in pageIndex, the others by the last entry's id in lastItemId. setTabType
 * switches lists and restarts from the first page.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.ItemTypeEntity;
import cn.pririrex.www.utils.JsonOptUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 详情页文章列表控制器
 */
public class ArticleListController {
    /**
     * Identifier placed into every request path by getUrlPrefix.
     */
    private String targetId;
    /**
     * Only 0 and 1 are loaded; with category 1, tab 1 is the numbered score list; 2 also turns off
     * item clicks.
     */
    private int tabType;
    /**
     * 1 gives sites/ paths and any other value games/ paths; it also picks the empty-list message.
     */
    private int category;
    private PullToRefreshListView refreshView;
    private DetailMainActivity.DetailAdapter adapter;
    private com.androidquery.AQuery queryHelper;
    private List<DetailInfo> infoList;
    /**
     * Next page number for the score list; it starts at 2 because page one comes from the "first"
     * request, and it rises by one after each non-empty next-page load.
     */
    private int pageIndex = 2;
    /**
     * True only after a pull-up, false after a last-item or first-page load; read when a response
     * arrives, it selects the "nothing more" toast for an empty result.
     */
    private boolean refreshing = false;
    /**
     * Cursor for non-score lists: the _id of the last parsed entry, null until such a page has
     * been parsed.
     */
    private String lastItemId;
    private ListView listView;

    public ArticleListController(String targetId, int tabType, int category,
                                 PullToRefreshListView refreshView, com.androidquery.AQuery queryHelper) {
        this.targetId = targetId;
        this.tabType = tabType;
        this.category = category;
        this.refreshView = refreshView;
        this.queryHelper = queryHelper;
        // initListView must run before loadData, because the response handler uses the adapter it
        // fetches.
        initListView();
        initListeners();
        loadData(true);
    }

    private void initListView() {
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView=refreshView.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setSelector(R.drawable.selector_personal_listview);
        refreshView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows the radio group when the third row is at the top and hides it at the
                // second; other positions leave it unchanged.
                if (firstVisibleItem == 2) {
                    queryHelper.id(R.id.detailRadioGroup).visibility(View.VISIBLE);
                } else if (firstVisibleItem == 1) {
                    queryHelper.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                }
            }
        });
        // The list must already have header views and a DetailAdapter set, or these casts throw
        // ClassCastException.
        adapter = (DetailMainActivity.DetailAdapter) ((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
    }

    private void initListeners() {
        refreshView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            /*页面到底时进行自动翻页操作*/
                refreshing=false;
                // With refreshing cleared, an empty next page reached by scrolling is ignored
                // rather than toasted.
                loadData(false);
            }
        });
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the load as pull-up, so an empty page shows the nothing-more toast.
                refreshing=true;
                loadData(false);
            }
        });
        refreshView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tabType != 2) {//tabType为2时不处理点击
                    DetailInfo info;
                    Bundle bundle = new Bundle();
                    HeaderViewListAdapter headView = (HeaderViewListAdapter) listView.getAdapter();
                    //该条目所对应的下标
                    int targetIndex = position - 3;
                    // Three rows precede the data, so position 3 is item 0; positions 0 to 2,
                    // out-of-range positions and entries without an item id do nothing.
                    if (targetIndex >= 0
                            && targetIndex < headView.getWrappedAdapter().getCount()
                            && (info = (DetailInfo) headView.getWrappedAdapter().getItem(targetIndex)) != null
                            && info.getItemId() != null) {
                        bundle.putString("webview_params",info.getItemId());
                        Intent intent = new Intent(view.getContext(), ArticleWebviewActivity.class).putExtras(bundle);
                        // NEW_TASK lets the start succeed when the view's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The first page is always reloaded, even when the tab is unchanged. The page number resets
     * with every such reload.
     */
    public void setTabType(int tabType) {
        //切换tab时重置页码
        pageIndex = 2;
        this.tabType = tabType;
        loadData(true);
    }

    public void loadData( final boolean needAppend) {
        if (tabType > 1 || tabType < 0) {
            refreshing=false;
            return;
        }
        String url = "";
        //needAppend为true的即首页，直接取first页面作为新内容显示
        if (needAppend) {
            refreshing=false;
            url = getUrlPrefix() + "first";
        } else {
            // The score list asks for next/<page>, e.g. next/2 after the first load; other lists
            // ask for next/<lastItemId>.
            if (category == 1&&tabType==1) {
                url = getUrlPrefix() + "next/" + pageIndex;
            }else {
                url = getUrlPrefix() + "next/" + lastItemId;
            }
        }
        // Captured to match a late response to its page: if two next-page loads both start at 2,
        // the first success raises pageIndex to 3 and the second is dropped.
        final int requestPageIndex = pageIndex;
        ApiClientManager.getInstance().getUserService().getPage(url)
                .enqueue(new ResponseCallback<JsonObject>(){
                    @Override
                    protected void onSuccess(Response<JsonObject> response) {
                        super.onSuccess(response);
                        // Runs before the stale check, so the pull indicator stops even for a
                        // dropped response.
                        refreshView.onRefreshComplete();
                        // A next-page response for a page already appended by another request is dropped.
                        if (!needAppend && requestPageIndex != pageIndex) {
                            return;
                        }
                        try {
                            // The Gson body is serialized and parsed again with org.json; a parse
                            // failure is caught below and leaves the list unchanged.
                            JSONObject temp=new JSONObject(response.body().toString());
                            JSONArray array= JsonOptUtils.optJsonArray(temp,"list",null);
                            ArrayList<ItemTypeEntity> mList = new ArrayList<>();

                            // An empty or missing list advances neither pageIndex nor lastItemId.
                            if(array==null||array.length()==0){
                                //刷新时服务器返回的数据长度为 0
                                if (refreshing) {
                                    ToastUtils.show(refreshView.getContext(),refreshView.getContext().getText(R.string.NothingMore));
                                } else if (needAppend){
                                    adapter.updateItems(mList,needAppend);
                                    if (category != 1) {
                                        queryHelper.id(R.id.tvNodata).visibility(View.VISIBLE);
                                        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
                                    }else {
                                        ToastUtils.show(refreshView.getContext(), refreshView.getContext().getText(R.string.NoDateInformation));
                                        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
                                    }
                                }
                                return;
                            }
                            for (int i=0;i<array.length();i++) {
                                // Each entry has its own catch, so a malformed entry is skipped
                                // and the rest are kept.
                                try {
                                    DetailInfo info2 = new DetailInfo(0);
                                    JSONObject item= array.getJSONObject(i);
                                    if (category == 1&&tabType==1) {
                                        info2.setItemScore(Float.parseFloat(JsonOptUtils.optString(item,"overall", "0.0")));
                                        info2.setComment(JsonOptUtils.optString(item, "comment", ""));
                                        try {
                                            // Keeps the first ten characters; a shorter or missing
                                            // value throws into the catch below, which then also
                                            // skips the nickname.
                                            info2.setSubmitDate(JsonOptUtils.optString(item, "updateTime", "")
                                                    .substring(0, 10));
                                            info2.setNickName(JsonOptUtils.optString(JsonOptUtils.optJsonObject(item,"user",null), "nickname", refreshView.getContext().getString(R.string.VipcUser)));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else {
                                        info2.setItemId(JsonOptUtils.optString(item, "_id", ""));
                                        info2.setTitle(JsonOptUtils.optString(item, "title", ""));
                                        try {
                                            info2.setSubmitDate(JsonOptUtils.optString(item, "submitTime", "")
                                                    .substring(0, 10));
                                            // An introduction over 32 characters is cut to 32 plus
                                            // "......", so 40 characters become 32 and the dots;
                                            // either form is wrapped in <p>, and a missing one
                                            // shows the Nodata text.
                                            info2.setDescription((JsonOptUtils.optString(item, "introduction", refreshView.getContext()
                                                    .getString(R.string.Nodata)).length() > 32) ? ("<p>" + JsonOptUtils.optString(item, "introduction",
                                                    refreshView.getContext().getText(R.string.Nodata).toString()).substring(0, 32) + "......</p>")
                                                    : ("<p>" + JsonOptUtils.optString(item, "introduction", refreshView.getContext().getText(R.string.Nodata)
                                                    .toString()) + "</p>"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        // Overwritten for each entry, so after the loop it holds
                                        // the last entry's id for the next request.
                                        lastItemId = JsonOptUtils.optString(item, "_id", "");
                                    }
                                    info2.setPageIndex(tabType);
                                    info2.setChannel(category);
                                    mList.add(info2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            adapter.updateItems(mList,needAppend);
                            if(!needAppend){
                                //加载下一页后页码递增
                                pageIndex++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取要加载的网址前缀
     * @return 完整的地址中以/结尾前半截
     */
    public String getUrlPrefix(){
        String url = "";
        // Tab values other than 1 take the default branch; e.g. category 2 with tab 0 gives
        // games/<targetId>/articles/experts/.
        if (category==1) {
            switch(tabType){
                case 1:
                    url = "sites/"+targetId+"/scores/";
                    break;
                default:
                    url = "sites/"+targetId+"/articles/activity/";
                    break;
            }
        } else {
            switch(tabType){
                case 1:
                    url = "games/"+targetId+"/articles/skill/";
                    break;
                default:
                    url = "games/"+targetId+"/articles/experts/";
                    break;
            }
        }
        return url;
    }
}
