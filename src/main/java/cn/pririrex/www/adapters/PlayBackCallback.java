/*
 * Action1 that keeps a PlayBackAdapter and a row position, and forwards each emitted value,
 * together with that position, to the adapter's access$2700 method. create returns a new instance
 * on each call.
 */
package cn.pririrex.www.adapters;

import rx.functions.Action1;

final class PlayBackCallback implements Action1 {
  private final PlayBackAdapter adapter;

  private final int position;

  private PlayBackCallback(PlayBackAdapter playBackAdapter, int position) {
    this.adapter = playBackAdapter;
    this.position = position;
  }

  public static Action1 create(PlayBackAdapter adapter, int position) {
    return new PlayBackCallback(adapter, position);
  }

  private static Action1 newInstance(PlayBackAdapter adapter, int position) {
    return new PlayBackCallback(adapter, position);
  }

  @Override
  public void call(Object o) {
    PlayBackAdapter.access$2700(this.adapter, this.position, o);
  }
}
