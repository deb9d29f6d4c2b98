/*
 * Builds MatchFilterActivity from an intent holding a map of MatchFilterEntity keyed by league id,
 * clicks its checkboxes and buttons, and reads the outcome from the rows of leagueList or from the
 * FilterChangeEvent posted on the default EventBus. The first test registers itself so that
 * onEvent keeps the event, and tearDown unregisters it after each test.
 */
package cn.pririrex.www.functions.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.events.FilterChangeEvent;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The league filter as the lobby's football tab opens it: a league unticked and "jingcai only"
 * ticked come back to the tab that asked, in a FilterChangeEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFilterActivityTest {
    /**
     * Null until an event arrives; only the test that registers ever fills it.
     */
    private FilterChangeEvent received;

    /**
     * Public and named onEvent because this EventBus finds subscriber methods by that name.
     */
    public void onEvent(FilterChangeEvent event) {
        received = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theChoiceGoesBackToTheTabThatAsked() {
        EventBus.getDefault().register(this);
        HashMap<String, MatchFilterEntity> leagues = new HashMap<>();
        leagues.put("36", new MatchFilterEntity("36", "英超", "周二001", true));
        leagues.put("31", new MatchFilterEntity("31", "西甲", null, true));
        Intent intent = new Intent().putExtra("matchList", leagues).putExtra("isSoccer", true)
                .putExtra("actionFrom", "LiveLobbyTabFragmentfootball").putExtra("showjingcaiFilter", true);
        MatchFilterActivity activity = Robolectric.buildActivity(MatchFilterActivity.class, intent).setup().get();

        LinearLayout list = activity.findViewById(R.id.leagueList);
        assertEquals(2, list.getChildCount());
        // The row order comes from the activity, not from the HashMap, which keeps none; the test
        // expects league 31 first.
        CheckBox laLiga = (CheckBox) list.getChildAt(0);
        assertEquals("西甲", laLiga.getText().toString());
        laLiga.performClick();
        ((CheckBox) activity.findViewById(R.id.jingcaiCheck)).performClick();
        activity.findViewById(R.id.confirmFilter).performClick();

        // The actionFrom extra comes back unchanged, which lets the football tab recognise its own
        // reply. The ticked jingcai box becomes the flag "1", and only the unticked league turns
        // unselected.
        assertEquals("LiveLobbyTabFragmentfootball", received.getActionFrom());
        assertEquals("1", received.getJingcaiFlag());
        assertFalse(received.getMatchFilters().get("31").isSelected());
        assertTrue(received.getMatchFilters().get("36").isSelected());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllAndInvert() {
        HashMap<String, MatchFilterEntity> leagues = new HashMap<>();
        leagues.put("NBA", new MatchFilterEntity("NBA", "NBA"));
        leagues.put("CBA", new MatchFilterEntity("CBA", "CBA", null, false));
        MatchFilterActivity activity = Robolectric.buildActivity(MatchFilterActivity.class,
                new Intent().putExtra("matchList", leagues)).setup().get();
        LinearLayout list = activity.findViewById(R.id.leagueList);
        // With no isSoccer or showjingcaiFilter extras, the jingcai box stays hidden.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.jingcaiCheck).getVisibility());

        // Invert flips each row, so the expected result means the first row started unticked and
        // the second ticked; select all then ticks both, whatever their state.
        activity.findViewById(R.id.invertSelection).performClick();
        assertTrue(((CheckBox) list.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1)).isChecked());
        activity.findViewById(R.id.selectAll).performClick();
        assertTrue(((CheckBox) list.getChildAt(0)).isChecked() && ((CheckBox) list.getChildAt(1)).isChecked());
    }
}
