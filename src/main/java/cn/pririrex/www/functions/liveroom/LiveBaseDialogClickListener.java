/*
 * Turns a dialog button click into a call on a LiveRoomBaseActivity$25 instance, along with a list
 * captured when the listener is built. create builds the listener, and onClick forwards the list,
 * the dialog and the clicked index to onDialogClick.
 */
package cn.pririrex.www.functions.liveroom;

import android.content.DialogInterface;

import java.util.List;

final class LiveBaseDialogClickListener implements DialogInterface.OnClickListener {
	private final LiveRoomBaseActivity$25 activity;
	private final List list;

    private LiveBaseDialogClickListener(LiveRoomBaseActivity$25 liveRoomBaseActivity$25, List list) {
        this.activity = liveRoomBaseActivity$25;
        this.list = list;
    }

	public static android.content.DialogInterface.OnClickListener create(LiveRoomBaseActivity$25 liveRoomBaseActivity$25, List list) {
		return new LiveBaseDialogClickListener(liveRoomBaseActivity$25, list);
	}

	private static android.content.DialogInterface.OnClickListener newInstance(LiveRoomBaseActivity$25 liveRoomBaseActivity$25, List list) {
		return new LiveBaseDialogClickListener(liveRoomBaseActivity$25, list);
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The list is the one fixed at construction, so every click on this listener passes the
		// same list, whichever button was pressed.
		this.activity.onDialogClick(this.list, arg0, arg1);
	}
}
