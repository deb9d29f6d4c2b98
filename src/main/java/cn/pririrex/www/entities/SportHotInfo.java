package cn.pririrex.www.entities;

/**
 * The "hot" block of the sporttery pages (no members are read).
 */
public class SportHotInfo {
}
