/*
 * Checks the football page of MainFragment and the league screen it opens, against seeded "news",
 * "homeTabs" and "adverts" collections. setUp seeds 25 football articles, three home tabs (two on
 * the football feed) and two adverts. The test then counts where the adverts land among the 20
 * news rows, clicks a league tab, and rebuilds FootballNewsDetailActivity from the recorded intent
 * to load its first and second pages. news() and page() are package-level helpers that
 * NewsTabsTest and VideoListFragmentTest also use.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.entities.home.HeaderItem;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.functions.home.sportsnews.FootballNewsDetailActivity;

import com.app.vipc.R;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The football news page: its league tabs, the news with the server's adverts spliced in at
 * their places (2 and 16), a tab opening that league's news, whose pages follow on by the last id.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsNewsTest {
    private StandInServer server;

    /**
     * Builds a JSON array of count objects with _id prefix+i, a title of prefix, 新闻 and i, and vt
     * 3 on every third item and 1 otherwise. fields is appended verbatim, so it must be valid JSON
     * members. For example, news("x", 3, "\"a\": 1") gives ids x1 to x3 with vt 1, 1, 3. A count
     * of 0 gives "[]".
     */
    static String news(String prefix, int count, String fields) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            s.append(i > 1 ? "," : "").append("{\"_id\": \"").append(prefix).append(i).append("\", \"vt\": ").append(i % 3 == 0 ? 3 : 1)
                    .append(", \"title\": \"").append(prefix).append("新闻").append(i).append("\", ").append(fields).append("}");
        }
        return s.append("]").toString();
    }

    /**
     * Switches the pager to the page and then asks the adapter for the fragment at that index.
     * Callers read its view, so that fragment has to be the hosted one.
     */
    static Fragment page(MainFragment home, int index) {
        ViewPager pager = home.getView().findViewById(R.id.ViewPager);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        // Every article is on the football feed and in league s1, so the league screen receives
        // all 25.
        String all = news("f", 25, "\"feed\": [\"football\"], \"sport\": \"s1\"");
        server.put("news", all);
        // Only s1 and s2 are on the football feed, which gives the two tabs asserted below. b1
        // belongs to basketball.
        server.put("homeTabs", "[{\"id\": \"s1\", \"feed\": \"football\", \"name\": \"英超\", \"desc\": \"英格兰超级联赛\"},"
                + " {\"id\": \"s2\", \"feed\": \"football\", \"name\": \"西甲\"}, {\"id\": \"b1\", \"feed\": \"basketball\", \"name\": \"NBA\"}]");
        // ad1 is placed at row 2 and ad3, whose space ends in -l17, at row 16.
        server.put("adverts", "[{\"_id\": \"ad1\", \"space\": \"home-article-football\", \"title\": \"足球广告一\", \"vt\": 5},"
                + " {\"_id\": \"ad3\", \"space\": \"home-article-football-l17\", \"title\": \"足球广告三\", \"vt\": 5}]");
    }

    @Test
    public void footballNewsWithAdvertsAndALeague() throws InterruptedException {
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        Fragment football = page(home, 2);
        RecyclerView list = football.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() > 20);

        List<?> rows = rows(list);
        // 22 = 20 news + 2 adverts. Rows 0 to 1 are news 1 to 2, row 2 is ad1, rows 3 to 15 are
        // news 3 to 15, row 16 is ad3, and rows 17 to 21 are news 16 to 20.
        assertEquals(22, rows.size());
        assertEquals("f新闻2", ((NewsItem) rows.get(1)).getTitle());
        assertEquals("足球广告一", ((NewsItem) rows.get(2)).getTitle());
        assertTrue(((NewsItem) rows.get(2)).isAdvertNews());
        assertEquals("足球广告三", ((NewsItem) rows.get(16)).getTitle());
        assertEquals("f新闻20", ((NewsItem) rows.get(21)).getTitle());

        // the league tabs head the list; a tab opens its league
        HomeTestSupport.layout(list);
        // The tab bar is a row of the list, so it is reached only after laying the list out.
        RecyclerView tabs = list.findViewById(R.id.tabRecyclerView);
        assertEquals(2, tabs.getAdapter().getItemCount());
        HomeTestSupport.layout(tabs);
        // Tab 0 is 英超, and its id s1 becomes the "id" extra.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FootballNewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("id"));

        // the league's news: its header, then pages of 20 after the last id
        FootballNewsDetailActivity league = Robolectric.buildActivity(FootballNewsDetailActivity.class, started).setup().get();
        RecyclerView leagueList = league.findViewById(R.id.recyclerView);
        // One header row plus 20 news make 21, so waiting for more than 20 means the first page
        // has loaded.
        waitFor(() -> rows(leagueList).size() > 20);
        assertEquals("英超", ((HeaderItem) rows(leagueList).get(0)).getName());
        assertEquals("英超", ((TextView) league.findViewById(R.id.toolbar_title)).getText().toString());
        // The next request follows the last shown id, f20, and returns the 5 remaining articles:
        // 21 + 5 = 26 rows.
        league.onLoadMoreRequested();
        waitFor(() -> rows(leagueList).size() > 21);
        assertEquals(26, rows(leagueList).size());
        assertEquals("f新闻25", ((NewsItem) rows(leagueList).get(25)).getTitle());
    }
}
