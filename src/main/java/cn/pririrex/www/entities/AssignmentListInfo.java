package cn.pririrex.www.entities;

/**
 * Reply of GET assignments (no caller reads it yet).
 */
public class AssignmentListInfo {
}
