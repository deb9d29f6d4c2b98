package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue}/odds/sf/{companyId} (no caller reads it yet).
 */
public class MatchDetailOddsSfInfo {
}
