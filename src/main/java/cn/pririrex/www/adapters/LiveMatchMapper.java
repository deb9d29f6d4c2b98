/*
 * RxJava Func1 bound to one LiveMatchInfo: call casts each incoming value to LobbyItem and returns
 * LiveLobbyTabAdapter.access$2900 applied to the match and that item, so a value of another type
 * throws ClassCastException.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LobbyItem;

final class LiveMatchMapper implements rx.functions.Func1 {

    private final LiveMatchInfo matchInfo;

    private LiveMatchMapper(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public static rx.functions.Func1 create(LiveMatchInfo matchInfo) {
        return new LiveMatchMapper(matchInfo);
    }

    private static rx.functions.Func1 createInternal(LiveMatchInfo matchInfo) {
        return new LiveMatchMapper(matchInfo);
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.access$2900(this.matchInfo, (LobbyItem) value);
    }
}
