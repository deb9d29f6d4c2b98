/*
 * Shows a "sport" or "digit" recommendation list in the shared recycler view, and also acts as the
 * listener for a pair of radio buttons. The type comes from the last checked button, then from the
 * "recommend_type" argument, and falls back to digit. loadData and onCheckedChanged install a
 * fresh adapter from a recommendation result, and loadMore appends pages to that adapter. loadMore
 * asks for a plan list when the adapter's last id is "plan", and otherwise asks for posts after
 * that id. Each request subscribes on the io scheduler, delivers on the main thread, and drives
 * the refresh indicator through postRefreshing.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import app.net.ApiClientManager;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleNewPlanFragment extends RecyclerViewBaseFragment implements RadioGroup.OnCheckedChangeListener{
    public static final String RECOMMEND_TYPE_KEY = "recommend_type";
    /**
     * Null until a radio button is checked. Once set, it overrides the argument for every later
     * loadData and loadMore call, because getRecommendType reads it first.
     */
    private String checkedType;

    public static CircleNewPlanFragment newInstance() {
        return new CircleNewPlanFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When this object is a CircleSheetPlanFragment, no request is made at view creation, so
        // its list stays empty until something else calls loadData.
        if(!(this instanceof CircleSheetPlanFragment)) {
            loadData(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag does not change the request. "sport" selects the sport endpoint, and
        // every other value, including unknown strings, falls through to the digit endpoint.
        switch(getRecommendType()) {
            case "sport":
                subscribeRecommendList(ApiClientManager.getInstance().getCommunityService().getSportRecommends());
                break;
            case "digit":
            default:
                subscribeRecommendList(ApiClientManager.getInstance().getCommunityService().getDigitRecommends());
        }
    }

    private String getRecommendType() {
        // A type chosen with the radio buttons takes precedence over the arguments.
        if(checkedType != null) {
            return checkedType;
        }
        // Example: with no arguments, or with arguments that lack the key, this returns "digit"
        // through the getString default.
        return getArguments() == null ? "digit" : getArguments().getString(RECOMMEND_TYPE_KEY, "digit");
    }

    /**
     * Each result replaces the adapter, so pages appended earlier by loadMore are dropped. The
     * subscriber turns the refresh indicator on in onStart and off on completion or error; errors
     * are also passed to CommonHelper.handleHttpError.
     */
    protected void subscribeRecommendList(Observable<CircleProRecommendInfos> observable) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleRecommendList((CircleProRecommendInfos)result);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                postRefreshing(false);
                CommonHelper.handleHttpError(e);
            }

            public void handleRecommendList(final CircleProRecommendInfos result) {
                // The fragment itself is handed to the adapter, and later loadMore calls cast the
                // adapter back to CircleProRecommendRecyclerViewAdapter, so this is the only
                // adapter type loadMore can work with.
                recyclerView.setAdapter(new CircleProRecommendRecyclerViewAdapter(result.getList(), result.getBroadcast(), CircleNewPlanFragment.this));
                // Outside MainActivity no advert is requested, so the automatic extra page below
                // is never fetched there either.
                if(getActivity() instanceof MainActivity) {
                    ApiClientManager.getInstance().getSettingService().getAdvertBySyn(MyApplication.appName, CommonUtils.getUmengChannel(MyApplication.appContext), "quanzi").enqueue(new ResponseCallback<AdvertInfo>() {
                        @Override
                        protected void onSuccess(Response<AdvertInfo> response) {
                            super.onSuccess(response);
                            ((CircleProRecommendRecyclerViewAdapter)recyclerView.getAdapter()).setAdvert(response.body());
                            // Too few recommendations: fetch the next page right away
                            if(result.getList() == null || result.getList().size() < 5) {
                                // Example: a list of 3 items (3 < 5) or a null list requests the
                                // next page at once; with 5 or more items no extra page is
                                // requested here.
                                loadMore(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Appends the sport plan list to the existing adapter instead of replacing it, which is why
     * loadMore passes the adapter in.
     */
    protected void appendSportPlanPage(final CircleProRecommendRecyclerViewAdapter adapter) {
        ApiClientManager.getInstance().getCommunityService().getSportPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleListResult((CirclePostListResult) result);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
                super.onStart();
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                postRefreshing(false);
                CommonHelper.handleHttpError(e);
            }

            public void handleListResult(CirclePostListResult result) {
                adapter.addItems(result.getList());
            }
        });
    }

    @Override
    public void loadMore(boolean refresh) {
        // Requires that a recommendation result has already installed the adapter; before that,
        // getAdapter returns no adapter to cast or ask for a last id.
        final CircleProRecommendRecyclerViewAdapter adapter = (CircleProRecommendRecyclerViewAdapter) recyclerView.getAdapter();
        switch(getRecommendType()) {
            case "sport":
                // The last id "plan" routes the request to the plan list; any other value is sent
                // as the cursor for the next page of sport posts.
                if(adapter.getLastId().equals("plan")) {
                    appendSportPlanPage(adapter);
                    return;
                }
                // In RxJava 1 the position of subscribeOn in the chain does not matter, so the
                // request still runs on io and the result still arrives on the main thread. Errors
                // here are only logged and clear the indicator.
                ApiClientManager.getInstance().getCommunityService().getMoreSportPosts(adapter.getLastId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object result) {
                            handleListResult((CirclePostListResult) result);
                        }

                        @Override
                        public void onStart() {
                            postRefreshing(true);
                        }

                        @Override
                        public void onCompleted() {
                            postRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            postRefreshing(false);
                        }

                        public void handleListResult(CirclePostListResult result) {
                            adapter.addItems(result.getList());
                        }
                    });
                break;
            case "digit":
            default:
                // The same "plan" marker routes digit lists to appendDigitPlanPage. Otherwise the last id
                // is the cursor for getMoreDigitPosts.
                if(adapter.getLastId().equals("plan")) {
                    appendDigitPlanPage(adapter);
                    return;
                }
                ApiClientManager.getInstance().getCommunityService().getMoreDigitPosts(adapter.getLastId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object result) {
                        handleListResult((CirclePostListResult) result);
                    }

                    @Override
                    public void onStart() {
                        postRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        postRefreshing(false);
                    }

                    public void handleListResult(CirclePostListResult result) {
                        adapter.addItems(result.getList());
                    }
                });
        }
    }


    /**
     * The left button loads sport recommendations and the right one loads digit recommendations.
     * Other ids are ignored. The checked type is remembered, so later loadData and loadMore calls
     * follow the checked button through getRecommendType.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radioGroupLeft: {
                // Set before the request, so that a loadMore started from this result's advert
                // callback already routes by the newly checked type.
                checkedType = "sport";
                subscribeRecommendList(ApiClientManager.getInstance().getCommunityService().getSportRecommends());
                break;
            }
            case R.id.radioGroupRight: {
                checkedType = "digit";
                subscribeRecommendList(ApiClientManager.getInstance().getCommunityService().getDigitRecommends());
                break;
            }
        }
    }

    protected void appendDigitPlanPage(final CircleProRecommendRecyclerViewAdapter adapter) {
        // Turns the indicator on directly before subscribing, and then again through onStart; the
        // sport plan path relies on onStart alone.
        swipeRefreshLayout.setRefreshing(true);
        ApiClientManager.getInstance().getCommunityService().getDigitPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleListResult((CirclePostListResult) result);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                postRefreshing(false);
                CommonHelper.handleHttpError(e);
            }

            public void handleListResult(CirclePostListResult result) {
                adapter.addItems(result.getList());
            }
        });
    }
}
