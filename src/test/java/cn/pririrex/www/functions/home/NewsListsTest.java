/*
 * Opens the older article list screens with the extras their code reads and checks what they list
 * from StandInServer data. All 25 news have one shape: each is in the ssq and industry.data
 * categories and in part p1, and each is an article with articleId a1, so the same data feeds the
 * game list, the industry list and the column list. adapter reaches the inner RecyclerView of an
 * UltimateRecyclerView, and scrolledToEnd triggers its load-more listener through reflection
 * instead of scrolling. The cache test writes and reads the preferences that the game list uses.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.IndustryArticlesActivity;
import cn.pririrex.www.activities.OriginalArticleActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The article lists started with what their code reads: a game's news (CommonNewsListActivity,
 * pages by the last article's id), the industry articles, the original columns with 更多 to a
 * column's own list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {

    @Before
    public void setUp() throws IOException {
        StandInServer server = StandIn.start();
        // The replace puts type and articleId in front of every title key, so each generated item
        // carries both.
        server.put("news", SportsNewsTest.news("n", 25, "\"category\": [\"ssq\", \"industry.data\"], \"part\": \"p1\"")
                .replace("\"title\"", "\"type\": \"article\", \"articleId\": \"a1\", \"title\""));
        // p1 is an original part with two articles, and p2 is an expert part with none; the
        // original columns screen is asserted to show a single row, p1.
        server.put("parts", "[{\"_id\": \"p1\", \"kind\": \"original\", \"part\": \"原创专栏\", \"desc\": \"每周\","
                + " \"articles\": [{\"_id\": \"n1\", \"title\": \"n新闻1\"}, {\"_id\": \"n2\", \"title\": \"n新闻2\"}]},"
                + " {\"_id\": \"p2\", \"kind\": \"expert\", \"part\": \"专家专栏\", \"articles\": []}]");
    }

    private static RecyclerView.Adapter adapter(UltimateRecyclerView list) {
        // The adapter is null until the first answer sets it, which is why the waits check for
        // null.
        return list.mRecyclerView.getAdapter();
    }

    @Test
    public void gameNewsFirstAndNextPage() throws InterruptedException {
        // game picks the news and the cache key, and game_name becomes the action bar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonNewsListActivity.class)
                .putExtra("game", "ssq").putExtra("game_name", "双色球");
        CommonNewsListActivity activity = Robolectric.buildActivity(CommonNewsListActivity.class, intent).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.RecyclerView);
        waitFor(() -> adapter(list) != null && adapter(list).getItemCount() >= 20);
        assertEquals("双色球", activity.getSupportActionBar().getTitle());
        // 20 articles make the first page of the 25.
        assertEquals(20, ((cn.pririrex.www.adapters.RecyclerViewBaseAdapter) adapter(list)).getDataCount());

        // Reports 20 items with index 19 as the last one visible, as a real scroll to the end
        // would; the listener fetches the next page, which brings the count to 25.
        scrolledToEnd(list, 20, 19);
        waitFor(() -> ((cn.pririrex.www.adapters.RecyclerViewBaseAdapter) adapter(list)).getDataCount() >= 25);
        assertEquals(25, ((cn.pririrex.www.adapters.RecyclerViewBaseAdapter) adapter(list)).getDataCount());
    }

    @Test
    public void aGameTheServerFailsShowsOnlyItsOwnCache() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonNewsListActivity.class).putExtra("game", "ssq");
        // A successful ssq load comes first, leaving ssq's list cached under comment_news_ssq,
        // which is read below.
        UltimateRecyclerView ssq = Robolectric.buildActivity(CommonNewsListActivity.class, intent).setup().get().findViewById(R.id.RecyclerView);
        waitFor(() -> adapter(ssq) != null && adapter(ssq).getItemCount() >= 20);

        // another game (no such path: the server answers 404) does not show ssq's cached list
        intent.putExtra("game", "ssq/x");
        UltimateRecyclerView other = Robolectric.buildActivity(CommonNewsListActivity.class, intent).setup().get().findViewById(R.id.RecyclerView);
        // Once the refresh spinner stops, the failed answer has been handled; the list must then
        // be empty or have no adapter at all.
        waitFor(() -> !other.mSwipeRefreshLayout.isRefreshing());
        assertEquals(0, adapter(other) == null ? 0 : adapter(other).getItemCount());

        // with a good cache of its own, the error answer leaves it and its list in place
        String good = PrefsUtils.getString(RuntimeEnvironment.getApplication(), "comment_news_ssq", "");
        // Copies ssq's cache to the key that ssq/x uses, which is comment_news_ followed by the
        // game.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "comment_news_ssq/x", good);
        UltimateRecyclerView cached = Robolectric.buildActivity(CommonNewsListActivity.class, intent).setup().get().findViewById(R.id.RecyclerView);
        waitFor(() -> !cached.mSwipeRefreshLayout.isRefreshing());
        assertEquals(20, adapter(cached) == null ? 0 : adapter(cached).getItemCount());
        // The cache is compared after the failure to show that the error answer did not overwrite
        // it.
        assertEquals(good, PrefsUtils.getString(RuntimeEnvironment.getApplication(), "comment_news_ssq/x", ""));
    }

    /** What the list does when the user scrolls to its end: its load-more listener runs. */
    static void scrolledToEnd(UltimateRecyclerView list, int itemsCount, int lastVisible) {
        try {
            // onLoadMoreListener is read by reflection; if the field is not found, the lookup
            // fails as an AssertionError.
            java.lang.reflect.Field f = UltimateRecyclerView.class.getDeclaredField("onLoadMoreListener");
            f.setAccessible(true);
            ((UltimateRecyclerView.OnLoadMoreListener) f.get(list)).loadMore(itemsCount, lastVisible);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void industryArticles() throws InterruptedException {
        IndustryArticlesActivity activity = Robolectric.buildActivity(IndustryArticlesActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.RecyclerView);
        waitFor(() -> adapter(list) != null);
        // The first page holds 20 of the 25 industry.data articles, and getArticle(19), the last
        // of them, is n新闻20.
        assertEquals(20, ((cn.pririrex.www.adapters.IndustryArticleAdapter) adapter(list)).getAdapterItemCount());
        assertEquals("n新闻20", ((cn.pririrex.www.adapters.IndustryArticleAdapter) adapter(list)).getArticle(19).getTitle());
    }

    @Test
    public void originalColumnsOpenAColumnAndAnArticle() throws InterruptedException {
        OriginalArticleActivity activity = Robolectric.buildActivity(OriginalArticleActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.RecyclerView);
        waitFor(() -> adapter(list) != null);
        assertEquals(1, ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) adapter(list)).getAdapterItemCount());
        HomeTestSupport.layout(list);
        android.view.View row = list.mRecyclerView.getChildAt(0);
        assertEquals("原创专栏", ((TextView) row.findViewById(R.id.tvPart)).getText().toString());
        android.view.ViewGroup articles = row.findViewById(R.id.articlePnl);
        assertEquals(2, articles.getChildCount());
        // Child 1 is p1's second article, n2, whose id is passed as webview_params.
        articles.getChildAt(1).performClick();
        // shadowOf(activity) reads the launches made from this activity.
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("n2", article.getStringExtra("webview_params"));

        // 更多 starts PictureColumnActivity with the whole part serialized under
        // OriginalArticleInfo.
        row.findViewById(R.id.tvMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureColumnActivity.class.getName(), more.getComponent().getClassName());
        OriginalArticleInfo part = (OriginalArticleInfo) more.getSerializableExtra("OriginalArticleInfo");
        // The column screen built from that intent takes the part's name as its title and lists 20
        // of p1's articles.
        PictureColumnActivity column = Robolectric.buildActivity(PictureColumnActivity.class, more).setup().get();
        UltimateRecyclerView columnList = column.findViewById(R.id.RecyclerView);
        waitFor(() -> adapter(columnList) != null);
        assertEquals("原创专栏", column.getSupportActionBar().getTitle());
        assertEquals("p1", part.get_id());
        assertEquals(20, ((cn.pririrex.www.adapters.IndustryArticleAdapter) adapter(columnList)).getAdapterItemCount());
    }
}
