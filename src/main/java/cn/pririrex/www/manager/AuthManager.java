/*
 * Runs the account flows: registration, password or SMS-code login, silent auto login, third-party
 * OAuth login, sending SMS codes with an image-captcha retry, and password reset. Each flow checks
 * its input, builds a JSON body with buildLoginParams, sends it through the auth service and
 * handles the reply in a ResponseCallback. Successful logins all end in saveUserInfo, which stores
 * the account and posts events. They also write CredentialStore and the autoLogin flag, which
 * autoLogin later reads back to restore the session. lastSmsSentTime and smsCallback are instance
 * state shared by every sendSmsCode call on the same manager.
 */
package cn.pririrex.www.manager;

import app.net.ApiClientManager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cai88.common.TimeUtils;

import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.SmsCallback;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.events.LoginEvent;
import cn.pririrex.www.events.RefreshEvent;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.RegFragment;
import cn.pririrex.www.fragments.ThirdPartyLoginFragment;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.MessageDialog;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.wxapi.ThirdPartyLoginCallback;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.pririrex.www.utils.SimpleSubscriber;

public class AuthManager {

    /**
     * Preference key for a boolean that decides whether autoLogin replays stored credentials.
     * Password, code, token and third-party logins set it to true; register leaves it unchanged.
     */
    public static final String AUTO_LOGIN_KEY = "autoLogin";

    /**
     * 发验证码类型
     */
    public enum SMS_TYPE {
        /**
         * In sendSmsCode, REGISTER and LOGIN share one endpoint, while FIND_PASSWORD and
         * BIND_PHONE each have their own.
         */
        REGISTER, LOGIN, FIND_PASSWORD, BIND_PHONE
    }

    /**
     * Millisecond time of the last accepted sendSmsCode call. Any call less than 2000 ms later is
     * dropped without feedback. Failures while fetching the image captcha reset it to 0, so the
     * user can ask again at once.
     */
    public long lastSmsSentTime = 0; //防止重复发送，缓存上次发送时间戳
    /**
     * Called only when a send returns ok == 1; it may be left null.
     */
    private SmsCallback smsCallback;

    public void setSmsCallback(SmsCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    /**
     * 注册操作
     *
     * @param activity    注册的Activity
     * @param mobile      手机号
     * @param pwd         密码
     * @param messageCode 验证码
     */
    public void register(FragmentActivity activity, String mobile, String pwd, String messageCode) {
        // validateLoginInput shows its own toast on failure, so a false result just ends the call
        // and sends no request.
        if (validateLoginInput(mobile, pwd)) {
            // Only a code of exactly 4 characters is sent; any other length shows the captcha
            // prompt instead.
            if (messageCode.length() == 4) {
                // ProgressDialog.show already displays the spinner. Both callbacks dismiss it, so
                // it closes whether the request succeeds or fails.
                ProgressDialog progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.HoldOn));
                progressDialog.show();
                ApiClientManager.getInstance().getAuthService()
                        .register(buildLoginParams(activity, mobile, pwd, messageCode))
                        .enqueue(new ResponseCallback<AuthInfo>() {
                            @Override
                            protected void onError(Response<AuthInfo> response) {
                                super.onError(response);
                                progressDialog.dismiss();
                            }

                            @Override
                            protected void onSuccess(Response<AuthInfo> response) {
                                progressDialog.dismiss();
                                AuthInfo info = response.body();
                                // A reply without an _id counts as no account created: the spinner
                                // closes, nothing is saved and the activity stays open.
                                if (info.get_id() != null) {
                                    if (activity != null) {
                                        ToastUtils.show(activity,"注册成功");
                                        // Registration stores the user and posts the login events.
                                        // Unlike login, it writes no credentials and leaves the
                                        // autoLogin flag alone.
                                        saveUserInfo(info);
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                }
                            }
                        });
            } else {
                ToastUtils.show(activity, activity.getString(R.string.InputCaptcha));
            }
        }
    }

    /**
     * 登录操作
     *
     * @param activity    调用登录的Activity
     * @param loginWay    登录类型 0表示密码登录，1表示验证码登录
     * @param mobile      手机号
     * @param pwd         密码
     * @param messageCode 验证码
     */
    public void login(final FragmentActivity activity, int loginWay, final String mobile, final String pwd, String
            messageCode) {
        // Any loginWay other than 0 or 1 does nothing at all, not even a toast.
        if (loginWay == 0 || loginWay == 1) {
            // Way 0 checks mobile and password; way 1 checks mobile and the 4-character code. Each
            // validator toasts its own reason before this returns.
            if ((loginWay == 0 && !validateLoginInput(mobile, pwd)) || (loginWay == 1 && !validateSmsInput(mobile, messageCode))) {
                return;
            }
            final ProgressDialog progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.HoldOn));
            // The user can cancel the spinner with the back key, but the request keeps running and
            // its callback still runs.
            progressDialog.setCancelable(true);
            progressDialog.show();

            // Both ways send the same body with mobile, password and messageCode fields; only the
            // endpoint chosen below differs.
            JsonObject jsonObject = buildLoginParams(activity, mobile, pwd, messageCode);
            Call<AuthInfo> call = null;
            if (loginWay == 0) {
                call = ApiClientManager.getInstance().getAuthService()
                        .loginWithPassword(jsonObject);
            } else {
                call = ApiClientManager.getInstance().getAuthService()
                        .loginWithMessageCode(jsonObject);
            }

            call.enqueue(new ResponseCallback<AuthInfo>() {
                @Override
                protected void onError(Response<AuthInfo> response) {
                    try {
                        // The error body is parsed as JSON, and its message field decides what the
                        // user sees. If the body is not JSON or has no message field, control
                        // jumps to the catch, and the only visible effect is that the spinner
                        // closes.
                        JSONObject jb = new JSONObject(response.errorBody().string());
                        String message = jb.getString("message");

                        if (message == null || "".equals(message)) {
                            message = "网络连接失败,请检查网络";
                        }

                        // A message containing the word for register is taken to mean the number
                        // has no account. In that case a dialog offers to open registration with
                        // the mobile filled in; any other message is just toasted.
                        if (message.contains("注册")) {
                            showConfirmDialog(activity, message, mobile);
                        } else {
                            ToastUtils.show(activity, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Dismissing in finally closes the spinner on every error path, including
                        // parse failures.
                        progressDialog.dismiss();
                    }
                }

                @Override
                protected void onSuccess(Response<AuthInfo> response) {
                    progressDialog.dismiss();
                    AuthInfo info = response.body();
                    if (info != null) {
                        if (info.get_id() != null) {
                            // Order on success: report the push device for this user id, store the
                            // account and post events, show the first-login reward, save mobile,
                            // password and token for autoLogin, set the flag, then close the
                            // screen.
                            reportDevice(activity, info);

                            saveUserInfo(info);
                            BeanAssignmentToast.rewardFirstLogin(activity);

                            // Uses the slot layout that autoLogin reads: slot 0 is the mobile, 1
                            // the password and 3 the nutk token. Slot 2 is always written empty in
                            // this class.
                            CredentialStore.saveCredentials(activity, info.getMobile(), pwd, "", info.getNutk());
                            PrefsUtils.putBoolean(activity, AUTO_LOGIN_KEY, true);

                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 自动登录
     */
    public void autoLogin(final Context context) {
        // Reads slots 0, 1 and 3 of the stored array, matching the layout every saveCredentials
        // call here writes.
        final String[] credentials = CredentialStore.loadCredentials(context);
        final String mobile = credentials[0];
        String pwd = credentials[1];
        String nutk = credentials[3];

        // When the flag is off, the stored mobile is kept but password and token are cleared, so
        // no later call can log in silently.
        if (!PrefsUtils.getBoolean(context, AUTO_LOGIN_KEY, false)) {
            //自动登录关闭
            String[] defaultCredentials = CredentialStore.loadCredentials(context);
            CredentialStore.saveCredentials(MyApplication.appContext, defaultCredentials[0], "", "", "");
        } else {
            // The token path comes first: a non-empty nutk is sent on its own. Password login is
            // tried only when there is no token, the mobile is valid and the password is not
            // empty.
            if (StringUtils.isNotEmpty(nutk)) {
                //nutk 登录方式
                JsonObject params = new JsonObject();
                params.addProperty("nutk", nutk);
                ApiClientManager.getInstance().getAuthService().loginWithToken(params).enqueue(new ResponseCallback<AuthInfo>() {
                    @Override
                    protected void onSuccess(Response<AuthInfo> response) {
                        AuthInfo info = response.body();
                        if (info != null) {
                            // The reply's new nutk replaces the stored one and the password slot
                            // is blanked, so the next autoLogin takes the token path again.
                            saveUserInfo(info);
                            //更新用户的nutk持久化数据
                            CredentialStore.saveCredentials(context, info.getMobile(), "", "", info.getNutk());
                            PrefsUtils.putBoolean(context, AUTO_LOGIN_KEY, true);
                        }
                    }
                });
            } else if (CommonUtils.isValidMobile(mobile) && StringUtils.isNotEmpty(pwd)) {
                // Given only two values, buildLoginParams adds mobile and password, plus the fixed
                // app fields.
                ApiClientManager.getInstance().getAuthService().loginWithPassword(buildLoginParams(context, mobile, pwd))
                        .enqueue((new ResponseCallback<AuthInfo>() {

                            @Override
                            protected void onSuccess(Response<AuthInfo> response) {
                                AuthInfo info = response.body();
                                if (info != null) {
                                    saveUserInfo(info);
                                    //更新用户的nutk持久化数据
                                    CredentialStore.saveCredentials(context, info.getMobile(), pwd, "", info.getNutk());
                                    PrefsUtils.putBoolean(context, AUTO_LOGIN_KEY, true);
                                }
                            }
                        }));
            }
        }
    }


    /**
     * 第三方登录
     *
     * @param activity  Activity
     * @param platform  分享平台
     */
    public void loginWithThirdParty(final FragmentActivity activity, SHARE_MEDIA platform) {
        // Starts OAuth for the chosen platform. Results reach onNext, which runs the same device
        // report, save, flag and reward steps as a password login, but no password is stored.
        UMShareAPI.get(activity).doOauthVerify(activity, platform,
                new ThirdPartyLoginCallback(new SimpleSubscriber() {

                    @Override
                    public void onNext(Object result) {
                        // Each result is cast to AuthInfo. A null result passes the cast and is
                        // then skipped by onAuthSuccess.
                        onAuthSuccess((AuthInfo) result);
                    }

                    public void onAuthSuccess(AuthInfo authInfo) {
                        if (authInfo != null) {
                            reportDevice(activity, authInfo);

                            saveUserInfo(authInfo);

                            PrefsUtils.putBoolean(activity, AUTO_LOGIN_KEY, true);
                            // Only mobile and token are kept, so a later autoLogin can succeed
                            // only through the nutk path.
                            CredentialStore.saveCredentials(activity, authInfo.getMobile(), "", "", authInfo.getNutk());

                            BeanAssignmentToast.rewardFirstLogin(activity);

                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                }, ThirdPartyLoginFragment.LOGIN_TYPE.THIRD_LOGIN,activity));

    }


    /**
     * 发送验证码
     * @param smsType   验证码类型（注册、登录、找回密码、绑定手机）
     * @param mobile    手机号
     * @param password  密码
     * @param captcha   收到短信的4位验证码
     * @param imageCaptcha  图片验证码
     */
    public void sendSmsCode(final FragmentActivity activity, final SMS_TYPE smsType,
                             final String mobile, final String password, String captcha, final String imageCaptcha) {
        // Debounce: a call at time 5000 after one at 3500 sees a gap of 1500, which is below 2000,
        // so it returns with no request and no message.
        long now = TimeUtils.getCurrentDate().getTime();
        if (now - lastSmsSentTime < 2000) return;
        // The time is recorded before the mobile check and before the request. So a rejected
        // number or a failed send also blocks retries for two seconds, except for the image-fetch
        // failures below, which reset it.
        lastSmsSentTime = now;

        if (!CommonUtils.isValidMobile(mobile)){
            ToastUtils.show(activity, activity.getString(R.string.MobileNotRight));
            return;
        }

        Call<ResultInfo> call = null;
        // Four values fill mobile, password, messageCode and imageVerifyCode. On the captcha
        // retry, messageCode is empty and imageVerifyCode holds the text the user typed.
        JsonObject params = buildLoginParams(activity, mobile, password, captcha,imageCaptcha);

        if (smsType == SMS_TYPE.REGISTER || smsType == SMS_TYPE.LOGIN) {
            call = ApiClientManager.getInstance().getAuthService().sendRegisterCode(params);
        } else if (smsType == SMS_TYPE.FIND_PASSWORD) {
            call = ApiClientManager.getInstance().getAuthService().sendFindPasswordCode(params);
        } else if (smsType == SMS_TYPE.BIND_PHONE) {
            call = ApiClientManager.getInstance().getAuthService().sendBindPhoneCode(params);
        }
        // A null smsType matches no branch and ends here without sending a request.
        if (call == null) return;

        call.enqueue(new ResponseCallback<ResultInfo>() {

            @Override
            protected void onError(Response<ResultInfo> response) {
                // Errors with no body are ignored without feedback.
                if (response == null || response.errorBody() == null){
                    return;
                }

                try{
                    final JSONObject jb = new JSONObject(response.errorBody().string());
                    // A non-empty imageVerifyUri means an image captcha must be solved first.
                    // Without it, the error's message is simply shown.
                    final String imageVerifyUri = jb.has("imageVerifyUri") ? jb.getString("imageVerifyUri") : "";
                    if (StringUtils.isNotEmpty(imageVerifyUri)) {
                        //需要输入图片验证码的业务逻辑
                        String url = imageVerifyUri + (imageVerifyUri.lastIndexOf("?") != -1 ? "&" : "?") + "vid=" + UserManager.getInstance().getUser().getVId();
                        final MessageDialog dialog = new MessageDialog(activity, R.layout.dialog_msg_image_verify, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // The dialog cannot be cancelled, so it closes only through the confirm
                        // button after a non-empty code is entered.
                        dialog.setCancelable(false);

                        dialog.findViewById(R.id.btPositiveButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText emojEditText = (EditText) dialog.findViewById(R.id.verificationCodeEdit);
                                String verificationCode = emojEditText.getText().toString().trim();
                                if (StringUtils.isEmpty(verificationCode)) {
                                    ToastUtils.show(activity, "请输入验证码");
                                } else {
                                    dialog.dismiss();
                                    //发送短信校验请求
                                    AuthManager.this.sendSmsCode(activity, smsType, mobile, password, "", verificationCode);
                                }
                            }
                        });
                        dialog.show();

                        // The dialog is shown first, and the captcha is then fetched with the
                        // shared OkHttp client, so the picture fills in once the bytes arrive.
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        ApiClientManager.getInstance().getOkHttpClient().newCall(request)
                                .enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(okhttp3.Call call, IOException e) {
                                        // OkHttp runs these callbacks off the UI thread, so the
                                        // toast is posted with runOnUiThread. The debounce time is
                                        // cleared so a new request is allowed right away.
                                        activity.runOnUiThread(() -> ToastUtils.show(activity, "获取验证码失败，请重试"));
                                        lastSmsSentTime = 0;
                                    }

                                    @Override
                                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                                        if (!response.isSuccessful()) {
                                            activity.runOnUiThread(() -> ToastUtils.show(activity, "获取验证码失败，请重试"));
                                            lastSmsSentTime = 0;
                                        } else {
                                            // SVG replies are rendered in the WebView; every other
                                            // content type is loaded as a bitmap into the
                                            // ImageView.
                                            if ("svg+xml".equalsIgnoreCase(response.body().contentType().subtype())) {
                                                // The body is read here on the network thread,
                                                // before switching to the UI thread, because
                                                // string() consumes the stream.
                                                final String svgString = response.body().string();
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        WebView webView = (WebView) dialog.findViewById(R.id.verificationCodeWebView);
                                                        WebSettings webSettings = webView.getSettings();
                                                        // Appends app name, version name and channel to the
                                                        // WebView's default user agent, separated by
                                                        // slashes.
                                                        String userAgentString = webSettings.getUserAgentString() + " " + MyApplication.appName +
                                                                "/" + CommonUtils.getVersionName(activity) + "/" + CommonUtils.getUmengChannel(activity);
                                                        webSettings.setJavaScriptEnabled(true);
                                                        webSettings.setUserAgentString(userAgentString);
                                                        webSettings.setDomStorageEnabled(true);
                                                        webSettings.setSupportZoom(false);
                                                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                                                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                                                        webSettings.setUseWideViewPort(true);
                                                        webSettings.setLoadWithOverviewMode(true);
                                                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                                                        webView.setVerticalScrollBarEnabled(false);
                                                        webView.setHorizontalScrollBarEnabled(false);

                                                        webView.setWebViewClient(new WebViewClient() {
                                                            @Override
                                                            public void onPageFinished(WebView view, String url) {
                                                                super.onPageFinished(view, url);
                                                                view.scrollTo(0, 9999);
                                                            }
                                                        });

                                                        webView.setWebChromeClient(new WebChromeClient());

                                                        webView.setVisibility(View.VISIBLE);
                                                        // Returning true for every touch keeps the user from
                                                        // scrolling or zooming the captcha.
                                                        webView.setOnTouchListener(new View.OnTouchListener() {
                                                            public boolean onTouch(View v, MotionEvent event) {
                                                                return true;
                                                            }
                                                        });
                                                        // For SVG the WebView takes the place of the
                                                        // ImageView, so the image slot is hidden.
                                                        dialog.findViewById(R.id.verificationCodeIv).setVisibility(View.GONE);

                                                        // Wraps the SVG markup in a minimal centred HTML
                                                        // page with a device-width viewport, so it scales to
                                                        // the dialog.
                                                        String data = new StringBuffer()
                                                                .append("<html><head>")
                                                                .append("<meta name=\"viewport\" content=\"width=device-width, minimum-scale=0\">")
                                                                .append("</head><body style=\"margin:auto; text-align:center;\">")
                                                                .append(svgString)
                                                                .append("</body></html>")
                                                                .toString();
                                                        webView.loadDataWithBaseURL("", data, "", "", null);

                                                    }
                                                });
                                            } else {
                                                // bytes() reads the whole body on the network
                                                // thread. Glide is then started on the UI thread
                                                // with the application context and shows a
                                                // placeholder until the bitmap is ready.
                                                final byte[] imageBytes = response.body().bytes();
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Glide.with(MyApplication.appContext).load(imageBytes).asBitmap().approximate().placeholder(R.drawable.default_background).into((ImageView) dialog.findViewById(R.id.verificationCodeIv));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                    } else {
                        // getString throws when message is missing, and the outer catch swallows
                        // that. An empty message shows nothing.
                        String message = jb.getString("message");
                        if (StringUtils.isNotEmpty(message)) {
                            ToastUtils.show(MyApplication.appContext, message);
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccess(Response<ResultInfo> response) {
                super.onSuccess(response);
                // Only ok == 1 counts as sent: it shows a toast and notifies smsCallback. Any
                // other value is ignored without feedback.
                switch (response.body().getOk()) {
                    case 1:
                        ToastUtils.show(activity, "发送成功");
                        if (smsCallback != null) {
                            smsCallback.onSmsSent();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 更新密码操作
     *
     * @param activity Activity
     * @param mobile   手机号
     * @param pwd      密码
     * @param code     验证码
     */
    public void resetPassword(final FragmentActivity activity, final String mobile, String pwd, String code) {
        // Applies the same mobile and password rules as login, then requires a 4-character code;
        // invalid input sends nothing.
        if (!validateLoginInput(mobile, pwd)) {
            return;
        } else if (code.length() != 4) {
            ToastUtils.show(activity, activity.getString(R.string.InputCaptcha));
        } else {
            JsonObject params = buildLoginParams(activity, mobile, pwd, code);
            ApiClientManager.getInstance().getAuthService()
                    .resetPassword(params).enqueue(new ResponseCallback<ResultInfo>() {
                @Override
                protected void onSuccess(Response<ResultInfo> response) {
                    switch (response.body().getOk()) {
                        case 1:
                            if (activity != null) {
                                ToastUtils.show(activity, activity.getString(R.string.PwdResetSuccessful));
                                // After a reset, only the mobile is kept and the old password and
                                // token are cleared. A fresh login screen is then opened in place
                                // of this one.
                                CredentialStore.saveCredentials(activity, mobile, "", "", "");
                                activity.startActivity(new Intent(activity, LoginNormalActivity.class));
                                activity.finish();
                            }
                            break;
                    }
                }
            });

        }
    }

    /**
     * Offers to register the mobile that just failed login, in a dimmed dialog that closes when
     * the user taps outside it. Both buttons are wired through setDebouncedClickListener.
     */
    public void showConfirmDialog(final FragmentActivity activity, String msg, final String mobile) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dimAmount of 0.8 darkens what lies behind the dialog, and an alpha of 0.95 makes the
        // dialog itself slightly see-through.
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        dialog.setContentView(R.layout.view_dialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView btPositiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView btNegativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);
        tvTitle.setText("注册");
        tvMessage.setText(msg);
        btPositiveButton.setText("注册");
        btNegativeButton.setText("取消");

        CommonUtils.setDebouncedClickListener(btPositiveButton, event -> openRegisterFragment(mobile, activity, dialog, event));

        CommonUtils.setDebouncedClickListener(btNegativeButton, event -> dismissDialog(dialog, event));

        dialog.show();
    }

    /**
     * dialog 确定注册：打开注册页面
     */
    static void openRegisterFragment(String mobile, FragmentActivity activity, Dialog dialog, Object event) {
        // Passes the mobile under the phone key and swaps the fragment into login_layout_id, so
        // the calling activity's layout must contain that container. The dialog is dismissed only
        // after the replace is requested.
        RegFragment regFragment = new RegFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", mobile);
        regFragment.setArguments(bundle);
        CommonUtils.replaceFragmentWithAnimation(activity.getSupportFragmentManager(), R.id.login_layout_id, regFragment);
        dialog.dismiss();
    }

    /**
     * dialog 关闭
     */
    static void dismissDialog(Dialog dialog, Object event) {
        dialog.dismiss();
    }

    /**
     * 上报推送相关信息
     */
    private void reportDevice(Context context, AuthInfo info) {
        // Links this device id to the user id for push. Both callbacks are empty, so the result
        // never affects the login.
        String deviceId = CommonUtils.getDeviceId2(context);
        ApiClientManager.getInstance().getPushService().reportDevice(deviceId, info.get_id()).enqueue(new Callback<ClientInfoResponse>() {
            @Override
            public void onResponse(Call<ClientInfoResponse> call, Response<ClientInfoResponse> response) {
            }

            @Override
            public void onFailure(Call<ClientInfoResponse> call, Throwable t) {
            }
        });
    }

    /**
     * 更新用户信息
     */
    public void saveUserInfo(AuthInfo info) {
        // Copies the reply into a new UserAccount. The reply's utk becomes the token, and nutk is
        // kept in its own field for autoLogin.
        UserAccount userAccount = new UserAccount();
        userAccount.set_id(info.get_id());
        userAccount.setAvatar(info.getAvatar());
        userAccount.setMobile(info.getMobile());
        userAccount.setNickname(info.getNickname());
        userAccount.setToken(info.getUtk());
        userAccount.setNutk(info.getNutk());
        userAccount.setRenamed(info.getRenamed());
        userAccount.setHasPassword(info.getHasPassword());
        userAccount.setThird(info.getThird());

        // The account is saved before the events are posted, so it is already stored by the time
        // any subscriber runs.
        UserManager.getInstance().saveUser(userAccount);

        //发送用户信息更新的刷新事件
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setUserAccount(userAccount);
        // Two events go out on the default bus: first a RefreshEvent carrying the account, then a
        // LoginEvent.
        EventBus.getDefault().post(refreshEvent);
        EventBus.getDefault().post(new LoginEvent(userAccount));
    }

    /**
     * 登录传参
     */
    @NonNull
    public JsonObject buildLoginParams(Context context, String... params) {
        // Values are positional and fill mobile, password, messageCode and imageVerifyCode in that
        // order. Two values give only mobile and password, and anything after the fourth is
        // ignored. appId, fr and pf=android are always added.
        final JsonObject args = new JsonObject();
        if (params.length > 0) {
            args.addProperty("mobile", params[0]);
        }
        if (params.length > 1) {
            args.addProperty("password", params[1]);
        }
        if (params.length > 2) {
            args.addProperty("messageCode", params[2]);
        }
        if (params.length > 3) {
            args.addProperty("imageVerifyCode", params[3]);
        }

        args.addProperty("appId", CommonUtils.getAppName(context));

        final String fr = CommonUtils.getUmengChannel(MyApplication.appContext);
        args.addProperty("fr", fr);

        args.addProperty("pf", "android");
        return args;
    }

    /**
     * 手机号与密码 输入校验
     *
     * @param mobile 手机号
     * @param pwd    密码
     */
    public boolean validateLoginInput(String mobile, String pwd) {
        // Checks stop at the first failure. For example, the mobile 138 fails the 11-character
        // length test before the password is looked at. A password must be 6 to 12 characters,
        // inclusive.
        String reason = null;
        Context applicationContext = MyApplication.appContext;
        if (mobile.trim().equals("")) {
            reason = applicationContext.getString(R.string.MobileIsEmpty);
        } else if (mobile.trim().length() != 11) {
            reason = applicationContext.getString(R.string.MobileNotRight);
        } else if (pwd.equals("")) {
            reason = applicationContext.getString(R.string.PasswordIsEmpty);
        } else if (pwd.length() < 6 || pwd.length() > 12) {
            reason = applicationContext.getString(R.string.PasswordRangeNotRight);
        }

        if (reason != null) {
            // Toasts through the application context and returns false; callers simply stop
            // without sending anything.
            ToastUtils.show(applicationContext, reason);
            return false;
        }
        return true;
    }

    /**
     * 手机号与验证码 输入校验
     *
     * @param mobile      手机号
     * @param messageCode 验证码
     */
    public boolean validateSmsInput(String mobile, String messageCode) {
        // The first failing check wins: an empty mobile, then a mobile that fails isValidMobile,
        // then a code that is not exactly 4 characters.
        String reason = null;
        Context applicationContext = MyApplication.appContext;
        if (mobile.trim().equals("")) {
            reason = applicationContext.getString(R.string.MobileIsEmpty);
        } else if (!CommonUtils.isValidMobile(mobile)) {
            reason = applicationContext.getString(R.string.MobileNotRight);
        } else if (messageCode.length() != 4) {
            reason = applicationContext.getString(R.string.InputCaptcha);
        }

        if (reason != null) {
            ToastUtils.show(applicationContext, reason);
            return false;
        }
        return true;
    }


}
