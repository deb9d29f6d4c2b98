/*
 * Hosts the discovery fragment with one discovery page and a set of expert picks served by
 * StandInServer. It then checks the sequence of row types, a click on the match strip and what the
 * second tab changes. types maps each adapter row to its MultiItemEntity type, so the whole list
 * is compared as one sequence. Views are looked up only after layout has bound the rows.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.pririrex.www.functions.discovery.DiscoveryFragment;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The discovery grid: its page's rows, then the experts' picks of the selected tab; the match strip
 * opens a live room; the second tab swaps the picks below the tab row.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Before
    public void setUp() throws IOException {
        StandInServer server = StandIn.start();
        HomeTestSupport.outOfReview();
        // One page with a more link, one football match, one exchange and an active link; the
        // match's matchId and type are the extras asserted after the click.
        server.put("discoveries", "[{\"more\": {\"text\": \"今日竞猜\", \"link\": \"http://x/guess\"},"
                + " \"matches\": [{\"matchId\": \"m1\", \"type\": \"football\", \"league\": \"英超\", \"home\": \"主队\", \"guest\": \"客队\"}],"
                + " \"exchanges\": [{\"nickname\": \"彩友\", \"item\": \"礼包\"}], \"active\": {\"text\": \"签到\", \"link\": \"http://x/sign\"}}]");
        // jingzu has a master and one pick, shuzi has two picks and no master, so the last rows of
        // the type list differ between the two tabs.
        server.put("darens", "[{\"jingzu\": {\"master\": [{\"nickname\": \"足球达人\", \"url\": \"http://x/d\"}],"
                + " \"list\": [{\"nickname\": \"足球达人\", \"level\": 3, \"paymoney\": 20, \"labels\": \"连红\"}]},"
                + " \"shuzi\": {\"list\": [{\"nickname\": \"数字达人\", \"paymoney\": 10}, {\"nickname\": \"数字达人2\", \"paymoney\": 10}]}}]");
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (Object row : rows(list)) {
            types.add(((MultiItemEntity) row).getItemType());
        }
        return types;
    }

    @Test
    public void discoveryRowsMatchStripAndTabs() throws InterruptedException {
        DiscoveryFragment discovery = new DiscoveryFragment();
        HomeTestSupport.host(discovery);
        RecyclerView list = discovery.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && rows(list).size() > 4);
        // The full sequence is compared, so any row that is added, dropped or moved fails the
        // test.
        assertEquals(Arrays.asList(7, 2, 10, 11, 8, 7, -7003, -7002, -7001), types(list));

        HomeTestSupport.layout(list);
        // The strip's first child holds the match cells; its first cell is m1, and clicking it
        // starts LiveRoomActivity with m1's matchId and type.
        ViewGroup strip = list.findViewById(R.id.mainListMatch);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(0).performClick();
        // Read from the application's launch record, which covers launches from any context.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("m1", room.getStringExtra("matchId"));
        assertEquals("football", room.getStringExtra("type"));

        // Clicking twoPnl selects the second tab; only the rows after -7003 change, and the first
        // seven stay as they were.
        list.findViewById(R.id.twoPnl).performClick();
        assertEquals(Arrays.asList(7, 2, 10, 11, 8, 7, -7003, -7001, -7001), types(list));
    }
}
