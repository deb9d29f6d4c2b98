/*
 * Holds one summary row of a player's per-game averages, which MatchDataInfo.getItemList places
 * after its own header row. Every value is kept as a display string such as "39:44" or "44.6%", so
 * no parsing or unit handling happens here. getName supplies that header's text.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerStatsItem implements MultiItemEntity {
	/**
	 * name : 常规赛场均
	 * starterCount : 2
	 * matchCount : 85
	 * playTime : 39:44
	 * score : 4.6
	 * rebound : 6.5
	 * assist : 5.3
	 * interrupt : 2.1
	 * blockShot : 0.8
	 * shoot : 44.6%
	 * threePoint : 35.5%
	 * penalty : 73.6%
	 */

	private String name;
	private String starterCount;
	private String matchCount;
	private String playTime;
	private String score;
	private String rebound;
	private String assist;
	private String interrupt;
	private String blockShot;
	private String shoot;
	private String threePoint;
	private String penalty;

	public String getName() {
		return name;
	}

	public String getStarterCount() {
		return starterCount;
	}

	public String getMatchCount() {
		return matchCount;
	}

	public String getPlayTime() {
		return playTime;
	}

	public String getScore() {
		return score;
	}

	public String getRebound() {
		return rebound;
	}

	public String getAssist() {
		return assist;
	}

	public String getInterrupt() {
		return interrupt;
	}

	public String getBlockShot() {
		return blockShot;
	}

	public String getShoot() {
		return shoot;
	}

	public String getThreePoint() {
		return threePoint;
	}

	public String getPenalty() {
		return penalty;
	}

	/**
	 * The type is fixed, so the adapter always uses the season-stats layout for this row, whatever
	 * its content.
	 */
	@Override
	public int getItemType() {
		return ItemTypes.ITEM_TYPE_PLAYER_SEASON;
	}
}
