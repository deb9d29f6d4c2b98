/*
 * Deprecated schedule list for a chosen date. It builds the URL from selectedDate, parses
 * SoccerRecommendInfo items, filters them by selected league and match state, and builds a
 * SoccerRecommendRecyclerViewAdapter. Matches in state 0 come first, then those in states -14 and
 * -11, each group in server order. A parsed body posts a RecommendMatchesEvent: 0 when matches
 * remain, 1 when none do. In the empty case null is returned, so no adapter is built.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerRecommendRecyclerViewAdapter;
import cn.pririrex.www.events.RecommendMatchesEvent;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class SoccerRecommendFragment extends MatchRecommendFragment{
    @Override
    public RecyclerViewBaseAdapter buildAdapter(Object data) {
        return createAdapter((List<SoccerRecommendInfo>)data);
    }

    @Override
    public Object parseResponse(String response, int requestType) {
        return parseMatches(response, requestType);
    }
    public RecyclerViewBaseAdapter createAdapter(List<SoccerRecommendInfo> recommendInfoList){
        if(recommendInfoList == null || recommendInfoList.isEmpty()) return null;
        return new SoccerRecommendRecyclerViewAdapter(recommendInfoList);
    }

    @Override
    public String getUrl() {
        // The date segment is taken from selectedDate when the URL is asked for, so changing the
        // date changes the next request.
        return ApiConstants.BET_ODDS_MAIN + "football/schedule/date/"+selectedDate;
    }
    public List<SoccerRecommendInfo> parseMatches(String response, int requestType){
        // A null or blank body returns an empty list and posts no event, unlike a parsed empty
        // array, which posts RecommendMatchesEvent(1).
        if(response == null || response.trim().length() == 0)
            return new ArrayList<>();
        List<SoccerRecommendInfo> infoList = new Gson().fromJson(response, new TypeToken<List<SoccerRecommendInfo>>(){}.getType());
        if(infoList == null){
            infoList = new ArrayList<>();
        }
        List<SoccerRecommendInfo> infoListWithoutStarted = new ArrayList<>();
        List<SoccerRecommendInfo> infoListStarted = new ArrayList<>();
        for(Iterator<SoccerRecommendInfo> iterator = infoList.iterator(); iterator.hasNext();){
            SoccerRecommendInfo info = iterator.next();
            if(matchFilters != null){
                // A null league is looked up as the empty string before the filter check.
                String league = info.getLeague() == null? "" : info.getLeague();
                boolean isSelectedLeague = matchFilters.containsKey(league) && ((MatchFilterEntity) matchFilters.get(league)).isSelected();
                if(!isSelectedLeague) continue;
            }
            switch (info.getMatchState()){
                case 0:
                    infoListWithoutStarted.add(info);
                    break;
                case -14:
                case -11:
                    infoListStarted.add(info);
                    break;
            }
        }
        // Example: state-0 matches [x, y] plus [z(-11)] give [x, y, z].
        infoListWithoutStarted.addAll(infoListStarted);
        if(infoListWithoutStarted.size() > 0){
            infoList = infoListWithoutStarted;
            // The event argument tells listeners whether this date produced matches (0) or none
            // (1).
            EventBus.getDefault().post(new RecommendMatchesEvent(0));
        }else{
            infoList = null;
            EventBus.getDefault().post(new RecommendMatchesEvent(1));
        }
        return infoList;
    }

    @Override
    public String getCacheKey() {
        return "soccer_recommend";
    }
}
