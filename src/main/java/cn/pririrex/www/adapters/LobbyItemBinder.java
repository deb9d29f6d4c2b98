/*
 * RxJava Action1 bound to one LobbyItem; call passes that item and each emitted value, uncast, to
 * LiveLobbyTabAdapter.access$3300, and each factory call makes a new instance.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemBinder implements rx.functions.Action1 {

    private final LobbyItem item;

    private LobbyItemBinder(LobbyItem item) {
        this.item = item;
    }

    public static rx.functions.Action1 create(LobbyItem item) {
        return new LobbyItemBinder(item);
    }

    private static rx.functions.Action1 createInternal(LobbyItem item) {
        return new LobbyItemBinder(item);
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.access$3300(this.item, value);
    }
}
