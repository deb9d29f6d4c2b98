/*
 * Abstract Parcelable root whose own parcel steps are empty, so each subclass writes and reads all
 * of its fields itself.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of the trend chart data (TrendSsqInfo, TrendQxcInfo); it holds no fields, so it
 * writes and reads nothing itself.
 */
public abstract class TrendBaseInfo implements Parcelable {
    /**
     * Reads nothing; a subclass constructor calls this and then reads its own fields in the order
     * its writeToParcel wrote them.
     */
    protected TrendBaseInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
