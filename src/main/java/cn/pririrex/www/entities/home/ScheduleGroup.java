/*
 * Wraps one day's list of matches; the element type is left to the caller.
 */
package cn.pririrex.www.entities.home;

import java.util.List;

/**
 * The matches of one day of the recommend schedule.
 */
public class ScheduleGroup<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
