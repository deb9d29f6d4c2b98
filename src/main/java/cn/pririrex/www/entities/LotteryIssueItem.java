package cn.pririrex.www.entities;

/**
 * One issue of a game in LotteryIssueGroups (no members are read).
 */
public class LotteryIssueItem {
}
