package cn.pririrex.www.fragments;

/**
 * Passes every emitted value unchanged to the static onTabResult with the captured fragment. The
 * fragment stays referenced while held.
 */
final /* synthetic */ class LiveLobbyChildTabCallback implements rx.functions.c {
    private final LiveLobbyChildTabFragment fragment;

    private LiveLobbyChildTabCallback(LiveLobbyChildTabFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.c create(LiveLobbyChildTabFragment fragment) {
        return new LiveLobbyChildTabCallback(fragment);
    }

    private static rx.functions.c newInstance(LiveLobbyChildTabFragment fragment) {
        return new LiveLobbyChildTabCallback(fragment);
    }

    @Override
    public void call(Object object) {
        LiveLobbyChildTabFragment.onTabResult(this.fragment, object);
    }
}
