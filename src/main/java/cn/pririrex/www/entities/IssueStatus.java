/*
 * Status of one issue: an int issue number, an endTime stored as a long and a remainTimes count,
 * each a plain field with a getter and a setter.
 */
package cn.pririrex.www.entities;

public class IssueStatus {

    private int issue;

    private long endTime;

    private int remainTimes;

    public int getIssue() {
        return issue;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }
}
