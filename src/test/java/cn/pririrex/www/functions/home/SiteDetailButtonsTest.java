/*
 * Drives DetailMainActivity, where the "page_index" extra chooses between a site (1) and a game
 * (0), against the server from StandIn.start. setUp seeds one site, one activity article, one
 * user, and saves a matching UserAccount through UserManager, so the comment button acts for a
 * signed-in user. Each screen the detail page opens is rebuilt from the recorded intent and
 * checked on its own. The score form posts to "siteScores", which the test reads back with
 * server.records. The game test scrolls the list by real touch events until the next page of news
 * is requested.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.SynopsisDialogActivity;
import cn.pririrex.www.activities.WebsitesCommentsActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import server.StandIn;
import server.StandInServer;

/**
 * A site's detail page: its activity articles; 简介 opens the synopsis dialog with the site's
 * record; the comment button opens the score form for a signed-in user, whose score the server
 * keeps for the site. A game's detail page asks the next page when its list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteDetailButtonsTest {
    /**
     * Reassigned per test. siteWithAShortScore overrides "navSites" on it before building the
     * activity.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        // The score fields are strings, and overall carries two decimals.
        server.put("navSites", "[{\"_id\": \"w1\", \"name\": \"示例彩票网\", \"intro\": \"老牌彩票资讯站\", \"platform\": {\"mb\": \"http://x/m\"},"
                + " \"score\": {\"overall\": \"4.50\", \"count\": \"2\", \"exp\": \"4\", \"ana\": \"5\", \"wid\": \"4\"}}]");
        server.put("news", "[{\"_id\": \"n1\", \"site\": \"w1\", \"category\": \"activity\", \"title\": \"网站活动\", \"submitTime\": \"2026-12-01 10:00\"}]");
        // The record's _id, token and nickname match the account saved below, so the signed-in
        // user and the server agree.
        server.put("users", "[{\"_id\": \"u7\", \"token\": \"t7\", \"nickname\": \"彩民七号\"}]");
        UserAccount account = new UserAccount();
        account.set_id("u7");
        account.setToken("t7");
        account.setNickname("彩民七号");
        UserManager.getInstance().saveUser(account);
    }

    @Test
    public void synopsisAndSiteScore() throws InterruptedException {
        // page_index 1 opens the site view, while game() passes 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMainActivity.class)
                .putExtra("channel_id", "w1").putExtra("page_index", 1);
        DetailMainActivity detail = Robolectric.buildActivity(DetailMainActivity.class, intent).setup().get();
        waitFor(() -> "示例彩票网".equals(((TextView) detail.findViewById(R.id.tvDetailTitle)).getText().toString()));

        // the site's activity articles, each row with its date
        waitFor(() -> {
            HomeTestSupport.layout(detail.findViewById(R.id.detailListView));
            return detail.findViewById(R.id.tvCommentCount) != null;
        });
        // The row shows only the date part of submitTime, without the time.
        assertEquals("2026-12-01", ((TextView) detail.findViewById(R.id.tvCommentCount)).getText().toString());

        // Calls the menu handler directly with a RoboMenuItem, so no options menu has to be
        // inflated.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.synopsis_menu));
        Intent synopsis = shadowOf(detail).getNextStartedActivity();
        assertEquals(SynopsisDialogActivity.class.getName(), synopsis.getComponent().getClassName());
        SynopsisDialogActivity dialog = Robolectric.buildActivity(SynopsisDialogActivity.class, synopsis).setup().get();
        // The title is the site name followed by 网站简介, and the text is the site's intro.
        assertEquals("示例彩票网网站简介", ((TextView) dialog.findViewById(R.id.synopsisTitle)).getText().toString());
        assertEquals("老牌彩票资讯站", ((TextView) dialog.findViewById(R.id.synopsisText)).getText().toString());

        detail.findViewById(R.id.detail_bottom_btn2).performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebsitesCommentsActivity.class.getName(), comments.getComponent().getClassName());
        WebsitesCommentsActivity form = Robolectric.buildActivity(WebsitesCommentsActivity.class, comments).setup().get();
        ((RatingBar) form.findViewById(R.id.expRating)).setRating(5);
        ((RatingBar) form.findViewById(R.id.anaRating)).setRating(4);
        ((RatingBar) form.findViewById(R.id.widRating)).setRating(3);
        ((EditText) form.findViewById(R.id.commentEdit)).setText("提款很快");
        // The ratings 5, 4 and 3 are set before submitting. The poll waits for the form to finish,
        // which happens once the score has been sent.
        form.findViewById(R.id.submitBtn).performClick();
        waitFor(form::isFinishing);
        assertEquals(1, server.records("siteScores").size());
        JsonObject score = server.records("siteScores").get(0);
        assertEquals("w1", score.get("site").getAsString());
        // overall is the mean of the three ratings: (5 + 4 + 3) / 3 = 4.0.
        assertEquals("4.0", score.get("overall").getAsString());
        assertEquals("提款很快", score.get("comment").getAsString());
        assertEquals("彩民七号", score.getAsJsonObject("user").get("nickname").getAsString());
    }

    @Test
    public void siteWithAShortScore() throws InterruptedException {
        // A site with an empty mobile address, a count of 0, an overall of "5" without decimals,
        // and no exp, ana or wid fields.
        server.put("navSites", "[{\"_id\": \"w2\", \"name\": \"新站\", \"platform\": {\"mb\": \"\"}, \"score\": {\"overall\": \"5\", \"count\": \"0\"}}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMainActivity.class)
                .putExtra("channel_id", "w2").putExtra("page_index", 1);
        DetailMainActivity detail = Robolectric.buildActivity(DetailMainActivity.class, intent).setup().get();
        waitFor(() -> "新站".equals(((TextView) detail.findViewById(R.id.tvDetailTitle)).getText().toString()));
        // The bar shows the whole-number overall exactly.
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.rbDetailRatingBar)).getRating(), 0f);
        // With no exp, ana or wid values the score line keeps just the three labels, four spaces
        // apart with one trailing space.
        assertEquals("体验    分析    提款 ", ((TextView) detail.findViewById(R.id.tvDetailScoreItem)).getText().toString());
    }

    private static DetailMainActivity game(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMainActivity.class)
                .putExtra("channel_id", id).putExtra("page_index", 0);
        // visible() attaches the window, so the list gets a real size and can take the touch
        // events that scroll it.
        return Robolectric.buildActivity(DetailMainActivity.class, intent).setup().visible().get();
    }

    private static ListView list(DetailMainActivity detail) {
        return ((PullToRefreshListView) detail.findViewById(R.id.detailListView)).getRefreshableView();
    }

    /** The page's rows (the list wraps its adapter with the two header rows). */
    private static int rows(DetailMainActivity detail) {
        // The cast holds only while the list has header or footer views, because ListView wraps
        // its adapter in a HeaderViewListAdapter only then.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list(detail).getAdapter();
        return adapter.getWrappedAdapter().getCount();
    }

    @Test
    public void gameListAsksItsNextPageAtItsEnd() throws InterruptedException {
        server.put("navGames", "[{\"_id\": \"ssq\", \"name\": \"双色球\"}]");
        StringBuilder news = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            news.append(i > 1 ? "," : "").append("{\"_id\": \"e").append(i).append("\", \"game\": \"ssq\", \"category\": \"experts\",")
                    .append(" \"title\": \"专家推荐").append(i).append("\", \"submitTime\": \"2026-12-01 10:00\"}");
        }
        // 25 expert articles for the game ssq, one more page's worth than the first 20.
        server.put("news", news.append("]").toString());
        DetailMainActivity detail = game("ssq");
        // The first page holds 20 rows.
        waitFor(() -> rows(detail) == 20);

        // a finger pushes the list up, slowly, until its last row shows
        ListView list = list(detail);
        // At most 20 swipes. The loop stops once the last visible position reaches the last data
        // row, the total count less one and less the footers. Each swipe presses near the bottom,
        // moves through the middle to the top and lifts, over 1.5 s of event time, and the main
        // looper is idled so the scroll and its callbacks run before the next check.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1 - list.getFooterViewsCount(); i++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, list.getHeight() / 2f, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 20 + 5 = 25 rows once the second page has been appended.
        waitFor(() -> rows(detail) == 25);
        assertEquals(25, rows(detail));
    }
}
