/*
 * Shows the fans of another user, whose id comes from the TARGET_UID intent extra. Rows use the
 * simple adapter and no new fans are marked.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFansActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getListType() {
        return FANS_TYPE;
    }

    @Override
    public CircleFansFocusBaseAdapter createAdapter(List<FocusFansInfo.UserInfo> userList) {
        return new CircleFansFocusSimpleAdater(userList);
    }

    @Override
    public String getTitleText() {
        return "Ta的粉丝";
    }

    @Override
    public String getListUserId() {
        // The activity must be started with extras carrying TARGET_UID, as
        // CircleOtherSheetActivity's fans click does; without any extras getExtras() returns null
        // here.
        return getIntent().getExtras().getString(TARGET_UID);
    }

    @Override
    public String getEmptyMessage() {
        return "还没有粉丝哦~";
    }

}
