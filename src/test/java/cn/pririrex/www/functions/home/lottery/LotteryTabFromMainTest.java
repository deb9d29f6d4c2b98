/*
 * Drives the lottery tab the way a user reaches it, through MainActivity's bottom bar, and checks
 * which screen each row or button starts. setUp seeds the server from StandIn with one basketball
 * match, one digit draw card and one floating advert before anything is built. The single test
 * then follows one fixed order: start MainActivity, select the tab, drain the start-up intents,
 * close the advert, and walk the basketball page and the digit page. Each step reads the next
 * started intent, so the clicks must run in the order the intents are read back.
 */
package cn.pririrex.www.functions.home.lottery;

import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.match;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.page;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.rowView;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.rows;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cai88.entrance.TrendCollectionActivity;
import cn.pririrex.www.activities.LotteryLiveListActivity;
import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The lottery tab reached from MainActivity's bottom bar, with its floating advert (closed by its
 * button): the basketball page's match (guest first) opens its live room; on the digit page the
 * draw card opens the draw's live room and the tools row the trend directory and 开奖直播.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTabFromMainTest {
    /**
     * The server started in setUp; its put calls set the data each key answers with, and every key
     * must be seeded before MainActivity is built.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        MainLotteryFragmentTest.outOfReview();
        // One basketball match whose home team is 湖人 and guest team is 勇士; the row is expected to
        // show the guest team's name in the hc_name slot.
        server.put("basketballMatches", "[" + match("b1", "2027-06-01", "NBA", 0, "湖人", "勇士", 60, 20) + "]");
        // The card's "type" of "fucai" is expected back unchanged as the "type" extra of the digit
        // live-room intent.
        server.put("digitCards", "[{\"type\": \"fucai\", \"model\": {\"matchId\": \"d1\", \"home\": \"双色球\", \"guest\": \"第001期\","
                + " \"matchState\": 0, \"displayTime\": \"21:15 开奖\"}}]");
        // The advert's space "home-lottery-float" ties it to the floating advert view, adRoot,
        // that the test later waits for.
        server.put("adverts", "[{\"aid\": \"f1\", \"space\": \"home-lottery-float\", \"image\": \"/f.png\"}]");
    }

    /**
     * Pops the oldest intent the application started, or null when none is queued; each call
     * consumes one intent, so assertions must read intents in the order the clicks caused them.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theTabsRowsOpenTheirLiveRoomsAndTools() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper 500 ms so the work MainActivity posts at start-up runs before
        // the bottom bar is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // tab_rb_b is the bottom-bar button that selects the lottery tab; the next 300 ms idle
        // lets the fragment transaction finish.
        activity.findViewById(R.id.tab_rb_b).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MainLotteryFragment tab = null;
        // Keeps the last MainLotteryFragment the manager holds; if none is found, tab stays null
        // and the first tab.getView() call fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainLotteryFragment) {
                tab = (MainLotteryFragment) f;
            }
        }
        // Drains every intent queued so far, so each later started() returns only what the
        // following click opened.
        while (started() != null) {
            // what the start opened (the pop-up advert check ...)
        }
        View floatAdvert = tab.getView().findViewById(R.id.adRoot);
        // The advert is loaded asynchronously, so the test polls until the view turns visible
        // instead of asserting right away.
        waitFor(() -> floatAdvert.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, floatAdvert.getVisibility());
        // Clicking closeButton must hide the advert at once, with no looper idle in between, which
        // is why GONE is checked on the very next line.
        tab.getView().findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, floatAdvert.getVisibility());
        ViewPager pager = tab.getView().findViewById(R.id.ViewPager);

        // Page 1 is the basketball page; its list fills from the "basketballMatches" data seeded
        // in setUp.
        pager.setCurrentItem(1);
        RecyclerView basketball = (RecyclerView) page(tab, 1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(basketball).stream().anyMatch(r -> r instanceof BasketballRecommendInfo));
        // rowView skips the list's header rows and scrolls the first BasketballRecommendInfo into
        // view, so the holder is bound before its fields are read.
        View row = rowView(basketball, BasketballRecommendInfo.class, 0);
        assertEquals("勇士", ((TextView) row.findViewById(R.id.hc_name)).getText().toString());
        row.findViewById(R.id.itemPnl).performClick();
        Intent room = started();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("b1", room.getStringExtra("matchId"));
        assertEquals("basketball", room.getStringExtra("type"));

        // Page 2 is the digit page; its first MatchItem is the "fucai" draw card seeded in setUp.
        pager.setCurrentItem(2);
        RecyclerView digit = (RecyclerView) page(tab, 2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(digit).stream().anyMatch(r -> r instanceof MatchItem));
        rowView(digit, MatchItem.class, 0).findViewById(R.id.itemPnl).performClick();
        room = started();
        assertEquals(LiveRoomDigitLotteryActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("d1", room.getStringExtra("matchId"));
        assertEquals("fucai", room.getStringExtra("type"));

        // The first DividerItem row holds the tools; infoTv2 opens the trend directory and infoTv4
        // opens 开奖直播. Both views are looked up again after each click.
        rowView(digit, DividerItem.class, 0).findViewById(R.id.infoTv2).performClick();
        assertEquals(TrendCollectionActivity.class.getName(), started().getComponent().getClassName());
        rowView(digit, DividerItem.class, 0).findViewById(R.id.infoTv4).performClick();
        assertEquals(LotteryLiveListActivity.class.getName(), started().getComponent().getClassName());
    }
}
