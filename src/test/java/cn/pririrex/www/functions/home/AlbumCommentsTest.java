/*
 * Opens NewsAlbumImageBrowserActivity on an album seeded in the server and checks its picture
 * pager and comment count. It then posts a visitor comment, follows the comment button into
 * CommentPageActivity and posts two replies there. The test object registers itself on the default
 * EventBus, so onEvent receives the CommentCountEvent that a reply sends out. setUp makes the user
 * a signed-out visitor with a vId before anything is opened.
 */
package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.CommentPageActivity;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.model.User;
import cn.pririrex.www.events.CommentCountEvent;
import cn.pririrex.www.functions.image_browser.NewsAlbumImageBrowserActivity;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * A picture album (AppActionHandler "pictures"): its pictures with captions and page numbers, a
 * visitor's comment raising the count, the comment list it opens, where a reply is posted and the
 * new count goes out in a CommentCountEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumCommentsTest {
    private StandInServer server;
    /**
     * Last event received on the bus; it stays null until a reply has been posted.
     */
    private CommentCountEvent counted;

    /**
     * greenrobot EventBus delivers to public methods named onEvent with the event type as their
     * only parameter. Registration happens in setUp and is undone in tearDown, because the default
     * bus is a process-wide singleton that would otherwise keep the test object across tests.
     */
    public void onEvent(CommentCountEvent event) {
        counted = event;
    }

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        UserManager.getInstance().logout();
        // After logout the stored user is a guest. Giving it a vId and saving it is what the
        // album's comment box relies on for the visitor's comment.
        User visitor = UserManager.getInstance().getUser();
        visitor.setVId("v1");
        UserManager.getInstance().saveUser(visitor);
        // The album's commentCount of 1 matches the single seeded comment c1 on topic t9. Comments
        // attach to the topic t9, not to the album id p1.
        server.put("albums", "[{\"_id\": \"p1\", \"topicId\": \"t9\", \"commentCount\": 1, \"title\": \"图集\", \"contents\": ["
                + "{\"title\": \"图一\", \"text\": \"说明一\", \"image\": \"/p/1.jpg\"}, {\"title\": \"图二\", \"text\": \"说明二\", \"image\": \"/p/2.jpg\"}]}]");
        server.put("comments", "[{\"_id\": \"c1\", \"topicId\": \"t9\", \"nickname\": \"网友\", \"content\": \"好看的图\", \"wonderful\": 0}]");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void albumCommentAndCommentPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsAlbumImageBrowserActivity.class).putExtra("articleId", "p1");
        NewsAlbumImageBrowserActivity album = Robolectric.buildActivity(NewsAlbumImageBrowserActivity.class, intent).setup().get();
        // count is the number of pictures, and index is 1-based. The wait ends once the album data
        // has been applied.
        waitFor(() -> "2".equals(text(album, R.id.count)));
        assertEquals("1", text(album, R.id.index));
        assertEquals("图一", text(album, R.id.title));
        assertEquals("说明一", text(album, R.id.des));
        assertEquals("1", text(album, R.id.commentCountText));
        ((ViewPager) album.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("图二", text(album, R.id.title));

        // a visitor's comment on the album, in the box a touch on the comment bar opens
        album.findViewById(R.id.commentActionBarEdt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, ((View) album.findViewById(R.id.commentDialogEdt).getParent()).getVisibility());
        ((EditText) album.findViewById(R.id.commentDialogEdt)).setText("第二张最好");
        album.findViewById(R.id.commentDialogSendBtn).performClick();
        // The count goes from 1 to 2 after the server accepts the comment. The record holds the
        // typed content and the album's topicId.
        waitFor(() -> "2".equals(text(album, R.id.commentCountText)));
        assertEquals("2", text(album, R.id.commentCountText));
        assertEquals("第二张最好", server.records("comments").get(0).get("content").getAsString());
        assertEquals("t9", server.records("comments").get(0).get("topicId").getAsString());

        // the comment list of the album
        album.findViewById(R.id.commentButton).performClick();
        // The comment page is started with the topic id and the already raised count as string
        // extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t9", started.getStringExtra("topic_id"));
        assertEquals("2", started.getStringExtra("comment_count"));
        CommentPageActivity page = Robolectric.buildActivity(CommentPageActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Three rows: the new comment at row 1, ahead of c1.
        waitFor(() -> rows(list).size() == 3);
        assertEquals("第二张最好", ((CommentInfo) rows(list).get(1)).getContent());

        // a reply from the list: quoted, counted, announced
        reply(list, "同感同感");
        // Waiting for both the event and the fourth row ensures the reply has been counted and
        // inserted before the title is read.
        waitFor(() -> counted != null && rows(list).size() == 4);
        assertEquals("评论(3)", text(page, R.id.toolbar_title));
        // The first reply quotes c1, the comment shown at child 2 before replying. The server
        // record carries it as replies[0].
        assertEquals("c1", server.records("comments").get(0).getAsJsonArray("replies").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals("同感同感", ((CommentInfo) rows(list).get(1)).getContent());

        // a second reply counts on from the first
        reply(list, "再说一句吧");
        waitFor(() -> rows(list).size() == 5);
        assertEquals("评论(4)", text(page, R.id.toolbar_title));
    }

    @Test
    public void albumWithoutPictures() throws InterruptedException {
        server.put("albums", "[{\"_id\": \"p2\", \"topicId\": \"t2\", \"commentCount\": 1, \"title\": \"空图集\", \"contents\": []}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsAlbumImageBrowserActivity.class).putExtra("articleId", "p2");
        NewsAlbumImageBrowserActivity album = Robolectric.buildActivity(NewsAlbumImageBrowserActivity.class, intent).setup().get();
        // An album with an empty contents array still loads and shows its comment count.
        waitFor(() -> "1".equals(text(album, R.id.commentCountText)));
        assertEquals("1", text(album, R.id.commentCountText));
    }

    /** Replies, through the comment box, to the comment at row 2 of the list. */
    private static void reply(RecyclerView list, String text) {
        HomeTestSupport.layout(list);
        list.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) dialog.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        dialog.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
    }
}
