/*
 * An RxJava Action1 that hands each emitted item, unchanged and uncast, to
 * LiveRoomActivity.access$3400 together with the activity captured when create was called.
 */
package cn.pririrex.www.functions.liveroom;

import rx.functions.Action1;

final class LiveRoomEventAction implements Action1 {
	private final LiveRoomActivity activity;

    private LiveRoomEventAction(LiveRoomActivity liveRoomActivity) {
        this.activity = liveRoomActivity;
    }

	public static Action1 create(LiveRoomActivity liveRoomActivity) {
		return new LiveRoomEventAction(liveRoomActivity);
	}

	private static Action1 newInstance(LiveRoomActivity liveRoomActivity) {
		return new LiveRoomEventAction(liveRoomActivity);
	}

	@Override
	public void call(Object arg0) {
		LiveRoomActivity.access$3400(this.activity, arg0);
	}
}
