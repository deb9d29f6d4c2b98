/*
 * Item type codes that the player and league list entities return from getItemType, so one adapter
 * can choose a layout per row. Values run from 10001 to 10013 with no repeats here. However,
 * LeagueList, LeagueStatistics and LeagueTeamList define their own constants that also start at
 * 10001, so a code is unique only within one adapter's set.
 */
package cn.pririrex.www.entities.database;

/**
 * 球员详情 RecyclerView Item 类型
 */

public class ItemTypes {
    /**
     * 号码、头像等基本信息
     */
    public static final int ITEM_TYPE_PLAYER_DETAIL = 10001;
    /**
     * tab
     */
    public static final int ITEM_TYPE_PLAYER_SEASON = 10002;
    /**
     * 历史统计
     */
    public static final int ITEM_TYPE_PLAYER_HISTORY = 10003;
    /**
     * Returned by no class shown here.
     */
    public static final int ITEM_TYPE_PLAYER_HISTORY_TAB = 10004;
    public static final int ITEM_TYPE_PLAYER_HISTORY_DIVIDER = 10005;

    /**
     * Returned by FootballPlayer.
     */
    public static final int ITEM_TYPE_FOOTBALL_PLAYER = 10006;

    /**
     * TeamRankList uses this code and 10009 for its normal ranking tab. TeamRankWithPercent rows
     * report 10008.
     */
    public static final int ITEM_TYPE_FOOTBALL_RANK_NORMAL = 10007;
    public static final int ITEM_TYPE_FOOTBALL_RANK_ZHANJI = 10008;
    public static final int ITEM_TYPE_FOOTBALL_RANK_NORMAL_TAB = 10009;
    public static final int ITEM_TYPE_FOOTBALL_RANK_ZHANJI_TAB = 10010;

    /**
     * Returned by no class shown here. RoundSchedule uses 10013 for its round header.
     */
    public static final int ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE = 10011;
    public static final int ITEM_TYPE_BASKETBALL_LEAGUE_SCHEDULE = 10012;
    public static final int ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE_TAB = 10013;
}
