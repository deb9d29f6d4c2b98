/*
 * Drives an UltimateRecyclerView's pull-to-refresh, empty-view retry and load-more in one of two
 * modes, fixed by the constructor. In one mode a PageLoader supplies Retrofit calls and parses
 * pages. In the other a ListDataSource supplies URLs fetched with OkHttp and caches each accepted
 * first-page body in preferences. Network callbacks hop to the UI thread with recyclerView.post
 * and parse the body. They then attach a new adapter on refresh or extend the existing one on load
 * more. Finally they call tryLoadMore to re-arm or disable the load-more listener. The integer
 * request codes travel with each callback so the same parsing path can tell a refresh from a
 * further page.
 */
package cn.pririrex.www.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.marshalchen.ultimaterecyclerview.uiUtils.ScrollSmoothLineaerLayoutManager;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewLoadingManager implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Request codes carried by every callback. REQUEST_REFRESH builds or replaces the adapter.
     * REQUEST_LOAD_MORE extends the current one and, when no page remains, triggers the
     * NothingMore toast in tryLoadMore.
     */
    public static final int REQUEST_REFRESH = 100;
    public static final int REQUEST_LOAD_MORE = 200;
    private UltimateRecyclerView recyclerView;
    /**
     * Only one of pageLoader and dataSource is set, depending on which constructor ran. Some
     * methods check for null to pick the mode. getCachedData, performRequest, requestUrl and
     * OkCallback use dataSource without a check and so belong to the data-source mode only.
     */
    private PageLoader pageLoader;
    private Context context;
    private ListDataSource dataSource;
    /**
     * One OkHttp client per manager, used only for data-source requests.
     */
    private OkHttpClient httpClient;

    /**
     * Page-loader mode; the list gets a horizontal divider.
     */
    public RecyclerViewLoadingManager(PageLoader pageLoader, UltimateRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.pageLoader = pageLoader;
        this.httpClient = new OkHttpClient();
        setupRecyclerView(true);
    }

    /**
     * Data-source mode with no divider. Constructing the manager loads nothing; loadInitial,
     * refresh or fetch start the loading.
     */
    public RecyclerViewLoadingManager(ListDataSource dataSource, UltimateRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.dataSource = dataSource;
        this.httpClient = new OkHttpClient();
        setupRecyclerView(false);
    }

    private void setupRecyclerView(boolean hasDivider) {
        ScrollSmoothLineaerLayoutManager layoutManager = new ScrollSmoothLineaerLayoutManager(context,
                LinearLayoutManager.VERTICAL, false, 300);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableDefaultSwipeRefresh(true);
        if (hasDivider) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.newDivider4)).build());
        }
        // When the empty-view stub inflates, clicks on the inflated view come back to onClick,
        // which only acts when the view id is emptyLayout.
        recyclerView.setDefaultOnRefreshListener(this);
        ((android.view.ViewStub) recyclerView.findViewById(R.id.emptyview)).setOnInflateListener((stub, emptyView) -> emptyView.setOnClickListener(this));
    }

    @Override
    public void onRefresh() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageLoader != null) {
                    recyclerView.setRefreshing(true);
                    // requestFirstPage is called again for the enqueue, so the loader has to
                    // return a usable Call on each invocation.
                    if(pageLoader.requestFirstPage() != null) {
                        pageLoader.requestFirstPage().enqueue(createRetrofitCallback(REQUEST_REFRESH));
                    }
                    // pageLoader.setRefreshing(false) runs right after enqueueing, before any
                    // response arrives; RetrofitCallback stops the view's spinner when the reply
                    // comes.
                    pageLoader.setRefreshing(false);
                }
                if (dataSource != null) {
                    dataSource.onRefreshStarted();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyLayout:
                if (pageLoader != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setRefreshing(true);
                        }
                    });
                    if(pageLoader.requestFirstPage() != null) {
                        pageLoader.requestFirstPage().enqueue(createRetrofitCallback(REQUEST_REFRESH));
                    }
                    pageLoader.setRefreshing(false);
                }
                if (dataSource != null) {
                    refresh(RequestType.GET);
                }
                break;
        }
    }

    /**
     * Re-arms or turns off load-more after each page and returns whether another page exists. The
     * listener is replaced on every call, so only the latest one fires. Example: after a
     * REQUEST_LOAD_MORE reply where hasMore() is false, load-more is disabled if an adapter is
     * attached and the NothingMore toast appears. After a REQUEST_REFRESH with the same result, no
     * toast is shown.
     */
    protected boolean tryLoadMore(int requestCode) {
        boolean needLoadMore = false;
        if (pageLoader != null && pageLoader.hasMore()) {
            needLoadMore = true;
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setRefreshing(true);
                        }
                    });
                    // Like requestFirstPage, requestPage is invoked twice with the same arguments;
                    // onLoadMore is told about the page after the request is enqueued.
                    if(pageLoader.requestPage(itemsCount, maxLastVisiblePosition) != null) {
                        pageLoader.requestPage(itemsCount, maxLastVisiblePosition).enqueue(createRetrofitCallback(REQUEST_LOAD_MORE));
                    }
                    pageLoader.onLoadMore(itemsCount, maxLastVisiblePosition);
                }
            });
        } else if (dataSource != null && dataSource.hasNextPage()) {
            needLoadMore = true;
            // In data-source mode the listener set-up is posted, so it happens after the current
            // UI task. The next page's value comes from buildPageUrl and goes to requestUrl, which
            // passes it through buildUrl.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.enableLoadmore();
                    recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                            requestUrl(RequestType.GET, dataSource.buildPageUrl(itemsCount, maxLastVisiblePosition));
                        }
                    });
                }
            });
        } else {
            // disableLoadmore is skipped while no adapter is attached.
            if (recyclerView.getAdapter() != null) {
                recyclerView.disableLoadmore();
            }
            if (requestCode == REQUEST_LOAD_MORE) {
                ToastUtils.show(context, R.string.NothingMore);
            }
        }
        return needLoadMore;
    }

    public void refresh(RequestType type) {
        // show the cached data first, then request fresh data
        String data = getCachedData();
        // getCachedData never returns null, so this replay runs on every call, even when nothing
        // has been stored under the cache key. The cached body is processed as REQUEST_REFRESH,
        // exactly like a network body.
        if (data != null) {
            OkCallback cb = createOkCallback(REQUEST_REFRESH);
            cb.processBody(data, REQUEST_REFRESH);
        }

        // The network request follows. If its body equals the cached one and the source is not
        // incremental, processBody leaves the adapter alone.
        performRequest(type);
    }

    /**
     * Shows the spinner and replays only the cached body. It sends no network request; fresh data
     * needs a separate fetch or refresh call.
     */
    public void loadInitial() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                String data = getCachedData();
                if (data != null) {
                    RecyclerViewLoadingManager.OkCallback cb = createOkCallback(REQUEST_REFRESH);
                    cb.processBody(data, REQUEST_REFRESH);
                }
            }
        });

    }

    /**
     * Only GET issues a request; a POST type falls through the switch and nothing is sent. The URL
     * is checked here and read again when the posted task runs. The response arrives in an
     * OkCallback tagged REQUEST_REFRESH.
     */
    private void performRequest(RequestType type) {
        if (dataSource.getUrl() != null) {
            switch (type) {
                case GET:
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (dataSource.getUrl() != null) {
                                    recyclerView.setRefreshing(true);
                                    Request request = new Request.Builder()
                                            .url(dataSource.getUrl())
                                            .build();
                                    httpClient.newCall(request).enqueue(createOkCallback(REQUEST_REFRESH));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Network-only counterpart of refresh, with no cache replay beforehand.
     */
    public void fetch(RequestType type) {
        performRequest(type);
    }

    /**
     * Fetches a further page in data-source mode. The key is turned into a URL by buildUrl, which
     * is called twice, and the reply is handled as REQUEST_LOAD_MORE. Unlike performRequest, this
     * does not switch the spinner on. POST sends nothing.
     */
    public void requestUrl(final RequestType type, final String key) {
        switch (type) {
            case GET:
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (dataSource.buildUrl(key) != null) {
                                Request request = new Request.Builder()
                                        .url(dataSource.buildUrl(key))
                                        .build();
                                httpClient.newCall(request).enqueue(createOkCallback(REQUEST_LOAD_MORE));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds an AQuery callback for page-loader mode with the app's common request parameters.
     * Constructing it already schedules the spinner to start.
     */
    public StringLoadCallback createAjaxCallback(int requestCode) {
        StringLoadCallback fa = new StringLoadCallback(requestCode);
        fa.params(CommonHelper.getRequestParams(context));
        return fa;
    }

    public OkCallback createOkCallback(int requestCode) {
        return new OkCallback(requestCode);
    }

    public RetrofitCallback createRetrofitCallback(int requestCode) {
        return new RetrofitCallback(requestCode);
    }

    /**
     * Reads the body last stored by processBody under dataSource.getCacheKey(). The empty default
     * and the null check make the result non-null, so callers' null tests always pass.
     */
    private String getCachedData() {
        String data = PrefsUtils.getString(context, dataSource.getCacheKey(), "");
        if (data == null) {
            data = "";
        }
        return data;
    }

    /**
     * Returns true when the response must not be parsed, that is when json is null or status.getError()
     * is non-null. With no adapter the list stays empty; with an adapter, a toast appears and the
     * old items are kept.
     */
    public boolean handleAjaxError(String json, AjaxStatus status) {
        boolean handled = false;

        if (json == null || status.getError() != null) {
            handled = true;
            if (recyclerView.getAdapter() == null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(null);
                    }
                });
            } else {
                ToastUtils.show(context, R.string.networkError);
            }
        }
        return handled;
    }

    /**
     * AQuery result handler for page-loader mode. callback stops the spinner and lets
     * handleAjaxError filter out null or failed responses. Only then does it parse on the UI
     * thread.
     */
    public class StringLoadCallback extends AjaxCallback<String> {
        private int requestCode;

        public StringLoadCallback(int requestCode) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(true);
                }
            });

            this.requestCode = requestCode;
        }

        @Override
        public void callback(String url, String json, AjaxStatus status) {
            super.callback(url, json, status);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(false);
                }
            });
            if (!handleAjaxError(json, status)) {
                processResponse(json, requestCode);
            }
        }

        private void processResponse(final String json, final int requestCode) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        List items = pageLoader.parseList(json, requestCode);
                        // tryLoadMore runs before the adapter is swapped. In the refresh case,
                        // disableLoadmore therefore acts on the adapter about to be replaced, or
                        // is skipped if none is attached yet.
                        tryLoadMore(requestCode);
                        switch (requestCode) {
                            case REQUEST_REFRESH:
                                // Emptiness is judged by pageLoader.getItemCount() after parsing,
                                // not by the size of items, so the loader's own count decides
                                // between onEmpty and a new adapter.
                                if (pageLoader.getItemCount() <= 0) {
                                    pageLoader.onEmpty();
                                } else {
                                    RecyclerViewBaseAdapter adapter = pageLoader.createAdapter(items);
                                    recyclerView.setAdapter(adapter);
                                }
                                break;
                            case REQUEST_LOAD_MORE:
                                pageLoader.appendItems(items);

                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * Retrofit handler for page-loader mode, following the same parse, tryLoadMore and
     * attach-or-append steps as StringLoadCallback.
     */
    public class RetrofitCallback implements Callback {

        private int requestCode;

        public RetrofitCallback(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onResponse(Call call, final Response response) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(false);
                    // The no-network toast is only a hint; parsing below still runs if a body
                    // arrived.
                    if (!CommonUtils.isNetworkAvailable(MyApplication.context)) {
                        ToastUtils.show(MyApplication.context, "没有网络链接");
                    }
                    // Retrofit gives a null body for a non-2xx reply, so such replies are dropped
                    // with no message and tryLoadMore is not re-run. Because Response is raw here,
                    // body() is an Object, and the parseList(Object, int) overload is chosen
                    // rather than the String one.
                    if (response.body() != null) {
                        List items = pageLoader.parseList(response.body(), requestCode);
                        tryLoadMore(requestCode);
                        switch (requestCode) {
                            case REQUEST_REFRESH:
                                if (pageLoader.getItemCount() <= 0) {
                                    pageLoader.onEmpty();
                                } else {
                                    RecyclerViewBaseAdapter adapter = pageLoader.createAdapter(items);
                                    recyclerView.setAdapter(adapter);
                                }
                                break;
                            case REQUEST_LOAD_MORE:
                                pageLoader.appendItems(items);

                                break;
                        }
                    }
                }
            });
        }


        @Override
        public void onFailure(Call call, Throwable t) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(false);
                }
            });
            // A failed page leaves the load-more listener as it was, because tryLoadMore is not
            // called on this path.
            ToastUtils.show(MyApplication.context, "网络出错，请稍后重试");
        }
    }

    /**
     * OkHttp handler for data-source mode. OkHttp calls back on its own thread, so onResponse
     * reads the body there, and processBody moves parsing and all list changes onto the UI thread.
     * onFailure falls back to the cached body for refreshes.
     */
    class OkCallback implements okhttp3.Callback {

        private int requestCode;

        public OkCallback(int requestCode) {
            this.requestCode = requestCode;
        }


        /**
         * Also called directly by refresh, loadInitial and onFailure to replay the cached body,
         * which goes through the same checks as a network body.
         */
        private void processBody(final String body, final int requestCode) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("dev", "0");
                    Object data = null;
                    // Only bodies that isValidJson accepts are parsed. A parse exception is
                    // printed and leaves data null, which the refresh branch treats as no data.
                    if (CommonUtils.isValidJson(body)) {
                        try {
                            data = dataSource.parseResponse(body, requestCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    switch (requestCode) {
                        case REQUEST_REFRESH:
                            // The stored body is read before any write below, so the comparison is
                            // against the previous response. Example: a fresh response identical
                            // to the cache, on a non-incremental source with an adapter attached,
                            // ends in the last branch and the adapter is kept.
                            String cachedData = PrefsUtils.getString(context, dataSource.getCacheKey(), "");
                            // First successful load: the body becomes the new cache, and the
                            // adapter is set in a further posted task, so the tryLoadMore call at
                            // the end still sees no adapter.
                            if (recyclerView.getAdapter() == null && data != null) {
                                PrefsUtils.putString(context, dataSource.getCacheKey(), body);
                                RecyclerViewBaseAdapter adapter = dataSource.buildAdapter(data);
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerView.setAdapter(adapter);
                                    }
                                });

                            } else if (!body.equals(cachedData) || dataSource.isIncremental()) {
                                if (data != null) {
                                    PrefsUtils.putString(context, dataSource.getCacheKey(), body);
                                    if (dataSource.isIncremental()) {
                                        // An incremental source hands the parsed data to an
                                        // adapter that implements ValueCallback, then redraws. A
                                        // non-incremental source gets a freshly built adapter.
                                        if (recyclerView.getAdapter() instanceof ValueCallback) {
                                            ((RecyclerViewLoadingManager.ValueCallback) recyclerView.getAdapter()).accept(data);
                                        }
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                    } else {
                                        RecyclerViewBaseAdapter adapter = dataSource.buildAdapter(data);
                                        recyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    // A changed body that fails to parse clears the list.
                                    recyclerView.setAdapter(null);
                                }
                            } else {
                                // Unchanged body: the adapter is kept unless the body no longer
                                // parses.
                                if (data == null) {
                                    recyclerView.setAdapter(null);
                                }
                            }
                            break;
                        case REQUEST_LOAD_MORE:
                            // Load-more only redraws; the parsed data is not passed to the adapter
                            // in this branch, and an attached adapter is required.
                            recyclerView.getAdapter().notifyDataSetChanged();
                            break;
                    }
                    // Every path, cached or network, ends by re-arming load-more and stopping the
                    // spinner.
                    tryLoadMore(requestCode);
                    recyclerView.setRefreshing(false);
                }
            });

        }

        @Override
        public void onFailure(okhttp3.Call call, final IOException e) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("dev", "loadingError");
                    tryLoadMore(requestCode);
                    String data = getCachedData();
                    switch (requestCode) {
                        case REQUEST_REFRESH:
                            if (data != null) {
                                processBody(data, requestCode);
                            } else {
                                recyclerView.setAdapter(null);
                                recyclerView.setRefreshing(false);
                            }
                            break;
                        case REQUEST_LOAD_MORE:
                            recyclerView.setRefreshing(false);
                            break;
                    }
                }
            });
        }

        @Override
        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            Log.i("dev", "succeed");
            // A non-2xx reply is closed and routed to onFailure with a message such as "HTTP 404",
            // so it gets the same cache fallback as a network error.
            if (!response.isSuccessful()) {
                response.close();
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            try {
                // string() reads the whole body on the OkHttp thread, where blocking I/O is
                // allowed, and closes it. Any error while reading or posting is wrapped as an
                // IOException and sent to onFailure.
                final String body = response.body().string();
                processBody(body, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            }
        }


    }

    /**
     * Only GET is handled by performRequest and requestUrl; POST is accepted but sends nothing.
     */
    public enum RequestType {
        GET, POST
    }

    /**
     * Contract for data-source mode. getUrl gives the first-page URL, and buildPageUrl's result is
     * passed to buildUrl for later pages. parseResponse turns a body into T, and getCacheKey names
     * the preferences entry. isIncremental chooses between updating the existing adapter and
     * rebuilding it.
     */
    public interface ListDataSource<T> {
        boolean hasNextPage();

        String buildPageUrl(int itemCount, int lastVisiblePosition);

        String buildUrl(final String key);

        void onRefreshStarted();

        RecyclerViewBaseAdapter buildAdapter(T data);

        T parseResponse(String body, int requestCode);

        boolean isIncremental();

        String getUrl();

        String getCacheKey();
    }

    /**
     * Implemented by adapters that take parsed data in place when the data source is incremental.
     */
    public interface ValueCallback<T> {

        void accept(T value);
    }

    /**
     * Contract for page-loader mode. It supplies Retrofit calls for the first and later pages and
     * parses bodies into item lists. It reports its item count and whether more pages exist, and
     * it creates or extends the adapter.
     */
    public static interface PageLoader<T> {
        List<T> parseList(Object data, int requestCode);

        List<T> parseList(String body, int requestCode);

        void onEmpty();

        RecyclerViewBaseAdapter createAdapter(List<T> items);

        boolean hasMore();

        Call<T> requestFirstPage();

        void setRefreshing(boolean value);

        void appendItems(List<T> items);

        void onLoadMore(int itemsCount, int maxLastVisiblePosition);

        Call<T> requestPage(int itemsCount, int maxLastVisiblePosition);

        int getItemCount();
    }

    /**
     * Returns an empty string if any argument is null; otherwise it compiles regex on each call
     * and replaces every match. For example, content a1b2 with pattern \d and replacement # gives
     * a#b#. In replace, $ and backslash keep their Matcher.replaceAll meaning, and an invalid
     * regex throws PatternSyntaxException.
     */
    public String regexReplace(String content, String regex, String replace) {

        String ret = "";

        if (content != null && regex != null && replace != null) {

            Pattern pattern = Pattern.compile(regex);

            Matcher matcher = pattern.matcher(content);

            ret = matcher.replaceAll(replace);

        }

        return ret;

    }
}
