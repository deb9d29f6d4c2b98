/*
 * Starts LotteryLiveListActivity against a StandInServer whose "liveMatches" hold a ticai draw, a
 * fucai draw and a football match, all timed today at 21:15. Rows are found by laying the
 * RecyclerView out at a fixed size and collecting the visible texts of its child views, so the
 * test does not depend on adapter or view types. It waits until the fucai name shows and checks
 * that the football name never does. It then clicks the fucai row and reads the live-room intent.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * 开奖直播, as the digit-lottery home's tools row opens it: today's draws of 体彩 and 福彩 (no
 * sports matches), a row opening the draw's live room.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryLiveListActivityTest {
    /**
     * Uses the same yyyy-MM-dd form as matchTime, so the seeded draws are always dated the day the
     * test runs.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /**
     * Builds one record of the given type and id; name fills both displayName and home, and guest
     * is empty.
     */
    private String match(String type, String id, String name) {
        return "{\"type\": \"" + type + "\", \"model\": {\"matchId\": \"" + id + "\", \"matchState\": 0, \"displayState\": \"未开奖\","
                + " \"displayName\": \"" + name + "\", \"home\": \"" + name + "\", \"guest\": \"\", \"matchTime\": \"" + today + " 21:15\"}}";
    }

    /**
     * Measures and lays the list out at 480 by 1600 so the RecyclerView attaches child rows;
     * without a layout it would have no children to read.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Depth-first, collects the text of visible TextViews only; a hidden TextView is skipped, but
     * a ViewGroup is walked whatever its own visibility.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void listsTodaysDrawsAndOpensTheirLiveRoom() throws Exception {
        StandInServer server = StandIn.start();
        server.put("liveMatches", "[" + match("ticai", "t1", "大乐透 第001期") + "," + match("fucai", "f1", "双色球 第001期") + ","
                + match("football", "m1", "曼联") + "]");
        LotteryLiveListActivity activity = Robolectric.buildActivity(LotteryLiveListActivity.class).setup().get();
        assertEquals("开奖直播", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // Up to 100 rounds: idle, sleep for the network thread, read the texts, then lay out again
        // so the next read sees newly bound rows.
        for (int i = 0; i < 100 && !texts.contains("双色球 第001期"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            texts = texts(list, new ArrayList<>());
            rows(list);
        }
        assertTrue(texts.toString(), texts.contains("大乐透 第001期") && texts.contains("双色球 第001期"));
        assertFalse(texts.toString(), texts.contains("曼联"));

        // Clicks whichever laid-out row holds the 双色球 text.
        for (View row : rows(list)) {
            if (texts(row, new ArrayList<>()).contains("双色球 第001期")) {
                row.performClick();
            }
        }
        // The application shadow records activities started from any context, so the row's launch
        // is read there.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomDigitLotteryActivity.class.getName(), room.getComponent().getClassName());
        // The live room gets the match id and the type string exactly as the record holds them.
        assertEquals("f1", room.getStringExtra("matchId"));
        assertEquals("fucai", room.getStringExtra("type"));
    }
}
