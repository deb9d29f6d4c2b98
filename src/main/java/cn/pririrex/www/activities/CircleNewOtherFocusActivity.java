/*
 * Shows the users that another user follows, with that user's id taken from the TARGET_UID intent
 * extra. It uses the interests list type and the simple adapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFocusActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getListType() {
        return INTERESTS_TYPE;
    }

    @Override
    public CircleFansFocusBaseAdapter createAdapter(List<FocusFansInfo.UserInfo> userList) {
        return new CircleFansFocusSimpleAdater(userList);
    }

    @Override
    public String getTitleText() {
        return "Ta的关注";
    }

    @Override
    public String getListUserId() {
        // Needs the TARGET_UID extra, which CircleOtherSheetActivity puts in when its focus
        // counter is clicked.
        return getIntent().getExtras().getString(TARGET_UID);
    }

    @Override
    public String getEmptyMessage() {
        return "还没有关注任何大神哦~";
    }
}
