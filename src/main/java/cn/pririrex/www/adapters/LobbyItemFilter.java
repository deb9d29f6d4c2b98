/*
 * Shared single-instance RxJava Func1; call casts each value to LobbyItem and returns the result
 * of LiveLobbyTabAdapter.access$3800 for that item.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemFilter implements rx.functions.Func1 {

    private static final LobbyItemFilter INSTANCE = new LobbyItemFilter();

    private LobbyItemFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.access$3800((LobbyItem) value);
    }
}
