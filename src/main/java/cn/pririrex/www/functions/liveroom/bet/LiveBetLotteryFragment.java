/*
 * The same bet tab with one change: the bets come from getDigitBets, with the fragment's type and
 * matchId, instead of getBetDetail.
 */
package cn.pririrex.www.functions.liveroom.bet;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.LiveBetInfo;

import retrofit2.Call;

/**
 * The 竞猜 tab of a draw room: the bets of the lottery's draw (the room's matchId names the draw).
 */
public class LiveBetLotteryFragment extends LiveBetFragment {

    @Override
    protected Call<LiveBetInfo> getBetsCall(String type, String matchId) {
        return ApiClientManager.getInstance().getGrounderService().getDigitBets(type, matchId);
    }
}
