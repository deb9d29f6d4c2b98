package cn.pririrex.www.entities;

/**
 * Reply of bookmark/{type}/{key}: ok 1 on success.
 */
public class BookmarkResult {
    private int ok;

    public int getOk() {
        return ok;
    }
}
