/*
 * Tests MainSearchActivity against the server's "keywords" record and the history kept in
 * PrefsUtils slots named by MainSearchActivity.HISTORY_KEYS. setUp seeds three hot words and one
 * history entry. The test then taps a row, checks the CircleTopicActivity intent and how the
 * history slots shift, and deletes an entry through its icon. The list is laid out again after
 * each change, because the row lookups read attached children.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleTopicActivity;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * Search: the history above the server's hot keywords; a tap searches (the circle posts of the
 * topic) and puts the keyword first in the history; the icon deletes a history entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws IOException {
        // A local variable is enough here, since nothing on the server is read back after setUp.
        StandInServer server = StandIn.start();
        server.put("keywords", "[{\"_id\": \"hot\", \"list\": [\"双色球\", \"世界杯\", \"NBA\"]}]");
        // Only slot 0 is filled, so the history starts with one entry.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), MainSearchActivity.HISTORY_KEYS[0], "大乐透");
    }

    @Test
    public void historyAndHotKeywordsSearch() throws InterruptedException {
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The count goes 4, then 5 after a search, then 4 after a delete, one item per history
        // entry.
        assertEquals(4, list.getAdapter().getItemCount());
        HomeTestSupport.layout(list);
        assertEquals("大乐透", text(list, 0, 0));
        assertEquals("世界杯", text(list, 2, 1));

        list.getChildAt(2).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("世界杯", topic.getStringExtra("topic"));
        // The searched keyword takes slot 0 and the earlier entry moves to slot 1, so the newest
        // search is first.
        assertEquals("世界杯", PrefsUtils.getString(activity, MainSearchActivity.HISTORY_KEYS[0]));
        assertEquals("大乐透", PrefsUtils.getString(activity, MainSearchActivity.HISTORY_KEYS[1]));
        assertEquals(5, list.getAdapter().getItemCount());

        // Laid out again because the adapter changed and the old children no longer match the
        // rows.
        HomeTestSupport.layout(list);
        ((android.view.ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("世界杯", PrefsUtils.getString(activity, MainSearchActivity.HISTORY_KEYS[0]));
        assertNull(PrefsUtils.getString(activity, MainSearchActivity.HISTORY_KEYS[1]));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** The text of the given child of a row. */
    private static String text(RecyclerView list, int row, int child) {
        // Casts the row to a ViewGroup and the child to a TextView, and reads only attached
        // children, so the list must be laid out and the child must be a TextView.
        return ((TextView) ((android.view.ViewGroup) list.getChildAt(row)).getChildAt(child)).getText().toString();
    }
}
