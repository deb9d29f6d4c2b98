/*
 * Parcelable form of one day's odds: the day as a long, its display text and an array of
 * SoccerBetOddsItemInfo. writeToParcel and the Parcel constructor handle the fields in the same
 * order, so a change to one side needs the same change on the other.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerBetOddsInfo implements Parcelable {
    private long day;
    private String displayDay;
    private SoccerBetOddsItemInfo[] issues;
    public static final Parcelable.Creator<SoccerBetOddsInfo> CREATOR = new Parcelable.Creator<SoccerBetOddsInfo>() {
        @Override
        public SoccerBetOddsInfo createFromParcel(Parcel source) {
            return new SoccerBetOddsInfo(source);
        }

        @Override
        public SoccerBetOddsInfo[] newArray(int size) {
            return new SoccerBetOddsInfo[size];
        }
    };

    public SoccerBetOddsInfo(Parcel in) {
        day = in.readLong();
        displayDay = in.readString();
        // readArray returns Object[], which cannot be cast to the typed array, so elements are
        // copied one by one; issues must be non-null when written, since its length is read here.
        Object[] issuesParcelable = in.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        issues = new SoccerBetOddsItemInfo[issuesParcelable.length];
        int index = 0;
        for (Object objectIssue : issuesParcelable) {
            issues[index++] = (SoccerBetOddsItemInfo) objectIssue;
        }
    }

    public long getDay() {
        return day;
    }

    public SoccerBetOddsItemInfo[] getIssues() {
        return issues;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        dest.writeString(displayDay);
        dest.writeArray(issues);
    }
}
