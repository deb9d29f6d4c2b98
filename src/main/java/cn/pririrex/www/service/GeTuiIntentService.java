/*
 * A Service with no logic of its own; returning null from onBind means it can be started but not
 * bound.
 */
package cn.pririrex.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that receives Getui's messages (PushManager.registerPushIntentService).
 */
public class GeTuiIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
