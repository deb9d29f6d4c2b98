package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue}/history/app (no caller reads it yet).
 */
public class MatchDetailBbHistoryInfo {
}
