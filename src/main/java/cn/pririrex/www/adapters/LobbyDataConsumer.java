/*
 * Stateless RxJava Action1 shared as a single instance; call casts each emitted value to LobbyItem
 * and passes it to LiveLobbyTabAdapter.handleLobbyItem.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyDataConsumer implements rx.functions.Action1 {

    private static final LobbyDataConsumer INSTANCE = new LobbyDataConsumer();

    private LobbyDataConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.handleLobbyItem((LobbyItem) value);
    }
}
