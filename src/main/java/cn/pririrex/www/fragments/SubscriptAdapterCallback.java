/*
 * Holds one SubscriptRecyclerViewAdapter and one JsonArray, both fixed at creation. As an rx
 * Action1, it hands each emitted value together with both of them to the static
 * SubscriptFragment.addSubscriptItem.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;

import com.google.gson.JsonArray;

final /* synthetic */ class SubscriptAdapterCallback implements rx.functions.Action1 {
    private final SubscriptRecyclerViewAdapter adapter;
    private final JsonArray array;

    private SubscriptAdapterCallback(SubscriptRecyclerViewAdapter adapter, JsonArray array) {
        this.adapter = adapter;
        this.array = array;
    }

    public static rx.functions.Action1 create(SubscriptRecyclerViewAdapter adapter, JsonArray array) {
        return new SubscriptAdapterCallback(adapter, array);
    }

    private static rx.functions.Action1 newInstance(SubscriptRecyclerViewAdapter adapter, JsonArray array) {
        return new SubscriptAdapterCallback(adapter, array);
    }

    @Override
    public void call(Object object) {
        // The value is cast to String, so any other type throws ClassCastException here before
        // addSubscriptItem runs.
        SubscriptFragment.addSubscriptItem(this.adapter, this.array, (String) object);
    }
}
