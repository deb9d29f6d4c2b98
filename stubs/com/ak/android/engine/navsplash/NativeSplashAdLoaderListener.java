// Stands in for the AKAD ad SDK (not served): the result of AKAD.getNativeSplashAd. The stand-in only ever reports
// onAdLoadFailed.
package com.ak.android.engine.navsplash;

public interface NativeSplashAdLoaderListener {
    void onAdLoadSuccess(NativeSplashAd nativeAd);

    void onAdLoadFailed(int code, String message);
}
