/*
 * Holds one list fixed at creation. As an rx Action1, it passes that list together with each
 * emitted value to CircleMatchRecLiveHandler.bindLive.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;

import java.util.List;

final /* synthetic */ class CircleMatchRecLiveCallback implements rx.functions.Action1 {
    private final List list;

    private CircleMatchRecLiveCallback(List list) {
        this.list = list;
    }

    public static rx.functions.Action1 create(List list) {
        return new CircleMatchRecLiveCallback(list);
    }

    private static rx.functions.Action1 newInstance(List list) {
        return new CircleMatchRecLiveCallback(list);
    }

    @Override
    public void call(Object object) {
        // The value is cast to Fragment, so a value of any other type throws ClassCastException
        // before bindLive runs.
        CircleMatchRecLiveHandler.bindLive(this.list, (Fragment) object);
    }
}
