/*
 * Holds one LiveMatchInfo and, as an RxJava Action1, hands it with each emitted value, uncast, to
 * LiveLobbyTabAdapter.access$3600; each factory call returns a new instance.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LiveMatchInfo;

final class LiveMatchUpdater implements rx.functions.Action1 {

    private final LiveMatchInfo matchInfo;

    private LiveMatchUpdater(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public static rx.functions.Action1 create(LiveMatchInfo matchInfo) {
        return new LiveMatchUpdater(matchInfo);
    }

    private static rx.functions.Action1 createInternal(LiveMatchInfo matchInfo) {
        return new LiveMatchUpdater(matchInfo);
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.access$3600(this.matchInfo, value);
    }
}
