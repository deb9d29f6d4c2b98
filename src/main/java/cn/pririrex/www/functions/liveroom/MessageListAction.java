/*
 * An RxJava Action1 that casts each emitted item to SignalInfo and passes it, with the list
 * captured by create, to LiveRoomBaseActivity$25.handleSignal.
 */
package cn.pririrex.www.functions.liveroom;

import cn.pririrex.www.entities.SignalInfo;

import java.util.List;

import rx.functions.Action1;

final class MessageListAction implements Action1 {
	private final List list;

    private MessageListAction(List list) {
        this.list = list;
    }

	public static Action1 create(List list) {
	return new MessageListAction(list);
	}

	private static Action1 newInstance(List list) {
		return new MessageListAction(list);
	}

	@Override
	public void call(Object arg0) {
		// An item that is not a SignalInfo throws ClassCastException here, before handleSignal is
		// reached.
		LiveRoomBaseActivity$25.handleSignal(this.list, (SignalInfo) arg0);
	}
}
