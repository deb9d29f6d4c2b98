/*
 * Football variant of the lottery recommendation list. The base class also checks for this exact
 * type to choose football items, the football advert space, the soccer filter screen and tab 0
 * when it opens match recommendations.
 */
package cn.pririrex.www.functions.home.lottery;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import retrofit2.Call;

public class FootballRecommendFragment extends MainCompetitionLotteryFragment<SoccerRecommendInfo> {
    @Override
    protected String getPosId() { return "FootballRecommendFragment"; }
    @Override
    protected String getCacheKey() { return "soccer_recommend2";}

    @Override
    public Call<MatchHomeModel<SoccerRecommendInfo>> createRequest() {
        return ApiClientManager.getInstance().getCmsService().getFootballRecommend();
    }
    @Override
    protected int[] getAdPositions(){
        return new int[] { 4 };
    }
}
