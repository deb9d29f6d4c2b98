/*
 * Divider row that inherits every field of a shot but leaves them unset; only its row type
 * differs.
 */
package cn.pririrex.www.entities.home;

/**
 * The divider closing the shots strip (row type 101).
 */
public class LiveShotDividerInfo extends LiveShotsInfo {
    @Override
    public int getItemType() {
        return 101;
    }
}
