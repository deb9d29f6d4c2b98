/*
 * Drives AddSubscriptActivity under Robolectric against a server that setUp seeds with one user,
 * twelve topics in two groups and 23 articles. The first test starts with no subscriptions. It
 * checks the picker's rows, checks that submitting with nothing ticked posts nothing, then ticks
 * two topics and checks that they are posted and that the toolbar and visible fragment switch to
 * the articles. The second test seeds eleven subscriptions first, so the article list shows at
 * once. It then checks the header's count of today's articles and pages with loadMore until an
 * empty page turns paging off. setUp runs before each test, so every test starts from the same
 * data and signed-in user.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.pririrex.www.adapters.MySubscriptArticlesRecyclerViewAdapter;
import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.MySubscriptArticlesFragment;
import cn.pririrex.www.fragments.SubscriptFragment;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * Subscriptions: with none, the articles hide and the picker offers 4 + 6 topics; the chosen ones
 * are posted and their articles shown, with today's count on top; more pages follow the last article.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubscriptActivityTest {
    /**
     * Kept so tests can seed extra data with put and read back what the activity posted through
     * records.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // User u1 with token t1 is the one signIn uses at the end of setUp.
        server.put("users", "[{\"_id\": \"u1\", \"token\": \"t1\", \"nickname\": \"彩民一号\"}]");
        StringBuilder groups = new StringBuilder("[{\"title\": \"彩种\", \"list\": [");
        for (int i = 1; i <= 12; i++) {
            // The ternary picks the text before each topic: at i == 6 it closes the first group
            // and opens the second, otherwise it is a comma, except before the first topic. The
            // first group therefore holds s1 to s5 and the second s6 to s12.
            groups.append(i == 6 ? "]}, {\"title\": \"赛事\", \"list\": [" : i > 1 ? "," : "")
                    .append("{\"_id\": \"s").append(i).append("\", \"name\": \"栏目").append(i).append("\", \"desc\": \"说明\"}");
        }
        server.put("subscriptionGroups", groups.append("]}]").toString());
        // Formats today with the same date layout as submitTime, so articles 1 to 3 fall on today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringBuilder articles = new StringBuilder("[");
        for (int i = 1; i <= 23; i++) {
            // The topic is s(i % 11 + 1), so i = 1 gives s2, i = 10 gives s11 and i = 11 gives s1:
            // every article lands in s1 to s11 and none in s12. Only i <= 3 are dated today, which
            // is where the header's count of 3 comes from.
            articles.append(i > 1 ? "," : "").append("{\"_id\": \"x").append(i).append("\", \"articleId\": \"a").append(i)
                    .append("\", \"type\": \"article\", \"title\": \"文章").append(i).append("\", \"topic\": \"s").append(i % 11 + 1)
                    .append("\", \"submitTime\": \"").append(i <= 3 ? today : "2020-01-01").append(" 08:00:00\"}");
        }
        server.put("subscriptionArticles", articles.append("]").toString());
        // Logging out first clears any session left by an earlier test before signIn runs.
        UserManager.getInstance().logout();
        signIn("u1", "t1");
    }

    /**
     * The cast is unchecked, so a wrong id or fragment type fails with a ClassCastException where
     * the result is assigned, not here.
     */
    private static <T extends Fragment> T fragment(AddSubscriptActivity activity, int id) {
        return (T) activity.getSupportFragmentManager().findFragmentById(id);
    }

    @Test
    public void emptyShowsThePickerThenTheChosenTopicsArticles() throws Exception {
        AddSubscriptActivity activity = Robolectric.buildActivity(AddSubscriptActivity.class).setup().get();
        SubscriptFragment picker = fragment(activity, R.id.subscript_fragment);
        MySubscriptArticlesFragment articles = fragment(activity, R.id.my_subscript_articles_fragment);
        // The picker loads its groups asynchronously, so asserting before its adapter is set would
        // race the request.
        waitFor(() -> picker.getRecyclerView().getAdapter() != null);
        assertTrue("no subscriptions: the articles hide", articles.isHidden());
        assertEquals("订阅栏目", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView rows = picker.getRecyclerView();
        // The checkboxes are read from the view holders at positions 1 and 2, so those rows must
        // be bound first.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("2 titles, 2 + 3 rows of two", 7, rows.getAdapter().getItemCount());
        assertEquals("彩种", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Position 1 is the first row of topics, just after the group title at 0; its left box and
        // the right box of the next row are two different topics.
        CheckBox first = (CheckBox) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left_check).findViewById(R.id.checkBox);
        CheckBox other = (CheckBox) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.right_check).findViewById(R.id.checkBox);
        assertTrue(first.getText().toString().startsWith("栏目"));
        picker.submitSubscription();
        // With nothing selected no request is expected to finish, so a fixed pause stands in for a
        // wait before the posted records are counted.
        Thread.sleep(300);
        assertEquals("none chosen: nothing posted", 0, server.records("subscriptions").size());
        // performClick toggles each box, which is how the adapter learns of the selection that
        // getSelectedItems returns.
        first.performClick();
        other.performClick();
        SubscriptRecyclerViewAdapter adapter = (SubscriptRecyclerViewAdapter) rows.getAdapter();
        assertEquals("two topics chosen", 2, adapter.getSelectedItems().size());

        picker.submitSubscription();
        // The wait covers both the post and the swap from the picker to the article fragment.
        waitFor(() -> !articles.isHidden() && articles.getRecyclerView().getAdapter() != null);
        // One posted record per chosen topic.
        assertEquals(2, server.records("subscriptions").size());
        assertEquals("我的订阅", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(articles.getRecyclerView().getAdapter().getItemCount() > 0);
    }

    @Test
    public void articlesCountTodayAndPageAfterTheLast() throws Exception {
        // Subscribing to s1 to s11 covers every topic the seeded articles use, so all 23 articles
        // are eligible.
        server.put("subscriptions", "[{\"uid\": \"u1\", \"_id\": \"s1\"}, {\"uid\": \"u1\", \"_id\": \"s2\"}, {\"uid\": \"u1\", \"_id\": \"s3\"},"
                + "{\"uid\": \"u1\", \"_id\": \"s4\"}, {\"uid\": \"u1\", \"_id\": \"s5\"}, {\"uid\": \"u1\", \"_id\": \"s6\"}, {\"uid\": \"u1\", \"_id\": \"s7\"},"
                + "{\"uid\": \"u1\", \"_id\": \"s8\"}, {\"uid\": \"u1\", \"_id\": \"s9\"}, {\"uid\": \"u1\", \"_id\": \"s10\"}, {\"uid\": \"u1\", \"_id\": \"s11\"}]");
        AddSubscriptActivity activity = Robolectric.buildActivity(AddSubscriptActivity.class).setup().get();
        MySubscriptArticlesFragment articles = fragment(activity, R.id.my_subscript_articles_fragment);
        waitFor(() -> articles.getRecyclerView().getAdapter() != null);
        assertFalse(articles.isHidden());
        MySubscriptArticlesRecyclerViewAdapter adapter = (MySubscriptArticlesRecyclerViewAdapter) articles.getRecyclerView().getAdapter();
        // 21 is one header row plus a first page of 20 of the 23 articles.
        assertEquals("header + a page of 20", 21, adapter.getItemCount());
        RecyclerView rows = articles.getRecyclerView();
        // Measuring and laying out at 480 by 4000 pixels makes the RecyclerView bind its rows;
        // without it findViewHolderForAdapterPosition(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        assertEquals("今天更新了3篇", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // a20 is the last article of the first page, the marker the next page request starts
        // after.
        assertEquals("a20", adapter.getLastArticleId());

        articles.loadMore(true);
        // The second page holds the remaining three articles, so 21 + 3 = 24 items, ending at a23.
        waitFor(() -> adapter.getItemCount() == 24);
        assertEquals("a23", adapter.getLastArticleId());
        articles.loadMore(true);
        // The third request returns an empty page, and the load-more flag going off is the only
        // sign that it has finished.
        waitFor(() -> !articles.isLoadMoreEnabled());
        assertFalse("an empty page ends paging", articles.isLoadMoreEnabled());
    }
}
