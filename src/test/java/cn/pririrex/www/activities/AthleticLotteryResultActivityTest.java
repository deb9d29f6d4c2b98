/*
 * Checks the basketball, football and single-match result screens against the matchResults list
 * seeded in setUp. Which days should appear depends on the clock when the test runs. firstDaysAgo
 * gives the default first day from an hour cutoff, pickedDaysAgo gives a day the date picker can
 * reach, and week builds the group label expected for a day. setUp seeds basketball matches on
 * every day either test may show, plus football and single-match entries for the last two days.
 * One test swaps in its own basketball edge cases. Rows are built straight from the
 * ExpandableListAdapter, so the tests read bound texts without laying out the list.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.activities.ResultListActivityTest.day;
import static cn.pririrex.www.activities.ResultListActivityTest.pick;
import static cn.pririrex.www.activities.ResultListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * Sporttery results by day as the lobby opens them (竞彩篮球, 竞彩足球, 北京单场): the two days
 * shown, each match settled per play with its sp, another day from the date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AthleticLotteryResultActivityTest {
    /**
     * Kept so a test can replace the seeded matchResults before opening its screen.
     */
    private StandInServer server;

    /** A day of this month 3 days back (tomorrow early in the month): the picker shows it. */
    private static int pickedDaysAgo() {
        // On the 10th this returns 3, the 7th; on the 2nd, three days back would fall in last
        // month, so it returns -1, the 3rd.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 3 ? 3 : -1;
    }

    /** The first day shown without a pick: yesterday before the cutoff hour, else today. */
    private static int firstDaysAgo(int cutoff) {
        // With a cutoff of 15, at 14:59 the first day is yesterday (1) and at 15:00 it is today
        // (0); the basketball tests pass 15, the football test 12.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < cutoff ? 1 : 0;
    }

    private static String week(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // seven-character string that starts at 日; the label is day(daysAgo), two spaces, then 星期
        // and that character.
        return day(daysAgo) + "  星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ExpandableListView list, int group, int child) {
        // Asks the adapter for a fresh child view with no view to reuse, so the row shows exactly
        // what the adapter binds for that match.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String basketball(int daysAgo, String issue, String home, String away, String concede, String line, String full, String sp) {
        // The match id is a fixed prefix plus the last two characters of issue, so 周0301 gives
        // 2024051430101. A null full score writes cancel true instead of a score array, and sp is
        // spliced in as raw JSON fields.
        return "{\"type\": \"jclq\", \"daysAgo\": " + daysAgo + ", \"issue\": \"" + issue + "\", \"match\": \"20240514301" + issue.substring(issue.length() - 2)
                + "\", \"league\": \"NBA\", \"home\": \"" + home + "\", \"away\": \"" + away + "\", \"concede\": \"" + concede + "\", \"dxfx\": \"" + line
                + "\"" + (full == null ? ", \"cancel\": true" : ", \"full\": " + full) + ", " + sp + "}";
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // One set of odds shared by every seeded basketball match; spf 1.234 is what later shows
        // as 1.23.
        String sp = "\"spf\": 1.234, \"rfspf\": 1.7, \"dxf\": 1.8, \"sfc\": 5.1";
        StringBuilder matches = new StringBuilder("[");
        // Days 0, 1 and 2 cover the default pair whatever firstDaysAgo returns, and the last two
        // entries cover the picked day and the day before it. When pickedDaysAgo is -1 they add
        // days -1 and 0, so day 0 then has two basketball matches.
        for (int d : new int[]{0, 1, 2, pickedDaysAgo(), pickedDaysAgo() + 1}) {
            matches.append(basketball(d, "周" + d + "301", "主" + d, "客" + d, "-8.5", "210.5", "[112, 98]", sp)).append(",");
        }
        // One football match on each of days 0, 1 and 2; this one's bqc of -1 is the odds that
        // later shows as --.
        matches.append("{\"type\": \"jczq\", \"daysAgo\": 0, \"issue\": \"周二001\", \"match\": \"2024051400101\", \"league\": \"英超\", \"home\": \"曼城\","
                + " \"away\": \"热刺\", \"concede\": \"-1\", \"full\": [2, 1], \"half\": [0, 1], \"spf\": 1.28, \"rqspf\": 3.05, \"bf\": 7.5, \"zjq\": 3.2, \"bqc\": -1},");
        matches.append("{\"type\": \"jczq\", \"daysAgo\": 1, \"issue\": \"周一001\", \"match\": \"2024051300101\", \"league\": \"西甲\", \"home\": \"皇马\","
                + " \"away\": \"阿拉维斯\", \"concede\": \"-2\", \"full\": [5, 0], \"half\": [3, 0], \"spf\": 1.09, \"rqspf\": 1.95, \"bf\": 26, \"zjq\": 8.5, \"bqc\": 1.55},");
        matches.append("{\"type\": \"jczq\", \"daysAgo\": 2, \"issue\": \"周日001\", \"match\": \"2024051200101\", \"league\": \"德甲\", \"home\": \"拜仁\","
                + " \"away\": \"科隆\", \"concede\": \"-2\", \"full\": [1, 1], \"half\": [1, 0], \"spf\": 5.1, \"rqspf\": 1.3, \"bf\": 6, \"zjq\": 3, \"bqc\": 30},");
        // Both single-match entries share issue 24051, the issue SoccerDCLotteryResultActivity is
        // opened with below.
        matches.append("{\"type\": \"dc\", \"daysAgo\": 0, \"issue\": \"24051\", \"match\": \"2024051400001\", \"league\": \"法甲\", \"home\": \"巴黎\","
                + " \"away\": \"里昂\", \"concede\": \"0\", \"full\": [0, 0], \"half\": [0, 0], \"spf\": 3.4, \"rqspf\": 3.4, \"bf\": 9.1, \"zjq\": 8, \"bqc\": 4.6},");
        matches.append("{\"type\": \"dc\", \"daysAgo\": 1, \"issue\": \"24051\", \"match\": \"2024051300001\", \"league\": \"法甲\", \"home\": \"摩纳哥\","
                + " \"away\": \"里尔\", \"concede\": \"-1\", \"full\": [3, 2], \"half\": [1, 1], \"spf\": 2.1, \"rqspf\": 3.3, \"bf\": 15, \"zjq\": 4.5, \"bqc\": 5}]");
        server.put("matchResults", matches.toString());
    }

    @Test
    public void basketballShowsTwoDaysOfSettledMatchesThenThePickedDay() throws Exception {
        BasketBallLotteryResultActivity activity = Robolectric.buildActivity(BasketBallLotteryResultActivity.class, new Intent()).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        int first = firstDaysAgo(15);
        // Two groups: the first day and the day before it.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(week(first), list.getExpandableListAdapter().getGroup(0));
        assertEquals(week(first + 1), list.getExpandableListAdapter().getGroup(1));

        // away vs home, the score away:home (the total points), each play settled for the home side
        View row = row(list, 0, 0);
        // league, the issue's number and the match's
        assertEquals("NBA\n301\n24051430101", text(row, R.id.tvIssue));
        // The away side is named first.
        assertEquals("客" + first + " vs 主" + first, text(row, R.id.tvHomeAway));
        // Away 98, home 112, and 210 is their total.
        assertEquals("98:112(210)", text(row, R.id.tvResult));
        assertEquals("主胜", text(row, R.id.result1));
        // 112 - 8.5 = 103.5 is still above 98, so home covers the handicap.
        assertEquals("主胜(-8.5)", text(row, R.id.result2));
        // 210 is below the line of 210.5.
        assertEquals("小分(210.5)", text(row, R.id.result3));
        // Home won by 112 - 98 = 14.
        assertEquals("主胜 14", text(row, R.id.result4));
        // 1.234 is shown to two decimal places.
        assertEquals("1.23", text(row, R.id.sp1));

        // the bottom bar: 专家分析 and 单场推荐
        assertEquals("专家分析", text(activity.findViewById(R.id.root), R.id.bottomOne));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBarRoot).getVisibility());

        // another day from the date picker: that day and the one before
        shadowOf(activity).clickMenuItem(R.id.action_right1);
        pick(pickedDaysAgo());
        // The picked day reloads asynchronously, so the wait ends once it heads the list.
        waitFor(() -> week(pickedDaysAgo()).equals(list.getExpandableListAdapter().getGroup(0)));
        assertEquals(week(pickedDaysAgo()), list.getExpandableListAdapter().getGroup(0));
        // As with the default view, the second group is the day before the first.
        assertEquals(week(pickedDaysAgo() + 1), list.getExpandableListAdapter().getGroup(1));
    }

    @Test
    public void basketballPlaysAreSettledForTheHomeSide() throws Exception {
        int first = firstDaysAgo(15);
        // spf -1 and rfspf 0 both render as --, and dxf 1.756 rounds to 1.76.
        String sp = "\"spf\": -1, \"rfspf\": 0, \"dxf\": 1.756, \"sfc\": 5.1";
        // Three matches on the first day and one cancelled match, with a null score, on the day
        // before.
        server.put("matchResults", "[" + basketball(first, "周二301", "甲", "乙", "+5.5", "199.5", "[98, 100]", sp) + ","
                + basketball(first, "周二302", "丙", "丁", "-3.5", "200", "[101, 99]", sp) + ","
                + basketball(first, "周二303", "戊", "己", "+2.5", "--", "[90, 90]", sp) + ","
                + basketball(first + 1, "周一301", "庚", "辛", "-1.5", "180.5", null, sp) + "]");
        BasketBallLotteryResultActivity activity = Robolectric.buildActivity(BasketBallLotteryResultActivity.class, new Intent()).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // newest match first; 98:100 with +5.5 wins the handicap, 198 is under 199.5
        View lost = row(list, 0, 2);
        // Away 100 beats home 98.
        assertEquals("主负", text(lost, R.id.result1));
        assertEquals("主胜(+5.5)", text(lost, R.id.result2));
        assertEquals("小分(199.5)", text(lost, R.id.result3));
        // Away by 100 - 98 = 2.
        assertEquals("客胜 2", text(lost, R.id.result4));
        assertEquals("--", text(lost, R.id.sp1));
        assertEquals("--", text(lost, R.id.sp2));
        assertEquals("1.76", text(lost, R.id.sp3));
        // 101:99 with -3.5 loses the handicap; a total equal to the line is under
        View won = row(list, 0, 1);
        // 101 - 3.5 = 97.5 is below 99.
        assertEquals("主负(-3.5)", text(won, R.id.result2));
        assertEquals("小分(200)", text(won, R.id.result3));
        // Home by 101 - 99 = 2.
        assertEquals("主胜 2", text(won, R.id.result4));
        // no line: no total-points result
        assertEquals("--", text(row(list, 0, 0), R.id.result3));
        // a cancelled match is shown on the day before, with no result
        View cancelled = row(list, 1, 0);
        assertEquals("取消(--)", text(cancelled, R.id.tvResult));
        assertEquals("--", text(cancelled, R.id.result1));
    }

    @Test
    public void footballAndSingleMatchResultsFromTheLobby() throws Exception {
        SoccerLotteryResultActivity football = Robolectric.buildActivity(SoccerLotteryResultActivity.class, new Intent()).setup().get();
        ExpandableListView list = (ExpandableListView) football.findViewById(R.id.listView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Football switches to today at hour 12, not 15.
        int first = firstDaysAgo(12);
        assertEquals(week(first), list.getExpandableListAdapter().getGroup(0));
        View row = row(list, 0, 0);
        // The first group is day 0, with the 曼城 match, or day 1, with the 皇马 match, depending on
        // the cutoff.
        String home = first == 0 ? "曼城" : "皇马";
        assertEquals(home + (first == 0 ? " vs 热刺" : " vs 阿拉维斯"), text(row, R.id.tvHomeAway));
        if (first == 0) {
            // 2:1 (0:1 at half time): 胜, with -1 平, 3 goals, 负胜
            assertEquals("2:1(0:1)", text(row, R.id.tvResult));
            assertEquals("胜", text(row, R.id.result1));
            // 2 - 1 = 1 with the -1 handicap is a draw.
            assertEquals("平(-1)", text(row, R.id.result2));
            assertEquals("2:1", text(row, R.id.result3));
            assertEquals("3", text(row, R.id.result4));
            assertEquals("负胜", text(row, R.id.result5));
            // The seeded bqc of -1 is shown as --.
            assertEquals("--", text(row, R.id.sp5));
        } else {
            // 5 - 2 = 3 is still a home win.
            assertEquals("胜(-2)", text(row, R.id.result2));
            // 3:0 at half time and 5:0 at full time is a home win at both.
            assertEquals("胜胜", text(row, R.id.result5));
        }
        assertEquals("竞彩足球", ((TextView) football.findViewById(R.id.toolbar_title)).getText().toString());

        SoccerDCLotteryResultActivity single = Robolectric.buildActivity(SoccerDCLotteryResultActivity.class,
                new Intent().putExtra("issue", "24051")).setup().get();
        ExpandableListView dc = (ExpandableListView) single.findViewById(R.id.listView);
        waitFor(() -> dc.getExpandableListAdapter() != null);
        assertEquals("北京单场 24051期", ((TextView) single.findViewById(R.id.toolbar_title)).getText().toString());
        // The expected match uses the same first day computed with the football cutoff.
        assertEquals(first == 0 ? "巴黎 vs 里昂" : "摩纳哥 vs 里尔", text(row(dc, 0, 0), R.id.tvHomeAway));
    }
}
