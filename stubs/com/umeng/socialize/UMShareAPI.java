// Stands in for the Umeng Share SDK (not served): third-party sign-in. No platform app is reached: a sign-in
// completes only with the identity handed to setIdentity (by a test or a run), else it reports cancel, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> identity;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The platform's answer (uid, access_token, name ...) that later sign-ins complete with; null makes them cancel.
     */
    public static void setIdentity(Map<String, String> data) {
        identity = data;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = identity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, data);
                } else {
                    listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE);
                }
            }
        });
    }

    /**
     * The body is empty here; in the Umeng SDK this passes the platform app's result on to the
     * pending sign-in or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
