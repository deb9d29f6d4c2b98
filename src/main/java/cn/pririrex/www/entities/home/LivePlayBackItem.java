/*
 * Replay banner entry that overrides the inherited item type with LiveMatchModel's play-back type.
 */
package cn.pririrex.www.entities.home;

public class LivePlayBackItem extends BannerItem {
    @Override
    public int getItemType() {
        return LiveMatchModel.ITEMENTITY_TYPE_LIVE_PLAY_BACK;
    }
}
