/*
 * Groups the match entries of one day with its display label and passes them through a Parcel,
 * writing the day, label and entry array in that order and reading them back in the same order.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBetOddsInfo implements Parcelable {
    private long day;
    private String displayDay;
    private BasketBallBetOddsItemInfo[] issues;

    public BasketBetOddsInfo(Parcel in) {
        day = in.readLong();
        displayDay = in.readString();
        // The loader lets readArray find each element's CREATOR to rebuild it.
        Object[] issueInfo = in.readArray(SoccerBetOddsItemInfo.class.getClassLoader());
        // readArray returns Object[], so each element is cast into a typed array of the same
        // length; an element of another class throws ClassCastException.
        issues = new BasketBallBetOddsItemInfo[issueInfo.length];
        int i = 0;
        for (Object info : issueInfo) {
            issues[i] = (BasketBallBetOddsItemInfo) info;
            i++;
        }
    }

    public long getDay() {
        return day;
    }

    public BasketBallBetOddsItemInfo[] getIssues() {
        return issues;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        dest.writeString(displayDay);
        dest.writeArray(issues);
    }

    public static final Parcelable.Creator<BasketBetOddsInfo> CREATOR
            = new Parcelable.Creator<BasketBetOddsInfo>() {
        public BasketBetOddsInfo createFromParcel(Parcel in) {
            return new BasketBetOddsInfo(in);
        }

        public BasketBetOddsInfo[] newArray(int size) {
            return new BasketBetOddsInfo[size];
        }
    };
}
