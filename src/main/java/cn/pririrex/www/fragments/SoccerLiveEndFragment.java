/*
 * Soccer live list variant that keeps only matches with state -13, -12, -10 or -1 from leagues
 * selected in matchFilters and shows them in reverse server order. Its first load starts from
 * onCreateView. A LiveMatchesLoadedEvent or a ReloadMatchesEvent makes it load again, and each
 * refresh goes through loadingManager.loadInitial.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.events.LiveMatchesLoadedEvent;
import cn.pririrex.www.events.ReloadMatchesEvent;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.SoccerLiveInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SoccerLiveEndFragment extends SoccerLiveFragment {
    @Override
    public Object parseResponse(String response, int requestType) {
        return parseMatches(response, requestType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The first request is made as soon as the view exists rather than waiting for a refresh.
        loadingManager.refresh(RecyclerViewLoadingManager.RequestType.GET);
        return view;
    }

    @Override
    public List<SoccerLiveInfo> parseMatches(String response, int requestType) {
        List<SoccerLiveInfo> liveInfoList = new Gson().fromJson(response, new TypeToken<List<SoccerLiveInfo>>(){}.getType());
        if(liveInfoList == null){
            liveInfoList = new ArrayList<>();
        }
        List<SoccerLiveInfo> notStartedList = new ArrayList<>();
        for(Iterator<SoccerLiveInfo> iterator = liveInfoList.iterator();iterator.hasNext();){
            SoccerLiveInfo info = iterator.next();
            if(matchFilters != null){
                // When a filter map exists, a league missing from it counts as unselected and its
                // matches are dropped; with no map every match passes.
                boolean isSelectedLeague = matchFilters.containsKey(info.getLeague()) && ((MatchFilterEntity) matchFilters.get(info.getLeague())).isSelected();
                if(!isSelectedLeague) continue;
            }
            switch (info.getMatchState()){
                case -13:
                case -12:
                case -10:
                case -1:
                    notStartedList.add(info);
                    break;
            }
        }
        // Example: kept matches [A, B, C] in server order come out as [C, B, A]; with nothing
        // kept, null is returned and the parent builds no adapter.
        if(notStartedList.size() > 0){
            liveInfoList = notStartedList;
            Collections.reverse(liveInfoList);
        }else{
            liveInfoList = null;
        }
        return liveInfoList;
    }

    @Override
    public int getRefreshInterval() {
        return -1;
    }
    /**
     * The parent live list posts this event after a non-empty parse, so this list reloads each
     * time that one has data.
     */
    public void onEventMainThread(LiveMatchesLoadedEvent event){
        loadingManager.loadInitial();
    }
    public void onEventMainThread(ReloadMatchesEvent event){
        onRefreshStarted();
    }

    @Override
    public void onRefreshStarted() {
        loadingManager.loadInitial();
    }
}
