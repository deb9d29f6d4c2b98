/*
 * Holds a single int status; an unset value stays 0, which is not the success value 1.
 */
package cn.pririrex.www.entities;

/**
 * Reply of booking or unbooking a match: ok 1 on success. The bookmark endpoint answers with its
 * subclass BookmarkResult.
 */
public class AppointmentResult {
    private int ok;

    public int getOk() {
        return ok;
    }
}
