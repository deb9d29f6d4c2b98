/*
 * Wraps a SplashAd that draws into the given container and forwards only its click and dismiss
 * events to a SplashCallback; presentation and load failures are not passed on. adReady is a flag
 * driven by SplashActivity, which sets it in onPause, onResume and its dismiss handler to decide
 * when the splash may be left.
 */
package cn.pririrex.www.functions.splash;

import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

public class BaiduSplashHelper implements SplashAdListener {

    private boolean adReady = false;
    private GdtSplashHelper.SplashCallback callback;

    public BaiduSplashHelper(ViewGroup container) {

        new SplashAd(container.getContext(), container, this, "YOUR_BAIDU_SPLASH_AD_ID", true);

    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdDismissed() {
        if(callback != null) {
            callback.onSplashDismissed();
        }
    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdClick() {
        if(callback != null) {
            callback.onSplashClicked();
        }
    }

    public void setCallback(GdtSplashHelper.SplashCallback callback){
        this.callback = callback;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }
}
