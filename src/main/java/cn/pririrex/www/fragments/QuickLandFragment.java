/*
 * Runs SMS-code login on the shared login layout, switched to its phone-and-code form with
 * third-party buttons. Taps are routed through onClick to an AuthManager that is created on first
 * use. Sending a code starts the countdown on the code button once AuthManager reports the SMS was
 * sent. Logging in checks for a 4-character code and a valid mobile before calling login with type
 * 1. Saved credentials fill the fields in initView and onResume when the "autoLogin" preference
 * allows. The options menu leads to password login, and a LoginEvent writes the returned mobile
 * into the phone field.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.events.LoginEvent;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QuickLandFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built lazily by getAuthManager and dropped in onDestroy; all auth calls go through the
     * getter, never through the field directly.
     */
    private AuthManager authManager;
    private EditText phoneEdit;
    private EditText passwordEdit;

    /**
     * The SMS callback looks up the code button each time it fires, so the countdown relies on
     * this fragment's view still being present.
     */
    private AuthManager getAuthManager() {
        if (authManager == null) {
            authManager = new AuthManager();
            authManager.setSmsCallback(new SmsCallback() {
                @Override
                public void onSmsSent() {
                    TimeCountButton button = (TimeCountButton) findViewById(R.id.getVerifiCodeBtn);
                    button.startCountDown();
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
        setContentView(R.layout.fragment_login_edit);

        TextView loginButton = (TextView) findViewById(R.id.btn_red);

        phoneEdit = (EditText) findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        LoginActivity.addTextCleanListener(findViewById(R.id.root));

        loginButton.setText(getString(R.string.Login_quick));
        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        // The password row is hidden, but passwordEdit still receives the saved password from
        // fillSavedAccount and is checked in onResume.
        findViewById(R.id.password_edit_layout).setVisibility(View.GONE);
        findViewById(R.id.third_login_header).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login).setVisibility(View.VISIBLE);

        // An unset preference counts as true, so a fresh install fills saved credentials.
        if (PrefsUtils.getBoolean(getHostContext(), AuthManager.AUTO_LOGIN_KEY, true)) {
            fillSavedAccount();
        }

        loginButton.setOnClickListener(this);
        findViewById(R.id.btn_login_wx).setOnClickListener(this);
        findViewById(R.id.btn_login_qq).setOnClickListener(this);
        findViewById(R.id.btn_login_sina).setOnClickListener(this);
        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(this);
        // Registered at the end of initView and unregistered in onDestroy, which also ends the
        // LoginEvent updates to the phone field.
        de.greenrobot.event.EventBus.getDefault().register(this);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login, menu);
        // The first menu item's title is replaced with a fixed string for the password-login
        // entry.
        menu.getItem(0).setTitle("密码登录");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed here without any action.
            case android.R.id.home:
                break;
            case R.id.action_right1:
                // Password login opens LoginNormalActivity, applies the slide transition, and
                // finishes this activity after a 1000 ms delay rather than at once.
                Intent intent = new Intent(getActivity(), LoginNormalActivity.class);
                startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 1000);
                getActivity().overridePendingTransition(R.anim.fragment_slide_bottom_in,
                        R.anim.fragment_slide_bottom_out);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void fillSavedAccount() {
        String[] account = CredentialStore.loadCredentials(MyApplication.appContext);
        // Index 0 holds the phone and index 1 the password. Nothing is filled when the stored
        // phone fails the isValidMobile check.
        if (CommonUtils.isValidMobile(account[0])) {
            phoneEdit.setText(account[0]);
            passwordEdit.setText(account[1]);
        }
    }

    private void doLogin() {
        Button button = (Button) findViewById(R.id.btn_red);
        EditText verifiCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        String code = verifiCodeEdit.getText().toString().trim();
        EditText phoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
        String mobile = phoneNumEdit.getText().toString().trim();
        // The code is checked first, so an empty code with a bad phone shows only the captcha
        // message. After trimming, " 1234 " passes and "123" fails.
        if (code.length() != 4) {
            ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
        } else if (!CommonUtils.isValidMobile(mobile)) {
            ToastUtils.show(MyApplication.appContext, MyApplication.appContext.getString(R.string.MobileNotRight));
        } else {
            // Hiding the keyboard is best effort: a failure is printed and login still proceeds.
            try {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(button.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Login gets type 1, the mobile, an empty string and then the code.
            getAuthManager().login(getActivity(), 1, mobile, "", code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like initView, this honours the "autoLogin" preference, and it leaves the fields alone
        // once either of them holds text.
        if (PrefsUtils.getBoolean(getHostContext(), AuthManager.AUTO_LOGIN_KEY, true)
            && phoneEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
            fillSavedAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the manager means any later getAuthManager call builds a new one with a new SMS
        // callback.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        authManager = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifiCodeBtn:
                EditText phoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
                // Unlike doLogin, this path does not check the mobile; the trimmed text goes
                // straight to sendSmsCode with SMS_TYPE.LOGIN and three empty strings.
                getAuthManager().sendSmsCode(getActivity(), AuthManager.SMS_TYPE.LOGIN, phoneNumEdit.getText().toString().trim(), "", "", "");
                break;
            case R.id.btn_red:
                doLogin();
                break;
            case R.id.btn_login_wx:
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_login_qq:
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_sina:
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.SINA);
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // Only the mobile from the event's user info is written; the code field is left as it is.
        phoneEdit.setText(event.getUserInfo().getMobile());
    }

}
