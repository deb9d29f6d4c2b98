/*
 * Match row with adapter item type 2 that turns the match state and flags into display text.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchItem extends MatchInfo implements MultiItemEntity {

    public String getLiveText() {
        // A state above 0 shows getDisplayState, a state of 0 shows 已预约 or 预约 depending on isMark,
        // and a negative state shows 已结束.
        return getMatchState() > 0 ? getDisplayState() : getMatchState() == 0 ? (isMark() ? "已预约" : "预约") : ("已结束");
    }

    public String getInfo() {
        String info;
        // Any nonzero state, negative included, shows a score; for example, a basketball match
        // with home 80 and guest 75 gives "75 : 80", and a lottery match shows the display time as
        // state 0 does.
        if (getMatchState() != 0) {
            // 篮球客队在前
            if (isBasketBall()) {
                info = getGuestScore() + " : " + getHomeScore();
            } else {
                info = getHomeScore() + " : " + getGuestScore();
            }
            if (isLottery()) {
                info = getDisplayTime();
            }
        } else {
            info = getDisplayTime();
        }

        return info;

    }

    @Override
    public int getItemType() {
        return 2;
    }
}
