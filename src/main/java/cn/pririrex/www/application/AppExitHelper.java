/*
 * Ends the app after the Umeng agent has recorded the exit.
 */
package cn.pririrex.www.application;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Leaving the app from the main screen: the statistics are saved, then the process ends.
 */
public class AppExitHelper {
    public static void exit(Context context) {
        MobclickAgent.onKillProcess(context);
        // Kills the process at once; the open activities get no further lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
