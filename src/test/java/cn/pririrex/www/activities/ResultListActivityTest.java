/*
 * Tests the past-draw lists: the paged ssq list, the high-frequency sh115 day list and the k3 day
 * list. setUp serves 30 ssq draws plus three sh115 and three k3 draws spread over yesterday and
 * today, with dates computed from the clock. The day lists open on the date in the "date" extra.
 * The calendar menu item opens a dialog, in which pick finds and taps a day cell through a
 * recursive view search. Afterward, waitFor polls until the list reloads.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.squareup.timessquare.CalendarCellView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;
import server.StandInServer;

/**
 * Past draws: a game's list paged while the server reports a residue (近期开奖), and the
 * high-frequency and k3 day lists, which reload for the day picked in their calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultListActivityTest {
    /**
     * Started fresh for each test in setUp.
     */
    private StandInServer server;

    /**
     * Up to 300 rounds of 50 ms looper time plus 10 ms real sleep, then one idle pass. When the
     * condition never holds, the method returns without failing.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers in flight arrive. */
    static void settle() throws InterruptedException {
        // A fixed 20 rounds with no condition, used where the point is that nothing more arrives,
        // such as no page after the last.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * For example, 1 gives yesterday as yyyy-MM-dd and -1 gives tomorrow. Both setUp and the tests
     * use it, so the served dates and the requested dates agree.
     */
    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * throw here, so a row must be on screen or scrolled to first.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a day (0 today, 1 yesterday, -1 tomorrow) in the calendar the menu opened. */
    static void pick(int daysAgo) throws Exception {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        String wanted = new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View cell = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wanted);
        assertNotNull(cell);
        cell.performClick();
    }

    /**
     * A depth-first search over the view tree. Only cells of the shown month count, so a padding
     * cell from a neighbouring month with the same date is never matched. The cell's tag exposes
     * its date through a non-public getDate, so the method is made accessible and called
     * reflectively. The search returns null when no cell matches, which pick's assertNotNull turns
     * into a failure.
     */
    private static View find(View view, String day) throws Exception {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isCurrentMonth()) {
            Method date = view.getTag().getClass().getDeclaredMethod("getDate");
            date.setAccessible(true);
            if (new SimpleDateFormat("yyyyMMdd", Locale.US).format((Date) date.invoke(view.getTag())).equals(day)) {
                return view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Builds issues 2024001 to 2024030 dated 2024-01-01 to 2024-01-30, with the blue computed
        // as i % 16 + 1. For example, i = 30 gives 30 % 16 + 1 = 15, so the code is
        // "01,02,03,04,05,06|15".
        StringBuilder draws = new StringBuilder("[");
        for (int i = 1; i <= 30; i++) {
            draws.append(String.format(Locale.US, "{\"name\": \"ssq\", \"issue\": \"2024%03d\", \"code\": \"01,02,03,04,05,06|%02d\", \"date\": \"2024-01-%02d\"},",
                    i, i % 16 + 1, i));
        }
        // Two draws yesterday at 09:00 and 09:10 and one today. For i = 2, sh115 gets issue
        // 240515003 and k3 gets issue 24051503 with code "1,3,6".
        String[] days = {day(1) + " 09:00", day(1) + " 09:10", day(0) + " 09:00"};
        for (int i = 0; i < days.length; i++) {
            draws.append("{\"name\": \"sh115\", \"issue\": \"24051500").append(i + 1).append("\", \"code\": \"07,10,02,06,11\", \"date\": \"").append(days[i]).append("\"},");
            draws.append("{\"name\": \"k3\", \"issue\": \"2405150").append(i + 1).append("\", \"code\": \"1,3,").append(i + 4).append("\", \"date\": \"").append(days[i]).append("\"},");
        }
        // Every entry ends with a comma, so the last one is cut off before closing the array.
        server.put("draws", draws.substring(0, draws.length() - 1) + "]");
    }

    @Test
    public void pastDrawsArePagedWhileTheServerHasMore() throws Exception {
        Intent intent = new Intent().putExtra("game", "ssq").putExtra("real_name", "双色球").putExtra("categrory", 1);
        ResultListActivity activity = Robolectric.buildActivity(ResultListActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.RecyclerView);
        waitFor(() -> list.getAdapter() != null);
        // the first page: the 20 latest draws, newest first, the latest as balls
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("第2024030期", text(list.mRecyclerView, 0, R.id.tvIssue));
        assertEquals(7, ((ViewGroup) list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvRedballView)).getChildCount());

        // scrolled to its end, the list asks for the draws before the last one: the 10 left
        list.mRecyclerView.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(30, list.getAdapter().getItemCount());
        list.mRecyclerView.scrollToPosition(29);
        // settle rather than waitFor, because the expected outcome is that the count stays at 30.
        settle();
        assertEquals("第2024001期", text(list.mRecyclerView, 29, R.id.tvIssue));
        // nothing is left: no further page
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void theHighFrequencyDayListReloadsForThePickedDay() throws Exception {
        // The date is yesterday, which has the two draws at 09:00 and 09:10.
        Intent intent = new Intent().putExtra("game", "sh115").putExtra("real_name", "上海11选5").putExtra("categrory", 3).putExtra("date", day(1));
        HighFrequencyListActivity activity = Robolectric.buildActivity(HighFrequencyListActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.RecyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_right1);
        // Picking today leaves only the 09:00 draw from today, issue 240515003.
        pick(0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第240515003期", text(list.mRecyclerView, 0, R.id.tvIssue));
    }

    @Test
    public void theK3DayListShowsTheDiceAndAnEmptyDayThenReloadsForThePickedDay() throws Exception {
        // Two days ago has no k3 draw, so the list holds a single placeholder row with the date
        // and a message.
        Intent intent = new Intent().putExtra("game", "k3").putExtra("real_name", "江苏快3").putExtra("categrory", 4).putExtra("date", day(2));
        Kuai3ResultListActivity activity = Robolectric.buildActivity(Kuai3ResultListActivity.class, intent).setup().get();
        UltimateRecyclerView list = (UltimateRecyclerView) activity.findViewById(R.id.RecyclerView);
        waitFor(() -> list.getAdapter() != null);
        // no draw that day: one row saying so
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(day(2) + " 这一天没有数据喔~", text(list.mRecyclerView, 0, R.id.item_not_attentionOrFans));

        shadowOf(activity).clickMenuItem(R.id.action_right1);
        pick(0);
        // The placeholder also makes the count 1, so the wait also requires the dice view ivOne,
        // which only a draw row has.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.mRecyclerView.findViewHolderForAdapterPosition(0) != null
                && list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOne) != null);
        assertEquals("第2405150" + 3 + "期", text(list.mRecyclerView, 0, R.id.tvIssue));
        // The dice image has its background set once the row is bound.
        assertNotNull(list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOne).getBackground());
    }
}
