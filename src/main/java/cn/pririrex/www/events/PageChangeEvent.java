/*
 * Event whose position is a public field; DEFAULT_POSITION, 0, is the first tab.
 */
package cn.pririrex.www.events;

/**
 * The live lobby should show the tab at position.
 */
public class PageChangeEvent {

    public static final int DEFAULT_POSITION = 0;

    public int position;

    public PageChangeEvent(int position) {
        this.position = position;
    }
}
