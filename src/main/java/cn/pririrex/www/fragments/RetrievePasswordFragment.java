/*
 * Password-reset screen on the shared login-edit layout: the SMS row is shown, third-party login
 * is hidden, and the phone field is filled from stored credentials when it holds a valid mobile
 * number. The code button asks AuthManager for a FIND_PASSWORD SMS. The submit button sends the
 * phone, the new password and the code to resetPassword. As in registration, the AuthManager is
 * built on the first click with a callback that starts the code button's countdown once the SMS is
 * sent, and it is cleared in onDestroy.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;

public class RetrievePasswordFragment extends BaseFragment implements View.OnClickListener{
    private EditText phoneNumEdit;
    private EditText verificationCodeEdit;
    private EditText passwordEdit;
    private Button submitButton;
    /**
     * Built lazily by getAuthManager; null until the first click and again after onDestroy.
     */
    private AuthManager authManager;

    /**
     * 获取auth manager
     * @return
     */
    private AuthManager getAuthManager(){
        if(authManager == null){
            authManager = new AuthManager();
            authManager.setSmsCallback(new SmsCallback() {
                @Override
                public void onSmsSent() {
                    ((TimeCountButton)findViewById(R.id.getVerifiCodeBtn)).startCountDown();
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

        submitButton = (Button)findViewById(R.id.btn_red);
        phoneNumEdit = (EditText)findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText)findViewById(R.id.passwordEdit);
        verificationCodeEdit = (EditText)findViewById(R.id.verificationCodeEdit);
        LoginActivity.addTextCleanListener(findViewById(R.id.root));

        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login_header).setVisibility(View.GONE);
        findViewById(R.id.third_login).setVisibility(View.GONE);

        submitButton.setText("提交");
        passwordEdit.setHint("设置新密码");

        // Index 0 of the stored credentials prefills the phone field. Only a value that passes
        // CommonUtils.isValidMobile is used; otherwise the field stays empty.
        String[] phoneNumAndPsd = CredentialStore.loadCredentials(MyApplication.appContext);
        if(CommonUtils.isValidMobile(phoneNumAndPsd[0])){
            phoneNumEdit.setText(phoneNumAndPsd[0]);
        }
        submitButton.setOnClickListener(this);
        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference means any later click builds a new manager with a new callback.
        authManager = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //获取验证码
            case R.id.getVerifiCodeBtn:
                // Only the trimmed phone is sent for a reset code; the other three arguments are
                // empty strings, unlike registration, which also passes the password.
                getAuthManager().sendSmsCode(getActivity(), AuthManager.SMS_TYPE.FIND_PASSWORD,phoneNumEdit.getText().toString().trim(),"","","");
                break;

            //提交
            case R.id.btn_red:
                // Phone, new password and code are each trimmed; the fragment does no checks of
                // its own before calling resetPassword.
                getAuthManager().resetPassword(getActivity(), phoneNumEdit.getText().toString().trim(),passwordEdit.getText().toString().trim(),verificationCodeEdit.getText().toString().trim());
                break;
        }
    }
}
