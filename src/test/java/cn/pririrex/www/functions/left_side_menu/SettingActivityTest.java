/*
 * Exercises SettingActivity against a local server started fresh for each test, covering the push
 * switch, the image cache size with its clearing, and the update flow. The push test flips the
 * switch, waits until UserManager's saved config changes, then reads the pushConfigs record the
 * activity sent. The cache test writes one 1024-byte file into Glide's disk cache folder before
 * the activity starts, so the size line is computed from it. The update test seeds the
 * UpdateChecker singleton with a CheckInfo whose packageUrl points at the server, then waits for
 * the install intent. It resets that shared CheckInfo in finally so later tests start clean.
 */
package cn.pririrex.www.functions.left_side_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import cn.pririrex.www.actions.UpdateChecker;
import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        // The switch must start checked, which shows the activity reads the saved config when it
        // is built.
        UserManager.getInstance().getUserConfig().setPushSwitch(true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch pushSwitch = activity.findViewById(R.id.switchView);
        assertTrue(pushSwitch.isChecked());

        pushSwitch.setChecked(false);
        // Polls until the saved flag turns false; the server record is read only after that, so
        // the test relies on the request having reached the server by then.
        for (int i = 0; i < 200 && UserManager.getInstance().getUserConfig().isPushSwitch(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertFalse(UserManager.getInstance().getUserConfig().isPushSwitch());
        JsonObject config = server.records("pushConfigs").get(0);
        // imei must equal CommonUtils.getDeviceId2 for the app, and flags is "0" for the switch
        // turned off.
        assertEquals(CommonUtils.getDeviceId2(RuntimeEnvironment.getApplication()), config.get("imei").getAsString());
        assertEquals("0", config.get("flags").getAsString());
    }

    @Test
    public void theCacheSizeCountsGlidesFolderOnceAndClearingEmptiesIt() throws Exception {
        // image_manager_disk_cache is Glide's default disk cache folder name inside the cache dir.
        File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        glide.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(glide, "image"));
        out.write(new byte[1024]);
        out.close();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = activity.findViewById(R.id.cacheSize);
        // One 1024-byte file reads 1.00KB; a size that counted the folder twice would read 2.00KB.
        assertEquals("1.00KB", cacheSize.getText().toString());

        activity.findViewById(R.id.clearCache).performClick();
        // Advances the looper 1600 ms so the clearing and anything it posts with a delay can run;
        // the empty cache then reads 0.0KB, with one decimal instead of two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("0.0KB", cacheSize.getText().toString());
    }

    @Test
    public void aFoundUpdateIsDownloadedAndHandedToTheInstallerAsAContentUri() throws Exception {
        // The startups record is what the packageUrl request below is answered from.
        server.put("startups", "[{\"app\": \"com.app.vipc\", \"type\": 0}]");
        // Setting CheckInfo on the singleton before the activity is built is what makes the
        // updateHint show 发现新版本 on start.
        UpdateChecker.getInstance().setCheckInfo(new Gson().fromJson("{\"currentVersion\": 56600, \"updateMsg\": \"5.6.6\", \"packageUrl\": \""
                + server.url() + "/setting/api/startup/application/com.app.vipc\"}", CheckInfo.class));
        try {
            SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertEquals("发现新版本", ((TextView) activity.findViewById(R.id.updateHint)).getText().toString());
            activity.findViewById(R.id.updateCheck).performClick();
            // Confirms the dialog the update check opened; ShadowDialog.getLatestDialog returns
            // the most recently shown dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
            Intent install = null;
            // Polls at most 200 rounds for the next started activity, which appears once the
            // download finishes and the installer is launched.
            for (int i = 0; i < 200 && install == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The installer must get a content URI with FLAG_GRANT_READ_URI_PERMISSION set, so it
            // can read the downloaded file without a file path.
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            UpdateChecker.getInstance().setCheckInfo(null);
        }
    }
}
