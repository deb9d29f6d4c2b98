/*
 * Shared helpers that the home tests call in a fixed order: outOfReview before the screen is
 * built, host or a Robolectric activity to show it, waitFor until the server's answer lands,
 * layout to bind rows, then rows to read the adapter's data. All of this runs on Robolectric's
 * main looper, which these helpers advance by hand.
 */
package cn.pririrex.www.functions.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Hosts the home fragments as MainActivity does and waits for the stand-in server's answers. */
final class HomeTestSupport {

    /**
     * Out of review mode, so the lists fetch their adverts; the toolbar avatar's first-use hint
     * (an endless animation) already seen.
     */
    static void outOfReview() {
        // Written before any fragment is created, so the screens read these values when they
        // start.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstClickAvatar", false);
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the commit below inflates the fragment's views.
        activity.setTheme(R.style.AppTheme_NoActionBar);
        // commitNow runs the transaction at once, so the fragment's view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs what the fragment posted while it was being created, up to 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper (answers arrive there, frames are drawn) until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances looper time by 10 ms and sleeps 10 ms of real time, so answers from
        // the server's thread can be posted; 500 rounds make 10 s. On timeout it returns without
        // failing, and the caller's assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A final idle runs the tasks posted by the change the condition just saw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a 1080 x 6000 screen, so a list binds its rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    static List<?> rows(RecyclerView list) {
        // Every list read here must use a BaseQuickAdapter, or the cast throws.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }
}
