/*
 * Holds one column header, its news items and a residue count, and flattens them into adapter
 * entries. getItemList puts the header first when it is present, then the news. getNextList
 * returns only the news, so later pages do not repeat the header.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ColumnSection {
    private AvatarIndicatorInfo column;
    private List<NewsItem> list;
    private int residue;

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (null != column)
            itemList.add(column);
        // A null or empty list adds nothing, so a section with only a header yields a one-entry
        // list.
        if (null != list && list.size() > 0)
            itemList.addAll(list);
        return itemList;
    }

    public List<MultiItemEntity> getNextList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (null != list && list.size() > 0)
            itemList.addAll(list);
        return itemList;
    }

    public AvatarIndicatorInfo getColumn() {
        return column;
    }

    public void setColumn(AvatarIndicatorInfo column) {
        this.column = column;
    }

    public List<NewsItem> getList() {
        return list;
    }

    public void setList(List<NewsItem> list) {
        this.list = list;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

}
