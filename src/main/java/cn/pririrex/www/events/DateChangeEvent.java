package cn.pririrex.www.events;

/**
 * The date picked for the recommendation lists.
 */
public class DateChangeEvent {

    private String date;

    public String getDate() {
        return date;
    }
}
