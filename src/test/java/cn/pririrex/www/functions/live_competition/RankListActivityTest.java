/*
 * Opens RankListActivity with an empty intent against a local server whose single qaRanks record
 * carries both the previous round (count, bonus and two winners) and a total list of four. The
 * test waits for the first list to fill and checks its head, one winner row and the closing tip.
 * It then taps the second radio button and checks that the total list folds its first three
 * entries into one head row. The text helper reads views from a row's view holder, so it only
 * works for rows the RecyclerView has bound.
 */
package cn.pririrex.www.functions.live_competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The quiz's rank list: the last round and the overall list from one qa/rank answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and this line
        // would then throw NullPointerException.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run until the list shows at least the given number of rows. */
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        // At most 600 rounds of 100 ms looper time and 50 ms sleep until the adapter reports
        // enough rows, then one more idle runs whatever the last update posted.
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheLastRoundThenTheOverallListWithItsTopThree() throws Exception {
        StandInServer server = StandIn.start();
        server.put("qaRanks", "[{\"previous\":{\"count\":2,\"bonus\":\"50.00\",\"list\":["
                + "{\"uid\":\"u1\",\"bonus\":\"50.00\",\"nickname\":\"甲\"},{\"uid\":\"u2\",\"bonus\":\"50.00\",\"nickname\":\"乙\"}]},"
                + "\"total\":[{\"uid\":\"u2\",\"bonus\":\"300.00\",\"nickname\":\"乙\"},{\"uid\":\"u1\",\"bonus\":\"200.00\",\"nickname\":\"甲\"},"
                + "{\"uid\":\"u3\",\"bonus\":\"100.00\",\"nickname\":\"丙\"},{\"uid\":\"u4\",\"bonus\":\"10.00\",\"nickname\":\"丁\"}]}]");
        // as the quiz entrance starts it
        RankListActivity activity = Robolectric.buildActivity(RankListActivity.class, new Intent()).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitForRows(list, 4);

        // last round: the head (winners, bonus each), one row a winner, the closing tip
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("2人", text(list, 0, R.id.countTv));
        assertEquals("50.00", text(list, 0, R.id.bonusTv));
        assertEquals("乙", text(list, 2, R.id.nameTv));
        assertEquals("*只显示部分中奖名单", text(list, 3, R.id.nodataTv));

        // overall: the first three in one head (the first in the middle panel), then the others
        activity.findViewById(R.id.radioGroupTwo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Four total entries become 3 rows: one head holding the top three, then one row each for
        // the rest, here 丁 alone.
        assertEquals(3, list.getAdapter().getItemCount());
        // nameTv2 shows first place, 乙 with 300.00; nameTv1 and nameTv3 show second (甲) and third
        // (丙).
        assertEquals("乙", text(list, 0, R.id.nameTv2));
        assertEquals("甲", text(list, 0, R.id.nameTv1));
        assertEquals("丙", text(list, 0, R.id.nameTv3));
        assertEquals("丁", text(list, 1, R.id.nameTv));
        assertEquals("10.00", text(list, 1, R.id.bonusTv));
    }
}
