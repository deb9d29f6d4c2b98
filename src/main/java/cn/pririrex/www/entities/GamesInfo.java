package cn.pririrex.www.entities;

/**
 * The games of an account (kept with UserAccount; no members are read).
 */
public class GamesInfo {
}
