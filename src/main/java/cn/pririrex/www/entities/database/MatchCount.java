/*
 * Match tally for one date, formatted for display by getString.
 */
package cn.pririrex.www.entities.database;

public class MatchCount {

    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    /**
     * Joins date and count as "date,count场". For example, date "D" with count 3 gives "D,3场".
     */
    public String getString(){
        return date+","+count+"场";
    }
}
