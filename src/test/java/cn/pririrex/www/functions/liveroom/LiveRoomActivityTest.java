/*
 * Robolectric tests that seed a StandInServer with match, room, situation, detail and chat
 * records, open LiveRoomActivity with the extras matchId, type and mark, and read back what is
 * shown. Each test calls idle until a given text appears, then gathers the visible TextView
 * strings by laying the window out at 480 by 1600 and walking the view tree. The football test
 * also sends a chat message, edits a stored score and switches tabs, checking the stored records
 * and the screen after each step. The basketball test only reads the opening screen.
 */
package cn.pririrex.www.functions.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The sports room as the lobby opens it (extras matchId, type, mark): a football match in play
 * with its header, tabs and chat, a comment sent with its whitespace removed, the score polled every
 * 5 s, an event's minute on 赛况; a finished basketball match opening on its situation tab with the chat count in 万.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {
    /**
     * Holds the records the tests seed and inspect; setUp starts a new one before each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // as after the start-up check: not under review, betting shown
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_JINCAI_SHOWS", true);
        // Two live matches: football 1001 in play (matchState 1) at 1:0, and basketball 2001
        // finished (matchState -1) with home 98 and guest 102; its room chatCount 12345 is what
        // finishedBasketball expects as 1.2万.
        server.put("liveMatches", "[{\"type\":\"football\",\"model\":{\"matchId\":\"1001\",\"matchState\":1,\"displayState\":\"上半场\","
                + "\"time\":\"23'\",\"homeScore\":1,\"guestScore\":0,\"matchTime\":\"2027-06-01 20:00\",\"displayMatchTime\":\"06-01 20:00\","
                + "\"league\":\"英超\",\"home\":\"曼联\",\"guest\":\"切尔西\"},\"room\":{\"_id\":\"r1\",\"startTime\":\"2027-06-01 19:30\",\"chatCount\":2}},"
                + "{\"type\":\"basketball\",\"model\":{\"matchId\":\"2001\",\"matchState\":-1,\"displayState\":\"已结束\",\"homeScore\":98,"
                + "\"guestScore\":102,\"matchTime\":\"2027-05-31 08:00\",\"displayMatchTime\":\"05-31 08:00\",\"league\":\"NBA\",\"home\":\"湖人\","
                + "\"guest\":\"凯尔特人\"},\"room\":{\"_id\":\"r2\",\"startTime\":\"2027-05-31 07:30\",\"endTime\":\"2027-05-31 10:30\",\"chatCount\":12345}}]");
        // Room records keyed by id, matching the _id values r1 and r2 above; both have chatSwitch
        // on.
        server.put("rooms", "[{\"id\":\"r1\",\"chatCount\":2,\"vote\":{\"h\":3,\"g\":1},\"switches\":{\"chatSwitch\":true}},"
                + "{\"id\":\"r2\",\"chatCount\":12345,\"switches\":{\"chatSwitch\":true}}]");
        // match 1001's situation, and an event with its minute as the service gives it
        server.put("situations", "[{\"type\":\"football\",\"id\":\"1001\"}]");
        server.put("matchDetails", "[{\"type\":\"football\",\"id\":\"1001\",\"events\":[{\"time\":\"19\",\"player\":\"凯恩\",\"type\":11,\"status\":2}]}]");
        // One chat in room r1; footballInPlay waits for its text 曼联加油, and it makes the chat list
        // non-empty so the later row-count check has rows to keep.
        server.put("liveChats", "[{\"rid\":\"r1\",\"i\":1,\"t\":0,\"n\":\"甲\",\"vid\":\"v1\",\"d\":\"20:03\",\"c\":{\"m\":\"曼联加油\"}}]");
    }

    /**
     * Advances the main looper 100 ms per round, plus a 20 ms real sleep that gives other threads
     * time to post their results, for at most 150 rounds (15 s of looper time); on timeout it
     * returns quietly, so the assertion that follows reports the failure.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first walk; isShown is false if the view or any ancestor is hidden, and EditText is a
     * TextView subclass, so a shown input's text is collected too.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.isShown()) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Measuring and laying out first gives the views real sizes and window locations, which
     * footballInPlay reads for the avatar and name.
     */
    private static List<String> screen(LiveRoomActivity room) {
        View root = room.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return texts(root, new ArrayList<>());
    }

    /**
     * Runs the activity through create, start and resume; every test passes mark as false.
     */
    private static LiveRoomActivity open(String type, String matchId) {
        Intent intent = new Intent().putExtra("matchId", matchId).putExtra("type", type).putExtra("mark", false);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    @Test
    public void footballInPlay() throws Exception {
        LiveRoomActivity room = open("football", "1001");
        // Waiting on the chat text also gives the header and tabs time to fill before the
        // assertions below.
        idle(() -> screen(room).contains("曼联加油"));
        List<String> screen = screen(room);
        assertTrue(screen.toString(), screen.contains("1 : 0"));
        assertTrue(screen.toString(), screen.contains("上半场 23'"));
        assertTrue(screen.toString(), screen.containsAll(java.util.Arrays.asList("聊天", "赛况", "战绩", "赔率", "分析", "竞猜")));
        assertEquals(0, ((ViewPager) room.findViewById(R.id.viewPager)).getCurrentItem());
        // a chat message reads avatar | name and time over the text
        int[] avatar = new int[2], name = new int[2];
        room.findViewById(R.id.avatar).getLocationInWindow(avatar);
        room.findViewById(R.id.host).getLocationInWindow(name);
        // The name must start at or right of the avatar's right edge and share its top.
        assertTrue(name[0] >= avatar[0] + room.findViewById(R.id.avatar).getWidth() && name[1] == avatar[1]);

        EditText input = room.findViewById(R.id.editText);
        input.setText(" a b ");
        room.findViewById(R.id.sendText).performClick();
        // Two records are the seeded chat plus the new one, which the test expects at index 0.
        idle(() -> server.records("liveChats").size() == 2);
        assertEquals("ab", server.records("liveChats").get(0).getAsJsonObject("c").get("m").getAsString());
        idle(() -> screen(room).contains("ab"));
        assertTrue(screen(room).toString(), screen(room).contains("ab"));

        // a new list from the chat's own thread replaces the shown rows on the UI thread only
        RecyclerView chat = room.findViewById(R.id.recyclerView);
        int rows = chat.getAdapter().getItemCount();
        // The main looper is not idled after the join, so anything the call posts to the UI thread
        // has not run and the count must be unchanged.
        Thread socket = new Thread(() -> room.showAll(new ArrayList<>()));
        socket.start();
        socket.join();
        assertTrue(rows > 0);
        assertEquals(rows, chat.getAdapter().getItemCount());

        // Editing the stored JSON in place changes what the next score poll returns; idle's 15 s
        // spans several polls.
        server.records("liveMatches").get(0).getAsJsonObject("model").addProperty("homeScore", 2);
        idle(() -> screen(room).contains("2 : 0"));
        assertTrue(screen(room).contains("2 : 0"));

        // 赛况: the event's minute, stored as the service gives it, shown with one apostrophe
        ((ViewPager) room.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(() -> screen(room).contains("凯恩"));
        assertTrue(screen(room).toString(), screen(room).contains("19'"));
    }

    @Test
    public void finishedBasketball() throws Exception {
        LiveRoomActivity room = open("basketball", "2001");
        // 12345 / 10000 = 1.2345, shown to one decimal as 1.2万.
        idle(() -> screen(room).contains("1.2万"));
        assertTrue(screen(room).toString(), screen(room).contains("1.2万"));
        // Home 98 and guest 102 read 102 : 98, so this header puts the guest score first.
        assertTrue(screen(room).contains("102 : 98"));
        // Index 3 here, against index 0 for football in play.
        assertEquals(3, ((ViewPager) room.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
