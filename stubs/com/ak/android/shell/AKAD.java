// Stands in for the AKAD ad SDK (not served): asks for a native splash ad and answers "no ad", posted on the main
// thread, so the splash screen moves on.
package com.ak.android.shell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ak.android.engine.navsplash.NativeSplashAdLoaderListener;

public class AKAD {

    public static void getNativeSplashAd(Context context, String adSpaceId, int type, final NativeSplashAdLoaderListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(-1, "no ad");
            }
        });
    }
}
