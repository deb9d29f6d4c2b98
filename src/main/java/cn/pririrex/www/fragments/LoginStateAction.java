/*
 * An RxJava Action1 bound to one LoginFragment that forwards each emitted value unchanged to
 * showRegFragment on that fragment.
 */
package cn.pririrex.www.fragments;

import rx.functions.Action1;

final class LoginStateAction implements Action1 {
    private final LoginFragment val$instance;

    private LoginStateAction(LoginFragment instance) {
        this.val$instance = instance;
    }

    public static Action1 lambdaFactory$(LoginFragment instance) {
        return new LoginStateAction(instance);
    }

    private static Action1 create(LoginFragment instance) {
        return new LoginStateAction(instance);
    }

    @Override
    public void call(Object object) {
        // The value is passed on as Object, with no cast and no null check.
        this.val$instance.showRegFragment(object);
    }
}
