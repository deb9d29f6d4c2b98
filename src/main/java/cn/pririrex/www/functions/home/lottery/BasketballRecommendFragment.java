/*
 * Basketball variant of the lottery recommendation list. It supplies the basketball CMS request,
 * the preference key that holds this tab's league names, the id that filter events must carry to
 * reach it, and ad position value 2 for the base fragment.
 */
package cn.pririrex.www.functions.home.lottery;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;

import retrofit2.Call;

public class BasketballRecommendFragment extends MainCompetitionLotteryFragment<BasketballRecommendInfo> {
    @Override
    protected String getPosId() { return "BasketballRecommendFragment"; }

    @Override
    protected String getCacheKey() { return "basketball_recommend2";}

    @Override
    public Call<MatchHomeModel<BasketballRecommendInfo>> createRequest() {
        return ApiClientManager.getInstance().getCmsService().getBasketballRecommend();
    }
    @Override
    protected int[] getAdPositions(){
        return new int[] { 2 };
    }
}
