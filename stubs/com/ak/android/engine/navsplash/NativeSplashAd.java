// Stands in for the AKAD ad SDK (not served): a loaded native splash ad. The stand-in never loads one.
package com.ak.android.engine.navsplash;

import android.app.Activity;
import android.view.View;

import com.ak.android.engine.navbase.NativeAdListener;

import org.json.JSONObject;

public interface NativeSplashAd {
    void onAdClick(Activity activity, View view);

    void onAdShowed(View view);

    JSONObject getContent();

    void setAdListener(NativeAdListener listener);
}
