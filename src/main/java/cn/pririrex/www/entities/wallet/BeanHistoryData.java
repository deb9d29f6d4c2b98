/*
 * One page of bean history: the records, paging counters and a list of expiring balances.
 * BeanHistoryList reads records and restrictions from here to build its rows.
 */
package cn.pririrex.www.entities.wallet;

import java.util.List;

public class BeanHistoryData {
    private List<BeanHistoryItem> list;

    private int pageCount;
    private int pn;
    private int nextPage;
    /**
     * BeanHistoryList reads only the first element of this list.
     */
    private List<BeanExpiry> restricted;

    public List<BeanHistoryItem> getList() {
        return list;
    }

    public void setList(List<BeanHistoryItem> list) {
        this.list = list;
    }

    public List<BeanExpiry> getRestricted() {
        return restricted;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
