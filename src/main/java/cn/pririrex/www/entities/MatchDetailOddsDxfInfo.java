package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue}/odds/dxf/{companyId} (no caller reads it yet).
 */
public class MatchDetailOddsDxfInfo {
}
