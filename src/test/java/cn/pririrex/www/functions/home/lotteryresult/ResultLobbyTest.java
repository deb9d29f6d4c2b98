/*
 * Opens the results lobby through AppActionHandler's "results" action and checks that one set of
 * seeded hall data fills all three pages (全国, 地方 and 高频). The server holds the draws, the extra
 * result draws and the basketball match results before the activity is built. Because the data
 * arrives before the pager lays out its pages, the test calls loadLotteryResult again and then
 * reads each page's rows. It also checks that a draw row opens its detail, and that the avatar
 * event clears the first-click hint.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.entities.Kuai3Result;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The results lobby (开奖大厅) as the "results" action opens it: one hall answer fills the
 * 全国, 地方 and 高频 pages; a draw row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultLobbyTest {

    /**
     * A separate wait from the lottery tests' helper: up to 300 rounds, each advancing the looper
     * clock 50 ms and sleeping 10 ms, then one final idle.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void oneHallAnswerFillsTheThreePagesAndARowOpensItsDraw() throws Exception {
        StandInServer server = StandIn.start();
        // ssq has two issues, and only the latest, 2024002, is expected on its row. sh115 and the
        // two k3 draws feed the 高频 page, where the later k3 issue, 240515002, wins.
        server.put("draws", "[{\"name\": \"ssq\", \"issue\": \"2024001\", \"code\": \"06,11,13,21,26,29|01\", \"date\": \"2024-01-01\"},"
                + "{\"name\": \"ssq\", \"issue\": \"2024002\", \"code\": \"01,05,08,15,22,32|04\", \"date\": \"2024-01-02\"},"
                + "{\"name\": \"3d\", \"issue\": \"2024002\", \"code\": \"3,3,0\", \"date\": \"2024-01-02\"},"
                + "{\"name\": \"sh115\", \"issue\": \"2024051501\", \"code\": \"07,10,02,06,11\", \"date\": \"2024-05-15 09:00\"},"
                + "{\"name\": \"k3\", \"issue\": \"240515001\", \"code\": \"1,3,5\", \"date\": \"2024-05-15 09:00\"},"
                + "{\"name\": \"k3\", \"issue\": \"240515002\", \"code\": \"2,2,6\", \"date\": \"2024-05-15 09:10\"}]");
        // sfc's code holds 14 results, one view each. 15x5 belongs on the 地方 page.
        server.put("resultDraws", "[{\"name\": \"sfc\", \"issue\": \"24013\", \"code\": \"1,3,3,0,1,0,3,1,3,0,0,3,1,1\", \"date\": \"2024-02-03\"},"
                + "{\"name\": \"15x5\", \"issue\": \"2024031\", \"code\": \"01,04,07,11,14\", \"date\": \"2024-01-31\"}]");
        // Two matches fall on 2024-05-14, the latest day, and only one has a "full" score, giving
        // 共2场 已开奖1场. The 2024-05-13 match is not counted.
        server.put("matchResults", "[{\"type\": \"jclq\", \"date\": \"2024-05-14\", \"issue\": \"周二301\", \"full\": [112, 98]},"
                + "{\"type\": \"jclq\", \"date\": \"2024-05-14\", \"issue\": \"周二302\"},"
                + "{\"type\": \"jclq\", \"date\": \"2024-05-13\", \"issue\": \"周一301\", \"full\": [100, 90]}]");

        // the avatar's first-click hint (an endless animation) was seen already
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstClickAvatar", false);
        // The action starts the lobby through the application context, so the intent is read from
        // the application's shadow and then used to build the activity.
        new AppActionHandler(RuntimeEnvironment.getApplication()).openScreen("results", "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultLobbyActivity.class.getName(), started.getComponent().getClassName());
        ResultLobbyActivity activity = Robolectric.buildActivity(ResultLobbyActivity.class, started).setup().get();
        ResultNewLobbyFragement lobby = (ResultNewLobbyFragement) activity.getSupportFragmentManager()
                .findFragmentById(R.id.resultNewLobbyFragement);
        // fragments holds the three pages in tab order: 全国 at 0, 地方 at 1 and 高频 at 2.
        LinearLayout nationwide = (LinearLayout) lobby.fragments.get(0).findViewById(R.id.lobbyLayout);
        // the stand-in answers before the pager has laid out its pages, so the pages pull to refresh
        // (each tab's refresh reloads the hall for all of them)
        for (int i = 0; i < 20; i++) {
            // Twenty 50 ms steps give the pager a second of looper time to lay out its pages
            // before the reload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Reloads the hall through the 高频 page; a single reload refills all three pages, so the 全国
        // rows can be waited for.
        lobby.loadLotteryResult(lobby.fragments.get(2));
        // Child 1 of the 全国 layout is expected to be ssq once the reload has landed.
        waitFor(() -> "双色球".equals(text(nationwide.getChildAt(1), R.id.tvGamesName)));

        // 全国: ssq's latest draw, 6 red and 1 blue balls; fc3d without trial numbers; sfc's 14 results;
        // jclq's latest day with its match count and finished count
        View ssq = nationwide.getChildAt(1);
        // The latest issue 2024002 is shown with a 期 suffix, together with ssq's draw days.
        assertEquals("2024002期", text(ssq, R.id.tvIssue));
        assertEquals("每周二、四、日开奖", text(ssq, R.id.tvCycle));
        // 6 red balls and 1 blue ball give 7 views; the first is 01 from 2024002's code.
        assertEquals(7, ((LinearLayout) ssq.findViewById(R.id.rvRedballView)).getChildCount());
        assertEquals("01", ((TextView) ((LinearLayout) ssq.findViewById(R.id.rvRedballView)).getChildAt(0)).getText().toString());
        // Child 3 is fc3d; no trial numbers are seeded, so its label stands alone.
        assertEquals("试机号:", text(nationwide.getChildAt(3), R.id.sjh));
        assertEquals(14, ((LinearLayout) nationwide.getChildAt(5).findViewById(R.id.sfcView)).getChildCount());
        // Child 6 is the jclq row, which takes the latest match day and its match counts from the
        // "matchResults" data.
        assertEquals("比赛日2024-05-14", text(nationwide.getChildAt(6), R.id.tvIssue));
        assertEquals("共2场 已开奖1场", text(nationwide.getChildAt(6), R.id.tvColorBar));

        // 地方: 15x5 in its row
        LinearLayout local = (LinearLayout) lobby.fragments.get(1).findViewById(R.id.lobbyLayout);
        // 15x5 is the first 地方 row and is named 华东15选5.
        assertEquals("华东15选5", text(local.getChildAt(0), R.id.tvGamesName));

        // 高频: one group a kind (11选5, 快3) with each game's latest draw
        ExpandableListAdapter hf = ((android.widget.ExpandableListView) lobby.fragments.get(2).findViewById(R.id.listView))
                .getExpandableListAdapter();
        // Two groups, 11x5 first and then k3. Child 0 of group 1 is the latest k3 draw.
        assertEquals(2, hf.getGroupCount());
        assertEquals("11x5", hf.getGroup(0));
        assertEquals("240515002", ((Kuai3Result) hf.getChild(1, 0)).getIssue());

        // a draw row opens the draw
        ssq.performClick();
        // The row starts ResultDetailActivity with ssq's game and issue; the "categrory" extra,
        // spelled as the code reads it, is expected to be 1.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ssq", detail.getStringExtra("game"));
        assertEquals("2024002", detail.getStringExtra("issue"));
        assertEquals(1, detail.getIntExtra("categrory", 0));
        assertTrue(lobby.isAdded());

        // a tap on any tab's avatar during its first-click hint stops this tab's hint too
        PrefsUtils.putBoolean(activity, "firstClickAvatar", true);
        EventBus.getDefault().post(new AvatarRefreshEvent());
        assertFalse(PrefsUtils.getBoolean(activity, "firstClickAvatar", true));
    }
}
