// Stands in for the AKAD ad SDK (not served): what a shown native ad reports. The stand-in never shows one.
package com.ak.android.engine.navbase;

public interface NativeAdListener {
    void onAlertChange(int status);

    void onLandingPageChange(int status);

    void onLeftApplication();
}
