/*
 * Tests the draw-detail screen for a 双色球 (ssq) draw and a 胜负彩 (sfc) pool draw. setUp serves draws,
 * result draws and prize details for both games from the StandInServer. open builds the activity
 * from the same Intent extras that a lobby row sends, then waits until the ListView holds more
 * than its header. The tests read the header view, the prize and match rows, and the bottom bar.
 * They also check which activities a bottom button and the 近期开奖 menu item start.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.entities.LotteryResultInfo;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandIn;
import server.StandInServer;

/**
 * A draw's detail as a lobby row opens it: the header (issue, balls, time, sale, pool), the prize
 * rows, the pool games' match rows, the ssq bottom bar and the 近期开奖 menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone's height, so the prize rows show below the toolbar and the header
public class ResultDetailActivityTest {
    /**
     * Started in setUp; the pool test adds an advert entry to it before opening the screen.
     */
    private StandInServer server;

    /**
     * Polls up to 300 rounds of 50 ms looper time plus 10 ms real sleep, then runs whatever is
     * already posted. When the condition never holds, the method returns silently and the
     * following assertions report the failure.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The extra key "categrory" is spelled as the activity reads it. The wait ends once the
     * adapter count exceeds the header count, meaning at least one prize row has arrived.
     */
    private static ResultDetailActivity open(String game, String name, int category, String issue) throws InterruptedException {
        Intent intent = new Intent().putExtra("game", game).putExtra("real_name", name).putExtra("categrory", category).putExtra("issue", issue);
        ActivityController<ResultDetailActivity> controller = Robolectric.buildActivity(ResultDetailActivity.class, intent).setup();
        ResultDetailActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lvListView);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The code puts six reds before "|" and one blue after it, which gives the seven ball
        // views the ssq test expects.
        server.put("draws", "[{\"name\": \"ssq\", \"issue\": \"2024030\", \"code\": \"11,20,22,24,31,32|02\", \"date\": \"2024-02-02\"}]");
        server.put("resultDraws", "[{\"name\": \"sfc\", \"issue\": \"24013\", \"code\": \"1,3,3,0,1,0,3,1,3,0,0,3,1,1\", \"date\": \"2024-02-03\"}]");
        // The ssq prize entry carries a sale figure but no pool field, so the header shows "-- 元"
        // for the pool. The sfc entry adds two matches, which are listed after its prize row.
        server.put("drawPrizes", "[{\"name\": \"ssq\", \"issue\": \"2024030\", \"sale\": 352418762, \"luckyBlue\": \"09\","
                + " \"details\": [{\"awards\": \"一等奖\", \"count\": \"6\", \"bonus\": \"6,873,401\"}, {\"awards\": \"二等奖\", \"count\": \"112\", \"bonus\": \"176,325\"}]},"
                + "{\"name\": \"sfc\", \"issue\": \"24013\", \"details\": [{\"awards\": \"一等奖\", \"count\": \"12\", \"bonus\": \"301,244\"}],"
                + " \"matches\": [{\"seq\": 1, \"home\": \"曼城\", \"away\": \"切尔西\", \"winnum\": \"1\"}, {\"seq\": 2, \"home\": \"阿森纳\", \"away\": \"利物浦\", \"winnum\": \"3\"}]}]");
    }

    @Test
    public void anSsqDrawShowsItsHeaderPrizesBottomBarAndRecentDraws() throws Exception {
        ResultDetailActivity activity = open("ssq", "双色球", 1, "2024030");
        ListView list = (ListView) activity.findViewById(R.id.lvListView);
        View header = list.getChildAt(0);
        assertEquals("第2024030期", text(header, R.id.tvIssue));
        // Seven balls: 11,20,22,24,31,32 plus 02. lbLuckBall is visible because the entry sets
        // luckyBlue.
        assertEquals(7, ((android.view.ViewGroup) header.findViewById(R.id.rvRedballView)).getChildCount());
        assertEquals(View.VISIBLE, header.findViewById(R.id.lbLuckBall).getVisibility());
        assertEquals("2024-02-02", text(header, R.id.tvTime));
        // The sale 352418762 is shown with digit grouping as "352,418,762 元".
        assertEquals("352,418,762 元", text(header, R.id.tvSellCount));
        assertEquals("-- 元", text(header, R.id.tvMoneyPoolCount));
        // two prize rows, the first with the column header
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 is the header, so the first prize is item 1.
        LotteryResultInfo first = (LotteryResultInfo) list.getAdapter().getItem(1);
        assertEquals("一等奖", first.getAwards());
        assertEquals("6,873,401", first.getBonus());
        View row = list.getChildAt(1);
        // Only the first prize row shows the column header.
        assertEquals(View.VISIBLE, row.findViewById(R.id.header).getVisibility());
        assertEquals("112", text(list.getChildAt(2), R.id.tvPrizeCount));

        // the ssq bottom bar: 走势图 opens the ssq chart
        assertEquals("走势图", text(activity.findViewById(R.id.root), R.id.bottomTwo));
        activity.findViewById(R.id.bottomTwo).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendChartsSsqActivity.class.getName(), chart.getComponent().getClassName());
        // The ssq chart receives this fixed playcode extra.
        assertEquals("001-00-01", chart.getStringExtra("playcode"));

        // 近期开奖: the game's past draws
        shadowOf(activity).clickMenuItem(R.id.recent_list);
        Intent recent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultListActivity.class.getName(), recent.getComponent().getClassName());
        assertEquals("ssq", recent.getStringExtra("game"));
        // The game and category from the opening Intent are passed on to the list of past draws.
        assertEquals(1, recent.getIntExtra("categrory", 0));
    }

    @Test
    @Config(qualifiers = "h640dp") // the header's sale and pool lines and the four rows on one screen
    public void aPoolDrawShowsItsResultsAndItsMatches() throws Exception {
        // The advert is keyed by the "kaijiangxiangqing" space, and the test later waits for its
        // button text. The test also sets IS_UNDER_CHECK_VIPC to false before opening the screen.
        server.put("adverts", "[{\"space\": \"kaijiangxiangqing\", \"btnText\": \"去看看\"}]");
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        ResultDetailActivity activity = open("sfc", "胜负彩", 2, "24013");
        ListView list = (ListView) activity.findViewById(R.id.lvListView);
        View header = list.getChildAt(0);
        assertEquals(View.GONE, header.findViewById(R.id.rvRedballView).getVisibility());
        // The sfc code lists 14 results, and the header shows one view for each, in place of the
        // ball row.
        assertEquals(14, ((android.view.ViewGroup) header.findViewById(R.id.sfcView)).getChildCount());
        // one prize row, then two match rows
        assertEquals(4, list.getAdapter().getCount());
        // A match row reuses the prize columns: "home VS away" in the count column and winnum in
        // the money column; the second match's winnum is "3".
        assertEquals("曼城VS切尔西", text(list.getChildAt(2), R.id.tvPrizeCount));
        assertEquals("3", text(list.getChildAt(3), R.id.tvPrizeMoney));
        // no game buttons but for ssq and dlt: the bottom bar shows the advert
        waitFor(() -> "去看看".equals(text(activity.findViewById(R.id.root), R.id.bottomThree)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBarRoot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomOne).getVisibility());
    }
}
