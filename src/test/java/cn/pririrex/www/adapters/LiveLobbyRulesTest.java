/*
 * Checks LiveLobbyTabAdapter's static bind helpers and its focus and merge logic on LiveMatchInfo
 * objects that Gson parses from a type plus a model. The bind tests call a helper on a fresh
 * TextView and read back its text, visibility or colour. The adapter tests build LobbyItem lists
 * with row(), then read getFocusIndex() before and after setMatchList() or mergeScores() change
 * the rows.
 */
package cn.pririrex.www.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LobbyItem;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lobby rows' rules: the time and score texts by state and sport, the score order (CBA home
 * first, other basketball guest first), the booking key, the focus row and the score merge.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLobbyRulesTest {

    /**
     * The model text is spliced in raw, so it must itself be a JSON object: match("football",
     * "{\"matchState\":0}") parses {"type":"football","model":{"matchState":0}}.
     */
    private static LiveMatchInfo match(String type, String model) {
        return new Gson().fromJson("{\"type\":\"" + type + "\",\"model\":" + model + "}", LiveMatchInfo.class);
    }

    private static TextView view() {
        return new TextView(RuntimeEnvironment.getApplication());
    }

    /**
     * A hidden view reports "GONE", so hidden and shown cases are asserted the same way; any other
     * visibility returns the text.
     */
    private static String time(LiveMatchInfo info) {
        TextView v = view();
        LiveLobbyTabAdapter.bindLiveTime(v, info);
        return v.getVisibility() == View.GONE ? "GONE" : v.getText().toString();
    }

    @Test
    public void timeText() {
        // A match not started (state 0) shows only the clock part of matchTime.
        assertEquals("20:00", time(match("football", "{\"matchState\":0,\"matchTime\":\"2027-06-01 20:00\"}")));
        // State -14 shows displayState as sent.
        assertEquals("推迟", time(match("football", "{\"matchState\":-14,\"displayState\":\"推迟\",\"matchTime\":\"2027-06-01 20:00\"}")));
        // Finished football (state -1) shows the half-time score home first: half scores 1 and 0
        // give "半 1:0".
        assertEquals("半 1:0", time(match("football", "{\"matchState\":-1,\"homeHalfScore\":1,\"guestHalfScore\":0,\"matchTime\":\"2027-06-01 20:00\"}")));
        // Finished basketball shows the total instead: 98 + 102 = 200.
        assertEquals("总分:200", time(match("basketball", "{\"matchState\":-1,\"homeScore\":98,\"guestScore\":102,\"matchTime\":\"2027-06-01 08:00\"}")));
        // A finished ticai row and an in-play row of type other both hide the view, even with a
        // time set.
        assertEquals("GONE", time(match("ticai", "{\"matchState\":-1,\"matchTime\":\"2027-06-01 20:30\"}")));
        assertEquals("GONE", time(match("other", "{\"matchState\":1,\"time\":\"10'\",\"matchTime\":\"2027-06-01 19:00\"}")));
        // Football in play shows the time field itself.
        assertEquals("23'", time(match("football", "{\"matchState\":1,\"time\":\"23'\",\"matchTime\":\"2027-06-01 20:00\"}")));
    }

    @Test
    public void scoreOrHint() {
        TextView v = view();
        // A lottery row not yet drawn shows its displayName in place of the hint.
        LiveLobbyTabAdapter.bindScoreOrHint(v, match("fucai", "{\"matchState\":0,\"displayName\":\"双色球\"}"), "VS");
        assertEquals("双色球", v.getText().toString());
        LiveLobbyTabAdapter.bindScoreOrHint(v, match("football", "{\"matchState\":0}"), "VS");
        assertEquals("VS", v.getText().toString());
        // NBA puts the guest first: guest 90 and home 98 give "90 : 98".
        LiveLobbyTabAdapter.bindScoreOrHint(v, match("basketball", "{\"matchState\":1,\"league\":\"NBA\",\"homeScore\":98,\"guestScore\":90}"), "VS");
        assertEquals("90 : 98", v.getText().toString());
        // A league name that is more than just CBA still takes the CBA order, home first.
        LiveLobbyTabAdapter.bindScoreOrHint(v, match("basketball", "{\"matchState\":1,\"league\":\"CBA季后赛\",\"homeScore\":98,\"guestScore\":90}"), "VS");
        assertEquals("98 : 90", v.getText().toString());
    }

    @Test
    public void scoreText() {
        TextView v = view();
        // Football reads home : guest.
        LiveLobbyTabAdapter.bindScoreText(v, match("football", "{\"matchState\":-1,\"homeScore\":2,\"guestScore\":1}"), 3);
        assertEquals("2 : 1", v.getText().toString());
        LiveLobbyTabAdapter.bindScoreText(v, match("basketball", "{\"matchState\":2,\"league\":\"NBA\",\"homeScore\":88,\"guestScore\":90}"), 3);
        assertEquals("90 : 88", v.getText().toString());
        // State 2 also paints the score in textNewRed.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.textNewRed), v.getCurrentTextColor());
        // State -10 with no scores shows dashes.
        LiveLobbyTabAdapter.bindScoreText(v, match("football", "{\"matchState\":-10}"), 3);
        assertEquals("-- : --", v.getText().toString());
        assertTrue(LiveLobbyTabAdapter.isHomeFirst(match("basketball", "{\"league\":\"CBA\"}")));
        assertFalse(LiveLobbyTabAdapter.isHomeFirst(match("basketball", "{\"league\":\"NBA\"}")));
        // Only basketball can be home first; a non-basketball row gives false.
        assertFalse(LiveLobbyTabAdapter.isHomeFirst(match("other", "{\"home\":\"\"}")));
    }

    @Test
    public void bookingKey() {
        // The key joins matchId and type with no separator.
        assertEquals("123football", LiveLobbyTabAdapter.buildMatchKey(match("football", "{\"matchId\":\"123\"}")));
    }

    /**
     * The matchId is the state followed by the type, so row(1, 0) has id "01" and row(1, -1) has
     * "-11"; the int type is the row type handed to LobbyItem, and every row gets the tab tag
     * "hot".
     */
    private static LobbyItem<LiveMatchInfo> row(int type, int state) {
        LiveMatchInfo info = match("football", "{\"matchId\":\"" + state + type + "\",\"matchState\":" + state + "}");
        info.setTabTag("hot");
        return new LobbyItem<>(info, type, null);
    }

    @Test
    public void focusRow() {
        // the first match in play
        List<LobbyItem<LiveMatchInfo>> items = new ArrayList<>(Arrays.asList(row(2, 0), row(1, -1), row(1, -1), row(1, 2), row(1, 1)));
        // States 1 and 2 both count as in play, and the first one wins: index 3 holds state 2,
        // ahead of state 1 at index 4.
        assertEquals(3, new LiveLobbyTabAdapter(items).getFocusIndex());
        // none in play: the last finished one, moved up onto a pinned strip above it
        items = new ArrayList<>(Arrays.asList(row(2, 0), row(1, -1), row(4, 0), row(1, -1), row(1, 0)));
        // The last finished row is index 3, and the type 4 row at index 2 sits right above it, so
        // the focus is 2.
        assertEquals(2, new LiveLobbyTabAdapter(items).getFocusIndex());
    }

    @Test
    public void aShorterListWithNoLiveRowKeepsTheLobbyUp() {
        LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(new ArrayList<>(Arrays.asList(row(2, 0), row(1, -1), row(1, 0), row(1, 2), row(1, 0))));
        // Index 3 is in play, so the focus starts at 3, past the end of the two-row list that
        // follows.
        assertEquals(3, adapter.getFocusIndex());
        // the league filter's path: two rows, none in play or finished
        adapter.setMatchList(new ArrayList<>(Arrays.asList(row(2, 0), row(1, 0))));
        // The new list is taken whole even though the old focus no longer fits inside it.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void scoreMerge() {
        LobbyItem<LiveMatchInfo> live = row(1, 0);
        LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(new ArrayList<>(Arrays.asList(row(2, 0), row(1, -1), live)));
        // Nothing is in play yet, so the focus is the finished row at index 1.
        assertEquals(1, adapter.getFocusIndex());
        // Id "01" is the id that row(1, 0) gave the live row.
        LiveMatchInfo update = match("football", "{\"matchId\":\"01\",\"matchState\":1,\"homeScore\":1,\"guestScore\":0,"
                + "\"displayState\":\"上半场\",\"time\":\"5'\",\"hasHighlights\":true}");
        adapter.mergeScores(Arrays.asList(update));
        // The merge writes into the row's existing model, which is why the row captured before the
        // merge sees the new values.
        BaseMatchInfo model = live.getData().getModel();
        assertEquals(1, model.getMatchState());
        assertEquals(1, model.getHomeScore());
        assertEquals("5'", model.getTime());
        assertTrue(model.isHasHighlights());
        // The merged row is now in play, so the focus moves to its index 2.
        assertEquals(2, adapter.getFocusIndex());
    }
}
