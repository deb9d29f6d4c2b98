/*
 * Supplies the basketball parts of MatchRecommendFragment: the URL for the selected day, a cache
 * key, the parsing and league filtering of the response, and the adapter.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.BasketballRecommendRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 单场推荐's basketball page: the basketball matches of the chosen day, in the leagues the filter keeps.
 */
public class BasketballMatchRecommendFragment extends MatchRecommendFragment<BasketballRecommendInfo> {
    @Override
    public RecyclerViewBaseAdapter buildAdapter(List<BasketballRecommendInfo> data) {
        // A null or empty list yields no adapter, not an empty one.
        return data == null || data.isEmpty() ? null : new BasketballRecommendRecyclerViewAdapter(data);
    }

    @Override
    public List<BasketballRecommendInfo> parseResponse(String response, int requestType) {
        List<BasketballRecommendInfo> shown = new ArrayList<>();
        // Gson returns null for an empty response; the loop then walks the empty shown list, and
        // an empty list is returned.
        List<BasketballRecommendInfo> list = new Gson().fromJson(response, new TypeToken<List<BasketballRecommendInfo>>(){}.getType());
        for (BasketballRecommendInfo info : list == null ? shown : list) {
            // With no filter map every match is kept; otherwise the league must be a key whose
            // entry is selected. Because && binds tighter than ||, a league missing from the map
            // is dropped.
            if (matchFilters == null || matchFilters.containsKey(info.getLeague()) && matchFilters.get(info.getLeague()).isSelected()) {
                shown.add(info);
            }
        }
        return shown;
    }

    @Override
    public String getUrl() {
        return ApiConstants.BET_ODDS_MAIN + ApiConstants.BASKETBALL_RECOMMEND + selectedDate;
    }

    @Override
    public String getCacheKey() {
        return "basketball_recommend";
    }
}
