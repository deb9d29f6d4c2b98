/*
 * Shows a video feed: new refresh results are placed above the older items, with a divider row
 * marking where the earlier content begins, and a short hint gives the count of new videos. Each
 * response goes through handleData, which caches the first response, passes the list to
 * appendItems and then stores the recommend list for the next refresh. page and firstLoad decide
 * whether the list is replaced or prepended to and whether a divider is added. The adapter's share
 * callback builds a ShareInfo for the dialog, and lifecycle methods pause and resume the shared
 * video player.
 */
package cn.pririrex.www.functions.home.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.net.ApiClientManager;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import cn.pririrex.www.callbacks.AppShareListener;
import cn.pririrex.www.callbacks.ItemClickListener;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.home.VideoItem;
import cn.pririrex.www.entities.home.VideoListModel;
import cn.pririrex.www.events.HomeRefreshEvent;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.views.ShareDialog;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VideoListFragment extends SwipeRefreshFragment<VideoListModel, VideoListFragmentAdapter> {

    /**
     * 1000 * 60 * 2 = 120000 ms, which is 2 minutes.
     */
    public static long refreshInterval = 1000 * 60 * 2;
    private final String cacheKey = "cacheKey_videList";//缓存键值

    private Animation hintAnimation;

    /**
     * Sent as the refresh flag for both refresh and load-more. It is 1 for the first request and
     * after a HomeRefreshEvent, and handleData sets it to 0 after each response.
     */
    private int page = 1;

    /**
     * Adapter index of the divider row inserted by the last prepend; the next refresh removes that
     * row.
     */
    private int scrollPosition = 0; //最后一个位置
    /**
     * Filled from the previous response, so recommended videos are prepended on the following
     * refresh, not on the one that returned them.
     */
    private List<VideoItem> recommendList = new ArrayList<>();
    private boolean firstLoad = true;
    private ShareDialog shareDialog;

    @Override
    public VideoListFragmentAdapter createAdapter() {
        return createVideoAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void startLoading(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);

        WeakReference<Activity> mActivity = new WeakReference<>(getActivity());
        shareDialog = new ShareDialog(mActivity.get());


        hintAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_scale_in);
        hintAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        EventBus.getDefault().register(this);
    }

    public VideoListFragmentAdapter createVideoAdapter() {
        final VideoListFragmentAdapter adapter = new VideoListFragmentAdapter(getActivity(), null);

        // When the app entity has arguments, item1 to item3 replace title, description and URL if
        // not blank, and item4 sets the image. Otherwise the share falls back to type "browser"
        // with the item's own title and URL. The description defaults to "分享来自" plus the app name.
        adapter.setShareListener(new AppShareListener() {
            @Override
            public void onShare(AppEntity appEntity, String title, String url) {
                AppEntity.ArgumentsEntity arguments = null;
                if (appEntity != null) {
                    arguments = appEntity.getArguments();
                }
                ShareInfo share = new ShareInfo();

                if (arguments != null) {
                    share.setType(appEntity.getType());
                    share.setmTitle(!StringUtils.isBlank(arguments.getItem1()) ? arguments.getItem1() : title);
                    share.setmDescription(StringUtils.isBlank(arguments.getItem2()) ? "分享来自" + getString(R.string.newAppName) : arguments.getItem2());
                    share.setPutUrl(!StringUtils.isBlank(arguments.getItem3()) ? arguments.getItem3() : url);
                    share.setImage(arguments.getItem4());
                } else {
                    share.setType("browser");
                    share.setmTitle(title);
                    share.setmDescription("分享来自" + getString(R.string.newAppName));
                    share.setPutUrl(url);
                }

                shareDialog.setShareInfo(share);
                shareDialog.show(R.id.root);
            }
        });


        // Scrolls to the top and starts refreshData 500 ms later.
        adapter.setClickListener(new ItemClickListener() {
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
    public Call<VideoListModel> createRequest() {
        return buildListCall();
    }

    @Override
    public Call<VideoListModel> createLoadMoreRequest() {
        return buildListCall();
    }

    private Call<VideoListModel> buildListCall() {
        JsonObject params = new JsonObject();
        params.addProperty("refresh", page);
        params.addProperty("imei", CommonUtils.getDeviceId2(getHostContext()));

        return ApiClientManager.getInstance().getArsService().getVideoList(params);
    }

    /**
     * appendItems runs before page becomes 0 and firstLoad becomes false, so the first response is
     * handled as a first load.
     */
    @Override
    public void handleData(Response response, boolean refresh) {
        if (firstLoad) {//本地缓存
            String js = new Gson().toJson(response.body());
            PrefsUtils.putString(getHostContext(), cacheKey, js);
        }
        appendItems(refresh, (VideoListModel) response.body(), false);
        page = 0;
        firstLoad = false;

        if (response.body() != null && ((VideoListModel) response.body()).getRecommend() != null) {
            //用于追加视频
            recommendList = ((VideoListModel) response.body()).getRecommend();
        }
    }

    private void appendItems(boolean refresh, VideoListModel body, boolean fromCache) {

        // The first load starts from an empty adapter, so cached rows shown by bindRetry are
        // cleared.
        if (firstLoad) {
            adapter.getData().clear();
        }

        List<MultiItemEntity> itemEntities = body.getItemList();
        if (refresh) {
            // A refresh removes the previous divider row, either at the recorded index or, when
            // none is recorded, at the end or start of the list.
            if (scrollPosition > 0) {
                adapter.remove(scrollPosition);
            } else {//非切换刷新
                if (adapter.getData().size() > 0) {
                    int lastIndex = adapter.getData().size() - 1;
                    if (VideoListModel.ITEM_TYPE_LAST_READ_POSITION == ((MultiItemEntity) adapter.getData().get(lastIndex)).getItemType()) {
                        adapter.remove(lastIndex);
                    }
                    if (adapter.getData().size() > 0 && VideoListModel.ITEM_TYPE_LAST_READ_POSITION == ((MultiItemEntity) adapter.getData().get(0)).getItemType()) {
                        adapter.remove(0);
                    }
                }
            }

            //插入分割线
            if (!firstLoad) {
                itemEntities.add(new DividerItem(VideoListModel.ITEM_TYPE_LAST_READ_POSITION));
            }
            // When page is 0, new items and the stored recommendations go above the existing rows.
            // Otherwise, on the first load or after a HomeRefreshEvent, they replace the list.
            if (page == 0) {
                if (recommendList.size() > 0) {
                    itemEntities.addAll(0 ,recommendList);
                }

                adapter.addData(0, itemEntities);

            } else {
                adapter.replaceData(itemEntities);
            }
            // Cached data from bindRetry neither scrolls to the top nor shows the hint.
            if (!firstLoad) {
                //设置记录切换后的顶部项
                scrollPosition = itemEntities.size() - 1;
                if (!fromCache)
                    recyclerView.scrollToPosition(0);
            }

            if (!fromCache)
                query.id(R.id.newRecommendationsHint)
                .text("为你推荐" + body.getItemList().size() + "条新视频")
                .getView()
                .startAnimation(hintAnimation);
        } else {
            //追加数据
            adapter.addData(body.getItemList());
        }
    }

    /**
     * More data exists only while a response has a non-empty list or recommend list.
     */
    @Override
    public boolean hasMoreData(Response response) {
        return response.body() != null && ((((VideoListModel) response.body()).getList() != null && ((VideoListModel) response.body()).getList().size() > 0) || (((VideoListModel) response.body()).getRecommend() != null && ((VideoListModel) response.body()).getRecommend().size() > 0));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        VideoPlayerManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * With a cached first response, the list is rebuilt from it as a refresh marked fromCache.
     * Without one, the base retry runs.
     */
    @Override
    public void bindRetry(boolean load) {
        String json = PrefsUtils.getString(getHostContext(), cacheKey, "");
        if (StringUtils.isEmpty(json)) {
            super.bindRetry(load);
        } else {
            VideoListModel listModel = new Gson().fromJson(json, VideoListModel.class);
            appendItems(true, listModel, true);
        }
    }

    @Override
    protected boolean isKeepDataOnRefresh() {
        return true;
    }

    public void pausePlayer() {
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * Resetting page to 1 makes the next response replace the list instead of prepending to it.
     */
    public void onEventMainThread(HomeRefreshEvent iptEvent) {
        if (iptEvent != null) {
            recyclerView.scrollToPosition(0);
            this.page = 1;
            refreshData();
        }
    }
}
