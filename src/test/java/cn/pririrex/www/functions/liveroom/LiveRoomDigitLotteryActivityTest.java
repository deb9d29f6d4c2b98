/*
 * Opens LiveRoomDigitLotteryActivity under Robolectric against the server that setUp seeds with
 * two fucai draws, one due in 26 hours and one ended with a result, and checks what the room
 * shows. open builds the room from an intent carrying matchId and type. It then advances the main
 * looper until the visible texts gathered by texts contain both the 回放 tab and the text the caller
 * expects.
 */
package cn.pririrex.www.functions.liveroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.utils.PrefsUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The draw room as the lobby opens it (type fucai): a draw still to come counts down to its time
 * under the tabs 聊天, 竞猜, 工具, 预测, 回放; an ended one shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomDigitLotteryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Both flags are written before any room is built, so whatever reads them during setup
        // already sees these values.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_UNDER_CHECK_VIPC", false);
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_JINCAI_SHOWS", true);
        // The draw is set 26 × 3600 × 1000 = 93,600,000 ms ahead, and the pattern cuts it to whole
        // minutes. By the time the room counts down, less than 26 hours remain, so the hour figure
        // the test expects is 25.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + 26 * 3600 * 1000L));
        // d1, with matchState 0, is the draw still to come; d2, with matchState -1 and a result
        // string, is the ended one.
        server.put("liveMatches", "[{\"type\":\"fucai\",\"model\":{\"matchId\":\"d1\",\"matchState\":0,\"videoState\":0,\"displayName\":\"双色球\","
                + "\"matchTime\":\"" + tomorrow + "\"}},"
                + "{\"type\":\"fucai\",\"model\":{\"matchId\":\"d2\",\"matchState\":-1,\"videoState\":-1,\"displayName\":\"双色球\","
                + "\"matchTime\":\"2027-06-01 21:15\",\"result\":\"03 08 12 19 25 31 + 07\"}}]");
    }

    /**
     * Depth-first walk that collects the text of every shown TextView; isShown also requires every
     * ancestor to be visible, so a TextView under a hidden group is skipped. It returns the list
     * it was given, so each call can start from a fresh one.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.isShown()) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> open(String matchId, String expected) throws InterruptedException {
        Intent intent = new Intent().putExtra("matchId", matchId).putExtra("type", "fucai");
        LiveRoomDigitLotteryActivity room = Robolectric.buildActivity(LiveRoomDigitLotteryActivity.class, intent).setup().get();
        List<String> screen = new ArrayList<>();
        // Runs up to 100 rounds of 200 ms looper time plus a 20 ms real sleep for background
        // replies. The last snapshot is returned even if the wait ran out, so the assertion
        // message lists what was on screen.
        for (int i = 0; i < 100 && !(screen.contains("回放") && screen.contains(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            screen = texts(room.getWindow().getDecorView(), new ArrayList<>());
        }
        return screen;
    }

    @Test
    public void countdownThenResult() throws Exception {
        // 26 h ahead: days are folded into the hours
        List<String> screen = open("d1", "25");
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("聊天", "竞猜", "工具", "预测", "回放", "倒计时", "25")));

        // The ended room shows 直播结束, a space, a line break and the result, all as the text of one
        // TextView.
        screen = open("d2", "直播结束 \n03 08 12 19 25 31 + 07");
        assertTrue(screen.toString(), screen.contains("直播结束 \n03 08 12 19 25 31 + 07"));
    }
}
