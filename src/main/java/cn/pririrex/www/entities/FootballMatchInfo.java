/*
 * Mutable holder for one football match: teams, league, start time, handicap, the option strings
 * for each bet market, and a dan flag.
 */
package cn.pririrex.www.entities;

public class FootballMatchInfo {

	/**
	 * Issue identifier of the match, kept as a string and never parsed here.
	 */
	private String issue;
	//主队名称
	private String homeTeam;
	//客队名称
	private String guestTeam;
	//联赛
	private String league;
	//对阵赛事开始时间
	private String displayMatchTime;
	//让球数
	private int concede;
	//胜平负
	private String[] spf;
	//让球胜平负
	private String[] rqspf;
	//比分
	private String[] bf;
	//总进球
	private String[] zjq;
	//半全场
	private String[] bqc;
	//是否设胆
	private boolean dan;

	/**
	 * The getters and setters pass values straight through without any checks.
	 */
	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getDisplayMatchTime() {
		return displayMatchTime;
	}

	public void setDisplayMatchTime(String displayMatchTime) {
		this.displayMatchTime = displayMatchTime;
	}

	/**
	 * Held as an int, so only whole-number handicaps can be represented.
	 */
	public int getConcede() {
		return concede;
	}

	public void setConcede(int concede) {
		this.concede = concede;
	}

	/**
	 * The market arrays are returned by reference. Writing into a returned array changes the data
	 * held by this object.
	 */
	public String[] getSpf() {
		return spf;
	}

	/**
	 * The array passed in is stored as given, not copied, so later changes by the caller show up
	 * here.
	 */
	public void setSpf(String[] spf) {
		this.spf = spf;
	}

	public String[] getRqspf() {
		return rqspf;
	}

	public void setRqspf(String[] rqspf) {
		this.rqspf = rqspf;
	}

	public String[] getBf() {
		return bf;
	}

	public void setBf(String[] bf) {
		this.bf = bf;
	}

	public String[] getZjq() {
		return zjq;
	}

	public void setZjq(String[] zjq) {
		this.zjq = zjq;
	}

	public String[] getBqc() {
		return bqc;
	}

	public void setBqc(String[] bqc) {
		this.bqc = bqc;
	}

	/**
	 * Defaults to false until setDan is called.
	 */
	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}
}
