/*
 * Wrapper whose only field holds the reward details; that field stays null unless it is filled.
 */
package cn.pririrex.www.entities;

/**
 * Reply of assignments/{id}/finished.
 */
public class AssignmentFinishInfo {
    private AssignmentResult assignmentProxy;

    public AssignmentResult getAssignmentProxy() {
        return assignmentProxy;
    }
}
