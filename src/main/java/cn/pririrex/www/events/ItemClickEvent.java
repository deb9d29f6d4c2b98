/*
 * Immutable event whose type is fixed in the constructor and read by the handler.
 */
package cn.pririrex.www.events;

/**
 * A tap that the main screen handles; type 1 is the home coin grid.
 */
public class ItemClickEvent {

    private final int type;

    public ItemClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
