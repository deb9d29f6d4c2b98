/*
 * Shared base for the football and basketball lottery recommendation tabs, which differ only in
 * request, preference key, id and ad positions. On each refresh, handleData stores the league
 * names seen in the schedule under the subclass's preference key. It then adds the filtered item
 * list to the adapter, first fetching a banner advert unless CheckManager reports the host context
 * under check. showFilter opens MatchFilterActivity seeded from the active filter or from the
 * stored league names. A FilterChangeEvent whose actionFrom equals getPosId sets filterMap and
 * starts a refresh that keeps it. A pinned header container mirrors the type 7 header rows and
 * opens the same filter and recommendation screens.
 */
package cn.pririrex.www.functions.home.lottery;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.events.FilterChangeEvent;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.home.ScheduleGroup;
import cn.pririrex.www.entities.matchlive.MatchLiveInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshWithGdtAdBaseFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class MainCompetitionLotteryFragment<T extends MatchLiveInfo> extends SwipeRefreshWithGdtAdBaseFragment {
    /**
     * Sent to the filter screen as actionFrom and compared against each incoming
     * FilterChangeEvent. The two subclasses return different values, so each tab reacts only to
     * its own filter.
     */
    protected abstract String getPosId();

    /**
     * The preference key under which saveLeagueNames stores league names and from which showFilter
     * reads them back.
     */
    protected abstract String getCacheKey();

    /**
     * The active league filter passed to MatchHomeModel.getItemList. Null means no filter, and a
     * plain refresh resets it to null.
     */
    protected HashMap<String, MatchFilterEntity> filterMap;
    /**
     * Set by a filter event so that the refresh it triggers keeps filterMap instead of clearing
     * it.
     */
    private boolean filterChanged = false;
    private static final String TAG = "MainCompetitionLotteryFragment";
    /**
     * Read from CheckManager in startLoading. When true, a refresh skips the advert request and
     * adds no banner.
     */
    private boolean useCache = false;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newCompetitionAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_lottery_jc_forecast;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives filter
        // changes for the fragment's whole life, even while it is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        useCache = CheckManager.getInstance().isUnderCheck(getHostContext());
        StickyHeadContainer stickyHeadContainer = (StickyHeadContainer) query.id(R.id.shc).getView();

        final TextView tv = (TextView) stickyHeadContainer.findViewById(R.id.tv_header);
        // Keeps the pinned header text in step with the row at the given adapter position.
        // Positions that do not hold an ArticleItem leave the text unchanged, and errors are only
        // printed.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                try {
                    if (((MainCompetitionFragmentAdapter) adapter).getItem(position) instanceof ArticleItem) {
                        ArticleItem item = (ArticleItem) ((MainCompetitionFragmentAdapter) adapter).getItem(position);
                        tv.setText(item.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The pinned copy chooses the tab by fragment type, 0 for football and 1 for basketball,
        // while in-list headers choose it by the item's category.
        stickyHeadContainer.findViewById(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(view.getContext(), "SptTab_Icon1");
                view.getContext().startActivity(new Intent(view.getContext(), MatchRecommendActivity.class)
                        .putExtra("defaultLive", MainCompetitionLotteryFragment.this instanceof FootballRecommendFragment ? 0 : 1));
            }
        });
        stickyHeadContainer.findViewById(R.id.filterIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilter();
            }
        });
        // Pins rows of item type 7, the same header type that the adapter makes full-span.
        StickyItemDecoration sid = new StickyItemDecoration(stickyHeadContainer, 7);
        recyclerView.addItemDecoration(sid);
        ((MainCompetitionFragmentAdapter) adapter).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilter();
            }
        });

    }

    /**
     * startLoading and handleData cast adapter to this class, so an override must still return a
     * MainCompetitionFragmentAdapter.
     */
    public MainCompetitionFragmentAdapter newCompetitionAdapter() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();

        return new MainCompetitionFragmentAdapter(data);
    }


    /**
     * Returns null here; each subclass supplies its own CMS request.
     */
    @Override
    public Call<MatchHomeModel<T>> createRequest() {
        return null;
    }

    /**
     * There is no load-more request. Together with hasMoreData returning false and the load-more
     * view gone, the list is a single page.
     */
    @Override
    public Call<MatchHomeModel<T>> createLoadMoreRequest() {
        return null;
    }


    @Override
    public void handleData(final Response response, boolean refresh) {
        // League names are recorded before filtering, so the filter screen later offers every
        // league in the response, not only the ones shown.
        saveLeagueNames(((MatchHomeModel<T>) response.body()).getSchedule(), refresh);
        final boolean isFootball = this instanceof FootballRecommendFragment;
        final String sportType = isFootball ? "football" : "basketball";
        if (refresh) {
            // When under check, the list is added without a banner, and the method returns before
            // super.handleData is reached.
            if (useCache) {
                ((MainCompetitionFragmentAdapter) adapter).addData(((MatchHomeModel<T>) response.body()).getItemList(sportType, filterMap, null));
                return;
            } else {
                // The advert arrives asynchronously, so the items are added in whichever callback
                // fires. super.handleData below runs right away, before that happens. Failures and
                // error responses add the list with no banner.
                ApiClientManager.getInstance().getSettingService()
                        .getAdvertBySpaceBySyn(isFootball ? "home-lottery-football" : "home-lottery-basketball")
                        .enqueue(new ResponseCallback<AdvertInfo>() {
                            @Override
                            public void onFailure(Call<AdvertInfo> call, Throwable t) {
                                ((MainCompetitionFragmentAdapter) adapter).addData(((MatchHomeModel<T>) response.body()).getItemList(sportType, filterMap, null));
                            }

                            @Override
                            protected void onError(Response<AdvertInfo> response1) {
                                ((MainCompetitionFragmentAdapter) adapter).addData(((MatchHomeModel<T>) response.body()).getItemList(sportType, filterMap, null));
                            }

                            @Override
                            protected void onSuccess(Response<AdvertInfo> response1) {
                                // An advert with content becomes the top BannerInfo, built from
                                // its image and app. A missing body or missing content triggers
                                // loadNativeAds instead, and the list is added with a null banner.
                                AdvertInfo.Content c = response1.body() != null ? response1.body().getContent() : null;
                                BannerInfo bi = null;
                                if (c != null) {
                                    bi = new BannerInfo();
                                    bi.setImage(c.getImage());
                                    bi.setApp(c.getApp());
                                } else {
                                    loadNativeAds();
                                }
                                ((MainCompetitionFragmentAdapter) adapter).addData(
                                        ((MatchHomeModel<T>) response.body()).getItemList(sportType, filterMap, bi));
                            }
                        });

            }
        } else {
            ((MainCompetitionFragmentAdapter) adapter).addData(((MatchHomeModel<T>) response.body()).getItemList(sportType, filterMap, null));

        }
        super.handleData(response, refresh);
    }


    @Override
    public boolean hasMoreData(Response response) {
        // Returns false, so the base fragment never asks for a second page.
        return false;
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean isAdIndexOffset() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh() {
        // A manual pull-to-refresh drops the filter. A refresh started by onEventMainThread keeps
        // it exactly once, because the flag is cleared before reloading.
        if (!filterChanged) {
            filterMap = null;
        }
        filterChanged = false;
        super.onRefresh();
    }

    public void onEventMainThread(FilterChangeEvent event) {
        // Events from the other sport's tab carry a different actionFrom and are ignored.
        if (getPosId().equals(event.getActionFrom())) {
            filterMap = event.getMatchFilters();
            filterChanged = true;
            onRefresh();
        }

    }

    protected void showFilter() {
        HashMap<String, MatchFilterEntity> fm = new HashMap<>();
        // With no active filter, the saved league string is split on the literal ",;" separator.
        // Each distinct non-empty name becomes an entry that uses itself as both key and label, so
        // "A,;B" yields entries A and B.
        if (filterMap == null) {
            String filterLeagset = PrefsUtils.getString(getActivity(), getCacheKey());
            if (StringUtils.isNotEmpty(filterLeagset)) {
                String[] filterArray = filterLeagset.split(",;");
                if (filterArray != null && filterArray.length > 0) {
                    for (String filterStr : filterArray) {
                        if (StringUtils.isNotEmpty(filterStr) && !fm.containsKey(filterStr)) {
                            fm.put(filterStr, new MatchFilterEntity(filterStr, filterStr));
                        }
                    }

                }
            }
        } else {
            // Otherwise the active filter is copied into the new map that is sent.
            fm.clear();
            fm.putAll(filterMap);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", fm);
        // actionFrom carries getPosId, the value onEventMainThread compares incoming events
        // against.
        bundle.putBoolean("isSoccer", this instanceof FootballRecommendFragment);
        bundle.putString("actionFrom", getPosId());
        startActivity(new Intent(getActivity(), MatchFilterActivity.class).putExtras(bundle));
    }

    /**
     * Only a refresh writes. The method prefixes each league with ",;", skips a league when the
     * string built so far already contains it as a substring, and skips empty names. It then cuts
     * the first separator, so leagues A, B, A give ",;A,;B", which is stored as "A,;B".
     */
    protected void saveLeagueNames(List<ScheduleGroup<T>> tList, boolean refresh) {
        if (refresh) {
            try {
                String filterLeagset = PrefsUtils.getString(getActivity(), getCacheKey());
                String temp = "";
                if (tList != null && tList.size() > 0) {
                    for (ScheduleGroup<T> sg : tList) {
                        if (sg != null && sg.getList() != null && sg.getList().size() > 0) {
                            for (MatchLiveInfo mli : sg.getList()) {
                                temp = temp.contains(mli.getLeague()) || StringUtils.isEmpty(mli.getLeague()) ? temp : temp + ",;" + mli.getLeague();
                            }
                        }
                    }
                }
                temp = StringUtils.isNotEmpty(temp) && temp.length() > 2 ? temp.substring(",;".length()) : temp;
                // Preferences are written only when the joined string differs from what is stored.
                // An empty or null schedule therefore overwrites any earlier value with an empty
                // string.
                if (!temp.equals(filterLeagset)) {
                    //save
                    PrefsUtils.putString(getActivity(), getCacheKey(), temp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


}
