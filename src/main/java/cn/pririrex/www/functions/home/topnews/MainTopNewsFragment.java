/*
 * Shows the home top-news feed, inserts server-supplied hanging ads into fixed list slots, and
 * polls live scores for the match cards in the list. startLoading registers for events, starts a
 * 10-second score-polling task and sets the ad-space keys for the ad request. Each list response
 * passes through handleData, which may fetch ads first, and then onListLoaded and appendItems,
 * which add items and rebuild cardList. loadLiveScores reads cardList to build its query. onPause
 * and onResume stop and restart the polling task, and bindRetry rebuilds the list from the cached
 * first response.
 */
package cn.pririrex.www.functions.home.topnews;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.callbacks.ItemClickListener;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.entities.home.MainNewsListModel;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.events.HomeRefreshEvent;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshWithGdtAdBaseFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainTopNewsFragment extends SwipeRefreshWithGdtAdBaseFragment<MainNewsListModel, MainTopNewsAdapter> {


    /**
     * 1000 * 60 * 15 = 900000 ms, which is 15 minutes.
     */
    public static long refreshInterval = 1000 * 60 * 15;
    /**
     * Holds the refresh flag that was last sent: buildListCall sets it to 1 or 0, onListLoaded
     * resets it to 0, and HomeRefreshEvent or refreshIfIdle set it to 1.
     */
    private int page = 1;

    /**
     * 1000 * 10 = 10000 ms between live-score polls.
     */
    private final long autoRefreshDelay = 1000 * 10;//自动刷新实况延迟
    /**
     * True until the first list response is handled, so only that response is written to the
     * cache.
     */
    private boolean firstLoad = true;

    private final String cacheKey = "cacheKey";//缓存键值
    private AdvertInfo advertInfo;//悬挂广告
    /**
     * Request body for the hanging-ad lookup in handleData: key "spaces" maps to three space ids.
     */
    private HashMap<String, String[]> adSpaces;//悬浮广告位
    private Handler handler;
    private Runnable refreshTask;
    /**
     * One {"type","matchId"} object per match card from the last refreshed list; it is empty until
     * appendItems fills it.
     */
    private JsonArray cardList;//实况对阵数据

    @Override
    public MainTopNewsAdapter createAdapter() {
        return newTopNewsAdapter();
    }

    private boolean adEnabled = false;

    @Override
    protected void startLoading(@Nullable Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        EventBus.getDefault().register(this);

        // When CheckManager reports true, handleData skips the ad request and passes a null
        // advert.
        adEnabled = CheckManager.getInstance().isUnderCheck(getHostContext());

        // The listener shows the new-recommendations hint only while the animation runs and hides
        // it at the end.
        final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_scale_in);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                query.id(R.id.newRecommendationsHint).visibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                query.id(R.id.newRecommendationsHint).visibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //启动实况数据刷新任务
        handler = new Handler();
        // Each run polls once and then reposts itself, so polling repeats every 10 s until onPause
        // removes the pending task.
        refreshTask = new Runnable() {
            @Override
            public void run() {
                loadLiveScores();
                handler.postDelayed(refreshTask, autoRefreshDelay);
            }
        };
        handler.postDelayed(refreshTask, autoRefreshDelay);

        //构建实况查询参数
        cardList = new JsonArray();
        // cardList was just emptied, so this first call only logs; real queries start once
        // appendItems has filled cardList.
        loadLiveScores();

        adSpaces = new HashMap<>();
        adSpaces.put("spaces", new String[]{"home-article-all", "home-article-all-l7", "home-article-all-l17"});
    }

    /**
     * Sends {"list": cardList} and patches matching rows in place, so the list is not reloaded.
     */
    private void loadLiveScores() {
        if (cardList.size() > 0) {
            JsonObject param = new JsonObject();
            param.add("list", cardList);
            ApiClientManager.getInstance().getLiveSubService().getLiveScores(param).enqueue(new ResponseCallback<List<MatchItem>>() {
                @Override
                protected void onSuccess(Response<List<MatchItem>> response) {
                    super.onSuccess(response);

                    // Each MatchItem row is compared against every returned item by
                    // case-insensitive matchId; on a match it copies score and state and redraws
                    // only that row.
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        for (int x = 0; x < adapter.getData().size(); x++) {
                            MultiItemEntity itemEntity = (MultiItemEntity) adapter.getData().get(x);
                            if (itemEntity instanceof MatchItem) {
                                MatchItem item = (MatchItem) itemEntity;
                                for (int i = 0; i < response.body().size(); i++) {
                                    MatchItem newItem = response.body().get(i);
                                    if (newItem.getMatchId().equalsIgnoreCase(item.getMatchId())) {
                                        // indexOf gives the first equal element, which is the
                                        // position of this row unless an equal entry comes earlier
                                        // in the list.
                                        int j = adapter.getData().indexOf(itemEntity);
                                        item.setHomeScore(newItem.getHomeScore());
                                        item.setGuestScore(newItem.getGuestScore());
                                        item.setMatchState(newItem.getMatchState());
                                        item.setDisplayState(newItem.getDisplayState());
                                        adapter.getData().set(j, item);
                                        adapter.notifyItemChanged(j);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }else{
            Log.d("getLiveCardsData", "没有比赛");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isAdIndexOffset() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_top;
    }

    /**
     * The adapter's refresh callback scrolls to the top first and starts refreshData 500 ms later,
     * so the reload begins after the scroll has started.
     */
    public MainTopNewsAdapter newTopNewsAdapter() {
        final MainTopNewsAdapter adapter = new MainTopNewsAdapter(new ArrayList<MultiItemEntity>(), getActivity());

        adapter.setRefreshListener(new ItemClickListener() {
            @Override
            public void onItemClick() {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
        });
        return adapter;
    }

    @Override
    public Call<MainNewsListModel> createRequest() {
        return buildListCall(1);
    }

    @Override
    public Call<MainNewsListModel> createLoadMoreRequest() {
        return buildListCall(0);
    }

    /**
     * Sends refresh=1 for a pull refresh and 0 for load-more, and stores the value in page, which
     * handleData reads.
     */
    private Call<MainNewsListModel> buildListCall(int refresh) {
        page = refresh;
        JsonObject params = new JsonObject();
        params.addProperty("refresh", page);
        params.addProperty("imei", CommonUtils.getDeviceId2(getHostContext()));

        return ApiClientManager.getInstance().getArsService().getTopNewsList(params);
    }

    @Override
    public void handleData(final Response response, final boolean refresh) {
        // The ad request runs only on a refresh that built a request with page 1, and not under
        // check. A refresh with another page value reuses the advertInfo already held. Under
        // check, or on load-more, the list is shown with no advert and the base handler also runs.
        if(!adEnabled && refresh){
            if (page == 1) {
                ApiClientManager.getInstance().getSettingService().getAdvertByMapBySyn(adSpaces).enqueue(new ResponseCallback<AdvertInfo>() {
                              @Override
                              public void onFailure(Call<AdvertInfo> call, Throwable t) {
                                  // Failure and error still show the list, using whichever
                                  // advertInfo was kept from an earlier success.
                                  onListLoaded(response, refresh, advertInfo);
                              }

                              @Override
                              protected void onError(Response<AdvertInfo> advertResponse) {
                                  onListLoaded(response, refresh, advertInfo);
                              }

                              @Override
                              protected void onSuccess(Response<AdvertInfo> advertResponse) {
                                  advertInfo = advertResponse.body();
                                  onListLoaded(response, refresh, advertInfo);
                              }
                          });

            } else {
                onListLoaded(response, refresh, advertInfo);
            }
        }else{
            onListLoaded(response, refresh, null);
            super.handleData(response, refresh);
        }



    }

    /**
     * Caches only the first response as JSON, then appends it; page returns to 0 and firstLoad
     * stays false from then on.
     */
    private void onListLoaded(Response<MainNewsListModel> response, boolean refresh, AdvertInfo advertInfo) {

        if (firstLoad) {//本地缓存
            String js = new Gson().toJson(response.body());
            PrefsUtils.putString(getHostContext(), cacheKey, js);
        }
        appendItems(refresh, response.body(), false, advertInfo);
        page = 0;
        firstLoad = false;
    }

    private void appendItems(boolean refresh, MainNewsListModel body, boolean cache, AdvertInfo advertInfo1) {
        List<MultiItemEntity> itemEntities = body.getItemList();

        // On refresh the ads are inserted in ascending order, so each index is a final position
        // that counts the ads already placed. With 20 items: the first ad goes to 3 (size 21), the
        // second to 7 (22), and the third to 17. The size checks use >= so an index equal to the
        // size appends at the end.
        if (refresh) {
            loadNativeAds();

            //标注广告的插入位置
            if (advertInfo1 != null) {
                try {
                    if (itemEntities.size() >= 3 && advertInfo1.getFirstItem() != null) {
                        itemEntities.add(3, toAdvertItem(advertInfo1.getFirstItem()));
                    }

                    if (itemEntities.size() >= 7 && advertInfo1.getSecondItem() != null) {
                        itemEntities.add(7, toAdvertItem(advertInfo1.getSecondItem()));
                    }

                    if (itemEntities.size() >= 17 && advertInfo1.getThirdItem() != null) {
                        itemEntities.add(17, toAdvertItem(advertInfo1.getThirdItem()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.addData(itemEntities);
            // Rebuilt only on refresh, so load-more pages never change which matches are polled.
            cardList = new JsonArray();
            if(body.getCards() != null && body.getCards().size() > 0){
                for(int i = 0; i<body.getCards().size(); i++){
                    MainNewsListModel.CardItemModel cardItemModel = body.getCards().get(i);
                    JsonObject param = new JsonObject();
                    param.addProperty("type", cardItemModel.getType());
                    param.addProperty("matchId", cardItemModel.getModel().getMatchId());

                    cardList.add(param);
                }
            }
        } else {
            // On load-more the third ad is considered only when the shown list has more than 16
            // rows and row 17 is a NewsItem not flagged as an advert. The ad is inserted at index
            // 17 of the new page; a page shorter than 17 items throws, the exception is caught,
            // and the page is added without the ad.
            if (advertInfo1 != null && adapter.getData().size() > 16) {
                try {
                    MultiItemEntity itemEntity = (MultiItemEntity) adapter.getData().get(17);
                    if (itemEntity instanceof NewsItem) {
                        NewsItem newsItem = ((NewsItem) itemEntity);
                        if (!newsItem.isAdvertNews() && advertInfo1.getThirdItem() != null) {
                            itemEntities.add(17, toAdvertItem(advertInfo1.getThirdItem()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            adapter.addData(itemEntities);
        }
    }

    /**
     * Returns the native-ad slots out of 3, 7, 17, 27 and 37 that no hanging ad fills: first,
     * second and third ads take 3, 7 and 17. For example, first and third present gives {7, 27,
     * 37}.
     */
    @Override
    protected int[] getAdPositions() {
        if (advertInfo == null || (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null)) {
            return new int[]{3, 7, 17, 27, 37};
        } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null) {
            return new int[]{27, 37};
        } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null) {
            return new int[]{7, 17, 27, 37};
        } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null) {
            return new int[]{3, 17, 27, 37};
        } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null) {
            return new int[]{3, 7, 27, 37};
        } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null) {
            return new int[]{17, 27, 37};
        } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null) {
            return new int[]{7, 27, 37};
        } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null) {
            return new int[]{3, 27, 37};
        } else {
            return super.getAdPositions();
        }
    }

    /**
     * Uses the ad image both as the thumbnail and as the single-image array, and sets the advert
     * flag that the load-more check in appendItems reads.
     */
    private NewsItem toAdvertItem(AdvertInfo.Content content) {
        NewsItem newsItem = new NewsItem();
        newsItem.setApp(content.getApp());
        newsItem.setTitle(content.getTitle());
        newsItem.setThumbnail(content.getImage());

        String[] images = new String[]{content.getImage()};
        newsItem.setImages(images);
        newsItem.setTag(content.getTag());
        newsItem.setUrl(content.getLink());
        newsItem.setAdvertNews(true);
        newsItem.setVt(content.getVt());
        return newsItem;
    }

    /**
     * Always true, so load-more requests never stop because of a response's contents.
     */
    @Override
    public boolean hasMoreData(Response response) {

        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Passes the event's match id and mark flag to the adapter; an exception from missing match
     * data is caught and printed.
     */
    public void onEventMainThread(LiveMatchEvent liveMatchEvent) {
        try {
            adapter.setMarkedMatch(liveMatchEvent.getMatchInfo().getModel().getMatchId(), liveMatchEvent.getMatchInfo().getModel().isMark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting page to 1 before refreshData marks the refresh as one that fetches ads.
     */
    public void onEventMainThread(HomeRefreshEvent iptEvent) {
        if (iptEvent != null) {
            recyclerView.scrollToPosition(0);
            this.page = 1;
            refreshData();
        }
    }

    /**
     * With a cached first response, the list is rebuilt from it as a refresh with no advert, which
     * also refills cardList. Without one, the base retry runs.
     */
    @Override
    public void bindRetry(boolean load) {
        String json = PrefsUtils.getString(getHostContext(), cacheKey, "");
        if (json.length() == 0) {
            super.bindRetry(load);
        } else {
            MainNewsListModel listModel = new Gson().fromJson(json, MainNewsListModel.class);
            appendItems(true, listModel, true, null);
        }
    }

    @Override
    protected boolean isKeepDataOnRefresh() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != handler)
            handler.removeCallbacks(refreshTask);
    }

    /**
     * Removing before posting leaves a single pending poll even when startLoading has already
     * posted one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != handler) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, autoRefreshDelay);
        }
    }

    /**
     * Refreshes only when page is 0. page is 1 from the moment a refresh request is built (or a
     * HomeRefreshEvent) until onListLoaded runs, so a refresh is not started while one is still
     * waiting for its response.
     */
    public void refreshIfIdle() {
        if (page == 0) {
            page = 1;
            refreshData();
        }
    }
}
