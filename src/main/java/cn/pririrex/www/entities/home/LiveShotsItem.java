/*
 * Wraps the highlight-shot list, kept by reference, as one adapter entry of LiveMatchModel's
 * live-shots type.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveShotsItem implements MultiItemEntity {

    private List<LiveShotsInfo> shots;

    public LiveShotsItem(List<LiveShotsInfo> shots) {
        this.shots = shots;
    }

    @Override
    public int getItemType() {
        return LiveMatchModel.ITEMENTITY_TYPE_LIVE_SHOTS;
    }

    public List<LiveShotsInfo> getShots() {
        return shots;
    }

}
