/*
 * Read-only winner row for a multi-type list; its type 10 is a literal rather than a named
 * constant, so renumbering the row types means editing this class too.
 */
package cn.pririrex.www.entities.discovery;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user who exchanged beans for a prize (row type 10): avatar, nickname, exchange time, the prize
 * and its picture.
 */
public class PrizeWinnerInfo implements MultiItemEntity {
    private String avatar;
    private String nickname;
    /**
     * Spelled exchageTime, as in its getter; the time is kept as a string.
     */
    private String exchageTime;
    private String item;
    private String image;

    @Override
    public int getItemType() {
        return 10;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getExchageTime() {
        return exchageTime;
    }

    public String getItem() {
        return item;
    }

    public String getImage() {
        return image;
    }
}
