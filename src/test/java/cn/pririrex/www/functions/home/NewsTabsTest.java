/*
 * Checks the two news pages that have category tabs, driving a hosted MainFragment with
 * Robolectric against the server from StandIn.start. Each test seeds JSON collections with
 * server.put before building the fragment, since the pages query the server when they are created.
 * It then picks a pager page through SportsNewsTest.page and polls with waitFor until the list
 * holds the expected row count. Clicking a tab starts a fresh query, and its arrival is awaited
 * the same way. The JSON arrays come from SportsNewsTest.news, and several arrays are spliced into
 * the single "news" collection so one server answers every tab.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.entities.AdvertItem;

import com.app.vipc.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The two news pages with category tabs: sports headlines (a tab shows its category) and the
 * digit-lottery news (推荐, the games, the panels); an article once opened is marked read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {
    /**
     * Reassigned in every setUp, so each test seeds a new server rather than one holding the
     * previous test's collections.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
    }

    /**
     * Casts whatever HomeTestSupport.rows holds at that position, so a row that is not an
     * AdvertItem fails with ClassCastException rather than an assertion.
     */
    private static String title(RecyclerView list, int row) {
        return ((AdvertItem) rows(list).get(row)).getTitle();
    }

    /** The shown row whose title is the given one. */
    private static View rowView(RecyclerView list, String title) {
        // Only children currently attached to the RecyclerView are scanned, so the list must have
        // been laid out first. A row scrolled off screen, or one without R.id.tvTitle, yields
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void sportsHeadlinesByCategory() throws InterruptedException {
        // Two tabs are seeded, and the test later expects exactly two tab children.
        server.put("sportTabs", "[{\"name\": \"NBA\", \"category\": \"nba\"}, {\"name\": \"英超\", \"category\": \"epl\"}]");
        String all = SportsNewsTest.news("s", 25, "\"feed\": [\"sport\"]");
        String nba = SportsNewsTest.news("nba", 3, "\"category\": \"sport.nba\"");
        // Joins two arrays by dropping the last "]" of one and the first "[" of the other, e.g.
        // "[a,b]" and "[c]" give "[a,b,c]". That yields 25 sport items followed by 3 nba items. It
        // depends on news() always returning a bracketed, non-empty array.
        server.put("news", all.substring(0, all.length() - 1) + "," + nba.substring(1));
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        Fragment sports = SportsNewsTest.page(home, 5);
        RecyclerView list = sports.getView().findViewById(R.id.recyclerView);
        // Only 20 of the 25 "sport" items arrive, so the first load is one page of 20. The poll is
        // needed because loading runs off the test thread.
        waitFor(() -> rows(list).size() == 20);
        assertEquals("s新闻1", title(list, 0));

        RecyclerView tabs = sports.getView().findViewById(R.id.tabRecyclerView);
        HomeTestSupport.layout(tabs);
        assertEquals(2, tabs.getChildCount());
        // Tab 0 is NBA. Its list holds just the 3 items whose category is "sport.nba", so the row
        // count drops from 20 to 3.
        tabs.getChildAt(0).performClick();
        waitFor(() -> rows(list).size() == 3);
        assertEquals("nba新闻1", title(list, 0));
    }

    @Test
    public void digitLotteryNewsByGameAndPanelWithReadMarks() throws InterruptedException {
        String digit = SportsNewsTest.news("d", 5, "\"feed\": [\"digit\"], \"type\": \"article\"");
        String ssq = SportsNewsTest.news("ssq", 4, "\"game\": \"ssq\"");
        String poetry = SportsNewsTest.news("p", 2, "\"category\": \"poetry1\"");
        // Splices three arrays into one of 11 items (5 digit, 4 ssq, 2 poetry). The middle array
        // loses both brackets, and the outer two lose one each.
        server.put("news", digit.substring(0, digit.length() - 1) + "," + ssq.substring(1, ssq.length() - 1) + "," + poetry.substring(1));
        server.put("digitGames", "[{\"game\": {\"_id\": \"ssq\", \"name\": \"双色球\"}}]");
        // One game and one panel, which together with 推荐 give the three tabs asserted below.
        server.put("digitPanels", "[{\"queryId\": \"poetry1\", \"title\": \"诗谜\"}]");
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        Fragment lottery = SportsNewsTest.page(home, 6);
        RecyclerView list = lottery.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() == 5);
        // Checked before any click, so the later read mark is known to come from opening the
        // article.
        assertFalse(((AdvertItem) rows(list).get(0)).isRead());

        // the first article opens its page, and reads as read from then on
        HomeTestSupport.layout(list);
        RecyclerView tabs = list.findViewById(R.id.tabRecyclerView);
        HomeTestSupport.layout(tabs);
        assertEquals(3, tabs.getChildCount());
        // rowView returns null when the row is not attached, which would surface here as a
        // NullPointerException.
        rowView(list, "d新闻1").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), started.getComponent().getClassName());
        // The article's _id travels as the "webview_params" extra.
        assertEquals("d1", started.getStringExtra("webview_params"));

        // Tab 1 is the game ssq (4 rows) and tab 2 is the panel poetry1 (2 rows). Each tab filters
        // the same spliced news collection by a different field.
        tabs.getChildAt(1).performClick();
        waitFor(() -> rows(list).size() == 4);
        assertEquals("ssq新闻1", title(list, 0));
        tabs.getChildAt(2).performClick();
        waitFor(() -> rows(list).size() == 2);
        assertEquals("p新闻1", title(list, 0));
        // Returning to 推荐 reloads its 5 rows. Only the first is read, so the mark survives the
        // reload and applies per article, not to the whole list.
        tabs.getChildAt(0).performClick();
        waitFor(() -> rows(list).size() == 5);
        assertTrue(((AdvertItem) rows(list).get(0)).isRead());
        assertFalse(((AdvertItem) rows(list).get(1)).isRead());
    }

    @Test
    public void theHeadlinesLoadAgainWhenTheUserComesBack() throws InterruptedException {
        // Three items on the "top" feed, the page at pager index 0.
        server.put("news", SportsNewsTest.news("t", 3, "\"feed\": [\"top\"]"));
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        HomeTestSupport.layout(home.getView());
        ViewPager pager = home.getView().findViewById(R.id.ViewPager);
        // Both jumps use smoothScroll false, so the switches happen at once. The test checks that
        // page 0 has rows again after the user leaves it for page 6 and comes back.
        pager.setCurrentItem(6, false);
        pager.setCurrentItem(0, false);
        Fragment top = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // A one-element array lets the lambda store the view it finds, because a captured local
        // must be effectively final. The lookup is repeated on every poll, since the page's view
        // may be rebuilt after returning.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = top.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                && list[0].getAdapter().getItemCount() > 0);
        assertTrue(list[0].getAdapter().getItemCount() > 0);
    }
}
