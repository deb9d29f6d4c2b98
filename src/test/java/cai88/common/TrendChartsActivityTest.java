/*
 * Drives the trend chart activities under Robolectric against the server from StandIn.start(), and
 * exposes three helpers the rule tests also import. open starts a chart with its game and play
 * extras and idles the main looper until the title changes, tab clicks a tab, and drawn renders a
 * view once and returns the texts it drew. The tests here check the 双色球 red zone, its picker after
 * a tab switch, and what a pick broadcasts for 双色球 and 快乐十分.
 */
package cai88.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cai88.klsf.TrendChartsKlsfActivity;
import cai88.ssq.TrendChartsSsqActivity;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrendChartsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // Started before each test, so every test puts its own games and draws.
        server = StandIn.start();
    }

    /** Opens a chart as the directory does (extras gamecode, playcode) and waits for its rows. */
    static <T extends TrendChartsActivity> T open(Class<T> chart, String game, String play) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), chart).putExtra("gamecode", game).putExtra("playcode", play);
        // setup() runs the activity through create, start and resume before the rows are
        // requested.
        T activity = Robolectric.buildActivity(chart, intent).setup().get();
        TextView title = activity.findViewById(R.id.topTitle);
        // While the title still shows the placeholder 走势图, idle the main looper 50 ms and sleep 10
        // ms so background work can finish; after 200 rounds it returns anyway and the caller's
        // assertions report the failure.
        for (int i = 0; i < 200 && "走势图".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return activity;
    }

    static void tab(TrendChartsActivity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
    }

    /** The texts a view draws, in drawing order. */
    static List<String> drawn(View view) {
        // A 1 by 1 bitmap is enough, because the texts are read from the canvas shadow's record,
        // not from the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // Keeps every drawText call in order, so callers can slice the list by position.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void ssqRedZoneShowsTheStandInsOmissionAndBroadcastsAPick() throws Exception {
        server.put("games", "[{'name':'ssq','cname':'双色球','issue':'2024004'}]");
        // The draws are put out of issue order, and the issue column below still lists 001 to 003,
        // so the chart orders rows by issue.
        server.put("draws", "[{'name':'ssq','issue':'2024002','code':'02,05,13,20,26,32|10'},"
                + "{'name':'ssq','issue':'2024001','code':'01,05,12,19,25,33|09'},"
                + "{'name':'ssq','issue':'2024003','code':'03,06,14,21,27,31|09'}]");
        TrendChartsSsqActivity chart = open(TrendChartsSsqActivity.class, "ssq", "001-00-01");
        // The title is the game's cname followed by 走势图.
        assertEquals("双色球走势图", ((TextView) chart.findViewById(R.id.topTitle)).getText().toString());

        tab(chart, 1); // 红球分布
        List<String> cells = drawn(chart.findViewById(R.id.trendChart));
        // the last issue's omission of the 27 red numbers it did not draw, then its six balls
        assertNotEquals(-1, Collections.indexOfSubList(cells, Arrays.asList(
                "2", "1", "3", "1", "3", "3", "3", "3", "3", "2", "1", "3", "3", "3",
                "3", "2", "1", "3", "3", "3", "2", "1", "3", "3", "3", "1", "2")));
        // The last six texts are the balls drawn in the newest issue.
        assertEquals(Arrays.asList("03", "06", "14", "21", "27", "31"), cells.subList(cells.size() - 6, cells.size()));
        // The issue column lists the issues, then the labels of the four statistics rows.
        assertEquals(Arrays.asList("001期", "002期", "003期", "出现次数", "平均遗漏", "最大遗漏", "最大连出"),
                drawn(chart.findViewById(R.id.trendIssues)));

        ((ViewGroup) ((ViewGroup) chart.findViewById(R.id.trendPickerRows)).getChildAt(0)).getChildAt(4).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.toujiang.lottery.msg", pick.getAction());
        // A red pick is followed by | with nothing after it, since no blue ball is picked.
        assertEquals("05|", pick.getStringExtra("number"));
        assertTrue(chart.findViewById(R.id.trendPicker).isShown());
    }

    @Test
    public void ssqRedPickerAfterBluePickerHasAll33Numbers() throws Exception {
        server.put("games", "[{'name':'ssq','cname':'双色球','issue':'2024004'}]");
        server.put("draws", "[{'name':'ssq','issue':'2024003','code':'03,06,14,21,27,31|09'}]");
        // One draw is enough here, because the test checks only the picker.
        TrendChartsSsqActivity chart = open(TrendChartsSsqActivity.class, "ssq", "001-00-01");
        tab(chart, 2); // 蓝球分布 first
        tab(chart, 1); // 红球分布
        ViewGroup rows = chart.findViewById(R.id.trendPickerRows);
        assertEquals(1, rows.getChildCount());
        // Switching from the blue tab back to red must leave one picker row with all 33 red balls.
        assertEquals(33, ((ViewGroup) rows.getChildAt(0)).getChildCount());
    }

    @Test
    public void klsfPickOneNumberBroadcastsOnlyThePick() throws Exception {
        server.put("games", "[{'name':'cqklsf','cname':'重庆快乐十分','issue':'240515002'}]");
        server.put("draws", "[{'name':'cqklsf','issue':'240515001','code':'10,17,11,05,15,08,07,06'}]");
        // 选一数投: 19 and 20 are not offered
        TrendChartsKlsfActivity chart = open(TrendChartsKlsfActivity.class, "cqklsf", "cqklsf-01-01");
        ((ViewGroup) ((ViewGroup) chart.findViewById(R.id.trendPickerRows)).getChildAt(0)).getChildAt(4).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The number carries only the pick, with no | and no second zone.
        assertEquals("05", pick.getStringExtra("number"));
    }
}
