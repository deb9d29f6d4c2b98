/*
 * Checks that LiveLobbyFragment lists the day's matches from the StandInServer, refreshes scores,
 * books a match, filters by league and adds an earlier day on pull-down. setUp seeds two football
 * matches for today and a visitor tag. lobbyShowing hosts the fragment and polls the main looper
 * through idle() until the current pager page shows 主队1. rows() forces a layout of that page's
 * RecyclerView and collects its visible texts through texts(). Each test then changes server
 * records or posts an event, and polls again, because the app's answers arrive on the main looper
 * only as looper time passes.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.events.FilterChangeEvent;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The live lobby, the first screen: today's football matches on the tab the server picks, the
 * score refreshed after 5 s, a match that has not started booked from its row, a league filtered out;
 * the basketball tab's earlier day, brought by the pull-down with the filter untouched.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLobbyFragmentTest {
    /**
     * Started fresh in every setUp; its records are read back to see what the app sent and edited
     * to change what it will serve next.
     */
    private StandInServer server;
    /**
     * Formatted from the device clock, so match() dates the matches on the day the lobby labels 今天
     * and the header assertion matches them.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /**
     * Builds one football entry for liveMatches; a state above 0 gives displayState 上半场, otherwise
     * 未开始. For example, match("1", 1, "00:01", 1, 0) is match 1 in play at 1 : 0 between 主队1 and
     * 客队1. Every entry is in leagueId 36, the league the filter step later unticks.
     */
    private String match(String id, int state, String time, int home, int guest) {
        return "{\"type\":\"football\",\"model\":{\"matchId\":\"" + id + "\",\"matchState\":" + state
                + ",\"displayState\":\"" + (state > 0 ? "上半场" : "未开始") + "\",\"homeScore\":" + home + ",\"guestScore\":" + guest
                + ",\"matchTime\":\"" + today + " " + time + "\",\"league\":\"英超\",\"leagueId\":\"36\",\"leagueName\":\"英超\","
                + "\"home\":\"主队" + id + "\",\"guest\":\"客队" + id + "\",\"hot\":true}}";
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Match 1 is in play at 00:01 and match 2 has not started at 23:59; both times stay within
        // today, so both fall under today's header.
        server.put("liveMatches", "[" + match("1", 1, "00:01", 1, 0) + "," + match("2", 0, "23:59", 0, 0) + "]");
        // The tag decides which tab opens first; the tests expect football at pager index 1 and
        // basketball at index 2.
        server.put("visitorTags", "[{\"tag\":\"football\"}]");
        // the avatar's first-visit hint (a looping animation) has been seen
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstClickAvatar", false);
    }

    /**
     * Advances the main looper's clock by 100 ms and runs what falls due, then sleeps 20 ms of
     * real time so network threads can post their answers. Fifty calls make 5 s of looper time,
     * enough for the lobby's 5 s score refresh.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /**
     * Walks the views depth first and collects the text of each visible TextView in child order. A
     * hidden TextView is skipped, but a ViewGroup's own visibility is not checked, so the texts of
     * a hidden group's children are still collected.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    private RecyclerView list(LiveLobbyFragment lobby) {
        ViewPager pager = lobby.getView().findViewById(R.id.viewPager);
        // Takes the page the pager currently shows, so the result follows the pager's position
        // rather than a fixed tab.
        return ((LiveLobbyFragment.LiveLobbyPagerAdapter) pager.getAdapter()).getItemAt(pager.getCurrentItem())
                .getView().findViewById(R.id.recyclerView);
    }

    private List<String> rows(RecyclerView list) {
        // A RecyclerView creates no rows until it is measured and laid out, so an exact 480×1600
        // pass binds the current data first; only rows that fit that height are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return texts(list, new ArrayList<>());
    }

    /** The lobby as MainActivity hosts it, once the tab's list shows 主队1; the list's rows go into rows. */
    private LiveLobbyFragment lobbyShowing(int tab, List<String> rows) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveLobbyFragment lobby = new LiveLobbyFragment();
        // commitNow attaches the fragment at once, so getView() is usable in the loop that
        // follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();
        // Gives up after 100 rounds (about 10 s of looper time) and leaves rows with its last
        // reading, which the caller's assertions then report.
        for (int i = 0; i < 100 && !rows.contains("主队1"); i++) {
            idle();
            ViewPager pager = lobby.getView().findViewById(R.id.viewPager);
            // Reads only once the adapter exists, the pager sits on the wanted tab and that page's
            // list exists; rows is replaced on each read, not appended to.
            if (pager.getAdapter() != null && pager.getCurrentItem() == tab && list(lobby) != null) {
                rows.clear();
                rows.addAll(rows(list(lobby)));
            }
        }
        return lobby;
    }

    @Test
    public void todaysMatchesScoresAndBooking() throws Exception {
        List<String> rows = new ArrayList<>();
        LiveLobbyFragment lobby = lobbyShowing(1, rows);
        // The day's header row shows the date followed by 今天.
        assertTrue(rows.toString(), rows.contains(today + " 今天"));
        assertTrue(rows.toString(), rows.contains("主队1") && rows.contains("客队2"));
        assertTrue(rows.toString(), rows.contains("1 : 0"));

        // records hands back the server's live JSON, so this edit changes what the next refresh
        // serves; the loop allows up to 10 s of looper time for the 5 s refresh to show 2 : 0.
        server.records("liveMatches").get(0).getAsJsonObject("model").addProperty("homeScore", 2);
        for (int i = 0; i < 100 && !rows.contains("2 : 0"); i++) {
            idle();
            rows = rows(list(lobby));
        }
        assertTrue(rows.toString(), rows.contains("2 : 0"));

        RecyclerView list = list(lobby);
        View notStarted = null;
        // Finds the row that holds 主队2, the match that has not started; it is the only one with a
        // booking icon that the test taps.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains("主队2")) {
                notStarted = list.getChildAt(i);
            }
        }
        // the booking icon, tapped by its id as a finger finds it
        notStarted.findViewById(R.id.matchIcon).performClick();
        // The booking reaches the server asynchronously, so the loop waits for its record before
        // reading it.
        for (int i = 0; i < 100 && server.records("bookmarks").isEmpty(); i++) {
            idle();
        }
        // The bookmark's key is the match id "2".
        assertEquals("2", server.records("bookmarks").get(0).get("key").getAsString());
        // The booking is also stored locally under the match id followed by its type, "2" +
        // "football".
        for (int i = 0; i < 100 && !"2".equals(PrefsUtils.getString(RuntimeEnvironment.getApplication(), "2football", "")); i++) {
            idle();
        }
        assertEquals("2", PrefsUtils.getString(RuntimeEnvironment.getApplication(), "2football", ""));

        // the league filter's answer, 英超 unticked: the day keeps its header and a placeholder
        HashMap<String, MatchFilterEntity> leagues = new HashMap<>();
        leagues.put("36", new MatchFilterEntity("36", "英超", null, false));
        // The tag string names the football tab's fragment as the event's target; the map's false
        // flag is what unticks league 36.
        EventBus.getDefault().post(new FilterChangeEvent("LiveLobbyTabFragmentfootball", leagues, "0"));
        idle();
        rows = rows(list(lobby));
        assertTrue(rows.toString(), rows.contains("暂无赛事信息") && !rows.contains("主队1"));
    }

    @Test
    public void basketballOfAnEarlierDayComesWithThePullDown() throws Exception {
        // Subtracts 86,400,000 ms (24 h) to get yesterday's date in the same format.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        // Both entries become basketball. Match 3 has state -1, so it reads 未开始, and its matchTime
        // is moved to yesterday; today appears only in matchTime, so only that part is replaced.
        server.put("liveMatches", "[" + match("1", 1, "00:01", 1, 0).replace("football", "basketball") + ","
                + match("3", -1, "12:00", 0, 0).replace("football", "basketball").replace(today, yesterday) + "]");
        server.put("visitorTags", "[{\"tag\":\"basketball\"}]");
        List<String> rows = new ArrayList<>();
        // The basketball tab sits at index 2; the wait ends once today's 主队1 is listed.
        LiveLobbyFragment lobby = lobbyShowing(2, rows);
        // the pull-down gesture's callback
        ViewPager pager = lobby.getView().findViewById(R.id.viewPager);
        ((LiveLobbyChildTabFragment) ((LiveLobbyFragment.LiveLobbyPagerAdapter) pager.getAdapter()).getItemAt(2)).onRefresh();
        // The earlier day must be added while today's match stays listed.
        for (int i = 0; i < 100 && !rows.contains("主队3"); i++) {
            idle();
            rows = rows(list(lobby));
        }
        assertTrue(rows.toString(), rows.contains("主队3") && rows.contains("主队1"));
    }
}
