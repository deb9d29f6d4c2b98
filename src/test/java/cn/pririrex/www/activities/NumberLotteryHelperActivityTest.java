/*
 * Reaches NumberLotteryHelperActivity through the button on the ssq ResultDetailActivity, picks
 * numbers in the ssq fragment's grids, and follows the started intent into
 * NumberLotteryExaminationActivity. There it checks the report, saving a plan, and the way back. A
 * second test opens the dlt page directly by viewpager_position. The StandInServer is seeded with
 * three ssq draws, which the report scores the pick against.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.fragments.DltCheckUpSelectFragment;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;
import cn.pririrex.www.functions.circle.CircleTestSupport;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * 中奖助手 as the ssq draw detail opens it: a pick of 6 red and 1 blue checked against the past
 * draws, the report (score, verdict, prize and number rows, 保存方案 after signing in);
 * the dlt page's own zones, random pick and clear.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberLotteryHelperActivityTest {
    private StandInServer server;

    /**
     * Up to 300 rounds of 50 ms looper time and a 10 ms sleep. It returns without failing when
     * time runs out, leaving the next assertion to fail.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the fragment of exactly this class, or null if none is attached, which
     * makes the caller's findViewById throw.
     */
    private static <T extends Fragment> View page(NumberLotteryHelperActivity helper, Class<T> type) {
        for (Fragment f : helper.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return f.getView();
        }
        return null;
    }

    /**
     * Counts checked children, casting each to CheckBox, so any other child type throws.
     */
    private static int checked(GridView grid) {
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) n += ((CheckBox) grid.getChildAt(i)).isChecked() ? 1 : 0;
        return n;
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // With the pick 01-06|07: 2024001 matches all of it, 2024002 shares reds 01-04 and blue
        // 07, and 2024003 shares nothing.
        server.put("draws", "[{'name':'ssq','issue':'2024001','code':'01,02,03,04,05,06|07','date':'2024-01-02'},"
                + "{'name':'ssq','issue':'2024002','code':'01,02,03,04,20,21|07','date':'2024-01-04'},"
                + "{'name':'ssq','issue':'2024003','code':'10,11,12,13,14,15|16','date':'2024-01-07'}]");
    }

    @Test
    public void anSsqPickGetsItsReport() throws Exception {
        // 中奖助手 on the ssq draw detail
        ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class, new Intent().putExtra("game", "ssq")
                .putExtra("real_name", "双色球").putExtra("categrory", 1).putExtra("issue", "2024003")).setup().get();
        // bottomOne on the ssq detail starts the helper, and that intent is handed straight to the
        // helper's builder.
        detail.findViewById(R.id.bottomOne).performClick();
        NumberLotteryHelperActivity helper = Robolectric.buildActivity(NumberLotteryHelperActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View ssq = page(helper, SsqCheckUpSelectFragment.class);
        GridView reds = ssq.findViewById(R.id.redGrid);
        GridView blues = ssq.findViewById(R.id.blueGrid);
        assertEquals(33, reds.getChildCount());
        assertEquals(16, blues.getChildCount());
        // Red child i is ball i+1, so seven taps cover 01 to 07. The seventh is refused with a
        // toast, leaving 01-06 checked.
        for (int i = 0; i < 7; i++) reds.getChildAt(i).performClick();
        assertEquals("最多选择6个红球", ShadowToast.getTextOfLatestToast());
        assertEquals(6, checked(reds));
        ssq.findViewById(R.id.btn_ready).performClick();
        // With no blue picked, the ready button only shows a toast.
        assertEquals("请选择6个红球和1个蓝球", ShadowToast.getTextOfLatestToast());
        // Blue child 6 is ball 07.
        blues.getChildAt(6).performClick();
        ssq.findViewById(R.id.btn_ready).performClick();
        // The check goes to the server, so the report intent appears only after waiting.
        waitFor(() -> shadowOf(helper).peekNextStartedActivity() != null);
        Intent report = shadowOf(helper).getNextStartedActivity();

        NumberLotteryExaminationActivity exam = Robolectric.buildActivity(NumberLotteryExaminationActivity.class, report).setup().get();
        waitFor(() -> exam.findViewById(R.id.hint) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the score counts up for 3 s
        // The report is for the issue after the latest seeded draw: 2024003 + 1 gives 2024004.
        assertEquals("第2024004期", text(exam.findViewById(R.id.root), R.id.Issue));
        // a past 一等奖 and a 四等奖 (4+1), no number due: 40 - 20, the lowest band (风险)
        assertEquals("20分", text(exam.findViewById(R.id.top), R.id.number));
        assertTrue(text(exam.findViewById(R.id.root), R.id.hint).startsWith("风险!"));
        // the score bands: comment and colour change above 90, 80, 60 and 30
        String[] verdicts = {"极品", "优秀", "一般", "普通", "风险"};
        int[] scores = {91, 81, 61, 31, 30};
        int[] colors = {0xFFF64C4D, 0xFFFF793F, 0xFF856ADD, 0xFF3C9CFE, 0xFF28B16B};
        // Each score is one above a band's lower edge, so scores[i] - 1 must fall in the next
        // band; 30 - 1 stays in 风险, hence Math.min.
        for (int i = 0; i < 5; i++) {
            assertTrue(exam.getScoreComment(scores[i]).startsWith(verdicts[i]));
            assertEquals(colors[i], exam.getScoreColor(scores[i]));
            assertTrue(exam.getScoreComment(scores[i] - 1).startsWith(verdicts[Math.min(4, i + 1)]));
        }
        View first = exam.findViewById(R.id.p1);
        assertEquals("一等奖", text(first, R.id.level));
        assertEquals("1", text(first, R.id.count));
        assertEquals("2024-01-02", text(first, R.id.date));
        // p4 counts the one 四等奖 from 2024002. Blue 07 came in 2 of 3 draws, giving 66.7%, and
        // missed only the latest, giving missCount 1.
        assertEquals("1", text(exam.findViewById(R.id.p4), R.id.count));
        View blue = exam.findViewById(R.id.n7);
        assertEquals("07", text(blue, R.id.number));
        assertEquals("1", text(blue, R.id.missCount));
        assertEquals("66.7%", text(blue, R.id.posibility));

        // As a guest, saving starts LoginActivity instead of saving.
        exam.findViewById(R.id.saveButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        // signed in: confirmed, the plan is saved and the button turns to 查看方案
        CircleTestSupport.signIn("u1", "t1");
        exam.findViewById(R.id.saveButton).performClick();
        // The confirm dialog's positive button is what sends the plan.
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositiveButton).performClick();
        waitFor(() -> !server.records("plans").isEmpty() && "查看方案".equals(text(exam.findViewById(R.id.root), R.id.saveButton)));
        JsonObject plan = server.records("plans").get(0);
        assertEquals("u1", plan.get("uid").getAsString());
        // The plan stores the six reds and the blue as one zx entry of seven numbers.
        assertEquals("[{\"type\":\"zx\",\"numbers\":[1,2,3,4,5,6,7]}]", plan.get("ssq").toString());
        assertEquals("查看方案", text(exam.findViewById(R.id.root), R.id.saveButton));
        exam.findViewById(R.id.checkButton).performClick();
        assertTrue(exam.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, checked(reds)); // 重新体检 clears the picker
    }

    @Test
    public void theDltPageHasItsOwnZonesAndPicksAtRandom() throws Exception {
        NumberLotteryHelperActivity helper = Robolectric.buildActivity(NumberLotteryHelperActivity.class,
                new Intent().putExtra("viewpager_position", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View dlt = page(helper, DltCheckUpSelectFragment.class);
        GridView reds = dlt.findViewById(R.id.redGrid);
        GridView blues = dlt.findViewById(R.id.blueGrid);
        assertEquals(35, reds.getChildCount());
        assertEquals(12, blues.getChildCount());
        assertEquals("红球：限选5个", text(dlt, R.id.redText));
        // random checks 5 reds and 2 blues, and btn_clear then unchecks both grids.
        dlt.findViewById(R.id.random).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, checked(reds));
        assertEquals(2, checked(blues));
        dlt.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, checked(reds) + checked(blues));
    }
}
