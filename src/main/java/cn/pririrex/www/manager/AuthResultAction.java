/*
 * Wraps a URL, activity and dialog into an RxJava Action1 whose call passes them, together with
 * the emitted value, to AuthManager.openRegisterFragment; the static create method is the only way
 * to get one.
 */
package cn.pririrex.www.manager;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import rx.functions.Action1;

final class AuthResultAction implements Action1 {
    private final String url;
    private final FragmentActivity activity;
    private final Dialog dialog;

    private AuthResultAction(String url, FragmentActivity activity, Dialog dialog) {
        this.url = url;
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Action1 create(final String url, final FragmentActivity activity, final Dialog dialog) {
        return new AuthResultAction(url, activity, dialog);
    }

    @Override
    public void call(Object o) {
        AuthManager.openRegisterFragment(url, activity, dialog, o);
    }
}
