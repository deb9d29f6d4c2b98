/*
 * Holder whose data field lists LotteryIssue records beside several scalar fields.
 */
package cai88.entities;

import java.util.ArrayList;

public class TrendChart {
    public int pn;
    public String cn;
    public int l;
    public int high;
    public String n;
    public ArrayList<LotteryIssue> data;
}
