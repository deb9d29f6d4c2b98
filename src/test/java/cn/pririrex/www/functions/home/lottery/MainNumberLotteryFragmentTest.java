/*
 * Runs the digit page of the lottery tab, page 2, hosted in a bare FragmentActivity, with news,
 * games, panels and one draw card seeded in setUp. The single test waits for articles to arrive
 * and then checks, in order: the lottery strip, the draw card and its sign-in gate, the tools row,
 * and the first article. Opening the page writes "sz" under LAST_OPEN_KEY, and a second tab hosted
 * at the end shows that it starts on page 2.
 */
package cn.pririrex.www.functions.home.lottery;

import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.host;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.page;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.rowView;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.rows;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.greendao.cache.SystemConfigCache;

import com.app.vipc.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The lottery tab's digit-lottery page: the strip of lotteries opening their article lists, the
 * draw card (subscribing asks a signed-out user to sign in), the tools row, recommended articles;
 * the page is the one the tab opens with next time.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNumberLotteryFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        MainLotteryFragmentTest.outOfReview();
        // Both articles use the "digit" feed, and a1's title is expected on the first AdvertItem
        // row.
        server.put("news", "[{\"_id\": \"a1\", \"feed\": \"digit\", \"title\": \"双色球第001期分析\"},"
                + " {\"_id\": \"a2\", \"feed\": \"digit\", \"title\": \"大乐透杀号\"}]");
        // One game, ssq, which becomes the strip's second item.
        server.put("digitGames", "[{\"game\": {\"_id\": \"ssq\", \"name\": \"双色球\"}}]");
        // One panel, which comes before the games in the strip.
        server.put("digitPanels", "[{\"queryId\": \"p1\", \"title\": \"彩诗\"}]");
        // A "ticai" card, expected to show 体彩 as its league and its displayTime as the info text.
        server.put("digitCards", "[{\"type\": \"ticai\", \"model\": {\"matchId\": \"d1\", \"home\": \"大乐透\", \"guest\": \"第001期\","
                + " \"matchState\": 0, \"displayTime\": \"20:30 开奖\"}}]");
    }

    @Test
    public void digitPageShowsLotteriesDrawAndArticles() throws InterruptedException {
        MainLotteryFragment tab = new MainLotteryFragment();
        FragmentActivity activity = host(tab);
        ((ViewPager) tab.getView().findViewById(R.id.ViewPager)).setCurrentItem(2);
        // The wait is on AdvertItem rows because the articles arrive last; by then the strip and
        // the card rows are in the list too.
        RecyclerView list = (RecyclerView) page(tab, 2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).stream().anyMatch(r -> r instanceof AdvertItem));
        assertEquals("sz", SystemConfigCache.getConfig(MainLotteryFragment.LAST_OPEN_KEY).getValue());

        // the strip: panels, then games; a game opens its article list
        RecyclerView strip = (RecyclerView) list.findViewById(R.id.tabRecyclerView);
        // One panel plus one game gives 2 strip items.
        assertEquals(2, strip.getAdapter().getItemCount());
        // Position 1 is the ssq game; clicking it opens NumberLotteryListActivity with the game's
        // _id and name as extras.
        View ssq = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("双色球", ((TextView) ssq.findViewById(R.id.tvTitle)).getText().toString());
        ssq.performClick();
        Intent articles = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumberLotteryListActivity.class.getName(), articles.getComponent().getClassName());
        assertEquals("ssq", articles.getStringExtra("id"));
        assertEquals("双色球", articles.getStringExtra("name"));

        // the draw card: 体彩, subscribing needs a signed-in user
        View card = rowView(list, MatchItem.class, 0);
        // The 体彩 league label is expected to come from the card's "ticai" type.
        assertEquals("体彩", ((TextView) card.findViewById(R.id.league)).getText().toString());
        assertEquals("20:30 开奖", ((TextView) card.findViewById(R.id.info)).getText().toString());
        card.findViewById(R.id.liveTextRoot).performClick();
        // Subscribing from liveTextRoot with no user signed in is expected to start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // tools row and articles
        rowView(list, cn.pririrex.www.entities.DividerItem.class, 0).findViewById(R.id.infoTv3).performClick();
        // infoTv3 of the tools row opens the browser with ApiConstants.LOTTERY_POCK_NUM as its
        // webview_params.
        Intent tool = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(ApiConstants.LOTTERY_POCK_NUM, tool.getStringExtra("webview_params"));
        assertEquals("双色球第001期分析", ((TextView) rowView(list, AdvertItem.class, 0).findViewById(R.id.tvTitle)).getText().toString());

        // opened again, the tab shows the digit page
        MainLotteryFragment again = new MainLotteryFragment();
        // A fresh tab reads the "sz" written when page 2 was chosen, so it opens on page 2.
        host(again);
        assertEquals(2, ((ViewPager) again.getView().findViewById(R.id.ViewPager)).getCurrentItem());
    }
}
