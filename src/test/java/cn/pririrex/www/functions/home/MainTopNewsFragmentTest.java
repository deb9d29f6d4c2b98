/*
 * Hosts the home screen and drives its top news page through one long scenario against
 * StandInServer: building the first page, polling the live score, loading the next page and
 * refreshing. setUp keeps the server in a field so the test can change a served record while it
 * runs. The steps must run in this order, because each one waits on the list state the previous
 * one left.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.entities.home.BannerItem2;
import cn.pririrex.www.entities.home.JcToolsItem;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.functions.home.topnews.MainTopNewsFragment;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The home tab's first page, top news, as MainActivity shows it: banner, tools row, the match
 * card with its live score, news with a server advert spliced in, paging, and the refresh a
 * second tap on the home tab starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTopNewsFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        StringBuilder news = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            // 25 top-feed articles n1..n25 titled 头条1..头条25, each opening the article with its own
            // id.
            news.append(i > 1 ? "," : "").append("{\"_id\": \"n").append(i).append("\", \"feed\": [\"top\"], \"vt\": 1, \"title\": \"头条")
                    .append(i).append("\", \"tag\": \"足球\", \"app\": {\"type\": \"article\", \"arguments\": {\"item0\": \"n").append(i).append("\"}}}");
        }
        server.put("news", news.append("]").toString());
        server.put("homeBanners", "[{\"_id\": \"b1\", \"title\": \"焦点\", \"image\": \"/b1.png\"}]");
        server.put("homeCards", "[{\"type\": \"football\", \"model\": {\"matchId\": \"m1\", \"home\": \"主队\", \"guest\": \"客队\","
                + " \"league\": \"英超\", \"matchState\": 1, \"homeScore\": 0, \"guestScore\": 0}}]");
        // One advert, which appears among the news at row 3.
        server.put("adverts", "[{\"_id\": \"ad9\", \"space\": \"home-article-all\", \"title\": \"广告一\", \"image\": \"/ad.png\", \"vt\": 5}]");
    }

    private static MainTopNewsFragment topNews(MainFragment home) {
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.ViewPager);
        // Page 0 of the home pager is the top news fragment; its view already exists because host
        // committed the home fragment at once.
        return (MainTopNewsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    @Test
    public void showsTheFeedScoresPagesAndRefreshes() throws InterruptedException {
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        RecyclerView list = (RecyclerView) topNews(home).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() > 20);

        List<?> rows = rows(list);
        // 26 rows: banner, tools, row 2, the advert at 3, the match card at 4, row 5, then 20
        // articles from index 6.
        assertEquals(26, rows.size());
        assertTrue(rows.get(0) instanceof BannerItem2);
        assertTrue(rows.get(1) instanceof JcToolsItem);
        NewsItem advert = (NewsItem) rows.get(3);
        assertTrue(advert.isAdvertNews());
        assertEquals("广告一", advert.getTitle());
        MatchItem card = (MatchItem) rows.get(4);
        assertEquals("主队", card.getHome());
        assertEquals("头条1", ((NewsItem) rows.get(6)).getTitle());
        HomeTestSupport.layout(list);
        // After layout, the view holder at position 6 shows the same title, so the row is bound in
        // the view and not only present in the data.
        assertEquals("头条1", ((TextView) list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.title)).getText().toString());

        // the live score poll, every 10 s
        server.records("homeCards").get(0).getAsJsonObject("model").addProperty("homeScore", 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // card is the object held in the rows, so this passes only if the poll updates it in
        // place.
        waitFor(() -> card.getHomeScore() == 2);
        assertEquals(2, card.getHomeScore());

        // the footer bound by the layout above asked for the next page (a second request by hand would
        // still be in flight at the refresh below): it continues after the last article given
        waitFor(() -> rows(list).size() > 26);
        // 31 rows: 26 plus the remaining articles 21..25, with the last one, 头条25, at index 30.
        assertEquals(31, rows(list).size());
        assertEquals("头条25", ((NewsItem) rows(list).get(30)).getTitle());

        // tapping the home tab again refreshes the idle list: the feed starts again
        home.refreshTopNews();
        // Back to the first page's 26 rows with 头条1 at index 6, so the refresh replaced the paged
        // rows instead of appending to them.
        waitFor(() -> rows(list).size() == 26);
        assertEquals("头条1", ((NewsItem) rows(list).get(6)).getTitle());
    }
}
