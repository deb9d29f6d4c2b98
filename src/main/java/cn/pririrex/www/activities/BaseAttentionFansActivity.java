/*
 * Base screen for a paged list of followed users or fans. onCreate fills userId and token from the
 * logged-in user, then builds a RecyclerViewLoadingManager over the list and starts the first
 * refresh. Refresh and load-more each get a URL from the subclass's getRequestUrl and send it
 * through AQuery, passing the reply to the manager's callback, which hands it back through
 * parseList. The last parsed page decides hasMore and getItemCount.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MyAttentionOrFansInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关注/粉丝列表基类
 */
public abstract class BaseAttentionFansActivity extends BaseActivity implements RecyclerViewLoadingManager.PageLoader {
    /**
     * userId and token stay null when no user is logged in.
     */
    protected String userId;
    protected String token;
    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    protected List<MyAttentionOrFansInfo.AttentionOrFans> attentionList;

    protected abstract String getRequestUrl(boolean loadMore);

    public enum FansOrAttentionType {
        ATTENTION, FANS, NoData
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_main);

        // Runs before the first request so a URL built by getRequestUrl can read userId and token.
        loadUserInfo();

        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        setRefreshing(true);
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter(List dataList) {
        return null;
    }

    @Override
    public void setRefreshing(boolean showProgress) {
        if (showProgress) {
            showProgressBar();
        }

        String url = getRequestUrl(false);
        query.ajax(url, String.class, loadingManager.createAjaxCallback(RecyclerViewLoadingManager.REQUEST_REFRESH));
    }

    @Override
    public void onLoadMore(int itemsCount, final int maxLastVisiblePosition) {
        String url = getRequestUrl(true);
        query.ajax(url, String.class, loadingManager.createAjaxCallback(RecyclerViewLoadingManager.REQUEST_LOAD_MORE));
    }

    @Override
    public boolean hasMore() {
        // True whenever the last parsed page had at least one entry; an empty or missing list
        // stops paging.
        return attentionList != null && attentionList.size() > 0;
    }

    @Override
    public void appendItems(List items) {

    }

    @Override
    public List parseList(String response, int requestCode) {
        // Each parse replaces attentionList with the new page alone, and every entry in it is
        // marked as followed.
        attentionList = new Gson().fromJson(response, MyAttentionOrFansInfo.class).getList();
        if (attentionList != null) {
            for (MyAttentionOrFansInfo.AttentionOrFans attentionOrFans : attentionList) {
                attentionOrFans.setIsFocus(true);
            }
        }
        return attentionList;
    }

    @Override
    public int getItemCount() {
        return attentionList == null ? 0 : attentionList.size();
    }

    /**
     * 正则替换
     */
    public String replaceByRegex(String string, String regex, String converString) {
        // Any null argument gives an empty string. Otherwise every match of the regex is replaced,
        // and $ group references in converString are expanded by Matcher.replaceAll.
        if (string == null || regex == null || converString == null) {
            return "";
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        return matcher.replaceAll(converString);
    }

    protected void loadUserInfo() {
        if (UserManager.getInstance().isLoggedIn()) {
            // The user object is cast to UserAccount; an object of another type throws
            // ClassCastException.
            UserAccount user = (UserAccount) UserManager.getInstance().getUser();
            userId = user.get_id();
            token = user.getToken();
        }
    }
}
