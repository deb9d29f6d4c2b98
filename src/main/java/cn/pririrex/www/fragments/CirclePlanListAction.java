/*
 * Wraps an adapter and a list into an RxJava Action1 so that each emitted item is passed, together
 * with that fixed list, to MyCirclePlanRecyclerViewAdapter.access$2900.
 */
package cn.pririrex.www.fragments;

import java.util.List;

import rx.functions.Action1;

final class CirclePlanListAction implements Action1 {
    private final MyCirclePlanRecyclerViewAdapter val$instance;
    private final List val$list;

    private CirclePlanListAction(MyCirclePlanRecyclerViewAdapter instance, List list) {
        this.val$instance = instance;
        this.val$list = list;
    }

    /**
     * Both lambdaFactory$ and create build the same kind of instance, but only lambdaFactory$ can
     * be called from outside this class.
     */
    public static Action1 lambdaFactory$(MyCirclePlanRecyclerViewAdapter instance, List list) {
        return new CirclePlanListAction(instance, list);
    }

    private static Action1 create(MyCirclePlanRecyclerViewAdapter instance, List list) {
        return new CirclePlanListAction(instance, list);
    }

    @Override
    public void call(Object object) {
        MyCirclePlanRecyclerViewAdapter.access$2900(this.val$instance, this.val$list, object);
    }
}
