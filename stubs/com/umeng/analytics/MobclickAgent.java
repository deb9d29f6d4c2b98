// Stands in for Umeng Analytics (served as com.umeng.umsdk:analytics + common, but those jars are built for Android's
// dex only: their classes fail the JVM's bytecode verifier, so no screen could run). Statistics are sent nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void reportError(Context context, String error) {
    }
}
