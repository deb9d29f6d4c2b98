/*
 * Seeds the server with user u1, a details record counting 2 unread messages, 25 reply notices and
 * two comment notices, one of them another user's. It then drives MessageCenterActivity as
 * LeftSideMenu launches it. list finds a tab's RecyclerView by fragment class, count reads a
 * BaseQuickAdapter's data size and treats a missing list or adapter as 0, and at gives a view's
 * window position. The first test follows sign-in, the unread count, the menu click, both tabs,
 * paging, an article click and closing. The second checks that the center finishes once the user
 * has signed out.
 */
package cn.pririrex.www.functions.message_center;

import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.left_side_menu.LeftSideMenu;
import cn.pririrex.www.manager.MessageCenterManager;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;
import server.StandInServer;

/**
 * The message center opened from the side menu: replies to me and my comments, paged while the
 * server counts a residue; the unread replies carry a red dot until the center closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        server.put("users", "[{\"_id\": \"u1\", \"token\": \"t1\", \"nickname\": \"彩民一号\"}]");
        // messageCount 2 is the value the unread count reaches after sign-in, and the value that
        // closing the center resets to 0.
        server.put("userDetails", "[{\"uid\": \"u1\", \"messageCount\": 2, \"news\": {}}]");
        StringBuilder replies = new StringBuilder("[");
        // There are 25 replies, all sharing one submitTime: a first page of 20, then a load of the
        // remaining 5, the last of which is r25.
        for (int i = 1; i <= 25; i++) {
            replies.append(i > 1 ? "," : "").append("{\"_id\": \"r").append(i).append("\", \"uid\": \"u1\", \"nickname\": \"球迷")
                    .append(i).append("\", \"content\": \"回复").append(i).append("\", \"submitTime\": 1780990000000, \"from\": 1,")
                    .append(" \"article\": {\"title\": \"开奖公告\", \"url\": \"/web/i/article/a").append(i).append("\"}, \"replies\": []}");
        }
        server.put("replyNotices", replies.append("]").toString());
        // m2 belongs to u2, so the comments tab lists only m1.
        server.put("commentNotices", "[{\"_id\": \"m1\", \"uid\": \"u1\", \"content\": \"我的看法\", \"submitTime\": 1780990000000, \"from\": 1,"
                + " \"article\": {\"title\": \"开奖公告\", \"url\": \"/web/i/article/a1\"}, \"replies\": [{\"nickname\": \"专家\", \"content\": \"同意\"}]},"
                + "{\"_id\": \"m2\", \"uid\": \"u2\", \"content\": \"别人的\", \"submitTime\": 1780990000000, \"from\": 1, \"replies\": []}]");
        // Each test starts signed out and signs in for itself.
        UserManager.getInstance().logout();
    }

    /**
     * Returns null while no fragment of that class is attached; count turns that into 0, so
     * waiting continues.
     */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> tab) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static int[] at(View row, int id) {
        // getLocationInWindow fills x first, then y.
        int[] at = new int[2];
        row.findViewById(id).getLocationInWindow(at);
        return at;
    }

    @Test
    public void sideMenuOpensTwoPagedTabsWithUnreadDots() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // main_layout supplies the DrawerLayout with id root that LeftSideMenu is built on; the
        // menu is released at the end of the test.
        host.setContentView(R.layout.main_layout);
        LeftSideMenu menu = new LeftSideMenu((DrawerLayout) host.findViewById(R.id.root));
        signIn("u1", "t1");
        // The unread count must reach 2 before the click, so the center opens with unread replies.
        waitFor(() -> MessageCenterManager.getInstance().getUnreadMessageCount() == 2);
        host.findViewById(R.id.messageRoot).performClick();
        // The intent the click started is reused to build the center, so its extras match a real
        // launch.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
        MessageCenterActivity activity = controller.get();
        FixedIndicatorView tabs = (FixedIndicatorView) activity.findViewById(R.id.fragment_tabmain_indicator);
        assertEquals("回复我的", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的评论", ((TextView) tabs.getChildAt(1)).getText().toString());

        waitFor(() -> count(list(activity, MessageReplyFragment.class)) == 20);
        RecyclerView replies = list(activity, MessageReplyFragment.class);
        assertEquals("a page of 20", 20, count(replies));
        // An exact 480 × 4000 pass binds enough rows for positions 0 to 2 to have view holders.
        replies.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 480, 4000);
        assertEquals("unread", View.VISIBLE, replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.redPoint).getVisibility());
        assertEquals("read", View.GONE, replies.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.redPoint).getVisibility());
        // a reply reads avatar | name, its unread dot on the name's line, over the text
        View row = replies.findViewHolderForAdapterPosition(1).itemView;
        // The name starts to the right of the avatar's right edge, and the dot's top lies above
        // the content's top.
        assertTrue(at(row, R.id.tvUserName)[0] > at(row, R.id.ivAvatar)[0] + row.findViewById(R.id.ivAvatar).getWidth()
                && at(row, R.id.redPoint)[1] < at(row, R.id.tvContent)[1]);

        ((BaseQuickAdapter.RequestLoadMoreListener) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageReplyFragment).findFirst().get()).onLoadMoreRequested();
        // The load-more call above goes straight to the fragment, and the count then grows from 20
        // to 25 as the residue arrives.
        waitFor(() -> count(replies) == 25);
        assertEquals("the residue, after r20", "r25", ((MessageCenterReplyAdapter) replies.getAdapter()).getLastId());

        RecyclerView comments = list(activity, MessageCommentFagment.class);
        waitFor(() -> count(comments) == 1);
        assertEquals("only the user's own", 1, count(comments));

        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), article.getComponent().getClassName());
        // The article url /web/i/article/a1 arrives as the webview_params value a1.
        assertEquals("a1", article.getStringExtra("webview_params"));

        // Closing runs the full pause, stop and destroy sequence; only then is the unread count 0,
        // both locally and in the server's userDetails record.
        controller.pause().stop().destroy();
        assertEquals("read on closing", 0, MessageCenterManager.getInstance().getUnreadMessageCount());
        assertEquals(0, server.records("userDetails").get(0).get("messageCount").getAsInt());
        menu.release();
    }

    @Test
    public void closesOnceSignedOut() throws Exception {
        signIn("u1", "t1");
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        // Waits for the first page so that loading has finished before the sign-out.
        waitFor(() -> count(list(controller.get(), MessageReplyFragment.class)) == 20);
        UserManager.getInstance().logout();
        // A pause and resume after logout is enough for the center to finish.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
