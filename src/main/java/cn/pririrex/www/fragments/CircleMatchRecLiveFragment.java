/*
 * Loads the list as soon as the view is built, and again whenever filterByDate picks a day. Each
 * load cancels the one before it, asks getBetInfos for the day written as yyyyMMdd, keeps only the
 * matches whose started flag equals showStarted, and replaces the adapter. showStarted is false
 * here; a subclass can show the started matches instead by overriding it.
 */
package cn.pririrex.www.fragments;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.entities.CircleMatchRecList;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The matches of one day that have not started, with the users' attitudes (未开赛). The day is
 * today until the date picker picks another.
 */
public class CircleMatchRecLiveFragment extends RecyclerViewBaseFragment {

    /**
     * Set at construction, so a fragment kept past midnight keeps asking for the day it was made
     * until filterByDate changes it.
     */
    private Date date = new Date();

    private Subscription subscription;

    @Override
    protected void initView(android.os.Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loads from initView, so the first request needs no call from the host.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    /**
     * Shows the matches of the picked day.
     */
    public void filterByDate(Date date) {
        this.date = date;
        loadData(true);
    }

    protected boolean showStarted() {
        return false;
    }

    @Override
    public void loadData(boolean refresh) {
        // Gives a four-digit year followed by a two-digit month and a two-digit day, with no
        // separators.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (subscription != null) {
            // Cancelling the previous request means a slower answer for an earlier day cannot
            // overwrite the day just picked.
            subscription.unsubscribe();
        }
        subscription = ApiClientManager.getInstance().getCommunityService().getBetInfos(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMatchRecList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        postRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMatchRecList result) {
                        List<CircleMatchRecInfo> matches = new ArrayList<>();
                        // A null list gives an empty adapter instead of leaving the old rows on
                        // screen.
                        if (result.getList() != null) {
                            for (CircleMatchRecInfo match : result.getList()) {
                                // A match stays only when its started flag equals showStarted;
                                // with false here, only the matches not yet started are kept.
                                if (match.isStarted() == showStarted()) {
                                    matches.add(match);
                                }
                            }
                        }
                        // The host activity's int extra type, 0 when absent, goes to the adapter;
                        // getActivity is non-null here because onDestroyView cancels the
                        // subscription first.
                        recyclerView.setAdapter(new CircleMatchRecAdapter(matches,
                                getActivity().getIntent().getIntExtra("type", 0)));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super.onDestroyView, so no result arrives after the root view is
        // cleared.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void loadMore(boolean loadMore) {
        // One day's matches come in one answer.
    }
}
