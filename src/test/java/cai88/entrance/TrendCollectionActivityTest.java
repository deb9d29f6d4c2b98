/*
 * Opens the trend directory and follows its rows to the charts they start, reading the started
 * intents from the activity's shadow. The national list comes from one fragment and the 地方彩种 list
 * from another; lists finds both through the fragment manager, and waitFor idles the main looper
 * until a list or adapter appears. The first test also builds the 七乐彩 trend from the intent the
 * directory started and checks its draw and history tabs against the draws put on the server. The
 * second checks that an ad header configured through sdkSpaces starts no activity when clicked.
 */
package cai88.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import cai88.shishicai.TrendChartsShiShiCaiActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.activities.QlcTrendActivity;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;

import com.app.vipc.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The trend directory as the digit-lottery home opens it: the national rows of national.json open
 * their charts (七乐彩 its tabs, fed by the stand-in's trend), the 地方彩种 rows of high.json theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendCollectionActivityTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 50 ms of looper time plus 10 ms of real sleep; if the condition
        // never holds it returns silently and the next assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void rowsOpenTheirCharts() throws Exception {
        StandInServer server = StandIn.start();
        // Two 七乐彩 draws, each with seven numbers and a special number after |.
        server.put("resultDraws", "[{'name':'qlc','issue':'2024013','code':'04,09,12,16,22,27,30|06','date':'2024-01-29'},"
                + "{'name':'qlc','issue':'2024014','code':'01,05,13,17,19,24,28|10','date':'2024-01-31'}]");
        TrendCollectionActivity directory = Robolectric.buildActivity(TrendCollectionActivity.class).setup().get();
        // Until the national fragment has a view, lists leaves its slot null, so the null check
        // must come before getAdapter.
        waitFor(() -> lists(directory)[0] != null && lists(directory)[0].getAdapter() != null);
        ListView national = lists(directory)[0];
        // A positive height shows the list was laid out, not just created.
        assertTrue(national.getHeight() > 0);
        // Seven national rows once header and footer views are left out.
        assertEquals(7, national.getAdapter().getCount() - national.getHeaderViewsCount() - national.getFooterViewsCount());

        // Data rows start after the header views, so this position is the first row, 双色球.
        national.performItemClick(null, national.getHeaderViewsCount(), 0);
        Intent ssq = shadowOf(directory).getNextStartedActivity();
        assertEquals(TrendChartsSsqActivity.class.getName(), ssq.getComponent().getClassName());
        assertEquals("001-00-01", ssq.getStringExtra("playcode"));
        // Header count plus 6 is the seventh row, which opens QlcTrendActivity instead of a
        // TrendCharts chart.
        national.performItemClick(null, national.getHeaderViewsCount() + 6, 0);
        Intent qlc = shadowOf(directory).getNextStartedActivity();
        assertEquals(QlcTrendActivity.class.getName(), qlc.getComponent().getClassName());

        // 地方彩种: row 4 is 重庆时时彩
        directory.findViewById(R.id.radioGroupTwo).performClick();
        // Read after the switch, since the 地方彩种 fragment may have had no view before.
        ListView high = lists(directory)[1];
        waitFor(() -> high.getAdapter() != null);
        assertEquals(10, high.getAdapter().getCount() - high.getHeaderViewsCount() - high.getFooterViewsCount());
        // Header count plus 4 is row 4, which opens the 时时彩 chart with five-star direct play
        // 018-05-01.
        high.performItemClick(null, high.getHeaderViewsCount() + 4, 0);
        Intent ssc = shadowOf(directory).getNextStartedActivity();
        assertEquals(TrendChartsShiShiCaiActivity.class.getName(), ssc.getComponent().getClassName());
        assertEquals("018-05-01", ssc.getStringExtra("playcode"));

        // 七乐彩: the draw tab lists the stand-in's draws, newest first
        QlcTrendActivity trend = Robolectric.buildActivity(QlcTrendActivity.class, qlc).setup().get();
        RecyclerView draws = trend.findViewById(R.id.recyclerView);
        waitFor(() -> draws.getAdapter() != null && draws.getAdapter().getItemCount() == 2);
        // One more second of looper time after both draws are in, before child views are read by
        // index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, draws.getAdapter().getItemCount());
        assertEquals("2024014新", ((TextView) ((android.view.ViewGroup) draws.getChildAt(1)).getChildAt(0)).getText().toString());
        // its 奇偶比 counts the seven numbers, not the special one
        assertEquals("5:2", ((TextView) ((android.view.ViewGroup) draws.getChildAt(1)).getChildAt(4)).getText().toString());
        // its 历史 tab: the 30 numbers, then the 30 of the special number, each group under its title
        RecyclerView history = ((SsqTrendHistoryFragment) trend.getSupportFragmentManager().getFragments().get(2)).getRecyclerView();
        // 30 numbers plus 30 special numbers plus 2 group titles gives 62 items.
        assertEquals(30 + 30 + 2, history.getAdapter().getItemCount());
    }

    @Test
    public void theAdHeaderRowOpensNothing() throws Exception {
        StandInServer server = StandIn.start();
        // Configures an ad space of type 4 for the digit trend directory, which adds the ad header
        // row.
        server.put("sdkSpaces", "[{'space':'sdk-digit-trend','type':4}]");
        TrendCollectionActivity directory = Robolectric.buildActivity(TrendCollectionActivity.class).setup().get();
        waitFor(() -> lists(directory)[0] != null && lists(directory)[0].getAdapter() != null);
        ListView national = lists(directory)[0];
        assertEquals(2, national.getHeaderViewsCount()); // the pull-to-refresh header, then the ad
        // Position 1 is the ad header, right after the pull-to-refresh header at 0, and clicking
        // it starts no activity.
        national.performItemClick(null, 1, 0);
        assertNull(shadowOf(directory).getNextStartedActivity());
    }

    private static ListView[] lists(TrendCollectionActivity directory) {
        ListView[] lists = new ListView[2];
        // A TrendNationalFragment fills slot 0 and any other fragment with a view fills slot 1;
        // fragments without a view leave their slot null.
        for (android.support.v4.app.Fragment f : directory.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                lists[f instanceof TrendNationalFragment ? 0 : 1] = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) f.getView().findViewById(R.id.ptlListView)).getRefreshableView();
            }
        }
        return lists;
    }
}
