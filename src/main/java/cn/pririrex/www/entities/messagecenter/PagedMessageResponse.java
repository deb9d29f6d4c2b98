/*
 * Base of the paged message replies, which each add their own list of rows next to residue.
 */
package cn.pririrex.www.entities.messagecenter;

/**
 * A page of the message center: how many messages remain after it.
 */
public class PagedMessageResponse {
    private int residue;

    public int getResidue() {
        return residue;
    }
}
