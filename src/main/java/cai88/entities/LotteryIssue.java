/*
 * Holder of string fields for one issue, each starting empty rather than null.
 */
package cai88.entities;

public class LotteryIssue {

    public String n = "";
    public String cn = "";
    public String issue = "";
    public String code = "";
    public String date = "";
    public String sCode = "";
    public String c = "";
}
