/*
 * A Subscriber that only needs onNext to be written. Completion does nothing, and errors are
 * printed instead of being passed on.
 */
package cn.pririrex.www.utils;

import rx.Subscriber;

/**
 * An rx Subscriber for callers that only care about onNext: completion is ignored and an error
 * is printed. Subclasses that override onCompleted or onError call super first.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Overriding onError here means an error ends the stream quietly instead of reaching
        // RxJava's missing-error-handler path.
        e.printStackTrace();
    }
}
