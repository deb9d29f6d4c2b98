/*
 * Starts MatchRecommendActivity against server match lists for today and for another day, then
 * reads each ViewPager page's items by reflection: first the private fragments array, then the
 * items list inside its MatchLiveRecyclerViewAdapter. waitFor pumps the main looper until the
 * pages fill. The tests check which matches each of the four football pages keeps and in what
 * order, and the single basketball page that defaultLive 1 selects. They also check the drawn rows
 * of the recommend list with and without shares, and that the filter action starts
 * MatchFilterActivity when nothing is loaded.
 */
package cn.pririrex.www.functions.matchlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.functions.liveroom.MatchFilterActivity;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;
import server.StandInServer;

/**
 * The match lists of a day as the lottery tab's header opens them: on sale, in play, started and
 * finished matches each on their page, in the order the lists keep.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRecommendActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // The date is formatted in the default time zone; m6 and b2 carry an old date and never
        // appear in any expected list.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // States 0, -11, 1, -1 and -10 go to m1 through m5. For example, m2 (-11) is listed on
        // pages 0 and 1 only, m3 (1) on pages 1 and 2, and m5 (-10) on pages 2 and 3, where it
        // comes first.
        server.put("footballMatches", "["
                + match("m1", today, 0) + "," + match("m2", today, -11) + "," + match("m3", today, 1) + ","
                + match("m4", today, -1) + "," + match("m5", today, -10) + "," + match("m6", "2000-01-01", 0) + "]");
        server.put("basketballMatches", "[" + match("b1", today, -2) + "," + match("b2", "2000-01-01", 0) + "]");
    }

    /**
     * Home and guest names are 主 and 客 plus the id, so the row for m1 reads 主m1.
     */
    private static String match(String id, String date, int state) {
        return "{\"matchId\": \"" + id + "\", \"date\": \"" + date + "\", \"league\": \"英超\", \"matchState\": " + state
                + ", \"home\": \"主" + id + "\", \"guest\": \"客" + id + "\"}";
    }

    /**
     * Makes up to 500 checks, with 20 ms sleeps between looper pumps. It does not fail on timeout;
     * the caller's assertions do. A last idle runs whatever the final check left queued.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The match ids a page's list shows, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> ids(MatchRecommendActivity activity, int page) {
        try {
            // Reads the private fragments array by name, so renaming that field makes this throw,
            // and the test fails with an AssertionError.
            Field f = MatchRecommendActivity.class.getDeclaredField("fragments");
            f.setAccessible(true);
            MatchLiveFragment<?> fragment = ((MatchLiveFragment<?>[]) f.get(activity))[page];
            RecyclerView.Adapter adapter = ((UltimateRecyclerView) fragment.getView().findViewById(R.id.RecyclerView)).getAdapter();
            List<String> ids = new ArrayList<>();
            // A page without an adapter yet counts as empty, which keeps waitFor polling.
            if (adapter != null) {
                // The items field is read from MatchLiveRecyclerViewAdapter, so each page's
                // adapter must be that class and hold MatchLiveBaseInfo entries.
                Field items = cn.pririrex.www.adapters.MatchLiveRecyclerViewAdapter.class.getDeclaredField("items");
                items.setAccessible(true);
                for (Object m : (List<Object>) items.get(adapter)) {
                    ids.add(((cn.pririrex.www.entities.MatchLiveBaseInfo) m).getMatchId());
                }
            }
            return ids;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachPageKeepsItsMatches() throws InterruptedException {
        MatchRecommendActivity activity = Robolectric.buildActivity(MatchRecommendActivity.class).setup().get();
        // Waits until all four football pages have items before comparing any order.
        waitFor(() -> ids(activity, 0).size() > 0 && ids(activity, 1).size() > 0 && ids(activity, 2).size() > 0 && ids(activity, 3).size() > 0);

        assertEquals(List.of("m1", "m2"), ids(activity, 0));
        assertEquals(List.of("m1", "m3", "m2"), ids(activity, 1));
        assertEquals(List.of("m5", "m4", "m3"), ids(activity, 2));
        assertEquals(List.of("m5", "m4"), ids(activity, 3));

        // basketball callers (defaultLive 1): the day's basketball matches on the one page
        ActivityController<MatchRecommendActivity> controller = Robolectric.buildActivity(MatchRecommendActivity.class,
                new Intent().putExtra("defaultLive", 1)).setup();
        MatchRecommendActivity basketball = controller.get();
        waitFor(() -> ids(basketball, 0).size() > 0);
        // With defaultLive 1, the pager holds exactly one page.
        assertEquals(1, ((ViewPager) basketball.findViewById(R.id.ViewPager)).getAdapter().getCount());
        assertEquals(List.of("b1"), ids(basketball, 0));
        controller.destroy(); // its page leaves the event bus
    }

    @Test
    public void theRecommendPageDrawsEachMatchOnceWithSharesOnlyWhereGiven() throws InterruptedException {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The match JSON has a single closing brace, so replace inserts single, title and the
        // 61/39 shares just before it, on m1 only.
        server.put("footballMatches", "[" + match("m1", today, 0).replace("}", ", \"single\": 1, \"title\": \"主胜\", \"homePercent\": 61, \"guestPercent\": 39}")
                + "," + match("m2", today, -11) + "]");
        MatchRecommendActivity activity = Robolectric.buildActivity(MatchRecommendActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found; more than one child means
        // both rows have been drawn.
        waitFor(() -> (list[0] = activity.findViewById(R.id.ultimate_list)) != null && list[0].getChildCount() > 1);
        View shared = list[0].getChildAt(0), plain = list[0].getChildAt(1);
        assertEquals("主m1", ((TextView) shared.findViewById(R.id.hc_name)).getText().toString());
        assertEquals("主m2", ((TextView) plain.findViewById(R.id.hc_name)).getText().toString());
        // only a row with shares shows 单关 and the bars, each side as wide as its own share
        assertEquals(View.VISIBLE, shared.findViewById(R.id.singleTag).getVisibility());
        assertEquals(View.VISIBLE, shared.findViewById(R.id.percent).getVisibility());
        // The shares are 61 against 39, so the home bar is the wider one.
        assertTrue(shared.findViewById(R.id.homePercent).getWidth() > shared.findViewById(R.id.guestPercent).getWidth());
        assertEquals(View.GONE, plain.findViewById(R.id.singleTag).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.percent).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.matchRecommend).getVisibility());
    }

    @Test
    public void theFilterOpensBeforeAnyListIsCached() {
        server.put("footballMatches", "[]"); // a day without matches: no list is ever cached
        MatchRecommendActivity activity = Robolectric.buildActivity(MatchRecommendActivity.class).setup().get();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_right2, 0);
        // The menu action starts MatchFilterActivity straight away, and getNextStartedActivity
        // returns the intent it used.
        assertEquals(MatchFilterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
