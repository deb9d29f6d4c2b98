/*
 * Fetches a native splash ad and shows it by hand. On a successful load it registers itself as the
 * ad's listener and loads the image named by the ad's "contentimg" field into adImageView. It then
 * wires clicks on that image to the ad and reports adView as shown. Landing-page changes become
 * SplashCallback events; load failures and other notices are ignored.
 */
package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ak.android.engine.navbase.NativeAdListener;
import com.ak.android.engine.navsplash.NativeSplashAd;
import com.ak.android.engine.navsplash.NativeSplashAdLoaderListener;
import com.ak.android.shell.AKAD;
import com.bumptech.glide.Glide;

public class NativeSplashHelper implements NativeAdListener, NativeSplashAdLoaderListener {

    private Activity activity;

    private ImageView adImageView;
    private View adView;

    private GdtSplashHelper.SplashCallback callback;

    public NativeSplashHelper(ImageView adImageView, View adView, Activity activity) {
        this.adImageView = adImageView;
        this.adView = adView;
        this.activity = activity;
    }

    public void loadAd() {
        AKAD.getNativeSplashAd(activity.getApplicationContext(), "YOUR_AKAD_SPLASH_AD_ID", 0, this);
    }

    private void showAd(final NativeSplashAd ad){
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ad != null) {
                    ad.onAdClick(activity, v);
                }
            }
        });

        // A missing "contentimg" key hands Glide an empty string.
        Glide.with(activity).load(ad.getContent().optString("contentimg", "")).into(adImageView);
        // Reports adView, the whole container, as the shown view rather than just the image.
        ad.onAdShowed(adView);
    }

    @Override
    public void onAdLoadSuccess(NativeSplashAd nativeAd) {
        if(nativeAd != null) {
            nativeAd.setAdListener(this);
            showAd(nativeAd);
        }
    }

    @Override
    public void onAdLoadFailed(int i, String s) {

    }

    @Override
    public void onAlertChange(int i) {

    }

    @Override
    public void onLandingPageChange(int i) {
        // Only states 1 and 2 are forwarded, to onSplashClicked and onSplashDismissed
        // respectively; any other value is dropped.
        switch (i){
            case 1:
                if(callback != null) {
                    callback.onSplashClicked();
                }
                break;
            case 2:
                if(callback != null) {
                    callback.onSplashDismissed();
                }
                break;
        }
    }

    @Override
    public void onLeftApplication() {

    }

    public void setCallback(GdtSplashHelper.SplashCallback callback){
        this.callback = callback;
    }
}
