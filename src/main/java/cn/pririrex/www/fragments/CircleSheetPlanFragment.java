/*
 * Shows a user's plans in two tabs, sport and digit, reusing the plan fragment's list and refresh
 * layout. The first tab comes from the host activity's "index" extra. After that, the radio group
 * row inside the adapter calls onCheckedChanged to switch tabs. Each tab load replaces the adapter
 * with a new CircleSheetPlanRecyclerViewAdapter built from the page list and that tab's rank data.
 * loadMore asks the current adapter which tab it holds and for its last id, then fetches the next
 * page of the same kind.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.widget.RadioGroup;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;

import com.app.vipc.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetPlanFragment extends CircleNewPlanFragment {

    /**
     * uid and delete are stored as arguments; getUid reads uid back for every request.
     */
    public static CircleSheetPlanFragment newInstance(String uid, boolean delete) {
        CircleSheetPlanFragment fragment = new CircleSheetPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("delete", delete);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadData(true);
        // Pull-to-refresh is switched off, so new data comes only from tab changes and paging.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void loadData(boolean firstTime) {
        postRefreshing(true);
        // The index is read from the host activity's intent and defaults to 0, the sport tab. Any
        // value other than 0 or 1 loads nothing, and the refreshing state set above stays on.
        int index = getActivity().getIntent().getIntExtra("index", 0);
        switch (index) {
            case 0:
                loadSportRank();
                break;
            case 1:
                loadDigitRank();
                break;
            default:
                break;
        }
    }

    private void doNothing() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These ids belong to the two buttons of the radio group row that the adapter inflates
        // with this fragment as its listener. The left button loads sport and the right button
        // loads digit.
        switch (checkedId) {
            case R.id.radioGroupLeft:
                loadSportRank();
                break;
            case R.id.radioGroupRight:
                loadDigitRank();
                break;
            default:
                break;
        }
    }

    private String getUid() {
        return getArguments().getString("uid");
    }

    @Override
    public void loadMore(boolean loadMore) {
        // The cast relies on an earlier load having set a CircleSheetPlanRecyclerViewAdapter on
        // the list.
        final CircleSheetPlanRecyclerViewAdapter adapter = (CircleSheetPlanRecyclerViewAdapter) recyclerView.getAdapter();
        postRefreshing(true);
        // hasSport reflects which constructor built the adapter, so the next page always comes
        // from the same tab as the rows already shown.
        if (adapter.hasSport()) {
            ApiClientManager.getInstance().getCommunityService().getUserSportPlansMore(getUid(), adapter.getLastId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handlePlanInfo((CircleSheetPlanInfo) o);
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

                        public void handlePlanInfo(CircleSheetPlanInfo planInfo) {
                            // The next page is appended to the current adapter, after its two
                            // header rows and existing items.
                            adapter.addItems(planInfo.getList());
                        }
                    });
        } else {
            ApiClientManager.getInstance().getCommunityService().getUserDigitPlansMore(getUid(), adapter.getLastId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleDigitInfo((CircleSheetPlanDigitInfo) o);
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

                        public void handleDigitInfo(CircleSheetPlanDigitInfo planDigitInfo) {
                            adapter.addItems(planDigitInfo.getList());
                        }
                    });
        }

    }

    /**
     * Each tab load builds a new adapter, which resets the list and its two header rows. Earlier
     * pages are not kept.
     */
    protected void loadSportRank() {
        ApiClientManager.getInstance().getCommunityService().getUserSportPlans(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handlePlanInfo((CircleSheetPlanInfo) o);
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

                    public void handlePlanInfo(CircleSheetPlanInfo planInfo) {
                        // The sport rank is taken from getRank().getSport(), which selects the
                        // sport constructor. That makes hasSport true and checks the left radio
                        // button.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(planInfo.getList(), planInfo.getRank().getSport(), CircleSheetPlanFragment.this));
                    }
                });

    }

    protected void loadDigitRank() {
        ApiClientManager.getInstance().getCommunityService().getUserDigitPlans(getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleDigitInfo((CircleSheetPlanDigitInfo) o);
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

                    public void handleDigitInfo(CircleSheetPlanDigitInfo planDigitInfo) {
                        // The digit rank object is passed directly, which selects the digit
                        // constructor. That makes hasSport false and checks the right radio
                        // button.
                        recyclerView.setAdapter(new CircleSheetPlanRecyclerViewAdapter(planDigitInfo.getList(), planDigitInfo.getRank(), CircleSheetPlanFragment.this));
                    }
                });
    }

}
