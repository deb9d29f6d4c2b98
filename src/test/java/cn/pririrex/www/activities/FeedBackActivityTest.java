/*
 * Fills FeedBackActivity's suggestion and contact fields and submits twice, first with text under
 * the minimum length and then with enough. It checks the toasts, that the activity finishes, and
 * the record the StandInServer keeps under "suggests" with the device details in its data object.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server for each test, with no records put into it.
        server = StandIn.start();
    }

    @Test
    public void theFormIsCheckedThenPostedWithTheDeviceDetails() throws InterruptedException {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText suggestion = activity.findViewById(R.id.etSuggestion);
        EditText contact = activity.findViewById(R.id.etContact);
        contact.setText("13800000001");
        suggestion.setText("太短");
        activity.findViewById(R.id.btSubmit).performClick();
        // Record 0 later holds the second text, so this rejected submit stored nothing.
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());

        suggestion.setText("开奖推送来得太晚了，希望能早一点");
        activity.findViewById(R.id.btSubmit).performClick();
        // The post answers off the main thread, so looper time and a short sleep alternate for up
        // to 200 rounds until the activity finishes on success.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.Thanks), ShadowToast.getTextOfLatestToast());
        // The record keeps the form's fields at the top level and the device details under "data".
        JsonObject posted = server.records("suggests").get(0);
        assertEquals("13800000001", posted.get("mobile").getAsString());
        assertEquals("开奖推送来得太晚了，希望能早一点", posted.get("content").getAsString());
        assertEquals("android", posted.getAsJsonObject("data").get("type").getAsString());
        assertEquals("5.6.5", posted.getAsJsonObject("data").get("soft_version").getAsString());
    }
}
