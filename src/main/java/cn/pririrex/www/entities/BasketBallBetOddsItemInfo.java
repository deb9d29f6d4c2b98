/*
 * Carries one match's teams, league, times, concede value and two three-slot odds arrays, and
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order, and CREATOR is the entry the platform calls to rebuild an
 * instance.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallBetOddsItemInfo implements Parcelable {
    private long issue;
    private String homeTeam = "";
    private String guestTeam = "";
    private String league = "";
    private long matchTime;
    private String displayMatchTime = "";
    private long endTime;
    private float concede;
    /**
     * -1 marks each of the three odds as unset until a parcel fills them.
     */
    private double[] spfOdds = new double[] {  -1, -1, -1 };
    private double[] rqspfOdds = new double[] { -1, -1, -1 };

    /**
     * Leaves every field at its default: empty strings, zero numbers and -1 odds.
     */
    public BasketBallBetOddsItemInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: four strings, concede, both odds arrays,
     * then issue, match time and end time.
     */
    public BasketBallBetOddsItemInfo(Parcel in) {
        homeTeam = in.readString();
        guestTeam = in.readString();
        league = in.readString();
        displayMatchTime = in.readString();
        concede = in.readFloat();
        // readDoubleArray fills the existing array and throws if the parcel's array length differs
        // from it, so the three-slot arrays sent by writeToParcel fit.
        in.readDoubleArray(spfOdds);
        in.readDoubleArray(rqspfOdds);
        issue = in.readLong();
        matchTime = in.readLong();
        endTime = in.readLong();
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
     * Only setter; every other field comes from the defaults or a parcel.
     */
    public void setIssue(long issue) {
        this.issue = issue;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(league);
        dest.writeString(displayMatchTime);
        dest.writeFloat(concede);
        dest.writeDoubleArray(spfOdds);
        dest.writeDoubleArray(rqspfOdds);
        dest.writeLong(issue);
        dest.writeLong(matchTime);
        dest.writeLong(endTime);
    }

    /**
     * Parcelable requires this public static field; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BasketBallBetOddsItemInfo> CREATOR
            = new Parcelable.Creator<BasketBallBetOddsItemInfo>() {
        public BasketBallBetOddsItemInfo createFromParcel(Parcel in) {
            return new BasketBallBetOddsItemInfo(in);
        }

        public BasketBallBetOddsItemInfo[] newArray(int size) {
            return new BasketBallBetOddsItemInfo[size];
        }
    };
}
