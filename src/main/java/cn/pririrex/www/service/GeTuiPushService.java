/*
 * A Service with no logic of its own; the null from onBind makes it startable but not bindable.
 */
package cn.pririrex.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own push service, handed to the Getui SDK (PushManager.initialize), which runs it.
 */
public class GeTuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
