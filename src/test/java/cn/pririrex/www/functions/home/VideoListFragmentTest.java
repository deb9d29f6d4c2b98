/*
 * Checks the home pager and its video page, VideoListFragment, against 25 seeded videos. The first
 * load shows 20 rows, and onRefresh puts the remaining 5 above a divider row and states their
 * count in newRecommendationsHint. A share icon in a laid-out row opens a popup, and
 * refreshTopNews on MainFragment switches the pager back to page 0. Each step waits on the row
 * count, since loading is asynchronous.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.entities.home.VideoItem;
import cn.pririrex.www.functions.home.video.VideoListFragment;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The home tab's pages and its second one, the video list: a refresh puts the new videos on top,
 * above a divider, with the hint "为你推荐N条新视频"; a video is shared through the share dialog;
 * tapping the home tab again goes back to the top news.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        StringBuilder videos = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            // Each video has _id v+i, title 视频 plus i, the tag 集锦, a video path and a web url.
            videos.append(i > 1 ? "," : "").append("{\"_id\": \"v").append(i).append("\", \"title\": \"视频").append(i)
                    .append("\", \"tag\": \"集锦\", \"video\": \"/v/").append(i).append(".mp4\", \"url\": \"/web/v/").append(i).append("\"}");
        }
        server.put("videos", videos.append("]").toString());
    }

    @Test
    public void refreshPutsNewVideosOnTopAndSharing() throws InterruptedException {
        MainFragment home = new MainFragment();
        HomeTestSupport.host(home);
        ViewPager pager = home.getView().findViewById(R.id.ViewPager);
        // The home pager has 7 pages, and page 1 is titled 视频.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("视频", pager.getAdapter().getPageTitle(1));
        VideoListFragment videos = (VideoListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        pager.setCurrentItem(1);
        RecyclerView list = videos.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() == 20);
        assertEquals("视频1", ((VideoItem) rows(list).get(0)).getTitle());

        // 26 = 5 new videos (视频21 to 25) on top + 1 divider at row 5 + the 20 earlier rows, so 视频1
        // moves from row 0 to row 6.
        videos.onRefresh();
        waitFor(() -> rows(list).size() > 20);
        assertEquals(26, rows(list).size());
        assertEquals("视频21", ((VideoItem) rows(list).get(0)).getTitle());
        // The divider is the row whose item type is 10002.
        assertEquals(10002, ((MultiItemEntity) rows(list).get(5)).getItemType());
        assertEquals("视频1", ((VideoItem) rows(list).get(6)).getTitle());
        // The hint states the 5 videos added by the refresh.
        assertEquals("为你推荐5条新视频", ((TextView) videos.getView().findViewById(R.id.newRecommendationsHint)).getText().toString());

        // Laid out first so that a view holder exists for row 0.
        HomeTestSupport.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareIv).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());

        // The call switches the pager straight away, so the page can be asserted without polling.
        home.refreshTopNews();
        assertEquals(0, pager.getCurrentItem());
    }
}
