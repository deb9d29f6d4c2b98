package cn.pririrex.www.functions.left_side_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @Test
    public void thePushSwitchReachesTheServerAndIsKept() throws InterruptedException {
        UserManager.getInstance().getUserConfig().setPushSwitch(true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch pushSwitch = activity.findViewById(R.id.switchView);
        assertTrue(pushSwitch.isChecked());

        pushSwitch.setChecked(false);
        for (int i = 0; i < 200 && UserManager.getInstance().getUserConfig().isPushSwitch(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertFalse(UserManager.getInstance().getUserConfig().isPushSwitch());
        JsonObject config = server.records("pushConfigs").get(0);
        assertEquals(CommonUtils.getDeviceId2(RuntimeEnvironment.getApplication()), config.get("imei").getAsString());
        assertEquals("0", config.get("flags").getAsString());
    }
}
