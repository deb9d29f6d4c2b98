/*
 * Captures a fragment and a LiveLobbyTabAdapter at creation, so a deferred run calls the static
 * LiveLobbyChildTabFragment.onAdapterReady with exactly those two. Both stay referenced until the
 * Runnable is released, and another adapter needs a new instance.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;

final /* synthetic */ class LiveLobbyChildTabRunnable implements Runnable {
    private final LiveLobbyChildTabFragment fragment;
    private final LiveLobbyTabAdapter adapter;

    private LiveLobbyChildTabRunnable(LiveLobbyChildTabFragment fragment, LiveLobbyTabAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static Runnable create(LiveLobbyChildTabFragment fragment, LiveLobbyTabAdapter adapter) {
        return new LiveLobbyChildTabRunnable(fragment, adapter);
    }

    private static Runnable newInstance(LiveLobbyChildTabFragment fragment, LiveLobbyTabAdapter adapter) {
        return new LiveLobbyChildTabRunnable(fragment, adapter);
    }

    @Override
    public void run() {
        LiveLobbyChildTabFragment.onAdapterReady(this.fragment, this.adapter);
    }
}
