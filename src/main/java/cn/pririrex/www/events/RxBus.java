/*
 * A single process-wide PublishSubject, wrapped in SerializedSubject so posts from several threads
 * are delivered one at a time. post pushes an event into it, and toObservable hands out that same
 * subject, so subscribers receive only the events posted after they subscribe.
 */
package cn.pririrex.www.events;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's Rx event bus: what is posted reaches every subscriber of toObservable.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
