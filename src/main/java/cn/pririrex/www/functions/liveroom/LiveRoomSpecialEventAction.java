/*
 * An RxJava Action1 bound to one LiveRoomForSpecialEventActivity. It forwards every emitted item
 * to that activity's static access$2900 method.
 */
package cn.pririrex.www.functions.liveroom;

import rx.functions.Action1;

final class LiveRoomSpecialEventAction implements Action1 {
	private final LiveRoomForSpecialEventActivity activity;

    private LiveRoomSpecialEventAction(LiveRoomForSpecialEventActivity liveRoomForSpecialEventActivity) {
        this.activity = liveRoomForSpecialEventActivity;
    }

	public static Action1 create(LiveRoomForSpecialEventActivity liveRoomForSpecialEventActivity) {
		return new LiveRoomSpecialEventAction(liveRoomForSpecialEventActivity);
	}

	private static Action1 newInstance(LiveRoomForSpecialEventActivity liveRoomForSpecialEventActivity) {
		return new LiveRoomSpecialEventAction(liveRoomForSpecialEventActivity);
	}

	@Override
	public void call(Object arg0) {
		// There is no cast here, so the item reaches access$2900 as an Object, whatever its
		// runtime type.
		LiveRoomForSpecialEventActivity.access$2900(this.activity, arg0);
	}
}
