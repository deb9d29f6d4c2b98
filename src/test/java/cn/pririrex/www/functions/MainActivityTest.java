/*
 * Checks MainActivity's tabs, its restored state, the tabs hidden under the under-check flag, the
 * side menu's panels and the pop-up advert's frequency. It runs against a StandInServer with the
 * choreographer paused, so frames advance only with looper time. pass() is the one way time moves;
 * start() writes the under-check pref before building the activity, because the activity reads it
 * at creation. Tabs are found by fragment type through tab(). The pop-up is detected among the
 * started intents.
 */
package cn.pririrex.www.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.fragments.LiveLobbyFragment;
import cn.pririrex.www.functions.advertisement.MainAdActivity;
import cn.pririrex.www.functions.home.lottery.MainLotteryFragment;
import cn.pririrex.www.greendao.MainAdInfo;
import cn.pririrex.www.greendao.MainAdInfoDao;
import cn.pririrex.www.greendao.cache.AdInfoCache;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // frames come as app time passes: the side menu avatar's hint animation loops for ever,
        // and an unpaused choreographer runs its frames without end inside one idle
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, one frame runs per 16 ms of looper time, so animations
        // step forward only inside pass().
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Runs ceil(millis / 100) steps of 100 ms; for example, pass(250) advances 300 ms and pass(0)
     * advances none. The 5 ms real sleep in each step lets background answers arrive.
     */
    private static void pass(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private static MainActivity start(boolean underCheck) throws InterruptedException {
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", underCheck);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup work posted on the looper, such as the avatar listener set after 0.5 s, run
        // before the test looks at the screen.
        pass(500);
        return activity;
    }

    /**
     * Returns the first added fragment of that type, or null while its tab has not been visited.
     */
    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aTabIsAddedOnItsFirstVisitThenShownOrHidden() throws InterruptedException {
        MainActivity activity = start(false);
        LiveLobbyFragment live = tab(activity, LiveLobbyFragment.class);
        assertTrue(live.isVisible());
        // The lottery tab is not added until it is first visited.
        assertNull(tab(activity, MainLotteryFragment.class));

        // The tab_rb_b button opens the lottery tab and tab_rb_c returns to the live lobby; the
        // same live instance comes back visible, so tabs are hidden rather than removed.
        activity.findViewById(R.id.tab_rb_b).performClick();
        pass(200);
        MainLotteryFragment lottery = tab(activity, MainLotteryFragment.class);
        assertTrue(lottery.isVisible());
        assertTrue(live.isHidden());

        activity.findViewById(R.id.tab_rb_c).performClick();
        pass(200);
        assertTrue(live.isVisible());
        assertTrue(lottery.isHidden());
    }

    @Test
    public void aRecreatedScreenHoldsOneLivePage() throws InterruptedException {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        pass(500);
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy(); // recreated by the system, e.g. after a rotation
        // The fragment manager restores the saved fragments itself, so the new activity must not
        // add a second LiveLobbyFragment on top.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        pass(500);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LiveLobbyFragment).count());
    }

    @Test
    public void reviewModeHidesTheLotteryResultsAndCircleTabs() throws InterruptedException {
        // Under the flag, only tabs a and c stay visible.
        MainActivity activity = start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_rb_a).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_rb_c).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_rb_b).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_rb_d).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_rb_e).getVisibility());
    }

    /** Taps the toolbar avatar (its listener is set 0.5 s after start); the drawer slides in while it is drawn, as on a device. */
    private static DrawerLayout openSideMenu(MainActivity activity) throws InterruptedException {
        pass(500);
        activity.findViewById(R.id.toolbarAvatar).performClick();
        View window = activity.getWindow().getDecorView();
        // Ten rounds of 100 ms each, followed by a draw of the whole window, give the drawer about
        // 1 s of frames to finish sliding in before it is checked.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            pass(100);
            window.draw(new Canvas(frame));
        }
        // R.id.root is the DrawerLayout that holds the side menu.
        return activity.findViewById(R.id.root);
    }

    /** The view's top on the screen: the root lies pulled up under the status bar, the side menu's rows below it. */
    private static int top(MainActivity activity, int id) {
        int[] at = new int[2];
        // getLocationOnScreen fills x then y; only y is returned.
        activity.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void theSideMenuOffersLoginThenShowsTheUserLoggedInAutomaticallyAtStart() throws InterruptedException {
        MainActivity activity = start(false);
        assertTrue(openSideMenu(activity).isDrawerOpen(GravityCompat.START));
        // Logged out, logoutPnl (the panel offering login) shows and loginPnl stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logoutPnl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loginPnl).getVisibility());
        assertEquals(0, top(activity, R.id.loginTv));

        server.put("users", "[{\"_id\": \"u1\", \"nickname\": \"彩民一号\", \"mobile\": \"13800000001\"}]");
        server.put("tokens", "[{\"nutk\": \"k1\", \"uid\": \"u1\"}]");
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), AuthManager.AUTO_LOGIN_KEY, true);
        // The stored token k1 matches the nutk of the tokens record, which maps to u1, so
        // auto-login at the next start can load 彩民一号.
        CredentialStore.saveCredentials(RuntimeEnvironment.getApplication(), "13800000001", "", "", "k1");
        activity = start(false);
        // Extra time for the auto-login answer to arrive and fill the side menu.
        pass(1500);
        assertTrue(openSideMenu(activity).isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginPnl).getVisibility());
        assertEquals("彩民一号", ((TextView) activity.findViewById(R.id.personal_user_name)).getText().toString());
        assertEquals(0, top(activity, R.id.personal_user_name));
    }

    /** Starts the main screen and tells whether it opened the home pop-up advert. */
    private static boolean popUpShown() throws InterruptedException {
        // Each call builds a new MainActivity under the flag, and the extra 3.5 s lets it fetch
        // and decide on the advert.
        start(true);
        pass(3500);
        Intent started;
        // Pops the started intents one at a time and stops at the first one for MainAdActivity.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (MainAdActivity.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void thePopUpAdvertShowsOnceADayOrOnceEver() throws InterruptedException {
        // freq 1 lets the advert show once a day.
        server.put("adverts", "[{\"aid\": \"daily\", \"space\": \"home-pop-frame\", \"freq\": 1, \"image\": \"/a.png\"}]");
        assertTrue(popUpShown());
        assertFalse(popUpShown());
        MainAdInfoDao dao = MyApplication.getInstance().getDaoSession().getMainAdInfoDao();
        MainAdInfo seen = AdInfoCache.getAdInfo("daily");
        // Moves the stored last-show time to an earlier day, so the daily advert counts as not yet
        // shown today.
        seen.setLastShowTime("2000-01-01");
        dao.update(seen);
        assertTrue(popUpShown());

        // freq 0 lets the advert show once ever; moving its last-show time earlier must not bring
        // it back.
        server.put("adverts", "[{\"aid\": \"once\", \"space\": \"home-pop-frame\", \"freq\": 0, \"image\": \"/b.png\"}]");
        assertTrue(popUpShown());
        seen = AdInfoCache.getAdInfo("once");
        seen.setLastShowTime("2000-01-01");
        dao.update(seen);
        assertFalse(popUpShown());
    }
}
