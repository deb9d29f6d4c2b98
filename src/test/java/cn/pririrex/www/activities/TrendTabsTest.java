/*
 * Tests the tabbed trend screens for 七星彩, 七乐彩 and 大乐透 against draws served by the StandInServer.
 * Each activity's fragments are fetched from its fragment manager by tab index. The looper is
 * pumped until a tab's issueLayout fills, and then rows, statistics and drawn text are read. drawn
 * renders a view onto a Robolectric canvas and collects every text it drew, which lets the tests
 * check chart labels and makes sure a screen with no data can still draw.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.TrendQxcRedFragment;
import cn.pririrex.www.fragments.TrendQxcResultFragment;

import com.app.vipc.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The tabbed trends fed from one load of the stand-in's trend: 七星彩 (the draw tab, newest last and
 * marked 新, and one tab a digit position), 七乐彩 with no draws (no chart drawn), 大乐透 (front and
 * back zone tabs, the history of 35 + 12 numbers).
 */
@RunWith(RobolectricTestRunner.class)
public class TrendTabsTest {

    @Test
    public void drawsAndEachPositionShowTheTrend() throws Exception {
        StandInServer server = StandIn.start();
        // Two qxc draws; the second, 24013, is the newest and is expected last, marked 新.
        server.put("resultDraws", "[{'name':'qxc','issue':'24012','code':'3,8,1,0,6,5,2','date':'2024-01-26'},"
                + "{'name':'qxc','issue':'24013','code':'7,2,9,4,0,1,8','date':'2024-01-28'}]");
        QxcTrendActivity trend = Robolectric.buildActivity(QxcTrendActivity.class).setup().get();
        List<Fragment> tabs = new ArrayList<>();
        // Copies the fragment list so that tabs can be indexed by position: 0 is the draw tab and
        // 2 is the position tab read below.
        for (Fragment f : trend.getSupportFragmentManager().getFragments()) tabs.add(f);
        RecyclerView draws = ((TrendQxcResultFragment) tabs.get(0)).getRecyclerView();
        ViewGroup secondPosition = ((TrendQxcRedFragment) tabs.get(2)).getView().findViewById(R.id.issueLayout);
        // Waits until this tab has rows, then gives the other tabs a further second of looper time
        // to fill.
        for (int i = 0; i < 200 && secondPosition.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, draws.getAdapter().getItemCount());
        assertEquals("24013新", ((TextView) ((ViewGroup) draws.getChildAt(1)).getChildAt(0)).getText().toString());
        // two issues, oldest first, then the four statistics rows
        assertEquals(6, secondPosition.getChildCount());
        assertEquals("24012", ((TextView) ((ViewGroup) secondPosition.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("最大连出", ((TextView) ((ViewGroup) secondPosition.getChildAt(5)).getChildAt(0)).getText().toString());
        // 跨度 of 7,2,9,4,0,1,8; the second digit's balls labelled as drawn; a tab for each page
        assertEquals("9", ((TextView) ((ViewGroup) draws.getChildAt(1)).getChildAt(2)).getText().toString());
        // The second digits are 8 in 24012 and 2 in 24013, so the chart must draw "08" and "02".
        assertTrue(drawn(((ViewGroup) secondPosition.getParent()).findViewById(R.id.trendView)).containsAll(Arrays.asList("08", "02")));
        // The tab strip's first child holds one view for each of the nine tabs.
        assertEquals(9, ((ViewGroup) ((ViewGroup) trend.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildCount());
    }

    /** The texts a view draws. */
    static List<String> drawn(android.view.View view) {
        // The Robolectric canvas records drawText calls whatever the bitmap size, so a 1 by 1
        // bitmap is enough.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void noDrawsNoChart() throws Exception {
        // No draws are served; the test passes as long as drawing the whole window does not throw.
        StandIn.start();
        QlcTrendActivity trend = Robolectric.buildActivity(QlcTrendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawn(trend.getWindow().getDecorView());
    }

    @Test
    public void dltZonesAndHistory() throws Exception {
        StandInServer server = StandIn.start();
        // Each draw has five front numbers and two back numbers after the "|".
        server.put("draws", "[{'name':'ChaoJiDaLeTou','issue':'24010','code':'03,11,19,27,33|02,09','date':'2024-01-24'},"
                + "{'name':'ChaoJiDaLeTou','issue':'24011','code':'01,11,20,28,35|05,12','date':'2024-01-27'}]");
        DltTrendActivity trend = Robolectric.buildActivity(DltTrendActivity.class).setup().get();
        List<Fragment> tabs = trend.getSupportFragmentManager().getFragments();
        // Tab 2 is read as the back zone; it gets two issue rows plus four statistics rows, with
        // 24011 in row 1.
        ViewGroup back = tabs.get(2).getView().findViewById(R.id.issueLayout);
        for (int i = 0; i < 200 && back.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(6, back.getChildCount());
        assertEquals("24011", ((TextView) ((ViewGroup) back.getChildAt(1)).getChildAt(0)).getText().toString());
        RecyclerView history = ((SsqTrendHistoryFragment) tabs.get(3)).getRecyclerView();
        // The history list holds 35 + 12 + 2 = 49 items.
        assertEquals(35 + 12 + 2, history.getAdapter().getItemCount());
    }
}
