/*
 * Drives the left drawer menu that LeftSideMenu builds over main_layout inside a plain Robolectric
 * activity, against a local server seeded in setUp with user u7, its details, its follow links and
 * its posts. The first test moves UserManager from logged out to logged in and back. It checks
 * that the two panels swap, that a tap on messages while logged out starts LoginActivity, and that
 * the counts fetched for u7 reach their views. The second test answers CheckManager's settings
 * request only after the menu exists, then waits for the betting entry to appear. Each test
 * releases the menu when it ends.
 */
package cn.pririrex.www.functions.left_side_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.check.CheckManager;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LeftSideMenuTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server for every test, so records put by the second test cannot leak into the
        // first.
        server = StandIn.start();
        server.put("users", "[{\"_id\": \"u7\", \"token\": \"t7\", \"nickname\": \"彩民七号\"}]");
        // messageCount 3 is the value the unread badge must show, and newFansCount 1 is the value
        // that turns the fans red point on.
        server.put("userDetails", "[{\"uid\": \"u7\", \"messageCount\": 3, \"news\": {\"newFansCount\": 1}}]");
        // one fan, two followed, three chats of u7: the counts the lists show
        server.put("interests", "[{\"uid\": \"u8\", \"target\": \"u7\"}, {\"uid\": \"u7\", \"target\": \"u8\"}, {\"uid\": \"u7\", \"target\": \"u9\"}]");
        // Three of the four type-1 posts belong to u7, so publishTv expects 3; the u8 post must
        // not be counted.
        server.put("posts", "[{\"type\": 1, \"uid\": \"u7\"}, {\"type\": 1, \"uid\": \"u7\"}, {\"type\": 1, \"uid\": \"u7\"}, {\"type\": 1, \"uid\": \"u8\"}]");
    }

    /**
     * Both helpers look views up from the drawer root, so they reach any view of the inflated
     * main_layout; text throws ClassCastException if the id is not a TextView.
     */
    private static int visibility(DrawerLayout drawer, int id) {
        return drawer.findViewById(id).getVisibility();
    }

    private static String text(DrawerLayout drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginThenTheAccountAndItsCounts() throws InterruptedException {
        // Logs out first so the menu is built logged out, whatever an earlier test left in the
        // UserManager singleton.
        UserManager.getInstance().logout();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.main_layout);
        DrawerLayout drawer = host.findViewById(R.id.root);
        // The panel checks follow with no idling, so the constructor must apply the current login
        // state synchronously.
        LeftSideMenu menu = new LeftSideMenu(drawer);
        // While no user is saved, loginPnl is hidden and logoutPnl is shown.
        assertEquals(View.GONE, visibility(drawer, R.id.loginPnl));
        assertEquals(View.VISIBLE, visibility(drawer, R.id.logoutPnl));
        // Logged out, a tap on the messages row must start LoginActivity; getNextStartedActivity
        // returns the intent Robolectric recorded for it.
        drawer.findViewById(R.id.messageRoot).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        UserAccount account = new UserAccount();
        account.set_id("u7");
        account.setToken("t7");
        account.setNickname("彩民七号");
        // Saving the user must swap the panels and set the nickname at once, because no idling
        // comes before those asserts; only the counts arrive later from the server.
        UserManager.getInstance().saveUser(account);
        assertEquals(View.VISIBLE, visibility(drawer, R.id.loginPnl));
        assertEquals(View.GONE, visibility(drawer, R.id.logoutPnl));
        assertEquals("彩民七号", text(drawer, R.id.personal_user_name));
        // Polls at most 200 rounds, each advancing the main looper 50 ms (10 s of looper time in
        // all) and sleeping 10 ms so background requests can finish, until the badge turns
        // visible.
        for (int i = 0; i < 200 && visibility(drawer, R.id.messageUnreadCount) != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // All four counts are checked after one wait on the badge, so they must be shown no later
        // than the badge.
        assertEquals("3", text(drawer, R.id.messageUnreadCount));
        assertEquals(View.VISIBLE, visibility(drawer, R.id.fansRedPoint));
        assertEquals("1", text(drawer, R.id.fansTv));
        assertEquals("2", text(drawer, R.id.focusTv));
        assertEquals("3", text(drawer, R.id.publishTv));
        // Logging out must hide the badge and the red point synchronously, with no idling in
        // between.
        UserManager.getInstance().logout();
        assertEquals(View.GONE, visibility(drawer, R.id.messageUnreadCount));
        assertEquals(View.GONE, visibility(drawer, R.id.fansRedPoint));
        menu.release();
    }

    @Test
    public void aLateReviewAnswerShowsTheBettingEntriesAndTheDailyTaskPromptGoesWithItsRow() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.main_layout);
        DrawerLayout drawer = host.findViewById(R.id.root);
        LeftSideMenu menu = new LeftSideMenu(drawer);
        // isShown is false if the view or any ancestor is not visible, so the prompt starts out
        // hidden.
        assertFalse(drawer.findViewById(R.id.guessingPromptTv).isShown());
        // The settings record is put only after the menu is built, so the menu must react to a
        // later CheckManager answer rather than to state it read at construction.
        server.put("settings", "[{\"appName\": \"com.app.vipc\", \"checkVersion\": 0, \"settings\": {\"jiancai\": true}}]");
        CheckManager.getInstance().fetchCheckInfo();
        // Same bounded poll as above, here waiting for darenTv to become visible.
        for (int i = 0; i < 200 && visibility(drawer, R.id.darenTv) != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, visibility(drawer, R.id.darenTv));
        menu.release();
    }
}
