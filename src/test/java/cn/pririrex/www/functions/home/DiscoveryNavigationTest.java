/*
 * Checks the games and sites navigation screen against two games and two sites served by
 * StandInServer. The first test reads the games page, switches the top bar to sites and binds one
 * site row. The second test recreates the activity and repeats the switch. list finds the
 * pull-to-refresh ListView inside a child fragment of the activity's first fragment, and adapter
 * unwraps any header rows. Every read waits for adapter first, because the pages and their data
 * arrive after setup returns.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.fragments.NavigationLotteryFragment;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemWebsitesBinding;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;
import server.StandInServer;

/**
 * The games and sites navigation (AppActionHandler "games"): the games page lists the games, the
 * top bar's second button turns to the sites.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryNavigationTest {

    @Before
    public void setUp() throws IOException {
        StandInServer server = StandIn.start();
        HomeTestSupport.outOfReview();
        // The first game has a cycle and the second has none; the test reads only the names and
        // the count.
        server.put("navGames", "[{\"_id\": \"ssq\", \"name\": \"双色球\", \"cycle\": \"二、四、日\"}, {\"_id\": \"dlt\", \"name\": \"大乐透\"}]");
        // w1 has an overall score and w2 has none; the unscored-row check below depends on this.
        server.put("navSites", "[{\"_id\": \"w1\", \"name\": \"示例彩票网\", \"platform\": {\"mb\": \"\"}, \"score\": {\"overall\": \"4.5\"}},"
                + " {\"_id\": \"w2\", \"name\": \"新站\", \"platform\": {\"mb\": \"\"}}]");
    }

    private static ListView list(DiscoveryActivity activity, int page) {
        // Fragment 0 of the activity is the host, and page indexes its child fragments: 0 for
        // games, 1 for sites. get throws on a list that is still empty, so the first wait checks
        // the fragment count before calling adapter.
        NavigationLotteryFragment fragment = (NavigationLotteryFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(page);
        return (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) fragment.getView().findViewById(R.id.ptlListView)).getRefreshableView();
    }

    /** The page's NavigationAdapter (the list may wrap it with its header rows). */
    private static ListAdapter adapter(DiscoveryActivity activity, int page) {
        ListAdapter adapter = list(activity, page).getAdapter();
        // A ListView with header views wraps its adapter in a HeaderViewListAdapter; unwrapping
        // makes getItem(0) the first game rather than a header row.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void gamesThenSites() throws InterruptedException {
        DiscoveryActivity activity = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && adapter(activity, 0) != null);
        assertEquals("双色球", ((NavigationInfo) adapter(activity, 0).getItem(0)).getName());
        assertEquals(2, adapter(activity, 0).getCount());

        RadioGroup topBar = (RadioGroup) activity.getSupportActionBar().getCustomView();
        // Checking the second radio button moves the pager to page 1; the sites arrive later,
        // hence the wait.
        topBar.check(R.id.naviSites);
        ViewPager pager = activity.findViewById(R.id.naviPager);
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> adapter(activity, 1) != null);
        assertEquals("示例彩票网", ((NavigationInfo) adapter(activity, 1).getItem(0)).getName());

        // a site not scored yet: its row shows its name and no stars
        ItemWebsitesBinding row = (ItemWebsitesBinding) adapter(activity, 1).getView(1, null, list(activity, 1)).getTag();
        assertEquals("新站", row.nameText.getText().toString());
        assertEquals(0f, row.ratingBar.getRating(), 0f);
    }

    @Test
    public void aRecreatedScreenKeepsItsTopBarAndPages() throws InterruptedException {
        ActivityController<DiscoveryActivity> controller = Robolectric.buildActivity(DiscoveryActivity.class).setup();
        waitFor(() -> adapter(controller.get(), 0) != null);
        // recreate destroys and rebuilds the activity, and the new instance must set its custom
        // action bar view again; that is awaited before the cast.
        DiscoveryActivity activity = controller.recreate().get(); // e.g. a rotation
        waitFor(() -> activity.getSupportActionBar().getCustomView() != null);
        assertTrue(activity.getSupportActionBar().getCustomView() instanceof RadioGroup);

        ((RadioGroup) activity.getSupportActionBar().getCustomView()).check(R.id.naviSites);
        // The pager is looked up again on the new instance, which shows that the rebuilt top bar
        // is wired to the rebuilt pager.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.naviPager)).getCurrentItem());
        waitFor(() -> adapter(activity, 1) != null);
        assertEquals("示例彩票网", ((NavigationInfo) adapter(activity, 1).getItem(0)).getName());
    }
}
