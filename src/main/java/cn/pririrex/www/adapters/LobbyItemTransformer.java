/*
 * Stateless RxJava Func1 held as a single shared instance; call casts each value to LobbyItem and
 * returns LiveLobbyTabAdapter.transformLobbyItem applied to it.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemTransformer implements rx.functions.Func1 {

    private static final LobbyItemTransformer INSTANCE = new LobbyItemTransformer();

    private LobbyItemTransformer() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.transformLobbyItem((LobbyItem) value);
    }
}
