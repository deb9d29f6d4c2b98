/*
 * An RxJava Action1 bound to one LoginFragment that passes each emitted value, untyped, straight
 * to that fragment's showLandFragment.
 */
package cn.pririrex.www.fragments;

import rx.functions.Action1;

final class LoginResultAction implements Action1 {
    private final LoginFragment val$instance;

    private LoginResultAction(LoginFragment instance) {
        this.val$instance = instance;
    }

    public static Action1 lambdaFactory$(LoginFragment instance) {
        return new LoginResultAction(instance);
    }

    private static Action1 create(LoginFragment instance) {
        return new LoginResultAction(instance);
    }

    @Override
    public void call(Object object) {
        // No cast is done here, so showLandFragment receives the raw Object, null included.
        this.val$instance.showLandFragment(object);
    }
}
