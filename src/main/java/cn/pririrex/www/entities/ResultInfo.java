/*
 * Read-only account reply; besides ok it carries a separate status code and optional user and
 * assignmentProxy objects, which stay null when absent. An absent ok reads as 0, not success.
 */
package cn.pririrex.www.entities;

/**
 * Plain reply of the account endpoints: ok 1 on success.
 */
public class ResultInfo {
    private int ok;
    private int statusCode;
    private AuthInfo user;
    private AssignmentResult assignmentProxy;

    public int getOk() {
        return ok;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public AuthInfo getUser() {
        return user;
    }

    public AssignmentResult getAssignmentProxy() {
        return assignmentProxy;
    }
}
