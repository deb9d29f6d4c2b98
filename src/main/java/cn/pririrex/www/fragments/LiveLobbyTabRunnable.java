/*
 * A Runnable that, when run, hands a LiveLobbyChildTabFragment and a LiveLobbyTabAdapter fixed at
 * construction to LiveLobbyChildTabFragment.access$4500. The call is put off until whoever holds
 * the Runnable runs it.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;

final class LiveLobbyTabRunnable implements Runnable {
    private final LiveLobbyChildTabFragment val$instance;
    private final LiveLobbyTabAdapter val$tabsAdapter;

    private LiveLobbyTabRunnable(LiveLobbyChildTabFragment instance, LiveLobbyTabAdapter tabsAdapter) {
        this.val$instance = instance;
        this.val$tabsAdapter = tabsAdapter;
    }

    public static Runnable lambdaFactory$(LiveLobbyChildTabFragment instance, LiveLobbyTabAdapter tabsAdapter) {
        return new LiveLobbyTabRunnable(instance, tabsAdapter);
    }

    private static Runnable create(LiveLobbyChildTabFragment instance, LiveLobbyTabAdapter tabsAdapter) {
        return new LiveLobbyTabRunnable(instance, tabsAdapter);
    }

    @Override
    public void run() {
        // The fragment and adapter stay strongly referenced until this Runnable is released, so
        // both remain reachable while it waits to run.
        LiveLobbyChildTabFragment.access$4500(this.val$instance, this.val$tabsAdapter);
    }
}
