/*
 * Wraps one LiveLobbyChildTabFragment as an rx Action1. Each emitted value is passed, with the
 * fragment bound at creation, to the static LiveLobbyChildTabFragment.onTabResult. The fragment
 * stays referenced while the callback is held.
 */
package cn.pririrex.www.fragments;

final /* synthetic */ class LiveLobbyChildTabCallback implements rx.functions.Action1 {
    private final LiveLobbyChildTabFragment fragment;

    private LiveLobbyChildTabCallback(LiveLobbyChildTabFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LiveLobbyChildTabFragment fragment) {
        return new LiveLobbyChildTabCallback(fragment);
    }

    private static rx.functions.Action1 newInstance(LiveLobbyChildTabFragment fragment) {
        return new LiveLobbyChildTabCallback(fragment);
    }

    @Override
    public void call(Object object) {
        // The value is passed on uncast, so onTabResult receives it exactly as emitted.
        LiveLobbyChildTabFragment.onTabResult(this.fragment, object);
    }
}
