/*
 * Holds one history row of a player's per-season averages with season, team and match kind, all as
 * display strings like "15.7". MatchDataInfo appends these after the history tab row, in the order
 * they are stored.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SeasonStatsItem implements MultiItemEntity {
	/**
	 * matchKind : 常规赛
	 * season : 13-14赛季
	 * team : 马刺
	 * matchCount : 83
	 * score : 15.7
	 * assist : 2.4
	 * rebound : 8.5
	 * interrupt : 1.5
	 * blockShot : 0.9
	 */

	private String matchKind;
	private String season;
	private String team;
	private String matchCount;
	private String score;
	private String assist;
	private String rebound;
	private String interrupt;
	private String blockShot;

	public String getMatchKind() {
		return matchKind;
	}

	public String getSeason() {
		return season;
	}

	public String getTeam() {
		return team;
	}

	public String getMatchCount() {
		return matchCount;
	}

	public String getScore() {
		return score;
	}

	public String getAssist() {
		return assist;
	}

	public String getRebound() {
		return rebound;
	}

	public String getInterrupt() {
		return interrupt;
	}

	public String getBlockShot() {
		return blockShot;
	}

	/**
	 * ITEM_TYPE_PLAYER_HISTORY differs from the tab row's type, so header and data rows get
	 * separate layouts.
	 */
	@Override
	public int getItemType() {
		return ItemTypes.ITEM_TYPE_PLAYER_HISTORY;
	}
}
