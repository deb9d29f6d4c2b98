/*
 * Holds the draws of a game on a day as Kuai3Result entries, in the order the reply lists them.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * The draws of one game on one day.
 */
public class LotteryDateInfo {
    private List<Kuai3Result> list;

    public List<Kuai3Result> getList() {
        return list;
    }
}
