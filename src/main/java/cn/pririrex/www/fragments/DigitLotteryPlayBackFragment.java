/*
 * Fetches playback messages for the lottery type given in the fragment's arguments and shows them
 * in the base recycler view as a single page with no load-more. This class starts loading itself
 * when it becomes visible and has no adapter yet. Results arrive on the main thread, where a new
 * PlayBackAdapter replaces the list's adapter. The refresh indicator follows the request's start,
 * completion and error.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.PlayBackAdapter;
import cn.pririrex.www.entities.MessageList;

import com.app.vipc.R;

import rx.android.schedulers.AndroidSchedulers;
import cn.pririrex.www.utils.SimpleSubscriber;

public class DigitLotteryPlayBackFragment extends RecyclerViewBaseFragment {

  @Override public void loadMore(final boolean fresh) {

  }

  @Override protected void initView(final Bundle savedState) {
    super.dividerPadding = 0.6;
    super.initView(savedState);
    setLoadMoreEnabled(false);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_recycler_view_base;
  }

  @Override public void loadData(final boolean isFirstLoad) {
    // Requires arguments holding a "type" string; if no arguments were set, getArguments returns
    // null and this line throws.
    String type = getArguments().getString("type");
    ApiClientManager.getInstance()
        .getLiveApiService()
        .getPlayBackData(type)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber() {
          @Override public void onCompleted() {
            super.onCompleted();
            postRefreshing(false);
          }

          @Override public void onStart() {
            super.onStart();
            postRefreshing(true);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            postRefreshing(false);
          }

          @Override public void onNext(Object o) {
            showAdapter((MessageList) o);
          }

          public void showAdapter(final MessageList messageList) {
            recyclerView.setAdapter(new PlayBackAdapter(messageList));
          }
        });
  }

  @Override public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The adapter check stops later visibility changes from refetching once data has been shown.
    if (isVisibleToUser && recyclerView != null && recyclerView.getAdapter() == null) {
      loadData(true);
    }
  }
}
