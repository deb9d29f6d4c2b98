/*
 * Shows the users that the signed-in user follows. It uses the interests list type, the signed-in
 * user's id and a CircleMyFocusAdapter, so rows come from that adapter and not from the simple one
 * the other screens use.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleMyFocusAdapter;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.CommonHelper;

import java.util.List;

public class CircleNewMyFocusActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getListType() {
        return INTERESTS_TYPE;
    }

    @Override
    public CircleFansFocusBaseAdapter createAdapter(List<FocusFansInfo.UserInfo> userList) {
        return new CircleMyFocusAdapter(userList);
    }

    @Override
    public String getTitleText() {
        return "我的关注";
    }

    @Override
    public String getListUserId() {
        return CommonHelper.getUserId();
    }

    @Override
    public String getEmptyMessage() {
        return "还没有关注任何大神哦~";
    }
}
