/*
 * Times SplashActivity against a StandInServer that holds, or lacks, a startups config record.
 * startedWithin advances main-looper time in 100 ms steps and returns the first activity the
 * application was asked to start. With a local-view config the logo hides and MainActivity starts
 * between 2 and 3.5 s later. With no config record the logo stays and MainActivity still starts.
 */
package cn.pririrex.www.functions.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.pririrex.www.functions.MainActivity;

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
public class SplashActivityTest {
    /**
     * Started before each test; the splash's config request goes to it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    /** Lets app time pass (with the server's answers arriving) until an activity is started. */
    private static Intent startedWithin(int millis) throws InterruptedException {
        // Counts looper time, not real time; the short sleep lets server replies arrive between
        // steps.
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        // Null means nothing was started within the window, which the tests use to prove an early
        // start did not happen.
        return null;
    }

    @Test
    public void aLocalViewConfigShowsTheLocalSplashThenMain() throws InterruptedException {
        // A type 0 record for this app's package selects the local splash.
        server.put("startups", "[{\"app\": \"com.app.vipc\", \"type\": 0}]");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View logo = splash.findViewById(R.id.containerRoot);
        // Polls for up to 100 rounds of 10 ms until the logo container leaves VISIBLE.
        for (int i = 0; i < 100 && logo.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.ivWelcomeImage).getVisibility());
        // Together with the next line this bounds the start to between 2 and 3.5 s after the logo
        // hides: nothing within 2 s, then MainActivity within 1.5 s more.
        assertNull(startedWithin(2000));
        assertEquals(MainActivity.class.getName(), startedWithin(1500).getComponent().getClassName());
        // The splash finishes itself after starting MainActivity, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedConfigRequestStillReachesMain() throws InterruptedException {
        // no startups record: the config request answers 404 and no presentation is chosen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The failed request leaves the logo showing; MainActivity still starts after more than
        // 4.5 s and within 5.5 s.
        assertNull(startedWithin(4500));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.containerRoot).getVisibility());
        assertEquals(MainActivity.class.getName(), startedWithin(1000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
