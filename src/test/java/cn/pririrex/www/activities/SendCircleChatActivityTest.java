/*
 * Tests composing a chat post in SendCircleChatActivity. setUp starts the StandInServer, prepares
 * it through records, serves two chat topics and signs in. It then registers this test on the
 * default EventBus and opens the screen with sendCircleType 3, waiting for the topic grid. The
 * tests drive the send menu item and the back key, then read the toast, the server's recorded
 * post, the event and the dialog.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import cn.pririrex.www.events.CircleSentEvent;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * Composing a chat post for a chat type (extra "sendCircleType"): text required, one topic of the
 * server's chat topics, the post on the server and the lists told; leaving with text asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCircleChatActivityTest {
    private StandInServer server;
    private SendCircleChatActivity activity;
    /**
     * Set by onEvent when the activity posts a CircleSentEvent; it stays null otherwise.
     */
    private CircleSentEvent sent;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        server.put("topics", "[{\"type\":\"chat\",\"name\":\"#世界杯#\"},{\"type\":\"chat\",\"name\":\"#欧冠#\"}]");
        signIn("u1", "t1");
        // Registered before the activity is built so that no event is missed. tearDown
        // unregisters, because the default bus would otherwise keep this instance across tests.
        EventBus.getDefault().register(this);
        // Type 3 here is the chatType that the recorded post must carry.
        activity = Robolectric.buildActivity(SendCircleChatActivity.class, new Intent().putExtra("sendCircleType", 3)).setup().get();
        GridView topics = (GridView) activity.findViewById(R.id.gvTopic);
        waitFor(() -> topics.getAdapter() != null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CircleSentEvent event) {
        sent = event;
    }

    @Test
    public void textAndOneTopicMakeAPost() throws Exception {
        // With no text, sending only shows a toast.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        GridView topics = (GridView) activity.findViewById(R.id.gvTopic);
        // The GridView creates its CheckBox children only after measure and layout.
        topics.measure(0, 0);
        topics.layout(0, 0, 480, 400);
        assertEquals(2, topics.getChildCount());
        ((CheckBox) topics.getChildAt(0)).setChecked(true);
        ((CheckBox) topics.getChildAt(1)).setChecked(true);
        // Checking the second topic unchecks the first, so only #欧冠# stays selected.
        assertTrue("one topic at a time", !((CheckBox) topics.getChildAt(0)).isChecked());

        ((EditText) activity.findViewById(R.id.etComments)).setText("今晚谁赢？");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.send));
        // The activity finishes after the post succeeds, so finishing marks that the request is
        // done.
        waitFor(() -> activity.isFinishing());
        // The first recorded post. Type 1 and uid u1 come from the activity and the sign-in in
        // setUp.
        JsonObject post = server.records("posts").get(0);
        assertEquals("今晚谁赢？", post.get("content").getAsString());
        assertEquals("#欧冠#", post.get("topic").getAsString());
        assertEquals(3, post.get("chatType").getAsInt());
        assertEquals(1, post.get("type").getAsInt());
        assertEquals("u1", post.get("uid").getAsString());
        assertNotNull("the lists hear of it", sent);
    }

    @Test
    public void leavingWithTextAsksFirst() {
        ((EditText) activity.findViewById(R.id.etComments)).setText("草稿");
        // With unsent text, back opens a dialog instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(!activity.isFinishing());
    }
}
