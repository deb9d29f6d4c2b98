/*
 * Immutable in practice: the date is set once, in the constructor, and has no setter.
 */
package cn.pririrex.www.events;

/**
 * The date picked for the recommendation lists.
 */
public class DateChangeEvent {

    private String date;

    public DateChangeEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
