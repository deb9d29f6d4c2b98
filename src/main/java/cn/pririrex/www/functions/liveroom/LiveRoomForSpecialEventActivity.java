/*
 * Reuses the draw room's screen and swaps in the event's data sources. The match info and signals
 * come from the sub-service keyed by OTHER and the match id, and the pager is rebuilt with the
 * event's tabs. Sharing opens the event's page in a browser. The parent decides when these hooks
 * run; this class only supplies their results.
 */
package cn.pririrex.www.functions.liveroom;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.liveroom.bet.LiveBetFragment;
import cn.pririrex.www.functions.liveroom.chat.ChatRoomLotteryRoom;
import cn.pririrex.www.utils.CommonUtils;

import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Observable;

/**
 * The room of a special event (type "other", opened from the lobby and by AppActionHandler "live
 * other|room"): the draw room's screen (countdown to the start, video, result text when over) with
 * the event's own calls and two tabs, 聊天 and, unless review mode or a betting ban hides it, 竞猜.
 */
public class LiveRoomForSpecialEventActivity extends LiveRoomDigitLotteryActivity {

    @Override
    protected Observable<LiveMatchInfo> createMatchObservable() {
        return ApiClientManager.getInstance().getLiveSubService().getLiveInfo(getMatchId());
    }

    @Override
    protected Call<List<SignalInfo>> getSignalCall() {
        return ApiClientManager.getInstance().getLiveSubService().getSignals(OTHER, getMatchId());
    }

    @Override
    protected CacheFragmentStatePagerAdapter createPagerAdapter(LiveMatchInfo info) {
        // Two parallel lists, so a page's fragment and title share an index: chat is always page 0
        // and the bet tab, when present, page 1.
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        chatFragment = new ChatRoomLotteryRoom();
        chatFragment.setListener(this);
        fragments.add(chatFragment);
        titles.add("聊天");
        // The bet tab is hidden while the app is under check or betting is banned on this device.
        // Then the pager has a single page and betFragment is not assigned here.
        if (!CheckManager.getInstance().isUnderCheck(getApplicationContext()) && !CommonUtils.isBettingBanned(getApplicationContext())) {
            betFragment = new LiveBetFragment();
            Bundle args = new Bundle();
            // These are the keys LiveBetFragment reads to load the bets of this event.
            args.putString("matchId", getMatchId());
            args.putString("type", OTHER);
            betFragment.setArguments(args);
            fragments.add(betFragment);
            titles.add("竞猜");
        }
        // The adapter hands out the fragment instances built above, so createItem always returns
        // the same object for a position.
        return new CacheFragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            protected Fragment createItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
    }

    @Override
    protected ShareInfo buildShareInfo() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setType("browser");
        // Reads matchInfo's model, so sharing needs the match info to be loaded first.
        shareInfo.setPutUrl("https://lottery.example/live/other/" + matchInfo.getModel().getMatchId());
        shareInfo.setmTitle(matchInfo.getModel().getDisplayName());
        shareInfo.setmDescription("直播时间：" + matchInfo.getModel().getMatchTime());
        return shareInfo;
    }
}
