/*
 * RxJava Action1 holding one LobbyItem; each emitted value, uncast, is passed with that item to
 * LiveLobbyTabAdapter.access$3700, and each factory call returns a new instance.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemUpdater implements rx.functions.Action1 {

    private final LobbyItem item;

    private LobbyItemUpdater(LobbyItem item) {
        this.item = item;
    }

    public static rx.functions.Action1 create(LobbyItem item) {
        return new LobbyItemUpdater(item);
    }

    private static rx.functions.Action1 createInternal(LobbyItem item) {
        return new LobbyItemUpdater(item);
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.access$3700(this.item, value);
    }
}
