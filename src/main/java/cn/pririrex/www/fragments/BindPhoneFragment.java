/*
 * Reuses the login edit layout to bind or change the account's mobile. initView reads once whether
 * the signed-in account has a password, shows the password field only when it has none, and wires
 * two buttons: one sends a BIND_PHONE SMS code, the other validates and submits the new number. A
 * successful submit saves any returned user, posts the current UserAccount on EventBus so that
 * AccountManageFragment redraws, and pops this page off the back stack.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.ApiClientManager;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
 * 绑定手机 / 更换手机：新手机号与短信验证码（BIND_PHONE）；还没有密码的账号（第三方登录）同时设密码
 */
public class BindPhoneFragment extends BaseFragment {

    private AuthManager authManager;

    /**
     * Created on the first click and kept, so the SMS callback is registered once and both buttons
     * share one manager.
     */
    private AuthManager getAuthManager() {
        if (authManager == null) {
            authManager = new AuthManager();
            authManager.setSmsCallback(new SmsCallback() {
                @Override
                public void onSmsSent() {
                    ((TimeCountButton) findViewById(R.id.getVerifiCodeBtn)).startCountDown();
                }

                @Override
                public void onSmsFailed() {

                }
            });
        }
        return authManager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_login_edit);
        // A signed-in account is required, since the result is dereferenced. The flag is read once
        // and stays fixed for this page.
        final boolean hasPassword = UserManager.getInstance().getUserAccount().isHasPassword();
        final EditText phoneNumET = (EditText) findViewById(R.id.phoneNumEdit);
        final EditText passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        final EditText verificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        LoginActivity.addTextCleanListener(findViewById(R.id.root));
        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.password_edit_layout).setVisibility(hasPassword ? View.GONE : View.VISIBLE);
        ((Button) findViewById(R.id.btn_red)).setText("提交");

        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthManager().sendSmsCode(getActivity(), AuthManager.SMS_TYPE.BIND_PHONE, phoneNumET.getText().toString().trim(), "", "", "");
            }
        });
        findViewById(R.id.btn_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = phoneNumET.getText().toString().trim();
                // An account that already has a password sends an empty one, and the password
                // check below is skipped for it.
                String password = hasPassword ? "" : passwordEdit.getText().toString().trim();
                String verifyCode = verificationCodeEdit.getText().toString().trim();
                // The SMS check runs for everyone, and the login check with the password only when
                // a password is being set; either one failing returns without a request.
                if (!getAuthManager().validateSmsInput(mobile, verifyCode)
                        || (!hasPassword && !getAuthManager().validateLoginInput(mobile, password))) {
                    return;
                }
                JsonObject params = getAuthManager().buildLoginParams(getAppContext(), mobile, password, verifyCode);
                // The account's nutk is added to the login parameters.
                params.addProperty("nutk", UserManager.getInstance().getUserAccount().getNutk());
                ApiClientManager.getInstance().getAuthService().updateMobile(params).enqueue(new ResponseCallback<ResultInfo>() {
                    @Override
                    protected void onSuccess(Response<ResultInfo> response) {
                        // Only ok == 1 counts as success, and only while the fragment is still
                        // attached; any other answer leaves the page open.
                        if (response.body().getOk() == 1 && getActivity() != null) {
                            ToastUtils.show(MyApplication.context, "绑定成功");
                            if (response.body().getUser() != null) {
                                new AuthManager().saveUserInfo(response.body().getUser());
                            }
                            // Posts UserManager's current account whether or not a user came back;
                            // AccountManageFragment's onEventMainThread picks it up.
                            EventBus.getDefault().post(UserManager.getInstance().getUserAccount());
                            // Popping immediately runs AccountManageFragment's back-stack listener
                            // at once, which restores its title when the stack empties.
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }
                });
            }
        });
    }
}
