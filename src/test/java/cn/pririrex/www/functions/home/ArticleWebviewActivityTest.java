package cn.pririrex.www.functions.home;

import static cn.pririrex.www.functions.home.HomeTestSupport.rows;
import static cn.pririrex.www.functions.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.views.JsInteractiveWebview;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.io.IOException;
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
 * An article opened from a news row: the page in the web view tells its topic, then the hottest
 * and newest comments load below it, the next page after the last one; a signed-in reader posts a
 * comment and a reply (the count goes up, the reply quotes its chain) and likes a comment; a guest
 * is offered the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebviewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        HomeTestSupport.outOfReview();
        // The user u7 is seeded so that comments posted as this signed-in account resolve on the
        // server.
        server.put("articles", "[{\"_id\": \"a1\", \"title\": \"文章一\", \"content\": \"<p>正文</p>\", \"topicId\": \"t1\"}]");
        server.put("users", "[{\"_id\": \"u7\", \"token\": \"t7\", \"nickname\": \"彩民七号\"}]");
        StringBuilder comments = new StringBuilder("[");
        // Builds c25 down to c1, newest first. Only c1 has wonderful 5 and all others 0, so c1
        // alone qualifies as a hottest comment. With 25 comments, the newest section holds 20 on
        // the first page and 5 on the next.
        for (int i = 25; i >= 1; i--) {
            comments.append(i < 25 ? "," : "").append("{\"_id\": \"c").append(i).append("\", \"topicId\": \"t1\", \"nickname\": \"网友")
                    .append(i).append("\", \"content\": \"评论").append(i).append("\", \"wonderful\": ").append(i == 1 ? 5 : 0).append("}");
        }
        server.put("comments", comments.append("]").toString());
    }

    private static String bridge(String type, String value) {
        String json = "{\"action\":\"put\",\"type\":\"" + type + "\",\"arguments\":{\"item0\":\"" + value + "\"}}";
        return "sapp://" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the article and plays the page's part: it puts its topic and count, then finishes. */
    private ArticleWebviewActivity open(RecyclerView[] list) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleWebviewActivity.class).putExtra("webview_params", "a1");
        ArticleWebviewActivity activity = Robolectric.buildActivity(ArticleWebviewActivity.class, intent).setup().get();
        list[0] = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list[0].findViewHolderForAdapterPosition(0) != null);
        JsInteractiveWebview page = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.articleWebview);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/i/article/a1"));
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, bridge("topicId", "t1")));
        assertTrue(client.shouldOverrideUrlLoading(page, bridge("commentCount", "25")));
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        waitFor(() -> rows(list[0]).size() > 1);
        return activity;
    }

    /** 彩民七号 (u7) is signed in. */
    private static void signIn() {
        UserAccount account = new UserAccount();
        account.set_id("u7");
        account.setToken("t7");
        account.setNickname("彩民七号");
        UserManager.getInstance().saveUser(account);
    }

    /**
     * Fills and sends whichever popup was shown last, so showCommentDialog or a row tap must run
     * first.
     */
    private PopupWindow writeComment(ArticleWebviewActivity activity, String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.commentDialogEdt)).setText(text);
        popup.getContentView().findViewById(R.id.commentDialogSendBtn).performClick();
        return popup;
    }

    @Test
    public void commentsLoadPagePostReplyAndLike() throws InterruptedException {
        signIn();
        RecyclerView[] list = new RecyclerView[1];
        ArticleWebviewActivity activity = open(list);

        // article, 最热评论 + c1 (liked), 最新评论 + the newest 20
        List<?> rows = rows(list[0]);
        // 24 = article + 最热评论 header + c1 + 最新评论 header + the 20 newest, c25 down to c6.
        assertEquals(24, rows.size());
        assertEquals("最热评论", ((ArticleItem) rows.get(1)).getName());
        assertEquals("c1", ((CommentInfo) rows.get(2)).get_id());
        assertEquals("最新评论", ((ArticleItem) rows.get(3)).getName());
        assertEquals("c25", ((CommentInfo) rows.get(4)).get_id());
        assertEquals("25", text(activity.getWindow().getDecorView(), R.id.commentCountText));

        // the next page starts after the last comment shown
        activity.onLoadMoreRequested();
        waitFor(() -> rows(list[0]).size() > 24);
        assertEquals(29, rows(list[0]).size());
        assertEquals("c1", ((CommentInfo) rows(list[0]).get(28)).get_id());

        // a comment: first among the newest, the count one up
        activity.showCommentDialog(false, null);
        writeComment(activity, "写得真好啊");
        waitFor(() -> rows(list[0]).size() > 29);
        CommentInfo posted = (CommentInfo) rows(list[0]).get(4);
        assertEquals("写得真好啊", posted.getContent());
        assertEquals("彩民七号", posted.getNickname());
        assertEquals("26", text(activity.getWindow().getDecorView(), R.id.commentCountText));
        JsonObject saved = server.records("comments").get(0);
        assertEquals("t1", saved.get("topicId").getAsString());
        assertEquals("u7", saved.get("uid").getAsString());

        // a reply to c25 (tapping its row): it quotes c25
        HomeTestSupport.layout(list[0]);
        list[0].findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        writeComment(activity, "同意楼上观点");
        waitFor(() -> rows(list[0]).size() > 30);
        CommentInfo reply = (CommentInfo) rows(list[0]).get(4);
        assertEquals("同意楼上观点", reply.getContent());
        assertEquals("c25", server.records("comments").get(0).getAsJsonArray("replies").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals("评论25", reply.getReplies().get(0).getContent());

        // a like of the hottest comment
        HomeTestSupport.layout(list[0]);
        // Position 2 is c1 in the hottest section. Its like raises the server's count from 5 to 6,
        // and the row's model is updated to match.
        list[0].findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.commentRoot).performClick();
        waitFor(() -> server.records("comments").get(server.records("comments").size() - 1).get("wonderful").getAsInt() == 6);
        assertEquals(6, server.records("comments").get(server.records("comments").size() - 1).get("wonderful").getAsInt());
        assertEquals(6, ((CommentInfo) rows(list[0]).get(2)).getWonderful());
    }

    @Test
    public void twoCommentsOnAnArticleWithoutComments() throws InterruptedException {
        server.put("comments", "[]");
        signIn();
        RecyclerView[] list = new RecyclerView[1];
        ArticleWebviewActivity activity = open(list);

        // the first comment replaces the "no comments" row, the second goes first under one header
        activity.showCommentDialog(false, null);
        writeComment(activity, "第一条评论啊");
        // 3 rows after the first comment: article, 最新评论 header and the comment, which replace the
        // "no comments" row. The second comment makes 4 and goes first under the same header.
        waitFor(() -> rows(list[0]).size() == 3);
        activity.showCommentDialog(false, null);
        writeComment(activity, "第二条评论啊");
        waitFor(() -> rows(list[0]).size() == 4);
        assertEquals("最新评论", ((ArticleItem) rows(list[0]).get(1)).getName());
        assertEquals("第二条评论啊", ((CommentInfo) rows(list[0]).get(2)).getContent());
        assertEquals("第一条评论啊", ((CommentInfo) rows(list[0]).get(3)).getContent());
    }

    @Test
    public void aGuestIsOfferedTheLogin() throws InterruptedException {
        // Signing out makes the comment box show its login button instead of sending, and the
        // button starts LoginActivity.
        UserManager.getInstance().logout();
        RecyclerView[] list = new RecyclerView[1];
        ArticleWebviewActivity activity = open(list);
        activity.showCommentDialog(false, null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View login = popup.getContentView().findViewById(R.id.commentDialogLoginBtn);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        assertEquals("cn.pririrex.www.activities.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
