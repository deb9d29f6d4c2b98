/*
 * Describes a match's chat room as parsed. A missing endTime marks a room still open, and
 * chatCount is a plain int message count.
 */
package cn.pririrex.www.entities;

/**
 * The chat room of a match: its id, start and end times (no end time while live) and how many
 * chat messages it holds.
 */
public class LiveRoomInfo {
    private String _id;
    private String startTime;
    private String endTime;
    private int chatCount;

    public String get_id() {
        return _id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getChatCount() {
        return chatCount;
    }
}
