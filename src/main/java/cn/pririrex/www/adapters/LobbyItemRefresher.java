/*
 * RxJava Action1 that keeps one LobbyItem and, on each emission, passes that item with the uncast
 * value to LiveLobbyTabAdapter.access$4000; each factory call makes a new instance.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LobbyItem;

final class LobbyItemRefresher implements rx.functions.Action1 {

    private final LobbyItem item;

    private LobbyItemRefresher(LobbyItem item) {
        this.item = item;
    }

    public static rx.functions.Action1 create(LobbyItem item) {
        return new LobbyItemRefresher(item);
    }

    private static rx.functions.Action1 createInternal(LobbyItem item) {
        return new LobbyItemRefresher(item);
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.access$4000(this.item, value);
    }
}
