/*
 * Groups lottery issue items into six lists by kind. There are no setters, and each getter returns
 * the live list itself, so callers add to or clear the group's data directly.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class LotteryIssueGroups {
	/**
	 * Each list starts empty when the object is built through its constructor, so a group that is
	 * never filled reads as an empty list rather than null.
	 */
	private List<LotteryIssueItem> ssq = new ArrayList<LotteryIssueItem>();
	private List<LotteryIssueItem> dlt = new ArrayList<LotteryIssueItem>();
	private List<LotteryIssueItem> fc3d = new ArrayList<LotteryIssueItem>();
	private List<LotteryIssueItem> pl3 = new ArrayList<LotteryIssueItem>();
	private List<LotteryIssueItem> sport = new ArrayList<LotteryIssueItem>();
	private List<LotteryIssueItem> bluemaster = new ArrayList<LotteryIssueItem>();
	
	public List<LotteryIssueItem> getSsq() {
		return ssq;
	}
	public List<LotteryIssueItem> getDlt() {
		return dlt;
	}
	public List<LotteryIssueItem> getFc3d() {
		return fc3d;
	}
	public List<LotteryIssueItem> getPl3() {
		return pl3;
	}
	public List<LotteryIssueItem> getSport() {
		return sport;
	}
	public List<LotteryIssueItem> getBluemaster() {
		return bluemaster;
	}
}
