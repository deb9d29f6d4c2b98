/*
 * Registration screen built on the shared login-edit layout. It shows the SMS-code row, the
 * third-party login area and the agreement text, and fills in the phone field from a "phone"
 * argument when one is passed. Clicks on the register button, the code button and the agreement
 * text all go through one onClick switch. Register and SMS requests go to an AuthManager that is
 * built on first use. Its SMS callback starts the countdown on the code button once a code is
 * sent. The manager is dropped in onDestroy, so a later click builds a new one.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

public class RegFragment extends BaseFragment implements View.OnClickListener {
    private EditText phoneNumEdit;
    private EditText passwordEdit;
    private EditText verificationCodeEdit;
    /**
     * Created only by getAuthManager and cleared in onDestroy; read it through getAuthManager so
     * the SMS callback is attached.
     */
    private AuthManager authManager;

    /**
     * 获取auth manager
     * @return
     */
    private AuthManager getAuthManager(){
        // The callback is set once per new manager and looks up the countdown button by id when
        // the send succeeds, not when the manager is built.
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
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_login_edit);

        Button regButton = (Button)findViewById(R.id.btn_red);
        phoneNumEdit = (EditText)findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText)findViewById(R.id.passwordEdit);
        verificationCodeEdit = (EditText)findViewById(R.id.verificationCodeEdit);

        TextView protocol = (TextView)findViewById(R.id.protocol);

        LoginActivity.addTextCleanListener(findViewById(R.id.root));

        regButton.setText(getString(R.string.Register));
        passwordEdit.setHint("设置登录密码");

        protocol.setText("注册表明您已同意《" + getResources().getString(R.string.newAppName) + "服务协议》");
        protocol.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login_header).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login).setVisibility(View.VISIBLE);

        if(getArguments() != null){
            // The empty default leaves the field blank when the arguments bundle has no "phone"
            // key.
            String phone = getArguments().getString("phone", "");
            phoneNumEdit.setText(phone);
        }
        protocol.setOnClickListener(this);
        regButton.setOnClickListener(this);
        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(this);
        MobclickAgent.onEvent(getActivity(), "onRegPageClicked");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a LoginNormalActivity host gets its title set here; any other host keeps its own
        // title.
        if(getActivity() != null && getActivity() instanceof LoginNormalActivity){
            ((LoginNormalActivity) getActivity()).setTitleText(getString(R.string.Register));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        authManager = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //注册
            case R.id.btn_red:
                // All three fields are trimmed and passed as they are; the fragment checks nothing
                // itself before the call.
                getAuthManager().register(getActivity(), phoneNumEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), verificationCodeEdit.getText().toString().trim());
                break;

            //获取验证码
            case R.id.getVerifiCodeBtn:
                // The register SMS request sends the trimmed password as well as the phone, and
                // the last two arguments are empty strings.
                getAuthManager().sendSmsCode(getActivity(), AuthManager.SMS_TYPE.REGISTER
                        ,phoneNumEdit.getText().toString().trim()
                        ,passwordEdit.getText().toString().trim(),"","");
                break;

            //使用协议
            case R.id.protocol:

                startActivity(new Intent(getActivity(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", "https://app.example/agreement"));
                break;
        }
    }
}
