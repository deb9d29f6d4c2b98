/*
 * One class for two messages, told apart by the constructor used. The one-argument form sets only
 * openCalendar, the two-argument form sets datePicked and date, and every unset flag stays false.
 */
package cn.pririrex.www.events;

/**
 * Either a request to open the calendar, or the date picked in it.
 */
public class DatePickedEvent {

    private boolean openCalendar;
    private boolean datePicked;
    private String date;

    public DatePickedEvent(boolean openCalendar) {
        this.openCalendar = openCalendar;
    }

    public DatePickedEvent(boolean datePicked, String date) {
        this.datePicked = datePicked;
        this.date = date;
    }

    public boolean isOpenCalendar() {
        return openCalendar;
    }

    public boolean isDatePicked() {
        return datePicked;
    }

    public String getDate() {
        return date;
    }
}
