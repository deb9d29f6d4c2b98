/*
 * Wraps any data object as a typed row for the multi-type lobby adapter. The row type picks the
 * layout, stickyHeadName groups rows under a sticky header, and hideDataIcon adjusts that header.
 * All four values are set once in a constructor, and the class has no setters.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the live lobby list: its data (a match, or a day header's LiveMatchInfo), its row
 * type (1/5 match, 2 day header, 3 end footer, 4 pinned strip, 6 no-match placeholder), the
 * sticky header text and whether the header hides its date icon.
 */
public class LobbyItem<T> implements MultiItemEntity {

    private T data;
    private int itemType;
    private String stickyHeadName;
    private boolean hideDataIcon;

    /**
     * Passes false for hideDataIcon, so a row made this way keeps its header's date icon.
     */
    public LobbyItem(T data, int itemType, String stickyHeadName) {
        this(data, itemType, stickyHeadName, false);
    }

    public LobbyItem(T data, int itemType, String stickyHeadName, boolean hideDataIcon) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
        this.hideDataIcon = hideDataIcon;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public boolean isHideDataIcon() {
        return hideDataIcon;
    }
}
