/*
 * Receives the result of a third-party authorization. On success it copies every returned key and
 * value into a JSON body, adds pf=android, and posts the body to the login or bind endpoint chosen
 * by loginType. The reply goes to the given Subscriber on the main thread. Errors and cancels only
 * show a toast.
 */
package cn.pririrex.www.wxapi;

import android.support.v4.app.FragmentActivity;

import app.net.ApiClientManager;

import cn.pririrex.www.fragments.ThirdPartyLoginFragment;
import cn.pririrex.www.utils.ToastUtils;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscriber;

/**
 * 第三方授权结果：授权成功后以平台返回的信息登录（AuthInfo）或绑定当前账号（ResultInfo），结果交给 observer
 */
public class ThirdPartyLoginCallback implements UMAuthListener {

    private final Subscriber observer;
    private final ThirdPartyLoginFragment.LOGIN_TYPE loginType;
    private final FragmentActivity activity;

    public ThirdPartyLoginCallback(Subscriber observer, ThirdPartyLoginFragment.LOGIN_TYPE loginType, FragmentActivity activity) {
        this.observer = observer;
        this.loginType = loginType;
        this.activity = activity;
    }

    public static String getThird(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "weixin";
            case QQ:
                return "qq";
            default:
                // Any platform other than WEIXIN and QQ maps to weibo.
                return "weibo";
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        JsonObject body = new JsonObject();
        // Every entry from the platform becomes a string property. pf is added after the loop, so
        // it replaces any pf the platform returned.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            body.addProperty(entry.getKey(), entry.getValue());
        }
        body.addProperty("pf", "android");
        // Any loginType other than THIRD_LOGIN calls bindThirdParty instead of the login endpoint.
        rx.Observable<?> request = loginType == ThirdPartyLoginFragment.LOGIN_TYPE.THIRD_LOGIN
                ? ApiClientManager.getInstance().getAuthService().loginWithThirdParty(getThird(platform), body)
                : ApiClientManager.getInstance().getAuthService().bindThirdParty(getThird(platform), body);
        // Only delivery of the reply is moved to the main thread; the thread that runs the request
        // is left to the service.
        request.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.show(activity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.show(activity, "授权取消");
    }
}
