/*
 * Drives CirclePostItemDetailActivity under Robolectric against a StandInServer seeded by
 * CircleTestSupport.records, with a fresh server and a signed-out UserManager for every test. Each
 * test calls open with a post id, which builds the post from the server's "posts" records and
 * starts the activity with it. Rows are then read through row and countHeader, which scroll the
 * RecyclerView and idle the main looper so the view holder exists. Server answers arrive off the
 * main thread, so every check that depends on them waits in waitFor before asserting.
 */
package cn.pririrex.www.activities;

import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.signIn;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.circle.CircleTestSupport;
import cn.pririrex.www.functions.circle.TipOffActivity;
import cn.pririrex.www.fragments.CirclePostDetailRecyclerViewAdapter;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * A post opened from a list row (extra "info"): the post, the comment count and the comments from
 * the stand-in server; commenting (text required, signed in), liking once from the bottom bar,
 * answering a comment, the author's follow tag, deleting an own post, reporting; the next page of
 * comments, asked for once.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePostItemDetailActivityTest {
    private StandInServer server;
    /**
     * Set by open. A test that opens a second post replaces both activity and list, so older
     * references point at the finished activity.
     */
    private CirclePostItemDetailActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, seeded by records. Tests that call server.put before open
        // change what the activity will read.
        server = StandIn.start();
        records(server);
        // Every test starts as a guest, and signIn switches only the tests that need a user.
        UserManager.getInstance().logout();
    }

    /**
     * Passes the post as the "info" extra; an unknown id leaves post null, and the activity starts
     * with a null extra. It waits until the adapter holds more than two items (post row, count
     * header, then a comment or the no-comments row), then runs 600 ms of looper time for delayed
     * work.
     */
    private void open(String postId) throws InterruptedException {
        CircleBasePostItemInfo post = null;
        // The loop has no break, so if two records share an id the later one is used.
        for (com.google.gson.JsonObject p : server.records("posts")) {
            if (p.get("_id").getAsString().equals(postId)) {
                post = new Gson().fromJson(p, CircleBasePostItemInfo.class);
            }
        }
        Intent intent = new Intent().putExtra("info", post);
        activity = Robolectric.buildActivity(CirclePostItemDetailActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Scrolling and idling make the RecyclerView bind the row. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, and .itemView would then throw.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Row 1 is the count header; its first child holds the text, and tests match only a digit
     * within it.
     */
    private String countHeader() {
        return ((TextView) ((android.view.ViewGroup) row(1)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsPostCountAndComments() throws Exception {
        open("p2");
        CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter) list.getAdapter();
        assertEquals("post, count header, one comment", 3, adapter.getItemCount());
        assertEquals(CirclePostDetailRecyclerViewAdapter.TYPE_TOTAL_COUNT, adapter.getItemViewType(1));
        assertEquals(CirclePostDetailRecyclerViewAdapter.TYPE_COMMENT, adapter.getItemViewType(2));
        // The header holds the comment count, 1 for p2's single comment.
        assertTrue(countHeader().contains("1"));
        assertNotNull(row(0));
    }

    @Test
    public void theNextPageOfCommentsIsAskedForOnce() throws Exception {
        // Builds 26 comments f1 to f26 for p4, with submitTime falling by one each, so f1 is the
        // newest.
        StringBuilder comments = new StringBuilder("[");
        for (int i = 1; i <= 26; i++) {
            comments.append(i > 1 ? "," : "").append("{\"_id\":\"f").append(i).append("\",\"postId\":\"p4\",\"uid\":\"u2\",\"nickname\":\"粉丝")
                    .append(i).append("\",\"content\":\"顶\",\"submitTime\":").append(1500000000000L - i).append(",\"userTitle\":{}}");
        }
        server.put("comments", comments.append("]").toString());
        server.put("posts", "[" + CircleTestSupport.post("p4", "u2", 3, 0, 0, 26, null) + "]");
        open("p4");
        // firstPage includes the post and header rows. Six more rows out of 26 comments means the
        // first page held 20; if page 2 were appended twice, the count would rise by twelve
        // instead.
        int firstPage = list.getAdapter().getItemCount();
        for (int step = 0; step < 200; step++) { // a finger drags on past the last row
            list.scrollBy(0, 40);
        }
        // waitFor returns at the first growth, and the extra second of idle time lets any repeated
        // request land before the count is checked.
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("page 2 shown once", firstPage + 6, list.getAdapter().getItemCount());
    }

    @Test
    public void aCommentWithNoRepliesHasNoReplyLine() throws Exception {
        // replies is an empty array, the edge case for the reply line.
        server.put("comments", "[{\"_id\":\"e1\",\"postId\":\"p4\",\"uid\":\"u2\",\"nickname\":\"粉丝\",\"content\":\"顶\",\"submitTime\":1500000000000,\"userTitle\":{},\"replies\":[]}]");
        server.put("posts", "[" + CircleTestSupport.post("p4", "u2", 3, 0, 0, 1, null) + "]");
        open("p4");
        // The reply line is child 5 of the comment row's first child in this layout, so a layout
        // change moves it.
        View replies = ((android.view.ViewGroup) ((android.view.ViewGroup) row(2)).getChildAt(0)).getChildAt(5);
        assertEquals(View.GONE, replies.getVisibility());
    }

    @Test
    public void postWithoutCommentsSaysSo() throws Exception {
        open("p1");
        // p1 has no comments, so row 2 is the no-comments row; it is also what satisfies open's
        // wait for more than two items.
        assertEquals(CirclePostDetailRecyclerViewAdapter.TYPE_NO_COMMENTS, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void guestCommentGoesToLogin() throws Exception {
        open("p2");
        // For a guest, tapping the bar's edit field starts LoginActivity instead of opening the
        // comment popup.
        activity.findViewById(R.id.commentActionBarEdt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentNeedsTextAndCountsOnceSent() throws Exception {
        signIn("u1", "t1");
        open("p2");
        activity.findViewById(R.id.commentActionBarEdt).performClick();
        // The comment dialog is a PopupWindow, so it is fetched from the application shadow, not
        // from ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View dialog = popup.getContentView();
        EditText edit = (EditText) dialog.findViewById(R.id.commentDialogEdt);
        Button send = (Button) dialog.findViewById(R.id.commentDialogSendBtn);
        assertFalse("no text yet: send disabled", send.isEnabled());
        // Text made only of spaces counts as no text.
        edit.setText("   ");
        assertFalse("blank text: send disabled", send.isEnabled());
        edit.setText("同意");
        assertTrue(send.isEnabled());
        send.performClick();
        // Two server records are p2's one comment plus the new one. Four items are the post, the
        // header and both comments.
        waitFor(() -> server.records("comments").size() == 2 && list.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The new comment is expected at index 0 of the server's records.
        assertEquals("同意", server.records("comments").get(0).get("content").getAsString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue("the count header shows the new count", countHeader().contains("2"));
    }

    @Test
    public void likedOnceFromTheBarAndACommentAnswered() throws Exception {
        signIn("u1", "t1");
        open("p2");
        // The like button and its count sit in the same bar as the edit field, so they are found
        // through its parent.
        View bar = (View) activity.findViewById(R.id.commentActionBarEdt).getParent();
        TextView count = (TextView) bar.findViewById(R.id.likeCount);
        bar.findViewById(R.id.like).performClick();
        waitFor(() -> "3".equals(count.getText().toString()));
        // After one like the click listener is removed, so the test checks the listener instead of
        // tapping again.
        assertFalse("liked: no second like", bar.findViewById(R.id.like).hasOnClickListeners());

        // Tapping a comment row opens the reply popup, whose hint ends with that comment author's
        // nickname.
        row(2).performClick();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) dialog.findViewById(R.id.replyHint)).getText().toString().endsWith("彩民乙"));
    }

    @Test
    public void ownPostOffersDeleteOthersDoNot() throws Exception {
        signIn("u1", "t1");
        open("p3");
        // For u1, p3 is another user's post and hides the more button; p2 is u1's own and shows
        // it.
        assertEquals(View.GONE, activity.findViewById(R.id.more).getVisibility());
        // Finish before reopening, because open replaces activity and list.
        activity.finish();
        open("p2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void followStateOfTheAuthor() throws Exception {
        signIn("u1", "t1");
        open("p1");
        CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter) list.getAdapter();
        // isHasFocus stays 0 until the follow state arrives. The assertions read 2 as not
        // followed, 1 as followed and 3 as the user's own post.
        waitFor(() -> adapter.post.isHasFocus() != 0);
        assertEquals("not followed yet", 2, adapter.post.isHasFocus());
        row(0).findViewById(R.id.focusTag).performClick();
        waitFor(() -> adapter.post.isHasFocus() == 1);
        assertEquals(1, adapter.post.isHasFocus());
        assertEquals(1, server.records("interests").size());
        activity.finish();
        open("p2");
        CirclePostDetailRecyclerViewAdapter own = (CirclePostDetailRecyclerViewAdapter) list.getAdapter();
        waitFor(() -> own.post.isHasFocus() != 0);
        assertEquals("own post", 3, own.post.isHasFocus());
        // On the user's own post the follow tag is hidden.
        assertEquals(View.GONE, row(0).findViewById(R.id.focusTag).getVisibility());
    }

    @Test
    public void reportOpensTipOffWithTheAuthor() throws Exception {
        open("p1");
        // No signIn here: reporting starts TipOffActivity even for a guest.
        activity.findViewById(R.id.tipOffTv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipOffActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户u2", next.getStringExtra("nickname"));
    }
}
