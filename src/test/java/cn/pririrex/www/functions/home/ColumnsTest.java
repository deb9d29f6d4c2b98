/*
 * Drives the columns page of the home screen against StandInServer. setUp serves nine columns and
 * 25 column news, then the single test checks the page's rows, clicks cells of the grid and builds
 * the list and detail activities from the intents those clicks recorded. started reads launches in
 * the order they happened, so each click must be followed by exactly one started call.
 * belowToolbar compares window positions to check that a row's image is not drawn under the
 * toolbar.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.functions.home.columns.ColumnsDetailActivity;
import cn.pririrex.www.functions.home.columns.ColumnsListActivity;

import com.app.vipc.R;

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
 * The columns page: a grid of up to 7 columns and 更多, the column news with the back-to-top
 * button far down; 更多 opens the list of all columns, a column its own news.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnsTest {

    @Before
    public void setUp() throws IOException {
        StandInServer server = StandIn.start();
        HomeTestSupport.outOfReview();
        StringBuilder columns = new StringBuilder("[");
        // Builds the JSON objects c1..c9 named 专栏1..专栏9, with a comma before every entry but the
        // first; nine columns are more than the grid's seven, so 更多 is needed.
        for (int i = 1; i <= 9; i++) {
            columns.append(i > 1 ? "," : "").append("{\"id\": \"c").append(i).append("\", \"name\": \"专栏").append(i).append("\", \"desc\": \"简介\"}");
        }
        server.put("columns", columns.append("]").toString());
        // Every news item is in the column feed and in column c1, so both the home page and c1's
        // detail list them, titled k新闻1 onwards.
        server.put("news", SportsNewsTest.news("k", 25, "\"feed\": [\"column\"], \"column\": \"c1\""));
    }

    private static Intent started() {
        // Removes and returns the oldest launch not yet read, or null if there is none, so a
        // second call after one click would read the next click's intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the view's top lies at or below the bottom of the screen's toolbar (toolbarRoot). */
    static boolean belowToolbar(Activity activity, View view) {
        int[] at = new int[2], bar = new int[2];
        view.getLocationInWindow(at);
        activity.findViewById(R.id.toolbarRoot).getLocationInWindow(bar);
        // Compares the view's window y with the toolbar's top plus its height; for example, a
        // toolbar at y 0 with height 168 requires the image at y 168 or lower.
        return at[1] >= bar[1] + activity.findViewById(R.id.toolbarRoot).getHeight();
    }

    @Test
    public void columnsGridListAndDetail() throws InterruptedException {
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        Fragment columns = SportsNewsTest.page(home, 4);
        RecyclerView list = columns.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() > 20);
        // 21 rows: one row ahead of the news (it holds the grid, found inside the list below),
        // then the first 20 of the 25 news, with k新闻1 at index 1.
        assertEquals(21, rows(list).size());
        assertEquals("k新闻1", ((NewsItem) rows(list).get(1)).getTitle());

        // Rows are bound only after layout, so the grid view inside the first row can be found
        // only from here on.
        HomeTestSupport.layout(list);
        assertEquals(View.VISIBLE, columns.getView().findViewById(R.id.top).getVisibility());
        RecyclerView grid = list.findViewById(R.id.tabRecyclerView);
        // Nine columns are served but eight cells are shown: seven columns plus 更多.
        assertEquals(8, grid.getAdapter().getItemCount());
        HomeTestSupport.layout(grid);
        // Child 7 is the last cell, 更多.
        grid.getChildAt(7).performClick();
        assertEquals(ColumnsListActivity.class.getName(), started().getComponent().getClassName());
        // Child 0 is column c1; its intent carries id c1 and is reused below to start the detail
        // screen.
        grid.getChildAt(0).performClick();
        Intent detail = started();
        assertEquals(ColumnsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("id"));

        ColumnsListActivity all = Robolectric.buildActivity(ColumnsListActivity.class).setup().get();
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        waitFor(() -> rows(allList).size() > 1);
        // Ten rows for nine columns: 专栏9 is at index 9, so one row precedes the columns.
        assertEquals(10, rows(allList).size());
        assertEquals("专栏9", ((AvatarIndicatorInfo) rows(allList).get(9)).getName());
        assertTrue(belowToolbar(all, allList.getChildAt(1).findViewById(R.id.ivNewsImage)));

        // Built from the captured intent, so the detail screen reads id c1 just as it would after
        // the click.
        ColumnsDetailActivity column = Robolectric.buildActivity(ColumnsDetailActivity.class, detail).setup().get();
        RecyclerView columnList = column.findViewById(R.id.recyclerView);
        waitFor(() -> rows(columnList).size() > 20);
        // Row 0 is the column's own header, followed by its news from index 1.
        assertEquals("专栏1", ((AvatarIndicatorInfo) rows(columnList).get(0)).getName());
        assertTrue(belowToolbar(column, columnList.getChildAt(0).findViewById(R.id.ivNewsImage)));
        assertEquals("k新闻1", ((NewsItem) rows(columnList).get(1)).getTitle());
    }
}
