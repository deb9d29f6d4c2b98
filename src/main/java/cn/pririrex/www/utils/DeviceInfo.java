/*
 * Reports the active network as "wifi", "mobile" or "none" from a Context, reading
 * ConnectivityManager on each call and keeping no state.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network: "wifi", "mobile" or "none".
 */
public class DeviceInfo {

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so the method
        // never throws on it and answers "none".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected network that is not wifi counts as "mobile", so ethernet or bluetooth also
        // give "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
