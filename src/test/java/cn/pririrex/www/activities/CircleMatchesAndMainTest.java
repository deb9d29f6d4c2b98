/*
 * Checks two circle screens against server data seeded by records(server) and by the betInfos list
 * built in setUp. CircleMatchSummaryActivity splits today's matches into a not-started page and a
 * started page, with a date title at the head of the first. CircleActivity's main fragment holds
 * three pages, and its first lists the chats under a header row. match builds one betInfo entry
 * whose win, draw and lose counts are reused for both plays. Lists load asynchronously, so each
 * test waits for the adapters and idles the main looper before reading bound rows.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.functions.circle.CircleTestSupport.outOfReview;
import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.adapters.CircleChatRecyclerViewAdapter;
import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.CircleChatItemFragment;
import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The users' attitudes to the day's matches (未开赛 / 已开赛 from the summary grid), and the
 * circle container with its pages, the chats first under their roof topic.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleMatchesAndMainTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        outOfReview();
        UserManager.getInstance().logout();
        // Dates use yyyyMMdd, so m4, dated 20200101, is not today's and stays off both pages.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // m1 and m2 have not started and m3 has; m2's counts are all zero.
        server.put("betInfos", "["
                + match("m1", today, false, 60, 20, 20) + "," + match("m2", today, false, 0, 0, 0) + ","
                + match("m3", today, true, 10, 10, 80) + "," + match("m4", "20200101", false, 1, 1, 1) + "]");
    }

    private static String match(String id, String date, boolean started, int win, int draw, int lose) {
        // The same counts fill both the spf and the rqspf plays.
        String odds = "{\"win\":" + win + ",\"draw\":" + draw + ",\"lose\":" + lose + "}";
        return "{\"matchId\":\"" + id + "\",\"date\":\"" + date + "\",\"started\":" + started + ",\"home\":\"主队" + id
                + "\",\"guest\":\"客队\",\"matchTime\":\"2027-06-01 20:00:00\",\"displayTime\":\"周一001\","
                + "\"betInfo\":{\"spf\":" + odds + ",\"rqspf\":" + odds + "}}";
    }

    @Test
    public void todaysMatchesSplitByStart() throws Exception {
        CircleMatchSummaryActivity activity = Robolectric.buildActivity(CircleMatchSummaryActivity.class, new Intent()).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        CacheFragmentStatePagerAdapter pages = (CacheFragmentStatePagerAdapter) pager.getAdapter();
        assertEquals("未开赛", pages.getPageTitle(0));
        CircleMatchRecLiveFragment live = (CircleMatchRecLiveFragment) pages.getItemAt(0);
        CircleMatchRecOffLiveFragment started = (CircleMatchRecOffLiveFragment) pages.getItemAt(1);
        waitFor(() -> live.getRecyclerView().getAdapter() != null && started.getRecyclerView().getAdapter() != null);
        RecyclerView.Adapter notStarted = live.getRecyclerView().getAdapter();
        assertTrue(notStarted instanceof CircleMatchRecAdapter);
        // The date title at position 0, then m1 and m2.
        assertEquals("date title and two matches", 3, notStarted.getItemCount());
        assertEquals(CircleMatchRecAdapter.TYPE_TITLE, notStarted.getItemViewType(0));
        assertEquals("the started one", 2, started.getRecyclerView().getAdapter().getItemCount());
        live.getRecyclerView().scrollToPosition(2);
        // Idling the main looper runs the pending layout, so the scrolled-to row is bound before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the last row of the not-started page; its holder existing shows that
        // binding a match with no attitudes did not fail.
        assertNotNull("equal bars for a match without attitudes", live.getRecyclerView().findViewHolderForAdapterPosition(2));
    }

    @Test
    public void circleContainerShowsTheChats() throws Exception {
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        CircleMainFragment main = (CircleMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.circle_main_fragment);
        ViewPager pager = (ViewPager) main.getView().findViewById(R.id.circle_main_viewPager);
        CacheFragmentStatePagerAdapter pages = (CacheFragmentStatePagerAdapter) pager.getAdapter();
        // The container's three pages, with the chats at index 0.
        assertEquals(3, pages.getCount());
        CircleChatItemFragment chats = (CircleChatItemFragment) pages.getItemAt(0);
        waitFor(() -> chats.getRecyclerView().getAdapter() != null);
        RecyclerView.Adapter adapter = chats.getRecyclerView().getAdapter();
        assertTrue(adapter instanceof CircleChatRecyclerViewAdapter);
        // One header row for the roof topic plus 20 chats.
        assertEquals("roof topic and 20 chats", 21, adapter.getItemCount());
        assertEquals(CircleChatRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        // Idling lets the queued main-thread work finish before the action bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the tab strip sits in the action bar", activity.getSupportActionBar().getCustomView());
    }
}
