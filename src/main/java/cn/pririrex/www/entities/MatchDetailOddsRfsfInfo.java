package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue}/odds/rfsf/{companyId} (no caller reads it yet).
 */
public class MatchDetailOddsRfsfInfo {
}
