/*
 * Turns a post update into an RxJava Action1. The adapter, the list and the PostUpdateEvent are
 * fixed when the action is built. Each emitted value is cast to CircleBasePostItemInfo and passed
 * with them to the adapter's replaceItem.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.events.PostUpdateEvent;

import java.util.List;

import rx.functions.Action1;

final class CirclePlanPostAction implements Action1 {
    private final MyCirclePlanRecyclerViewAdapter val$instance;
    private final List val$list;
    private final PostUpdateEvent val$source;

    private CirclePlanPostAction(MyCirclePlanRecyclerViewAdapter instance, List list, PostUpdateEvent source) {
        this.val$instance = instance;
        this.val$list = list;
        this.val$source = source;
    }

    public static Action1 lambdaFactory$(MyCirclePlanRecyclerViewAdapter instance, List list, PostUpdateEvent source) {
        return new CirclePlanPostAction(instance, list, source);
    }

    private static Action1 create(MyCirclePlanRecyclerViewAdapter instance, List list, PostUpdateEvent source) {
        return new CirclePlanPostAction(instance, list, source);
    }

    @Override
    public void call(Object object) {
        // The cast throws ClassCastException for any emitted value that is not a
        // CircleBasePostItemInfo, while a null value passes the cast unchanged.
        this.val$instance.replaceItem(this.val$list, this.val$source, (CircleBasePostItemInfo) object);
    }
}
