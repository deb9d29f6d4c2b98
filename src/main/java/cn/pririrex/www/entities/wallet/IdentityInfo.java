package cn.pririrex.www.entities.wallet;

/**
 * The real-name identity of an account (BankAccountInfo.identity; no members are read).
 */
public class IdentityInfo {
}
