/*
 * Event whose position is fixed in its constructor.
 */
package cn.pririrex.www.events;

/**
 * A page of a user's sheet was selected.
 */
public class PageSelectedEvent {

    private final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
