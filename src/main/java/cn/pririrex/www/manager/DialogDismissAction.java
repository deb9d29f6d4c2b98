/*
 * RxJava Action1 that, for each emitted value, calls AuthManager.dismissDialog with the dialog
 * captured by create.
 */
package cn.pririrex.www.manager;

import android.app.Dialog;

import rx.functions.Action1;

final class DialogDismissAction implements Action1 {
    private final Dialog dialog;

    private DialogDismissAction( Dialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create( final Dialog dialog) {
        return new DialogDismissAction(dialog);
    }

    @Override
    public void call(Object o) {
        AuthManager.dismissDialog(dialog, o);
    }
}
