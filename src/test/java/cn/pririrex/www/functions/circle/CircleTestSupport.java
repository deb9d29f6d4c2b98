/*
 * Holds shared helpers for the circle tests. post builds one post as JSON, and records seeds the
 * server with two users, the circle home's two chat types, 25 posts and one comment. signIn stores
 * an account in UserManager without the network, and another helper clears the under-check flag
 * and the avatar hint's pref. host attaches a fragment to a bare activity, and waitFor polls the
 * main looper until a condition holds.
 */
package cn.pririrex.www.functions.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The circle's records on the stand-in server, signing in, hosting a fragment as MainActivity does. */
public final class CircleTestSupport {

    /** A chat post: its circle, author, images (count), likes and comments. */
    public static String post(String id, String uid, int chatType, int images, int wonderful, int comments, String topic) {
        // Builds one image entry per count with keys i0.png, i1.png and so on; for example, images
        // = 2 gives two entries, and 0 gives [].
        StringBuilder imageList = new StringBuilder("[");
        for (int i = 0; i < images; i++) {
            imageList.append(i > 0 ? "," : "").append("{\"key\":\"http://localhost/i").append(i).append(".png\",\"format\":\"png\"}");
        }
        imageList.append("]");
        // hotLevel repeats wonderful, so sorting by heat and by likes start out the same; the
        // topic field is written only when topic is non-null, and every post shares one
        // submitTime.
        return "{\"_id\":\"" + id + "\",\"type\":1,\"uid\":\"" + uid + "\",\"nickname\":\"用户" + uid + "\",\"avatar\":\"\","
                + "\"content\":\"内容" + id + "\",\"chatType\":" + chatType + ",\"from\":\"足球圈\",\"images\":" + imageList
                + ",\"wonderful\":" + wonderful + ",\"commentCount\":" + comments + ",\"submitTime\":1500000000000,"
                + "\"hotLevel\":" + wonderful + ",\"userTitle\":{}" + (topic == null ? "" : ",\"topic\":\"" + topic + "\"") + "}";
    }

    public static void records(StandInServer server) {
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"彩民甲\"},{\"_id\":\"u2\",\"token\":\"t2\",\"nickname\":\"彩民乙\"}]");
        server.put("circleHome", "[{\"topic\":\"#世界杯#\",\"chatTypes\":[{\"id\":3,\"name\":\"足球\",\"type\":\"football\",\"image\":\"\"},"
                + "{\"id\":4,\"name\":\"篮球\",\"type\":\"basketball\",\"image\":\"\"}]}]");
        StringBuilder posts = new StringBuilder("[");
        // p1 and p2 are chat type 3 and p3 and p4 are type 4; p2 is u1's post with one image and
        // the one comment, c1.
        posts.append(post("p1", "u2", 3, 0, 5, 0, "#世界杯#")).append(',')
                .append(post("p2", "u1", 3, 1, 2, 1, null)).append(',')
                .append(post("p3", "u2", 4, 2, 0, 0, null)).append(',')
                .append(post("p4", "u2", 4, 5, 9, 0, null));
        // Adds p5 to p25, 21 more type-3 posts, so type 3 holds 2 + 21 = 23 posts.
        for (int i = 5; i <= 25; i++) {
            posts.append(',').append(post("p" + i, "u2", 3, 0, 0, 0, null));
        }
        server.put("posts", posts.append("]").toString());
        server.put("comments", "[{\"_id\":\"c1\",\"postId\":\"p2\",\"uid\":\"u2\",\"nickname\":\"彩民乙\",\"content\":\"说得好\","
                + "\"submitTime\":1500000000000,\"userTitle\":{}}]");
    }

    /**
     * Saves the account locally only, always with the nickname 彩民甲 whatever the uid.
     */
    public static void signIn(String uid, String token) {
        UserAccount account = new UserAccount();
        account.set_id(uid);
        account.setToken(token);
        account.setNickname("彩民甲");
        UserManager.getInstance().saveUser(account);
    }

    /** Out of review mode; the toolbar avatar's first-use hint (an endless animation) already seen. */
    public static void outOfReview() {
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstClickAvatar", false);
    }

    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        // commitNow attaches the fragment at once, and the 100 ms idle then runs what it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper (answers arrive there) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep (10 s). idle() runs only the tasks already due and
        // does not move the clock forward.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted after the final check; it also runs when the
        // condition held from the start.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
