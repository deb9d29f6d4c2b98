/*
 * Models a match-recommendation entry on top of MatchLiveBaseInfo, adding a handicap, a started
 * flag and betting data held in the inner BetInfo and Odds classes. getState and getBfColor
 * compute their display label and ARGB color from the inherited match state code on every call.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleMatchRecInfo extends MatchLiveBaseInfo {

	private int letGoal;
	private BetInfo betInfo;
	private boolean started;
	private String state;
	private int bfColor;



	public int getLetGoal() {
		return letGoal;
	}

	public BetInfo getBetInfo() {
		return betInfo;
	}

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	/**
	 * Codes 0, 1, 2, 3, -1 and -11 to -14 each have their own label. Any other code, such as 4 or
	 * -2, falls to the default label.
	 */
	public String getState(){
		switch (getMatchState()){
			case 0:
				return "VS";
			case 1:
				return "上半场";
			case 2:
				return "中场";
			case 3:
				return "下半场";
			case -1:
				return "完场";
			case -11:
				return "待定";
			case -12:
				return "腰斩";
			case -13:
				return "中断";
			case -14:
				return "推迟";
			default:
				return "加时";
		}
	}

	/**
	 * States -1, -12 and -13 give opaque 0xff333333, and every other state, including 0, gives
	 * opaque 0xffE03E3F.
	 */
	public int getBfColor() {
		switch (getMatchState()){
			case -1:
			case -13:
			case -12:
				return 0xff333333;
			default:
				return 0xffE03E3F;
		}
	}

	public class BetInfo implements Serializable{

		private int count;

		private int spfCount;

		private int rqspfCount;

		private Odds spf;

		private Odds rqspf;

		public int getCount() {
			return count;
		}

		public int getSpfCount() {
			return spfCount;
		}

		public int getRqspfCount() {
			return rqspfCount;
		}

		public Odds getSpf() {
			return spf;
		}

		public Odds getRqspf() {
			return rqspf;
		}
	}

	public class Odds implements Serializable{

		private String win;
		private String draw;
		private String lose;

		/**
		 * The stored odds are strings parsed on each call. A null field makes Float.valueOf throw
		 * NullPointerException, and non-numeric text throws NumberFormatException.
		 */
		public Float getWin() {
			return Float.valueOf(win);
		}

		public Float getDraw() {
			return Float.valueOf(draw);
		}

		public Float getLose() {
			return Float.valueOf(lose);
		}
	}
}
