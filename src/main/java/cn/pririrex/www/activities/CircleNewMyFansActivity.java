/*
 * Shows the signed-in user's fans with new fans marked. The number to mark comes from
 * MessageCenterManager's new-fans count, and that count is cleared when the screen is destroyed,
 * so the same fans are not marked as new next time.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.CommonHelper;

import com.app.vipc.R;

import java.util.List;

public class CircleNewMyFansActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getListType() {
        return FANS_TYPE;
    }

    @Override
    public CircleFansFocusBaseAdapter createAdapter(List<FocusFansInfo.UserInfo> userList) {
        CircleFansFocusSimpleAdater adapter = new CircleFansFocusSimpleAdater(userList);
        adapter.setMarkNewFans(true);
        // The adapter receives the count as it stands when each list page one is built, so a
        // refresh marks again until onDestroy clears it.
        adapter.setNewFansCount(MessageCenterManager.getInstance().getNewFansCount());
        return adapter;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.myFans);
    }

    @Override
    public String getListUserId() {
        return CommonHelper.getUserId();
    }

    @Override
    public String getEmptyMessage() {
        return "还没有粉丝哦~";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenterManager.getInstance().clearNewFans();
    }
}
