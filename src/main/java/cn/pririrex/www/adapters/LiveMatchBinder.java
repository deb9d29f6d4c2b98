/*
 * Wraps one LiveMatchInfo in an RxJava Action1 whose call passes that match and each emitted value
 * to LiveLobbyTabAdapter.access$3900; create and createInternal both build a new instance.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LiveMatchInfo;

final class LiveMatchBinder implements rx.functions.Action1 {

    private final LiveMatchInfo matchInfo;

    private LiveMatchBinder(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public static rx.functions.Action1 create(LiveMatchInfo matchInfo) {
        return new LiveMatchBinder(matchInfo);
    }

    private static rx.functions.Action1 createInternal(LiveMatchInfo matchInfo) {
        return new LiveMatchBinder(matchInfo);
    }

    @Override
    public void call(Object value) {
        LiveLobbyTabAdapter.access$3900(this.matchInfo, value);
    }
}
