/*
 * Event carrying a type code, 0 unless set from outside.
 */
package cn.pririrex.www.events;

/**
 * A circle list event; type 1 asks the chat list to load.
 */
public class CircleEvent {

    private int type;

    public int getType() {
        return type;
    }
}
