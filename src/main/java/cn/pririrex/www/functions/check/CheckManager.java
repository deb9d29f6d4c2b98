/*
 * Tracks whether this build is under review by asking the settings service for check info tied to
 * the app name and Umeng channel. The reply is kept in memory, handed to UpdateChecker, and used
 * to persist two preference flags. Listeners hear only when the review flag changes value.
 * isUnderCheck and isJincaiShown read the stored flags, so results from an earlier run are seen
 * before any fetch completes.
 */
package cn.pririrex.www.functions.check;

import app.net.ApiClientManager;

import android.content.Context;

import cn.pririrex.www.actions.UpdateChecker;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 获取审核状态，状态变化时通知监听器
 */
public class CheckManager {

    private List<CheckListener> listeners = new ArrayList<>();
    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock, which the double-checked lock in getInstance relies on.
     */
    private volatile static CheckManager instance;
    private CheckInfo checkInfo;

    private final String underCheckKey = "IS_UNDER_CHECK_VIPC";
    private final String jincaiKey = "IS_JINCAI_SHOWS";

    public interface CheckListener {
        void onCheckChanged(boolean isUnderCheck);
    }

    public CheckManager() {
    }

    public static CheckManager getInstance() {
        if (instance == null) {
            synchronized (CheckManager.class) {
                if (instance == null) {
                    instance = new CheckManager();
                }
            }
        }
        return instance;
    }

    public void fetchCheckInfo() {
        final int versionCode = CommonUtils.getVersionCode(MyApplication.context);

        ApiClientManager.getInstance().getSettingService()
                .getCheckInfo(MyApplication.appName, CommonUtils.getUmengChannel(MyApplication.context))
                .enqueue(new ResponseCallback<CheckInfo>() {
            @Override
            protected void onSuccess(Response<CheckInfo> response) {
                super.onSuccess(response);
                checkInfo = response.body();
                UpdateChecker.getInstance().setCheckInfo(checkInfo);
                boolean isJicaiShown;
                // Without settings the jincai flag is stored as false.
                if (checkInfo.getSettings() == null) {
                    isJicaiShown = false;
                } else {
                    isJicaiShown = checkInfo.getSettings().isJiancai();
                }
                PrefsUtils.putBoolean(MyApplication.context, jincaiKey, isJicaiShown);
                // Review mode holds only when the installed version code equals checkVersion, e.g.
                // both 57 gives true, while 58 against 57 gives false. Reads default to true, so
                // on a first run a match writes nothing and notifies no one, while a mismatch
                // writes false and notifies.
                if (versionCode == response.body().getCheckVersion()) {
                    if (!PrefsUtils.getBoolean(MyApplication.context, underCheckKey, true)) {
                        PrefsUtils.putBoolean(MyApplication.context, underCheckKey, true);
                        notifyListeners();
                    }
                } else {
                    if (PrefsUtils.getBoolean(MyApplication.context, underCheckKey, true)) {
                        PrefsUtils.putBoolean(MyApplication.context, underCheckKey, false);
                        notifyListeners();
                    }
                }
            }
        });
    }

    public boolean isJincaiShown() {
        return PrefsUtils.getBoolean(MyApplication.context, jincaiKey, false);
    }

    private void notifyListeners() {
        for (CheckListener listener : listeners) {
            // Each listener gets the value just written, read back from preferences.
            listener.onCheckChanged(PrefsUtils.getBoolean(MyApplication.context, underCheckKey, true));
        }
    }

    public synchronized void addListener(CheckListener checkValueListener) {
        listeners.add(checkValueListener);
    }

    public synchronized void removeListener(CheckListener checkValueListener) {
        listeners.remove(checkValueListener);
    }

    public CheckInfo getCheckInfo() {
        return checkInfo;
    }

    public boolean isUnderCheck(Context context) {
        boolean isUnderCheck;
        try {
            // Defaults to true when nothing is stored, but to false if reading throws.
            isUnderCheck = PrefsUtils.getBoolean(context, underCheckKey, true);
        } catch(Exception e) {
            e.printStackTrace();
            isUnderCheck = false;
        }

        return isUnderCheck;
    }
}
