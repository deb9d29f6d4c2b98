// Stands in for the Tencent GDT ad SDK (not served): a splash ad that starts loading when made and answers "no ad",
// posted on the main thread, so the splash screen moves on.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, final SplashADListener listener, int fetchDelay) {
        // Always onNoAD here; the SDK fetches and shows a splash ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }
}
