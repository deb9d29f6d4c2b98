package cn.pririrex.www.adapters;

import rx.functions.Action1;

/**
 * Action1 that casts each emission to Void and passes it to the captured adapter's openTopic.
 * Since Void has no instances, only null emissions pass the cast.
 */
final class CircleChatCallback implements Action1 {
  private final CircleChatRecyclerViewAdapter adapter;
  private CircleChatCallback(CircleChatRecyclerViewAdapter circleChatRecyclerViewAdapter) {
    this.adapter = circleChatRecyclerViewAdapter;
  }
  public static Action1 create(CircleChatRecyclerViewAdapter adapter) {
    return new CircleChatCallback(adapter);
  }
  private static Action1 newInstance(CircleChatRecyclerViewAdapter adapter) {
    return new CircleChatCallback(adapter);
  }
  @Override
  public void call(Object o) {
    this.adapter.openTopic((Void) o);
  }
}
