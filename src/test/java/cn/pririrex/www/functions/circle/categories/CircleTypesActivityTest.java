/*
 * Checks that CircleTypesActivity lists the posts of one chat type, football with id 3, from the
 * server seeded by CircleTestSupport.records. Row 0 is a header with the type's name and post
 * total, and the posts follow it. The tests change server records, tap the title's sort pop-up,
 * call the options menu directly or post a DeletePostEvent, then poll with waitFor until the list
 * reflects the change.
 */
package cn.pririrex.www.functions.circle.categories;

import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.circle.ChatTypesBean;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.DeletePostEvent;

import com.app.vipc.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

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
 * One chat type's posts, opened from the hot list's icon (extra "dataKey"): the header with the
 * type's name and post total, the posts without their "来自" label, the three sort keys, the send
 * menu (login first), the reload after a delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTypesActivityTest {
    private StandInServer server;
    private CircleTypesActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        // Starts logged out, so the send menu first leads to login.
        UserManager.getInstance().logout();
        // The football chat type, id 3, is handed over as the activity's data extra.
        ChatTypesBean football = new Gson().fromJson("{\"id\":3,\"name\":\"足球\",\"type\":\"football\",\"image\":\"\"}", ChatTypesBean.class);
        activity = Robolectric.buildActivity(CircleTypesActivity.class,
                new Intent().putExtra(CircleTypesActivity.EXTRA_DATA_KEY, football)).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Waits until posts follow the header.
        waitFor(() -> rows().size() > 1);
    }

    private List<?> rows() {
        return ((CircleTypesAdapter) list.getAdapter()).getData();
    }

    /**
     * Scrolls first and idles, so the holder at that position is bound before it is read.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void headerAndPostsOfTheType() {
        assertEquals(CircleTypesAdapter.TYPE_HEADER, list.getAdapter().getItemViewType(0));
        assertEquals("足球", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        // The total is 23: p1, p2 and p5 to p25.
        assertEquals("帖子 ： 23", ((TextView) row(0).findViewById(R.id.circleCount)).getText().toString());
        // Only the first 20 of the 23 posts load, behind the header.
        assertEquals("header and 20 posts", 21, rows().size());
        assertEquals(View.GONE, row(1).findViewById(R.id.from).getVisibility());
    }

    @Test
    public void sortByHotLevel() throws Exception {
        // Index 1 is p2; hotLevel 99 lifts it above p1's 5, the highest among the other type-3
        // posts.
        server.records("posts").get(1).addProperty("hotLevel", 99);
        activity.findViewById(R.id.toolbar_title).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tvThree is the pop-up's 按热门 entry, and the title takes its text.
        popup.getContentView().findViewById(R.id.tvThree).performClick();
        waitFor(() -> "p2".equals(((CircleBasePostItemInfo) rows().get(1)).get_id()));
        assertEquals("按热门", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("p2", ((CircleBasePostItemInfo) rows().get(1)).get_id());
        // the default order comes back with 按发帖时间
        activity.findViewById(R.id.toolbar_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvOne).performClick();
        waitFor(() -> "p1".equals(((CircleBasePostItemInfo) rows().get(1)).get_id()));
        assertEquals("newest first", "p1", ((CircleBasePostItemInfo) rows().get(1)).get_id());
    }

    @Test
    public void sendNeedsLogin() {
        // Logged out, send opens LoginActivity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.send));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn("u1", "t1");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.send));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendCircleChatActivity.class.getName(), send.getComponent().getClassName());
        // The send screen receives the chat type id, 3.
        assertEquals(3, send.getIntExtra("sendCircleType", 0));
    }

    @Test
    public void deletedPostReloadsTheList() throws Exception {
        // Removing p1 on the server and posting the event must make the activity reload, bringing
        // the total to 22.
        server.records("posts").remove(0);
        EventBus.getDefault().post(new DeletePostEvent());
        waitFor(() -> "帖子 ： 22".equals(((TextView) row(0).findViewById(R.id.circleCount)).getText().toString()));
        assertEquals("帖子 ： 22", ((TextView) row(0).findViewById(R.id.circleCount)).getText().toString());
    }
}
