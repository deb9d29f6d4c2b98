/*
 * Stateless RxJava Func1 shared as a single instance; call casts each value to LobbyItem and
 * returns whatever LiveLobbyTabAdapter.access$4100 returns for it.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemConverter implements rx.functions.Func1 {

    private static final LobbyItemConverter INSTANCE = new LobbyItemConverter();

    private LobbyItemConverter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.access$4100((LobbyItem) value);
    }
}
