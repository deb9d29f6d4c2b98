// Stands in for the Baidu Mobads SDK (not served): what a SplashAd reports. The stand-in only ever reports onAdFailed.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
