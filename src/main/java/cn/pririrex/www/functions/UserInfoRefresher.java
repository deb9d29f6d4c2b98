/*
 * Asks the pay service for the user's account info asynchronously. On a good reply it pushes the
 * new integration into the cached UserAccount and announces money and integration in a
 * GoldChangeEvent.
 */
package cn.pririrex.www.functions;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.UserAccountInfo;
import cn.pririrex.www.entities.UserInfoResult;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.utils.ResponseCallback;

import retrofit2.Response;

public class UserInfoRefresher {

    /**
     * 刷新用户信息（金币）
     */
    public static void refresh() {
        ApiClientManager.getInstance().getPayService()
                .getUserInfo().enqueue(new ResponseCallback<UserInfoResult>() {
            @Override
            public void onSuccess(Response<UserInfoResult> response) {
                super.onSuccess(response);
                UserAccountInfo info = response.body().getAddition();
                // Acts only when the status code is 0 and addition is present; otherwise nothing
                // changes and no event is posted.
                if (response.body().getStatusCode() == 0 && info != null) {
                    UserAccount account = UserManager.getInstance().getUserAccount();
                    if (account != null) {
                        // The value is narrowed to int here, while the event gets it unconverted.
                        account.setIntegration((int) info.getIntegration());
                    }
                    de.greenrobot.event.EventBus.getDefault().post(new GoldChangeEvent(info.getMoney(), info.getIntegration()));
                }
            }
        });
    }
}
