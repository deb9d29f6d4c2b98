/*
 * One page of DateGroup lists, with pn, ps and two int counters.
 */
package cai88.entities;

import java.util.ArrayList;

public class PageList {
	public ArrayList<DateGroup> list;
	public int pn;
	public int ps;

	public int concede;
	public int unconcede;
}
