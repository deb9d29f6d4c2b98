/*
 * Deprecated variant of the recommend list that reuses the parent's URL and adapter but picks
 * different states. States -1 and 1 to 4 form the started group, and states -13, -12 and -10 form
 * the stopSell group. The combined list is reversed, so the stopSell group comes first, each group
 * in reverse server order. This override posts no RecommendMatchesEvent. It reloads on a
 * ReloadMatchesEvent.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.events.ReloadMatchesEvent;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class SoccerRecommendStartFragment extends SoccerRecommendFragment {
    @Override
    public Object parseResponse(String response, int requestType) {
        return parseMatches(response, requestType);
    }

    @Override
    public List<SoccerRecommendInfo> parseMatches(String response, int requestType){
        List<SoccerRecommendInfo> list = new Gson().fromJson(response, new TypeToken<List<SoccerRecommendInfo>>(){}.getType());
        if(list == null){
            list = new ArrayList<>();
        }
        List<SoccerRecommendInfo> started = new ArrayList<>();
        List<SoccerRecommendInfo> stopSell = new ArrayList<>();
        for(Iterator<SoccerRecommendInfo> iterator = list.iterator(); iterator.hasNext();){
            SoccerRecommendInfo info = iterator.next();
            if(matchFilters != null){
                // When a filter map exists, leagues missing from it are dropped; with no map every
                // match is kept.
                boolean isSelectedLeague = matchFilters.containsKey(info.getLeague()) && ((MatchFilterEntity) matchFilters.get(info.getLeague())).isSelected();
                if(!isSelectedLeague) continue;
            }
            switch (info.getMatchState()){
                case -13:
                case -12:
                case -10:
                    stopSell.add(info);
                    break;
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                    started.add(info);
                    break;
            }
        }
        // Example: started [a, b] plus stopSell [c] gives [a, b, c], which is reversed to [c, b,
        // a].
        started.addAll(stopSell);
        if(started.size() > 0){
            list = started;
            Collections.reverse(list);
        }else{
            // Null tells the inherited createAdapter to build no adapter.
            list = null;
        }
        return list;
    }

    public void onEventMainThread(ReloadMatchesEvent event){
        onRefreshStarted();
    }
}
