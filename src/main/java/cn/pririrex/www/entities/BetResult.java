/*
 * Success is a string comparison with "ok"; the nested reward details stay null unless they are
 * filled.
 */
package cn.pririrex.www.entities;

/**
 * Reply of a bet or of the daily sign: status "ok" on success.
 */
public class BetResult {
    private String status;
    private AssignmentResult assignmentProxy;

    public String getStatus() {
        return status;
    }

    public AssignmentResult getAssignmentProxy() {
        return assignmentProxy;
    }
}
