/*
 * Discovery-page forecast row whose type constant comes from DarenItemList; two nested types hold
 * the two title parts and each covered match, and all fields are read-only as received.
 */
package cn.pririrex.www.entities.discovery;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An expert's forecast on the discovery page (row type -7001): picture, level (1-8), nickname,
 * record text, rate and its label, selling point, play code or title parts, time, price in
 * diamonds, comma-separated labels, the matches it covers and the page a tap opens.
 */
public class DarenForecastListItemInfo implements MultiItemEntity {
    private String pic;
    /**
     * An int meant to be 1 to 8; nothing here clamps it, so 0 or 9 passes through unchanged.
     */
    private int level;
    private String nickname;
    private String text;
    private String rate;
    private String ratetext;
    private String salepoint;
    /**
     * Either the play code or the title parts give the heading; both are kept, and no rule here
     * chooses between them.
     */
    private String playcode;
    private TitleEntity title;
    private String timetext;
    /**
     * Price in whole diamonds, named paymoney here but money in the sporttery row.
     */
    private int paymoney;
    /**
     * One comma-separated string, not a list, so a reader must split it; "a,b" gives two labels.
     */
    private String labels;
    /**
     * Matches the forecast covers; there may be several, each giving home team, league and guest
     * team.
     */
    private List<DarenForecastTeamInfo> forecasts;
    private String url;

    @Override
    public int getItemType() {
        return DarenItemList.ITEMENTITY_TYPE_DAREN_FORECAST;
    }

    public String getPic() {
        return pic;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public String getRate() {
        return rate;
    }

    public String getRatetext() {
        return ratetext;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public String getPlaycode() {
        return playcode;
    }

    public TitleEntity getTitle() {
        return title;
    }

    public String getTimetext() {
        return timetext;
    }

    public int getPaymoney() {
        return paymoney;
    }

    public String getLabels() {
        return labels;
    }

    public List<DarenForecastTeamInfo> getForecasts() {
        return forecasts;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The two title parts, held apart and returned as received.
     */
    public static class TitleEntity {
        private String t1;
        private String t2;

        public String getT1() {
            return t1;
        }

        public String getT2() {
            return t2;
        }
    }

    /**
     * One covered match: home team, league name and guest team, all strings.
     */
    public static class DarenForecastTeamInfo {
        private String hometeam;
        private String leaguename;
        private String guestteam;

        public String getHometeam() {
            return hometeam;
        }

        public String getLeaguename() {
            return leaguename;
        }

        public String getGuestteam() {
            return guestteam;
        }
    }
}
