/*
 * Phone-and-password login screen that also offers registration, password recovery, third-party
 * sign-in and a menu switch to LoginActivity. initView sets up the form and listeners and
 * registers for EventBus. Saved credentials fill the fields there, and again on resume, while the
 * auto-login preference is on. Button taps either go to a lazily created AuthManager or swap this
 * fragment inside login_layout_id, and a LoginEvent refills the phone field. onDestroy unregisters
 * from EventBus and drops the AuthManager.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.events.LoginEvent;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

public class LandFragment extends BaseFragment implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;

    private AuthManager authManager;

    /**
     * Created on first use and cleared in onDestroy, so a call after destruction builds a new
     * instance.
     */
    private AuthManager getAuthManager() {
        if (authManager == null) {
            authManager = new AuthManager();
        }
        return authManager;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_login_edit);

        Button loginButton = (Button) findViewById(R.id.btn_red);
        Button registerButton = (Button) findViewById(R.id.btn_reg);
        Button findPasswordButton = (Button) findViewById(R.id.find_password_btn);

        phoneEdit = (EditText) findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);

        LoginActivity.addTextCleanListener(findViewById(R.id.root));

        loginButton.setText(getString(R.string.Login));
        registerButton.setVisibility(View.VISIBLE);
        findPasswordButton.setVisibility(View.VISIBLE);
        findViewById(R.id.password_edit_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login_header).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login).setVisibility(View.VISIBLE);

        // The preference defaults to true, so the fields are filled unless auto-login was
        // explicitly turned off.
        if (PrefsUtils.getBoolean(getHostContext(), AuthManager.AUTO_LOGIN_KEY, true)) {
            fillSavedAccount();
        }

        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findPasswordButton.setOnClickListener(this);
        findViewById(R.id.btn_login_wx).setOnClickListener(this);
        findViewById(R.id.btn_login_qq).setOnClickListener(this);
        findViewById(R.id.btn_login_sina).setOnClickListener(this);
        // Paired with the unregister in onDestroy; onEventMainThread receives LoginEvents only
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login, menu);
        // Overrides the title of the menu's first item with a fixed string after inflation.
        menu.getItem(0).setTitle("验证码登陆");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.action_right1:

                startActivity(new Intent(getActivity(), LoginActivity.class));

                // LoginActivity is started first and this host is finished 1000 ms later rather
                // than at once; the Handler posts to the looper of the thread running this
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 1000);

                // overridePendingTransition affects the transition just requested by
                // startActivity, so it must follow that call.
                getActivity().overridePendingTransition(R.anim.fragment_slide_bottom_in,
                    R.anim.fragment_slide_bottom_out);
                break;
            default:
                // Unhandled items go to the superclass; the home item and action_right1 fall
                // through to return true, marking the event consumed.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void fillSavedAccount() {
        // Expects at least two entries, [0] the account and [1] the password. Both are filled only
        // when the account passes isValidMobile.
        String[] savedInfo = CredentialStore.loadCredentials(MyApplication.context);
        if (CommonUtils.isValidMobile(savedInfo[0])) {
            phoneEdit.setText(savedInfo[0]);
            passwordEdit.setText(savedInfo[1]);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Like initView, this honours the "autoLogin" preference, and it leaves the fields alone
        // once either of them holds text.
        if (PrefsUtils.getBoolean(getHostContext(), AuthManager.AUTO_LOGIN_KEY, true)
            && phoneEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
            fillSavedAccount();
        }
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The close icon is set on first display; the register and find-password branches in
        // onClick switch it to the back icon when they swap in another fragment.
        if (getActivity() instanceof LoginNormalActivity) {
            ((LoginNormalActivity) getActivity()).setHomeIcon(R.drawable.btn_close03);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        authManager = null;
    }

    /**
     * EventBus calls this on the main thread because of the method name. The phone field takes the
     * event's mobile number and focus moves to the password field so the user can type it next.
     */
    public void onEventMainThread(LoginEvent event) {
        phoneEdit.setText(event.getUserInfo().getMobile());
        passwordEdit.requestFocus();
        findViewById(R.id.find_password_btn).setVisibility(View.VISIBLE);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reg:
                // Replaces this fragment inside login_layout_id with an animated transition; the
                // same pattern is used for RetrievePasswordFragment below.
                CommonUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(), R.id.login_layout_id,
                    new RegFragment());
                if (getActivity() instanceof LoginNormalActivity) {
                    ((LoginNormalActivity) getActivity()).setHomeIcon(R.drawable.btn_back03);
                }
                break;
            case R.id.btn_login_wx:
                // Each third-party button hands the host activity and its SHARE_MEDIA platform to
                // the same AuthManager.
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_login_qq:
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.QQ);
                break;
            case R.id.find_password_btn:
                CommonUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(), R.id.login_layout_id,
                    new RetrievePasswordFragment());
                if (getActivity() instanceof LoginNormalActivity) {
                    ((LoginNormalActivity) getActivity()).setHomeIcon(R.drawable.btn_back03);
                }
                break;
            case R.id.btn_red:
                Button loginButton = (Button) findViewById(R.id.btn_red);
                // Any exception while hiding the keyboard is only printed, so the login request
                // below is still sent.
                try {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(loginButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both fields are trimmed so surrounding spaces never reach AuthManager; 0 and the
                // empty string are passed as they stand.
                getAuthManager().login(getActivity(), 0,
                    phoneEdit.getText().toString().trim(),
                    passwordEdit.getText().toString().trim(),
                    "");
                break;
            case R.id.btn_login_sina:
                getAuthManager().loginWithThirdParty(getActivity(), SHARE_MEDIA.SINA);
                break;
        }
    }
}
