package cn.pririrex.www.entities;

/**
 * The sites of an account (kept with UserAccount; no members are read).
 */
public class SitesInfo {
}
