/*
 * Expert forecast row for the sporttery page's multi-type list; its row type comes from
 * MatchHomeModel and every field is read-only as received.
 */
package cn.pririrex.www.entities.discovery;

import cn.pririrex.www.entities.home.MatchHomeModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An expert's paid forecast on the sporttery page (row type 12005): picture, nickname, record
 * line (forecasttext.item2), hit rate (rate.item1 its label, rate.item2 the percentage), selling
 * point, price in diamonds and the page a tap opens.
 */
public class DarenForecastItemInfo implements MultiItemEntity {
    private String pic;
    private String nickname;
    private TextEntity forecasttext;
    private TextEntity rate;
    private String salepoint;
    /**
     * Price as a whole number of diamonds; an absent price reads as 0.
     */
    private int money;
    private String link;

    @Override
    public int getItemType() {
        return MatchHomeModel.ITEMENTITY_TYPE_DAREN;
    }

    public String getPic() {
        return pic;
    }

    public String getNickname() {
        return nickname;
    }

    public TextEntity getForecasttext() {
        return forecasttext;
    }

    public TextEntity getRate() {
        return rate;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public int getMoney() {
        return money;
    }

    public String getLink() {
        return link;
    }

    /**
     * Generic two-string pair reused for both the record line and the hit rate, so item1 and item2
     * mean different things in each: for rate, item1 is the label and item2 the percentage.
     */
    public static class TextEntity {
        private String item1;
        private String item2;

        public String getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }
    }
}
