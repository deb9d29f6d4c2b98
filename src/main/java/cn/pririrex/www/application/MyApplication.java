/*
 * Sets up process-wide state on start. onCreate fills the static instance and context fields and
 * reads the UMENG_CHANNEL manifest meta-data into appChannel. getDaoSession opens the greenDAO
 * database lazily, on first use.
 */
package cn.pririrex.www.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.pririrex.www.greendao.DaoMaster;
import cn.pririrex.www.greendao.DaoSession;

import com.app.vipc.BuildConfig;

/**
 * The application: holds the contexts that the rest of the app reads statically, and the names
 * it sends to its servers (the app name in URLs, cookies and user agents; the channel).
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; appContext holds the same application context.
     */
    public static Context context;
    public static Context appContext;
    public static MyApplication instance;

    public static final String appName = BuildConfig.APPLICATION_ID;
    /**
     * Stays empty when the manifest has no meta-data or no UMENG_CHANNEL key.
     */
    public static String appChannel = "";

    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The session of the app's greenDAO database, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        // The method is synchronized, so two threads calling it first do not open two sessions.
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates every table when the schema version
            // rises.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "vipc.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appContext = context;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // A missing key gives "" through the default argument.
                appChannel = info.metaData.getString("UMENG_CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
