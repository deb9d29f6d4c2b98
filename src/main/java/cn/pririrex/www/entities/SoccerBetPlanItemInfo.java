/*
 * One match's picks in a bet plan, parcelled in a layout that depends on its play type. Type 1
 * keeps spf and rqspf with three entries each, and type 2 keeps sf, rfsf and dxf with two each.
 * writeToParcel writes issue, type, then only that type's arrays, and the Parcel constructor
 * switches on the type it reads to read the same arrays back. equals compares by issue, so two
 * items for the same issue count as equal whatever their picks.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SoccerBetPlanItemInfo implements Parcelable {
    public static final Parcelable.Creator<SoccerBetPlanItemInfo> CREATOR = new Parcelable.Creator<SoccerBetPlanItemInfo>() {
        @Override
        public SoccerBetPlanItemInfo createFromParcel(Parcel source) {
            return new SoccerBetPlanItemInfo(source);
        }

        @Override
        public SoccerBetPlanItemInfo[] newArray(int size) {
            return new SoccerBetPlanItemInfo[size];
        }
    };
    /**
     * Each item's own play type. writeToParcel writes it ahead of the arrays, and the Parcel
     * constructor reads it back, so the arrays are read in the layout they were written in.
     */
    private int type = 1;
    private String homeTeam;
    private String guestTeam;
    private String league;
    private String displayMatchTime;
    private String displayIssue;

    public String getDisplayIssue() {
        return displayIssue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    private int concede; // 让球
    private String issue;
    private String[] spf; // 胜平负
    private String[] rqspf; // 让球胜平负
    private String[] sf; // 竞彩篮球 胜负
    private String[] rfsf; // 让分胜负
    private String[] dxf; // 大小分
    private String[] bf; // 比分
    private String[] zjq; // 总进球
    private String[] bqc; // 半全场
    private boolean dan;

    /**
     * @param playtype 1为足球，2为篮球
     */
    public SoccerBetPlanItemInfo(int playtype) {
        // issue starts as an empty string; a playtype other than 1 or 2 leaves every array null,
        // and writeToParcel then writes only issue and type.
        issue = new String();
        this.type = playtype;
        switch (playtype) {
            case 1:
                spf = new String[]{"", "", ""};
                rqspf = new String[]{"", "", ""};
                break;
            case 2:
                sf = new String[]{"", ""};
                rfsf = new String[]{"", ""};
                dxf = new String[]{"", ""};
                break;
        }
    }

    /**
     * Only issue, the type and the arrays for that type are read. Team names, league, times,
     * displayIssue, concede and dan come back as null, 0 or false.
     */
    public SoccerBetPlanItemInfo(Parcel in) {
        issue = in.readString();
        type = in.readInt();
        switch (type) {
            case 1:
                // spf is still null in a new object, so a three-entry array is always allocated;
                // readStringArray into an existing array requires the written length to match, so
                // spf and rqspf must have exactly three entries when written.
                spf = spf == null ? new String[]{"", "", ""} : spf;
                in.readStringArray(spf);
                rqspf = rqspf == null ? new String[]{"", "", ""} : rqspf;
                in.readStringArray(rqspf);
                break;
            case 2:
                // Same rule for type 2: sf, rfsf and dxf must each have exactly two entries when
                // written.
                sf = sf == null ? new String[]{"", ""} : sf;
                in.readStringArray(sf);
                rfsf = rfsf == null ? new String[]{"", ""} : rfsf;
                in.readStringArray(rfsf);
                dxf = dxf == null ? new String[]{"", ""} : dxf;
                in.readStringArray(dxf);
                break;
        }
    }


    public String[] getDxf() {
        return dxf;
    }

    /**
     * Stored as given; for a type 2 item it must keep two entries to be read back from a parcel.
     */
    public void setDxf(String[] dxf) {
        this.dxf = dxf;
    }

    public String[] getSf() {
        return sf;
    }

    public void setSf(String[] sf) {
        this.sf = sf;
    }

    public String[] getRfsf() {
        return rfsf;
    }

    public void setRfsf(String[] rfsf) {
        this.rfsf = rfsf;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String[] getSpf() {
        return spf;
    }

    /**
     * Stored as given; for a type 1 item it must keep three entries to be read back from a parcel.
     */
    public void setSpf(String[] spf) {
        this.spf = spf;
    }

    public String[] getRqspf() {
        return rqspf;
    }

    public void setRqspf(String[] rqspf) {
        this.rqspf = rqspf;
    }

    @Override
    public boolean equals(Object o) {
        SoccerBetPlanItemInfo s = (SoccerBetPlanItemInfo) o;
        return TextUtils.equals(this.issue, s.getIssue()) || super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issue);
        dest.writeInt(type);
        switch (type) {
            case 1:
                dest.writeStringArray(spf);
                dest.writeStringArray(rqspf);
                break;
            case 2:
                dest.writeStringArray(sf);
                dest.writeStringArray(rfsf);
                dest.writeStringArray(dxf);
                break;
        }
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public int getConcede() {
        return concede;
    }

    public void setConcede(int concede) {
        this.concede = concede;
    }
}
