/*
 * Opens NumberLotteryListActivity directly, with the intent the digit page builds, for the game
 * ssq. setUp seeds 25 ssq articles, one dlt article and an SDK ad space. The test waits for the
 * first page and the banner header, then asks for more and waits for the rest. The first load is
 * expected to return 20 articles, and the second to add the remaining 5 ssq ones.
 */
package cn.pririrex.www.functions.home.lottery;

import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.rows;
import static cn.pririrex.www.functions.home.lottery.MainLotteryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.banner.BannerView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * One lottery's article list as the digit page opens it: its name in the toolbar, the banner its
 * ad space names, pages of 20 articles.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberLotteryListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        StringBuilder news = new StringBuilder("[");
        // 25 ssq articles, s1 to s25; with 20 per page, this needs two loads.
        for (int i = 1; i <= 25; i++) {
            news.append(i > 1 ? "," : "").append("{\"_id\": \"s").append(i).append("\", \"game\": \"ssq\", \"title\": \"双色球专家")
                    .append(i).append("\"}");
        }
        // One dlt article is added, so the list must filter by game: only the 25 ssq articles are
        // expected in the end.
        server.put("news", news.append(", {\"_id\": \"x1\", \"game\": \"dlt\", \"title\": \"大乐透\"}]").toString());
        // The "sdk-digit-tab" space with type 3 is expected to put a BannerView into the list
        // header's bannerContainer.
        server.put("sdkSpaces", "[{\"space\": \"sdk-digit-tab\", \"type\": 3}]");
    }

    @Test
    public void showsTheLotterysArticlesInPagesUnderItsBanner() throws InterruptedException {
        // Casting null to String picks putExtra(String, String); a bare null would match several
        // putExtra overloads and not compile.
        Intent intent = new Intent().putExtra("id", "ssq").putExtra("name", "双色球").putExtra("category", (String) null);
        NumberLotteryListActivity activity = Robolectric.buildActivity(NumberLotteryListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both conditions are waited for: the articles and the banner header can arrive
        // separately.
        waitFor(() -> rows(list).size() == 20 && ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() > 0);

        assertEquals(20, rows(list).size());
        assertEquals("双色球", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The banner sits in the header, so it is adapter position 0, ahead of every article row.
        ViewGroup banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bannerContainer);
        assertNotNull(banner);
        assertEquals(BannerView.class, banner.getChildAt(0).getClass());

        // Called directly, as the adapter would call it at the end of the list; the second page
        // adds 5 more rows.
        activity.onLoadMoreRequested();
        waitFor(() -> rows(list).size() == 25);
        assertEquals(25, rows(list).size());
        // Row 24, the 25th, is s25, so the second page follows the first in order.
        assertEquals("s25", ((cn.pririrex.www.entities.AdvertItem) rows(list).get(24)).get_id());
    }
}
