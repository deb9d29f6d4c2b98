/*
 * Receives the signal list requested in LiveRoomBaseActivity.playStream, appends the optional
 * extra signal and shows a dialog of all signal titles; tapping an entry passes the list and its
 * index to the activity's handleSignal.
 */
package cn.pririrex.www.functions.liveroom;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

final class SignalDialogCallback extends ResponseCallback<List<SignalInfo>> {
    final LiveRoomBaseActivity owner;
    final SignalInfo signal;

    SignalDialogCallback(LiveRoomBaseActivity owner, SignalInfo signal) {
        this.owner = owner;
        this.signal = signal;
    }


    @Override
    protected void onSuccess(Response<List<SignalInfo>> response) {
        super.onSuccess(response);
        final List<SignalInfo> signals = owner.parseSignals(response);
        // The extra signal goes last, so its dialog position equals the size of the server list.
        if (signal != null)
            signals.add(signal);

        final List<CharSequence> titles = new ArrayList<>();
        // Titles are collected in list order, so the dialog's click index i refers to the signal
        // at position i.
        rx.Observable.from(signals).subscribe(signalInfo -> addTitle(titles, signalInfo));

        new AlertDialog.Builder(owner).setTitle("选择直播信号").setItems(titles.toArray(new CharSequence[titles.size()]), (dialogInterface, i) -> onSignalSelected(signals, dialogInterface, i)).create().show();
    }

    static void addTitle(List list, SignalInfo signalInfo) {
        list.add(signalInfo.getTitle());
    }

    final void onSignalSelected(List list, DialogInterface dialogInterface, int i) {
        owner.handleSignal(list, i);
    }
}
