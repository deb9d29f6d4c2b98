/*
 * Page of match data grouped by day, with prev and next strings.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.entities.home.HomeListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页的赛事数据
 */

public class PagedMatchList {

    private String prev;
    private String next;

    /**
     * Each entry holds one day of matches; null until setItems is called.
     */
    private List<LiveDayMatches> items;

    private List<HomeListItem> list;

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<LiveDayMatches> getItems() {
        return items;
    }

    public void setItems(List<LiveDayMatches> items) {
        this.items = items;
    }

    public List<HomeListItem> getList() {
        List<HomeListItem> list = new ArrayList<>();
        list.add(new HomeListItem());
        list.add(new HomeListItem());
        return list;
    }
}
