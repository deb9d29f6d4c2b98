/*
 * Represents one draw row for the result lists. Gson parses it, and a full set of setters also
 * lets it be built or edited by hand. category tells digit rows from sporttery rows. That decides
 * which fields apply: numbers, sjh and luckyBlue, or total and finished. getSjh never returns
 * null, so callers can loop over trial numbers without a check.
 */
package cn.pririrex.www.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One draw of a game as the result lists show it: game, its name ("name" on the wire), cycle,
 * issue, numbers, the trial numbers (sjh) and lucky blue of the digit games, and for the sporttery
 * games the match day with total and finished counts. category is 1 for digit, 2 for sporttery.
 */
public class ListItem {
    private String _id;
    /**
     * Without this annotation Gson would look for a "realName" key and leave the field null.
     */
    @SerializedName("name")
    private String realName;
    private String game;
    private String cycle;
    private String issue;
    private List<String> numbers;
    private String[] sjh;
    private String luckyBlue;
    private String time;
    private int total;
    private int finished;
    private int category;

    /**
     * _id can be set but is never read by any method of this class.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public String[] getSjh() {
        // A row without trial numbers gets a fresh empty array, so a loop over it runs zero times.
        // The stored field stays null.
        return sjh == null ? new String[0] : sjh;
    }

    public void setSjh(String[] sjh) {
        this.sjh = sjh;
    }

    public String getLuckyBlue() {
        return luckyBlue;
    }

    public void setLuckyBlue(String luckyBlue) {
        this.luckyBlue = luckyBlue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    /**
     * category has a setter but no getter in this class.
     */
    public void setCategory(int category) {
        this.category = category;
    }
}
