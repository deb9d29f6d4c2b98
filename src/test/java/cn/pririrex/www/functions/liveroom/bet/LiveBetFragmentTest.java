/*
 * Hosts LiveBetFragment in a bare AppCompatActivity for match 1001, after seeding the server with
 * a user holding 1000 彩豆 and two football bets and signing that user in through UserManager. row
 * lays the list out by hand until a row exists, and waitForDialog polls for the bet PopupWindow.
 * idle pumps the main looper around a short sleep so that replies from background threads get
 * delivered. The tests pick an option, check the dialog's texts and estimate, then read the toast
 * and the server's records.
 */
package cn.pririrex.www.functions.liveroom.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * The 竞猜 tab of a football room: a bet of the match picked, staked in 彩豆 and placed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBetFragmentTest {
    private StandInServer server;
    private LiveBetFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"彩民\",\"caidou\":1000}]");
        // b1 is open with three selections; b2 has state 1, which the test pairs with the betClose
        // marker shown on the second row.
        server.put("bets", "[{\"_id\":\"b1\",\"type\":\"football\",\"matchId\":\"1001\",\"title\":\"全场胜平负\",\"betType\":\"football\","
                + "\"state\":0,\"selections\":[{\"id\":\"3\",\"desc\":\"胜\",\"odd\":\"1.85\"},{\"id\":\"1\",\"desc\":\"平\",\"odd\":\"3.20\"},"
                + "{\"id\":\"0\",\"desc\":\"负\",\"odd\":\"4.10\"}]},"
                + "{\"_id\":\"b2\",\"type\":\"football\",\"matchId\":\"1001\",\"title\":\"半场胜负\",\"betType\":\"football\",\"state\":1,"
                + "\"selections\":[{\"id\":\"3\",\"desc\":\"胜\",\"odd\":\"2.00\"},{\"id\":\"0\",\"desc\":\"负\",\"odd\":\"2.00\"}]}]");
        UserAccount account = new UserAccount();
        account.set_id("u1");
        account.setToken("t1");
        // Only id and token are saved locally; the balance of 1000 shown in the dialog exists only
        // in the server's users record.
        UserManager.getInstance().saveUser(account);
        BetSettings.getInstance().setHomeTeam("曼联");
        BetSettings.getInstance().setGuestTeam("切尔西");
        // Set on every run because stakeBoundsAndClosedMatch turns it on.
        BetSettings.getInstance().setMatchClosed(false);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new LiveBetFragment();
        Bundle args = new Bundle();
        args.putString("matchId", "1001");
        args.putString("type", "football");
        fragment.setArguments(args);
        // commitNow attaches the fragment before setUp returns, so getView is ready for row.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * The first idle runs queued tasks, the sleep lets background work finish and post back, and
     * the second idle runs what it posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100; i++) {
            idle();
            // Robolectric does no layout pass by itself. Measuring unconstrained and laying out
            // into 480 × 800 makes the RecyclerView create its rows, and only rows that fit count
            // as children.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            if (list.getChildCount() > position) {
                return list.getChildAt(position);
            }
        }
        // fail throws, so the return only satisfies the compiler.
        fail("no row " + position);
        return null;
    }

    private PopupWindow waitForDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                return popup;
            }
        }
        fail("no bet dialog");
        return null;
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void aStakeOfAtLeast100IsPlaced() throws Exception {
        View row = row(0);
        assertEquals("全场胜平负", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("负 4.10", ((RadioButton) row.findViewById(R.id.right)).getText().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.betClose).getVisibility());

        ((RadioButton) row.findViewById(R.id.left)).performClick();
        PopupWindow dialog = waitForDialog();
        assertEquals("胜 1.85", text(dialog, R.id.betSelected));
        assertEquals("曼联 VS 切尔西", text(dialog, R.id.teams));
        assertEquals("花费彩豆(余额1000彩豆)", text(dialog, R.id.caidouHint));
        EditText input = dialog.getContentView().findViewById(R.id.inputBalance);
        input.setText("200");
        // 200 × 1.85 = 370, shown with two decimals.
        assertEquals("预计获得 370.00 彩豆", text(dialog, R.id.estimate));
        dialog.getContentView().findViewById(R.id.palyBet).performClick();

        // Placing the bet is asynchronous, so the server's betRecords are polled before they are
        // read.
        for (int i = 0; i < 100 && server.records("betRecords").isEmpty(); i++) {
            idle();
        }
        assertEquals(200, server.records("betRecords").get(0).getAsJsonObject("selection").get("caidou").getAsInt());
        // 1000 − 200 = 800 is left on the server's user record.
        assertEquals(800, server.records("users").get(0).get("caidou").getAsInt());
        for (int i = 0; i < 100 && !"投注成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("投注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stakeBoundsAndClosedMatch() throws Exception {
        View row = row(0);
        ((RadioButton) row.findViewById(R.id.middle)).performClick();
        PopupWindow dialog = waitForDialog();
        EditText input = dialog.getContentView().findViewById(R.id.inputBalance);
        input.setText("2000000000");
        // Input above 1000000000 is cut back to 1000000000, a cap that does not depend on the 1000
        // balance.
        assertEquals("1000000000", input.getText().toString());
        // 1,000,000,000 × 3.20 = 3,200,000,000.00, which is past the int maximum of 2,147,483,647,
        // so the estimate is not held in an int.
        assertEquals("预计获得 3200000000.00 彩豆", text(dialog, R.id.estimate));
        input.setText("");
        // Empty input shows a plain 0, with no decimals.
        assertEquals("预计获得 0 彩豆", text(dialog, R.id.estimate));
        input.setText("50");
        dialog.getContentView().findViewById(R.id.palyBet).performClick();
        // 50 is below the floor of 100, so a toast shows, and even after an idle no bet record
        // exists.
        assertEquals("竞猜彩豆不能低于100", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(0, server.records("betRecords").size());

        BetSettings.getInstance().setMatchClosed(true);
        ((RadioButton) row(0).findViewById(R.id.left)).performClick();
        // The toast is read without idling, so the closed flag is checked synchronously within the
        // click.
        assertEquals("竞猜已截止", ShadowToast.getTextOfLatestToast());
        idle();
        // -1 is RadioGroup's value for no button checked, so the refused click left no selection
        // behind.
        assertEquals(-1, ((android.widget.RadioGroup) row(0).findViewById(R.id.betRadioGroup)).getCheckedRadioButtonId());
    }
}
