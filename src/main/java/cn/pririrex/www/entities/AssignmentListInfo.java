/*
 * Wrapper around the task list; the list stays null when no list was filled in.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * Reply of GET assignments: the bean tasks with the user's count of each.
 */
public class AssignmentListInfo {
    private List<AssignmentItem> list;

    public List<AssignmentItem> getList() {
        return list;
    }
}
