/*
 * Holds one page of ListItem draws together with the reply's residue value, read through getters
 * only.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of draws of one game.
 */
public class LotteryInfo {
    private int residue;
    private List<ListItem> list;

    public int getResidue() {
        return residue;
    }

    public List<ListItem> getList() {
        return list;
    }
}
