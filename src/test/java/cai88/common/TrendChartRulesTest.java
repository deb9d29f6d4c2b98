/*
 * Reads the rule columns of three trend charts from the texts they draw, after the server from
 * StandIn.start() is loaded with a game list and a few draws. Each test opens a chart through the
 * shared helpers open, tab and drawn, then compares slices of the drawn text with numbers traced
 * by hand from the draws.
 */
package cai88.common;

import static cai88.common.TrendChartsActivityTest.drawn;
import static cai88.common.TrendChartsActivityTest.open;
import static cai88.common.TrendChartsActivityTest.tab;
import static org.junit.Assert.assertEquals;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.ssq.TrendChartsSsqActivity;

import com.app.vipc.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/** The lottery rules the trend charts show, read off the drawn charts. */
@RunWith(RobolectricTestRunner.class)
public class TrendChartRulesTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server per test, so the games and draws put below apply only to that test.
        server = StandIn.start();
    }

    @Test
    public void positionOmissionAndItsFourStatistics() throws Exception {
        // The current issue 24004 is one past the three draws, so the chart covers 24001 to 24003.
        server.put("games", "[{'name':'PaiLieSan','cname':'排列三','issue':'24004'}]");
        server.put("draws", "[{'name':'PaiLieSan','issue':'24001','code':'1,2,3'},{'name':'PaiLieSan','issue':'24002','code':'1,5,5'},"
                + "{'name':'PaiLieSan','issue':'24003','code':'4,2,3'}]");
        TrendChartsPaiLieSanActivity chart = open(TrendChartsPaiLieSanActivity.class, "PaiLieSan", "108-01-01");
        tab(chart, 1); // 百位: 1, 1, 4
        List<String> cells = drawn(chart.findViewById(R.id.trendChart));
        // One row per issue holding the omission of the nine digits not drawn, in digit order: in
        // 24003 (digit 4) digit 1, last drawn in 24002, shows 1 and every other digit 3.
        assertEquals(Arrays.asList(
                "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "2", "2", "2", "2", "2", "2", "2", "2", "2",
                "3", "1", "3", "3", "3", "3", "3", "3", "3"), cells.subList(0, 27));
        // The averages use integer division: digit 1 with n = 2 gives 1 / 3 = 0, digit 4 with n =
        // 1 gives 2 / 2 = 1, and a digit never drawn gives 3 / 1 = 3.
        assertEquals(Arrays.asList(
                "0", "2", "0", "0", "1", "0", "0", "0", "0", "0",  // times drawn
                "3", "0", "3", "3", "1", "3", "3", "3", "3", "3",  // average omission (3 - n) / (n + 1)
                "3", "1", "3", "3", "2", "3", "3", "3", "3", "3",  // longest omission
                "0", "2", "0", "0", "1", "0", "0", "0", "0", "0"), // longest run
                cells.subList(27, 67));
        // The chart's last texts are the hundreds digit of each draw, in issue order.
        assertEquals(Arrays.asList("1", "1", "4"), cells.subList(67, 70));
    }

    @Test
    public void groupThreeAndGroupSixOfTheDrawAndTheTestNumber() throws Exception {
        server.put("games", "[{'name':'3d','cname':'福彩3D','issue':'2024004'}]");
        server.put("draws", "[{'name':'3d','issue':'2024001','code':'1,1,2','sCode':'3,4,5'},"
                + "{'name':'3d','issue':'2024002','code':'1,2,3','sCode':'6,6,6'},"
                + "{'name':'3d','issue':'2024003','code':'7,7,7','sCode':'2,2,9'}]");
        TrendCharts3DActivity chart = open(TrendCharts3DActivity.class, "3d", "002-01-01");
        // Each issue draws six cells: its code, a group-three mark and a group-six mark, then the
        // test number with its two marks. 112 and 229 have one pair, so 组三; 345 and 123 are all
        // different, so 组六; 666 and 777 are triples and get neither.
        assertEquals(Arrays.asList(
                "1 1 2", "组三", "", "3 4 5", "", "组六",
                "1 2 3", "", "组六", "6 6 6", "", "",
                "7 7 7", "", "", "2 2 9", "组三", ""), drawn(chart.findViewById(R.id.trendChart)));
    }

    @Test
    public void spanZoneRatioAndParityOfTheFrontNumbers() throws Exception {
        server.put("games", "[{'name':'ssq','cname':'双色球','issue':'2024002'},{'name':'ChaoJiDaLeTou','cname':'大乐透','issue':'24002'}]");
        server.put("draws", "[{'name':'ssq','issue':'2024001','code':'01,05,12,19,25,33|09'},"
                + "{'name':'ChaoJiDaLeTou','issue':'24001','code':'03,11,18,27,35|02,08'}]");
        // 综合指数: span, zones 1-11/12-22/23-33 (dlt 1-12/13-24/25-35), odd:even
        List<String> ssq = drawn(open(TrendChartsSsqActivity.class, "ssq", "001-00-01").findViewById(R.id.trendChart));
        // ssq: span 33 - 1 = 32; 01 and 05 fall in the first zone, 12 and 19 in the second, 25 and
        // 33 in the third; 01, 05, 19, 25 and 33 are odd against the even 12, and the blue 09 is
        // not counted.
        assertEquals(Arrays.asList("32", "2:2:2", "5:1"), ssq.subList(ssq.size() - 3, ssq.size()));
        List<String> dlt = drawn(open(TrendChartsDaletouActivity.class, "ChaoJiDaLeTou", "113-00-01").findViewById(R.id.trendChart));
        // 大乐透: span 35 - 3 = 32; zones hold 03 and 11, then 18, then 27 and 35; four odd numbers
        // against the even 18, with the back numbers left out.
        assertEquals(Arrays.asList("32", "2:1:2", "4:1"), dlt.subList(dlt.size() - 3, dlt.size()));
    }
}
