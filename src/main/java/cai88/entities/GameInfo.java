/*
 * Holds one game's current state: name, issue and timing strings, two millisecond counts, a pool
 * amount, a LotteryIssue list and PlayBonus entries.
 */
package cai88.entities;

import java.util.ArrayList;

public class GameInfo {
	public String name;
	public String cname;
	public int status;
	public String start;
	public String end;
	public String issue;
	public String remains;
	public long ticks;// 距离截止时间 毫秒〉
	public long bonusticks;// 距离中奖时间 毫秒
	public long pool;
	public ArrayList<LotteryIssue> list;
	public ArrayList<PlayBonus> bonusPlus;
}
