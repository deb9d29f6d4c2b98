/*
 * Shared single-instance RxJava Func1; call casts each value to String and returns
 * LiveLobbyTabAdapter.access$3500 applied to it.
 */
package cn.pririrex.www.adapters;

final class LobbyStringMapper implements rx.functions.Func1 {

    private static final LobbyStringMapper INSTANCE = new LobbyStringMapper();

    private LobbyStringMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.access$3500((String) value);
    }
}
