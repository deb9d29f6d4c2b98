/*
 * A bet plan: a play code and a map of SoccerBetPlanItemInfo entries keyed by string, parcelled as
 * the code followed by the map. Reading passes SoccerBetPlanItemInfo's class loader, so each map
 * value is rebuilt through its own CREATOR.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

public class SoccerBetPlanInfo implements Parcelable {
    public static final Parcelable.Creator<SoccerBetPlanInfo> CREATOR = new Parcelable.Creator<SoccerBetPlanInfo>() {
        @Override
        public SoccerBetPlanInfo createFromParcel(Parcel source) {
            return new SoccerBetPlanInfo(source);
        }

        @Override
        public SoccerBetPlanInfo[] newArray(int size) {
            return new SoccerBetPlanInfo[size];
        }
    };
    private String playCode;
    /**
     * getIssues returns this map itself, so callers add and remove plan items directly on it.
     */
    private ArrayMap<String, SoccerBetPlanItemInfo> issuesMap;

    public SoccerBetPlanInfo() {
        issuesMap = new ArrayMap<>();
    }

    /**
     * issuesMap has no initializer and this constructor does not call the no-argument one, so the
     * null check always creates a fresh map for readMap to fill.
     */
    public SoccerBetPlanInfo(Parcel in) {
        playCode = in.readString();
        issuesMap = issuesMap == null ? new ArrayMap<String, SoccerBetPlanItemInfo>() : issuesMap;
        in.readMap(issuesMap, SoccerBetPlanItemInfo.class.getClassLoader());
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public ArrayMap<String, SoccerBetPlanItemInfo> getIssues() {
        return issuesMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playCode);
        // Each value is written through SoccerBetPlanItemInfo.writeToParcel, so the layout follows
        // each item's own type.
        dest.writeMap(issuesMap);
    }
}
