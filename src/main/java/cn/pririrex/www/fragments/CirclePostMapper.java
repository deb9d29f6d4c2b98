/*
 * An RxJava Func1 that maps each CircleBasePostItemInfo in a stream through the static
 * MyCirclePlanRecyclerViewAdapter.mapPost, using the PostUpdateEvent given at construction as the
 * first argument.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.events.PostUpdateEvent;

import rx.functions.Func1;

final class CirclePostMapper implements Func1 {
    private final PostUpdateEvent val$source;

    private CirclePostMapper(PostUpdateEvent source) {
        this.val$source = source;
    }

    public static Func1 lambdaFactory$(PostUpdateEvent source) {
        return new CirclePostMapper(source);
    }

    private static Func1 create(PostUpdateEvent source) {
        return new CirclePostMapper(source);
    }

    @Override
    public Object call(Object object) {
        // Whatever mapPost returns becomes the next emitted value, and an input that is not a
        // CircleBasePostItemInfo throws ClassCastException here.
        return MyCirclePlanRecyclerViewAdapter.mapPost(this.val$source, (CircleBasePostItemInfo) object);
    }
}
