/*
 * Loads a splash ad into a container when loadAd is called and relays its events. Clicks and
 * exposures are logged through MobclickAgent, clicks and dismissals go to the SplashCallback, and
 * each countdown tick rewrites the skip label. setCallback should come before loadAd for events to
 * reach the activity. The skipped flag is only read and written by SplashActivity.
 */
package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.functions.advertisement.GdtAdIds;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class GdtSplashHelper implements SplashADListener {

    private SplashCallback callback;
    private boolean skipped = false;

    private final String skipTextFormat = "点击跳过 %d";
    private TextView skipTextView;
    private RelativeLayout container;
    private Activity activity;

    public GdtSplashHelper(TextView skipTextView, RelativeLayout adContainer, Activity activity) {
        this.skipTextView = skipTextView;
        this.container = adContainer;
        this.activity = activity;
    }

    @Override
    public void onADDismissed() {
        if (callback != null) {
            callback.onSplashDismissed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {
        MobclickAgent.onEvent(activity.getApplicationContext(), "splashClicked");
        if (callback != null) {
            callback.onSplashClicked();
        }
    }

    @Override
    public void onADTick(long l) {
        // l is divided by 1000 and rounded, so a tick of 4600 fills %d with 5 and one of 4400 with
        // 4.
        skipTextView.setText(String.format(skipTextFormat, Math.round(l / 1000f)));
    }

    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(activity.getApplicationContext(), "splashExposed");
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void loadAd() {
        new SplashAD(this.activity, this.container, skipTextView, GdtAdIds.appId, "YOUR_GDT_SPLASH_POS_ID", this, 5000);
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    /**
     * Shared by all three splash helpers, so SplashActivity handles every ad source through the
     * same two events.
     */
    public interface SplashCallback {
        void onSplashClicked();
        void onSplashDismissed();
    }
}
