/*
 * Opens LiveRoomDigitLotteryActivity with the extras matchId and type "fucai" and checks that its
 * playback tab lists only the fucai playback. The server is seeded with one playback of each type.
 * The test selects the last pager page and finds the DigitLotteryPlayBackFragment among the
 * activity's fragments. It then runs the main looper until the list has an adapter, and lays the
 * list out so its first row exists.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;

import com.app.vipc.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/** The 回放 tab of a draw room opened as the lottery home opens it (extras matchId, type): its game's past draws. */
@RunWith(RobolectricTestRunner.class)
public class DigitLotteryPlayBackFragmentTest {

    @Test
    public void thePlayBackTabListsTheRoomTypesDraws() throws Exception {
        StandInServer server = StandIn.start();
        // There is one playback per type, so a count of one shows the list keeps only the room's
        // type.
        server.put("playbacks", "[{'type':'ticai','title':'大乐透 第27059期 开奖回放','signal':'http://localhost/1.m3u8','status':2},"
                + "{'type':'fucai','title':'双色球 第27058期 开奖回放','signal':'http://localhost/2.m3u8','status':2}]");
        Intent intent = new Intent().putExtra("matchId", "27058").putExtra("type", "fucai");
        LiveRoomDigitLotteryActivity room = Robolectric.buildActivity(LiveRoomDigitLotteryActivity.class, intent).setup().get();
        ViewPager pager = room.findViewById(R.id.viewPager);
        // The playback tab is the pager's last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        DigitLotteryPlayBackFragment playBack = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof DigitLotteryPlayBackFragment) playBack = (DigitLotteryPlayBackFragment) f;
        }
        RecyclerView list = playBack.getRecyclerView();
        // Up to 200 rounds, each moving the looper clock 50 ms and sleeping 10 ms so the request
        // thread can post its result.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // Without an exact measure and layout the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("双色球 第27058期 开奖回放", ((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
    }
}
