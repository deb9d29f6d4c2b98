/*
 * Shared single-instance RxJava Func1; call casts each value to String and returns the result of
 * LiveLobbyTabAdapter.access$3000 for it.
 */
package cn.pririrex.www.adapters;

final class LobbyStringTransformer implements rx.functions.Func1 {

    private static final LobbyStringTransformer INSTANCE = new LobbyStringTransformer();

    private LobbyStringTransformer() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return LiveLobbyTabAdapter.access$3000((String) value);
    }
}
