/*
 * Lets a signed-in user set a new password confirmed by an SMS code, reusing the login edit layout
 * with the third-party login sections hidden and the SMS row shown. The phone field is filled from
 * the current account and made read-only. The get-code button asks the lazily built AuthManager to
 * send a code, and its SMS callback starts the button's countdown once sending succeeds. Submit
 * checks the input, sends a modifyPassword request, and on ok == 1 stores the returned user and
 * new credentials, then pops the fragment back stack.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.ApiClientManager;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;

import retrofit2.Response;

public class ModifyPasswordFragment extends BaseFragment {

    /**
     * Built on first use by getAuthManager; both click handlers go through that getter, so the SMS
     * callback is attached before any code is sent.
     */
    private AuthManager authManager;

    private AuthManager getAuthManager(){
        if (authManager == null) {
            authManager = new AuthManager();
            // Only a successful send reacts, by starting the get-code button's countdown; a failed
            // send leaves the button unchanged.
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
        // Read once when the view is built, and the account is dereferenced without a null check,
        // so an account must already be present. Validation and the request both use this value
        // rather than the field text.
        final String mobile = UserManager.getInstance().getUserAccount().getMobile();
        Button submitBtn = (Button) findViewById(R.id.btn_red);
        final EditText phoneNumET = (EditText) findViewById(R.id.phoneNumEdit);
        final EditText passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        final EditText verificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        LoginActivity.addTextCleanListener(findViewById(R.id.root));
        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login_header).setVisibility(View.GONE);
        findViewById(R.id.third_login).setVisibility(View.GONE);

        submitBtn.setText("提交");
        phoneNumET.setText(mobile);
        // A null key listener makes the field read-only, so the number sent for the code matches
        // the account's mobile.
        phoneNumET.setKeyListener(null);
        // Keeps the clear button hidden on every text change. The explicit hide below covers the
        // initial state, because setText ran before this watcher was added.
        phoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                findViewById(R.id.phoneNumClean).setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.phoneNumClean).setVisibility(View.GONE);
        passwordEdit.setHint("设置新密码");
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String password = passwordEdit.getText().toString().trim();
                final String verifyCode = verificationCodeEdit.getText().toString().trim();

                // AuthManager decides whether the mobile and password are acceptable; if it
                // rejects them, no request is made.
                if ( !getAuthManager().validateLoginInput(mobile, password) ) {
                    return;
                }

                // The trimmed code must be exactly four characters, e.g. " 1234 " passes while
                // "123" only shows a toast.
                if (verifyCode.length() != 4) {
                    ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
                    return;
                }

                // The request parameters come from the account mobile, the trimmed new password
                // and the trimmed code.
                ApiClientManager.getInstance().getAuthService().modifyPassword(getAuthManager().buildLoginParams(getAppContext(), mobile, password, verifyCode)).enqueue(new ResponseCallback<ResultInfo>() {
                    @Override
                    protected void onSuccess(Response<ResultInfo> response) {
                        // Only ok == 1 triggers any action; other values fall through with no
                        // feedback here.
                        switch (response.body().getOk()) {
                            case 1:
                                // The reply can arrive after the fragment has left its activity;
                                // then nothing is saved and the back stack is left alone. The
                                // toast uses the application context.
                                if (getActivity() != null) {
                                    ToastUtils.show(MyApplication.context, getString(R.string.ChangePwdSuccessful));
                                    if (response.body().getUser() != null) {
                                        // A fresh AuthManager is used here, so the lazily built
                                        // instance and its SMS callback play no part in saving.
                                        new AuthManager().saveUserInfo(response.body().getUser());
                                    }
                                    // Stores the mobile with the new password; the token argument
                                    // comes from the current account, or an empty string when
                                    // there is none.
                                    CredentialStore.saveCredentials(getActivity(), mobile, password, "", UserManager.getInstance().getUserAccount() != null ? UserManager.getInstance().getUserAccount().getNutk() : "");
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                                break;
                        }
                    }
                });
            }
        });

        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a FIND_PASSWORD code for the read-only phone field's number; the three
                // trailing arguments are passed empty.
                getAuthManager().sendSmsCode(getActivity(), AuthManager.SMS_TYPE.FIND_PASSWORD, phoneNumET.getText().toString().trim(), "", "", "");
            }
        });
    }

    @Override
    public void onResume() {
        // The host must be an AccountManageActivity, otherwise this cast throws when the fragment
        // resumes.
        super.onResume();
        ((AccountManageActivity) getActivity()).setToolbarTitle2(getString(R.string.ChangePwd));
    }
}
