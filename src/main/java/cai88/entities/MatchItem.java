/*
 * Holds one match row: ids, team and league names, a status, Odds plus Odds1 to Odds5, five
 * danguanodds lists, a float Concede and issue strings. Most strings start empty, but EndTime,
 * money, number and every list start null. Callers must check the lists for null before reading
 * them.
 */
package cai88.entities;

import java.util.ArrayList;

public class MatchItem {
	public int Id;
	public String Bonusnum = "";
	public String EndTime;
	public String GuestTeamName = "";
	public String HomeTeamName = "";
	public String LeagueName = "";
	public String money;
	public int ScheduleId;
	public int Seq;
	public int Status;
	public String Prefix = "";
	public String Referodds = "";
	public boolean IsImportant;
	public ArrayList<String> Odds;

	public ArrayList<String> Odds1;

	public ArrayList<String> Odds2;

	public ArrayList<String> Odds3;
	public ArrayList<String> Odds4;

	public ArrayList<String> Odds5;
	public ArrayList<String> danguanodds1;
	public ArrayList<String> danguanodds2;
	public ArrayList<String> danguanodds3;
	public ArrayList<String> danguanodds4;
	public ArrayList<String> danguanodds5;
	// 赔率设置
	public float Concede;

	public String Issue = "";
	public String IssueShort = "";
	public String GameName = "";
	public String Score = "";
	public String number;
	
	
	
}
