/*
 * Odds and match details for one match, passed between Android components as a Parcelable. Only
 * the team, league, display-time and issue strings, concede, dxfBase, issue and the five odds
 * arrays go through the parcel. matchTime, endTime, wasBet, selectionCount and
 * isFirstSelectionUnqualified are not written and come back as 0 or false. The Parcel constructor
 * reads in exactly the order writeToParcel writes, so both must change together.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerBetOddsItemInfo implements Parcelable {
    private long issue;
    private double[] sfOdds;
    private double[] rfsfOdds;
    private double[] dxfOdds;
    private double[] spfOdds;
    private double[] rqspfOdds;
    private String homeTeam = "";
    private String guestTeam = "";
    private String league = "";
    private long matchTime;
    private long endTime;
    private float concede;
    private String displayMatchTime = "";
    private String displayIssue = "";
    private boolean wasBet;
    private String dxfBase = "";
    /**
     * Starts at 0 and changes only through setSelectionCount; like wasBet and
     * isFirstSelectionUnqualified it is lost across a parcel round trip.
     */
    private int selectionCount = 0;
    private boolean isFirstSelectionUnqualified;

    public boolean isFirstSelectionUnqualified() {
        return isFirstSelectionUnqualified;
    }

    public void setFirstSelectionUnqualified(boolean firstSelectionUnqualified) {
        isFirstSelectionUnqualified = firstSelectionUnqualified;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public String getDisplayIssue() {
        return displayIssue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public boolean isWasBet() {
        return wasBet;
    }

    public void setWasBet(boolean wasBet) {
        this.wasBet = wasBet;
    }

    /**
     * Rebuilds items through the Parcel constructor; SoccerBetOddsInfo relies on it when it reads
     * its issues array with this class's loader.
     */
    public static final Parcelable.Creator<SoccerBetOddsItemInfo> CREATOR = new Creator<SoccerBetOddsItemInfo>() {
        @Override
        public SoccerBetOddsItemInfo createFromParcel(Parcel source) {
            return new SoccerBetOddsItemInfo(source);
        }

        @Override
        public SoccerBetOddsItemInfo[] newArray(int size) {
            return new SoccerBetOddsItemInfo[size];
        }
    };

    public double[] getDxfOdds() {
        return dxfOdds;
    }

    public String getDxfBase() {
        return dxfBase;
    }

    public double[] getSfOdds() {
        return sfOdds;
    }

    public double[] getRfsfOdds() {
        return rfsfOdds;
    }

    public long getIssue() {
        return issue;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getLeague() {
        return league;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getConcede() {
        return concede;
    }

    public double[] getSpfOdds() {
        return spfOdds;
    }

    public double[] getRqspfOdds() {
        return rqspfOdds;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    /**
     * Among the parcelled fields only issue and displayIssue have setters; the rest are set only
     * by the Parcel constructor.
     */
    public void setIssue(long issue) {
        this.issue = issue;
    }

    /**
     * Reads the five strings, concede, dxfBase and issue, then the arrays in the order sf, rfsf,
     * dxf, spf, rqspf, matching writeToParcel.
     */
    public SoccerBetOddsItemInfo(Parcel in) {
        homeTeam = in.readString();
        guestTeam = in.readString();
        league = in.readString();
        displayMatchTime = in.readString();
        displayIssue = in.readString();
        concede = in.readFloat();
        dxfBase = in.readString();
        issue = in.readLong();
        // createDoubleArray reads a length prefix and allocates the array, so any length, and
        // null, comes back as written.
        sfOdds = in.createDoubleArray();
        rfsfOdds = in.createDoubleArray();
        dxfOdds = in.createDoubleArray();
        spfOdds = in.createDoubleArray();
        rqspfOdds = in.createDoubleArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeString(displayIssue);
        dest.writeFloat(concede);
        dest.writeString(dxfBase);
        dest.writeLong(issue);
        dest.writeDoubleArray(sfOdds);
        dest.writeDoubleArray(rfsfOdds);
        dest.writeDoubleArray(dxfOdds);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);
    }

}
