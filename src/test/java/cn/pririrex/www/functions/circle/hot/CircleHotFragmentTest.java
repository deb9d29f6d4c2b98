/*
 * Exercises CircleHotFragment under Robolectric against the server from StandIn.start(), reading
 * the row list held by its CircleHotAdapter. Each test first reaches a loaded list, either through
 * open() or through MainActivity's tab. Row 0 of the adapter data is the header, so post n sits at
 * index n. rowView() makes a row real before its views are read. setUp signs out, so every test
 * starts as a guest unless it calls signIn before opening.
 */
package cn.pririrex.www.functions.circle.hot;

import static cn.pririrex.www.functions.circle.CircleTestSupport.host;
import static cn.pririrex.www.functions.circle.CircleTestSupport.outOfReview;
import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.circle.ChatTypesBean;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.circle.CircleBaseAdapter;
import cn.pririrex.www.functions.circle.categories.CircleTypesActivity;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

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
 * The circle tab as MainActivity shows it: the hot posts from the stand-in server under a header
 * with the roof topic and the chat type icons, the next page, likes (once, signed in only), the
 * send hint once, the "来自" label.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleHotFragmentTest {
    private StandInServer server;
    private CircleHotFragment fragment;
    private RecyclerView list;

    /**
     * Logging out here gives each test a guest user; the like tests depend on this, because the
     * like path branches on whether a user is signed in.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        outOfReview();
        UserManager.getInstance().logout();
    }

    /**
     * The first page arrives asynchronously, so waitFor polls until there is more than the header
     * row, meaning at least one post has been delivered.
     */
    private void open() throws InterruptedException {
        fragment = new CircleHotFragment();
        host(fragment);
        list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows().size() > 1);
    }

    /**
     * The list is the adapter's own data, not the views, so it includes rows that are not yet laid
     * out; index 0 is the header.
     */
    private List<?> rows() {
        return ((CircleHotAdapter) list.getAdapter()).getData();
    }

    /**
     * A RecyclerView only creates view holders for laid-out positions. Scrolling and then idling
     * the main looper runs the layout pass. Without the idle, findViewHolderForAdapterPosition
     * returns null and .itemView throws.
     */
    private View rowView(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsHeaderAndHotPostsByRowType() throws Exception {
        open();
        // 21 = 1 header row + a first page of 20 posts.
        assertEquals("header and the first page of 20", 21, rows().size());
        assertEquals(CircleHotAdapter.TYPE_ENTRANCES, list.getAdapter().getItemViewType(0));
        assertEquals("#世界杯#", ((TextView) rowView(0).findViewById(R.id.topic)).getText().toString());
        RecyclerView icons = (RecyclerView) rowView(0).findViewById(R.id.recyclerView);
        assertEquals(2, icons.getAdapter().getItemCount());
        // text, one image, two images, three or more
        assertEquals(CircleBaseAdapter.ITEM_TYPE_TEXT, list.getAdapter().getItemViewType(1));
        assertEquals(CircleBaseAdapter.ITEM_TYPE_ONE_IMAGE, list.getAdapter().getItemViewType(2));
        assertEquals(CircleBaseAdapter.ITEM_TWO_IMAGES_TYPE, list.getAdapter().getItemViewType(3));
        assertEquals(CircleBaseAdapter.ITEM_THREE_IMAGES_TYPE, list.getAdapter().getItemViewType(4));
        // Row 4 uses the three-or-more layout. Its image count label shows the post's full count
        // ("5图"), not the three thumbnails drawn.
        View fourImages = rowView(4);
        assertEquals("5图", ((TextView) fourImages.findViewById(R.id.imageCount)).getText().toString());
        assertEquals("来自 足球圈", ((TextView) fourImages.findViewById(R.id.from)).getText().toString());
        assertEquals("#世界杯# 内容p1", ((TextView) rowView(1).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void theMainScreensFifthTabShowsTheHotPostsAndItsAvatarOpensTheSideMenu() throws Exception {
        // setup() runs create, start and resume. The tab click only queues the fragment
        // transaction, so the looper is idled before the fragment manager is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_e).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks out the CircleHotFragment among all fragments the activity's manager holds, since
        // the tab's fragment is not reachable by id.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleHotFragment) {
                fragment = (CircleHotFragment) f;
            }
        }
        list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows().size() > 1);
        assertEquals(21, rows().size());
        fragment.getView().findViewById(R.id.toolbarAvatar).performClick();
        // the drawer slides in while it is drawn
        View window = main.getWindow().getDecorView();
        // Drawing the whole window into a bitmap of the decor view's size drives the drawer's
        // slide. Ten 100 ms steps advance the clock one second while drawing each frame.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            window.draw(canvas);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.root)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void nextPageContinuesAfterTheLastPost() throws Exception {
        open();
        // Calls the adapter's load-more hook directly. 26 = 21 + the 5 posts left after the first
        // 20, and index 25 is the last post because the header shifts every post up one.
        fragment.onLoadMoreRequested();
        waitFor(() -> rows().size() > 21);
        assertEquals("the 5 posts left", 26, rows().size());
        assertEquals("p25", ((CircleBasePostItemInfo) rows().get(25)).get_id());
    }

    @Test
    public void backToTopShowsFurtherDown() throws Exception {
        open();
        // The back-to-top button starts GONE and appears once row 10 is bound by scrolling.
        // Clicking it scrolls back, hides it again, and puts row 0 back in layout.
        View top = fragment.getView().findViewById(R.id.top);
        assertEquals(View.GONE, top.getVisibility());
        rowView(10);
        assertEquals("shown once row 10 is bound", View.VISIBLE, top.getVisibility());
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());
        assertTrue(list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void sendHintShowsOnce() throws Exception {
        open();
        // Binding the header row is what records that the hint was shown. The default true passed
        // to getBoolean means an unwritten key would also fail the assertion.
        rowView(0);
        assertFalse(PrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), "sendCircleHint", true));
    }

    @Test
    public void chatTypeIconOpensItsPosts() throws Exception {
        open();
        RecyclerView icons = (RecyclerView) rowView(0).findViewById(R.id.recyclerView);
        // Position 1 of the header's icon list is the second chat type. The started intent carries
        // that ChatTypesBean as a Serializable extra.
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CircleTypesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("篮球", ((ChatTypesBean) next.getSerializableExtra(CircleTypesActivity.EXTRA_DATA_KEY)).getName());
    }

    @Test
    public void guestLikeOpensLogin() throws Exception {
        open();
        // Row 1 is the first post. As a guest, tapping its like area starts LoginActivity instead
        // of sending anything, so the server has no like record.
        rowView(1).findViewById(R.id.likeRoot).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.records("likes").isEmpty());
    }

    @Test
    public void likeCountsOnceAfterTheServerAccepts() throws Exception {
        // Signing in before open() ensures the fragment sees the user from its first bind.
        signIn("u1", "t1");
        open();
        View row = rowView(1);
        row.findViewById(R.id.likeRoot).performClick();
        // Waits for the row's model to mark the post as liked by this user. The 2 s idle then lets
        // any further delayed request reach the server before the count is checked.
        waitFor(() -> ((CircleBasePostItemInfo) rows().get(1)).getMyWonder() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, server.records("likes").size());
        assertEquals(6, ((CircleBasePostItemInfo) rows().get(1)).getWonderful());
        // Binding the row again makes the like label reflect the updated model value of 6.
        row = rowView(1);
        assertEquals("6", ((TextView) row.findViewById(R.id.like)).getText().toString());
        // liked once: a second tap sends nothing
        row.findViewById(R.id.likeRoot).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, server.records("likes").size());
    }
}
