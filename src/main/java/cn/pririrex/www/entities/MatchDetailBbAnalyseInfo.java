package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue} (no caller reads it yet).
 */
public class MatchDetailBbAnalyseInfo {
}
