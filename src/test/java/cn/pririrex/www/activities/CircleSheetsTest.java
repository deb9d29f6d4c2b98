/*
 * Opens each circle sheet or list activity with the extras its caller passes, against a
 * StandInServer seeded by records plus two interest records in which u2 and u3 follow u1. Tests
 * sign in as u1 where the screen needs a user, wait for the adapter to fill from the server, then
 * read rows or the server's records. The list helper finds the RecyclerView by R.id.recyclerView.
 * The fans screen instead uses an UltimateRecyclerView under R.id.RecyclerView and reads its inner
 * mRecyclerView.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleRecommendFocusAdapter;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.manager.MessageCenterManager;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyFansBinding;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import server.StandIn;
import server.StandInServer;

/**
 * The users' sheets, lists of fans and followed users, the followed users' posts and a topic's
 * posts, each opened as its caller opens it, from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSheetsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        // These two records give u1 two fans and give u2 one followed user, which
        // otherSheetFollowsWithLogin reads back as u2's interest count.
        server.put("interests", "[{\"_id\":\"i1\",\"uid\":\"u2\",\"target\":\"u1\"},{\"_id\":\"i2\",\"uid\":\"u3\",\"target\":\"u1\"}]");
        UserManager.getInstance().logout();
    }

    /**
     * Returns null until the layout exists, which is why the first wait checks for null before the
     * adapter.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void ownSheetListsOwnChats() throws Exception {
        signIn("u1", "t1");
        CircleMySheetActivity activity = Robolectric.buildActivity(CircleMySheetActivity.class,
                new Intent().putExtra("uid", "u1").putExtra("nickName", "彩民甲")).setup().get();
        waitFor(() -> list(activity) != null && list(activity).getAdapter() != null);
        MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) list(activity).getAdapter();
        // u1 has one post in the seeded records, p2, so getLastId, the id of the last listed post,
        // is p2.
        assertEquals(1, adapter.getItemCount());
        assertEquals("p2", adapter.getLastId());

        // Tapping unlikeRoot sends a dislike: the count inside it turns to 1, and the stored like
        // has wonderful set to -1.
        View dislike = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unlikeRoot);
        dislike.performClick();
        waitFor(() -> "1".equals(((TextView) dislike.findViewById(R.id.unLike)).getText().toString()));
        assertEquals("a dislike", -1, server.records("likes").get(0).get("wonderful").getAsInt());
    }

    @Test
    public void otherSheetFollowsWithLogin() throws Exception {
        ActivityController<CircleOtherSheetActivity> controller = Robolectric.buildActivity(CircleOtherSheetActivity.class,
                new Intent().putExtra("uid", "u2").putExtra("nickName", "彩民乙")).setup();
        CircleOtherSheetActivity activity = controller.get();
        // The profile is bound only once it has loaded. Zero fans and one followed user for u2
        // match the interests seeded in setUp.
        waitFor(() -> activity.binding.getUserProfile() != null);
        assertEquals(0, activity.binding.getUserProfile().getFansCount());
        assertEquals(1, activity.binding.getUserProfile().getInterestCount());
        // The options menu is built by hand on a RoboMenu so that the item can be selected
        // directly.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem focus = menu.findItem(R.id.action_focus);
        activity.onOptionsItemSelected(focus);
        assertEquals("guest: login first", LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing in does not itself redraw anything; idling runs pending main-thread work before
        // the menu title is read.
        signIn("u1", "t1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注TA", focus.getTitle().toString());
        activity.onOptionsItemSelected(focus);
        waitFor(() -> "取消关注".equals(focus.getTitle().toString()));
        assertEquals("取消关注", focus.getTitle().toString());
        // Three interests: the two seeded ones plus u1 now following u2.
        assertEquals(3, server.records("interests").size());

        activity.findViewById(R.id.fans).performClick();
        Intent fans = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleNewOtherFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans tap passes u2 under TARGET_UID.
        assertEquals("u2", fans.getStringExtra(CircleNewOtherFansActivity.TARGET_UID));
    }

    @Test
    public void myFansMarksTheNewOnes() throws Exception {
        signIn("u1", "t1");
        // One new fan is set before the screen opens, so only the first row, the newest fan, shows
        // followMark.
        MessageCenterManager.getInstance().getNews().setNewFansCount(1);
        ActivityController<CircleNewMyFansActivity> controller = Robolectric.buildActivity(CircleNewMyFansActivity.class).setup();
        UltimateRecyclerView users = (UltimateRecyclerView) controller.get().findViewById(R.id.RecyclerView);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = users.mRecyclerView;
        assertEquals(2, ((CircleFansFocusBaseAdapter) users.getAdapter()).getItemCount());
        ItemMyFansBinding first = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        ItemMyFansBinding second = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView);
        // isShown alone does not prove the mark was laid out, so its width is checked too.
        assertTrue("the newest fan is marked", first.followMark.isShown() && first.followMark.getWidth() > 0);
        assertFalse(second.followMark.getVisibility() == View.VISIBLE);
        // Leaving through pause, stop and destroy resets the new-fans count to 0.
        controller.pause().stop().destroy();
        assertEquals("cleared on leaving", 0, MessageCenterManager.getInstance().getNewFansCount());
    }

    @Test
    public void myFocusPostsOrRecommendations() throws Exception {
        CircleSheetMyFocusActivity guest = Robolectric.buildActivity(CircleSheetMyFocusActivity.class).setup().get();
        waitFor(() -> list(guest).getAdapter() != null);
        assertTrue("a guest sees recommended users", list(guest).getAdapter() instanceof CircleRecommendFocusAdapter);
        shadowOf(Looper.getMainLooper()).idle();
        ItemRecommendAttentionBinding row = DataBindingUtil.getBinding(list(guest).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("关注", row.followButton.getText().toString());

        signIn("u1", "t1");
        // Adds u1 following u2 straight into the server's list, with no request, before the second
        // activity opens.
        server.records("interests").add(new com.google.gson.JsonParser().parse("{\"_id\":\"i3\",\"uid\":\"u1\",\"target\":\"u2\"}").getAsJsonObject());
        CircleSheetMyFocusActivity user = Robolectric.buildActivity(CircleSheetMyFocusActivity.class).setup().get();
        // Once u1 follows someone, the same screen switches from recommendations to
        // MyCirclePlanRecyclerViewAdapter, listing that user's posts.
        waitFor(() -> list(user).getAdapter() instanceof MyCirclePlanRecyclerViewAdapter);
        assertEquals("u2's posts", 20, list(user).getAdapter().getItemCount());
    }

    @Test
    public void topicPosts() throws Exception {
        // The topic extra keeps its # marks; in the seeded records only p1 matches it.
        CircleTopicActivity activity = Robolectric.buildActivity(CircleTopicActivity.class, new Intent().putExtra("topic", "#世界杯#")).setup().get();
        waitFor(() -> list(activity).getAdapter() != null);
        MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) list(activity).getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("p1", adapter.getLastId());
    }
}
