/*
 * Soccer live list: it fetches the football "now" endpoint, parses a JSON array of SoccerLiveInfo,
 * filters it by selected league and match state, and builds a SoccerLiveRecyclerViewAdapter from
 * the result. Matches in states 0 to 4 come first in server order, then those in states -14 and
 * -11. A non-empty result posts LiveMatchesLoadedEvent and, 600 ms later, sets the floating action
 * view's animation repeat count to 0. An empty result becomes null, and createAdapter returns no
 * adapter for null or empty data.
 */
package cn.pririrex.www.fragments;

import android.view.animation.Animation;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.adapters.SoccerLiveRecyclerViewAdapter;
import cn.pririrex.www.events.LiveMatchesLoadedEvent;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.SoccerLiveInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoccerLiveFragment extends MatchLiveFragment{
    @Override
    public RecyclerViewBaseAdapter buildAdapter(Object data) {
        return createAdapter((List<SoccerLiveInfo>)data);
    }

    @Override
    public Object parseResponse(String response, int requestType) {
        return parseMatches(response, requestType);
    }

    public RecyclerViewBaseAdapter createAdapter(List<SoccerLiveInfo> liveInfoList){
        // Returning null rather than an empty adapter is how "nothing to show" reaches the base
        // class.
        if(liveInfoList == null || liveInfoList.isEmpty()){
            return null;
        }
        return new SoccerLiveRecyclerViewAdapter(liveInfoList);
    }

    @Override
    public String getUrl() {
        return ApiConstants.BET_ODDS_MAIN + "now/football/";
    }

    public List<SoccerLiveInfo> parseMatches(String response, int requestType){
        List<SoccerLiveInfo> liveInfoList = new Gson().fromJson(response, new TypeToken<List<SoccerLiveInfo>>(){}.getType());
        if(liveInfoList == null){
            liveInfoList = new ArrayList<>();
        }
        List<SoccerLiveInfo> filterList = new ArrayList<>();
        List<SoccerLiveInfo> notStartedList = new ArrayList<>();
        for(Iterator<SoccerLiveInfo> iterator = liveInfoList.iterator(); iterator.hasNext();){
            SoccerLiveInfo info = iterator.next();
            if(matchFilters != null){
                // With a filter map, leagues absent from it are skipped; without one, every match
                // is kept.
                boolean isSelectedLeague = matchFilters.containsKey(info.getLeague()) && ((MatchFilterEntity) matchFilters.get(info.getLeague())).isSelected();
                if(!isSelectedLeague) continue;
            }
            switch (info.getMatchState()){
                case -14:
                case -11:
                    notStartedList.add(info);
                    break;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    filterList.add(info);
                    break;
            }
        }
        // Example: server order [a(-11), b(2), c(0)] gives filterList [b, c], then [a] is
        // appended, so the result is [b, c, a].
        filterList.addAll(notStartedList);
        if(filterList.size() > 0){
            liveInfoList = filterList;
            // Posted from inside parsing, so listeners such as SoccerLiveEndFragment reload each
            // time a non-empty list is parsed.
            EventBus.getDefault().post(new LiveMatchesLoadedEvent());
            // Run 600 ms later on the recycler view's queue; a repeat count of 0 lets any running
            // animation end after its current cycle.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation anim = recyclerView.getCustomFloatingActionView().getAnimation();
                    if(anim != null) anim.setRepeatCount(0);
                }
            },600);

        }else{
            liveInfoList = null;
        }
        return liveInfoList;
    }


    @Override
    public String getCacheKey() {
        // Key under which the base class caches this list.
        return "soccer_live";
    }
}
