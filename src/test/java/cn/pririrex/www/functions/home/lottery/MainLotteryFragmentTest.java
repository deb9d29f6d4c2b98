/*
 * Runs the football page of the lottery tab inside a bare FragmentActivity, and holds the static
 * helpers the other lottery tests import. setUp seeds the server with one football home block and
 * four matches, then clears review mode through prefs. The helpers build match JSON, host a
 * fragment, run the main looper until a condition holds, and find an adapter's rows and the row
 * views bound to them. The test checks the row order and percent bars, the header's two buttons,
 * and the league filter screen's round trip back to the list.
 */
package cn.pririrex.www.functions.home.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;
import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The lottery tab as MainActivity shows it, on its football page: the sport's page from the
 * stand-in server, matches on sale before ended ones with their percent bars, the header opening
 * the match lists and the league filter coming back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLotteryFragmentTest {
    /**
     * Started in setUp; the data stored with put is what the fragments' requests receive.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // outOfReview must run before any fragment is built, because the review flag and the
        // avatar hint are read from prefs.
        server = StandIn.start();
        outOfReview();
        server.put("lotteryHomes", "[{\"sport\": \"football\", \"topic\": {\"title\": \"焦点\", \"desc\": \"今晚英超\"},"
                + " \"parts\": [{\"name\": \"竞彩专栏\", \"url\": \"https://web.example/c\"}],"
                + " \"dr\": [{\"nickname\": \"达人甲\", \"salepoint\": \"稳胆推荐\", \"money\": 8, \"link\": \"https://daren.example/p1\"}]}]");
        // States and days chosen to test the order: m1 and m4 are on sale (0) on different days,
        // m2 has ended (-11) and m3 is in play (1). m3 and m4 have no votes.
        server.put("footballMatches", "["
                + match("m1", "2027-06-01", "英超", 0, "曼联", "切尔西", 60, 20) + ","
                + match("m2", "2027-06-01", "西甲", -11, "皇马", "巴萨", 50, 50) + ","
                + match("m3", "2027-06-01", "英超", 1, "阿森纳", "热刺", 0, 0) + ","
                + match("m4", "2027-06-02", "西甲", 0, "马竞", "塞维利亚", 0, 0) + "]");
    }

    /**
     * Builds one match object as a JSON string; hp and gp fill homePercent and guestPercent. The
     * values are inserted without escaping, so they must not contain quotes.
     */
    static String match(String id, String date, String league, int state, String home, String guest, int hp, int gp) {
        return "{\"matchId\": \"" + id + "\", \"date\": \"" + date + "\", \"league\": \"" + league + "\", \"matchState\": " + state
                + ", \"home\": \"" + home + "\", \"guest\": \"" + guest + "\", \"homePercent\": " + hp + ", \"guestPercent\": " + gp + "}";
    }

    /** Out of review mode (adverts are asked for); the avatar's first-use hint already seen. */
    static void outOfReview() {
        // "IS_UNDER_CHECK_VIPC" false takes the app out of review mode, so adverts are requested;
        // "firstClickAvatar" false skips the avatar hint.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstClickAvatar", false);
    }

    static FragmentActivity host(Fragment fragment) {
        // A plain FragmentActivity, fully set up, serves as the host. The theme is set before the
        // fragment is added, so the fragment's views inflate under that theme.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        // commitNow adds the fragment at once, so getView() is usable when host returns; the 100
        // ms idle then runs the work the fragment posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper (answers arrive there) until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each idling the looper and then sleeping 20 ms, so responses from the
        // server's threads can reach the main looper; the loop stops early once the condition
        // holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted after the final check. On a timeout the caller's
        // assertEquals then fails and reports the actual values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment the pager's adapter gives for a position: 0 football, 1 basketball, 2
     * digit.
     */
    static Fragment page(MainLotteryFragment tab, int position) {
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.ViewPager);
        return ((MainLotteryFragment.MainLotteryFragmentViewPagerAdaper) pager.getAdapter()).getItem(position);
    }

    /**
     * The adapter's data list holds no header views, so its indexes are shifted from adapter
     * positions by getHeaderLayoutCount.
     */
    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /**
     * Counts only SoccerRecommendInfo rows, so it returns an empty list until the football matches
     * have arrived.
     */
    static List<String> matchIds(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof SoccerRecommendInfo) {
                ids.add(((SoccerRecommendInfo) row).getMatchId());
            }
        }
        return ids;
    }

    static View rowView(RecyclerView list, Class<?> type, int nth) {
        List<?> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // nth-- compares and then decrements, so the nth-th match of the type (counting from
            // zero) is the one chosen; for example, nth 1 skips the first match and takes the
            // second.
            if (type.isInstance(rows.get(i)) && nth-- == 0) {
                // Adds the header count to turn the data index into an adapter position, scrolls
                // there and idles, so the RecyclerView binds a holder for that position before it
                // is looked up.
                int position = i + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Reached when fewer than nth + 1 rows of the type exist.
        throw new AssertionError("no row " + type.getSimpleName());
    }

    @Test
    public void footballPageShowsMatchesAndFiltersByLeague() throws InterruptedException {
        MainLotteryFragment tab = new MainLotteryFragment();
        FragmentActivity activity = host(tab);
        RecyclerView list = (RecyclerView) page(tab, 0).getView().findViewById(R.id.recyclerView);
        // Waits until at least one match row is present, because the match list arrives
        // asynchronously after the fragment is hosted.
        waitFor(() -> matchIds(rows(list)).size() > 0);

        // on sale first (by day), then ended; a match in play is left out
        assertEquals(List.of("m1", "m4", "m2"), matchIds(rows(list)));
        // m1 shows 60% for 曼联 against 20%, which gives 60 / 80 = 75 on the bar.
        View first = rowView(list, SoccerRecommendInfo.class, 0);
        assertEquals("曼联", ((TextView) first.findViewById(R.id.hc_name)).getText().toString());
        assertEquals("60%", ((TextView) first.findViewById(R.id.hc_percent)).getText().toString());
        assertEquals(75, ((ProgressBar) first.findViewById(R.id.progressBar)).getProgress());
        // The second match row is m4, with 0 and 0 votes, so its percent panel is hidden.
        assertEquals(View.GONE, rowView(list, SoccerRecommendInfo.class, 1).findViewById(R.id.percentPnl).getVisibility());

        // the header row opens the match lists
        View header = rowView(list, ArticleItem.class, 1);
        assertEquals("单场推荐", ((TextView) header.findViewById(R.id.tv_header)).getText().toString());
        header.findViewById(R.id.itemPnl).performClick();
        Intent lists = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchRecommendActivity.class.getName(), lists.getComponent().getClassName());
        assertEquals(0, lists.getIntExtra("defaultLive", -1));

        // the filter offers the leagues of the page; 英超 unticked leaves 西甲's matches
        header.findViewById(R.id.filterIv).performClick();
        // filterIv starts MatchFilterActivity marked as coming from "FootballRecommendFragment".
        // The test builds that activity from the same intent, so it sees the leagues this page
        // passed.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("FootballRecommendFragment", filter.getStringExtra("actionFrom"));
        MatchFilterActivity filterPage = Robolectric.buildActivity(MatchFilterActivity.class, filter).setup().get();
        LinearLayout leagues = filterPage.findViewById(R.id.leagueList);
        // Two league boxes, one each for 英超 and 西甲, the leagues of the seeded matches; the jingcai
        // option is hidden.
        assertEquals(2, leagues.getChildCount());
        assertEquals(View.GONE, filterPage.findViewById(R.id.jingcaiCheck).getVisibility());
        for (int i = 0; i < leagues.getChildCount(); i++) {
            CheckBox league = (CheckBox) leagues.getChildAt(i);
            if ("英超".equals(league.getText().toString())) {
                // Clicking the 英超 box unticks it; the other league stays ticked.
                league.performClick();
            }
        }
        // Confirming sends the choice back to the page, which then keeps only 西甲's on-sale m4
        // followed by ended m2.
        filterPage.findViewById(R.id.confirmFilter).performClick();
        waitFor(() -> matchIds(rows(list)).equals(List.of("m4", "m2")));
        assertEquals(List.of("m4", "m2"), matchIds(rows(list)));
    }
}
