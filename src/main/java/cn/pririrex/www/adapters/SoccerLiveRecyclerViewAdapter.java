/*
 * Live soccer list adapter that registers a SoccerLiveBinder for the MATCH_LIVE type; accept swaps
 * in a new list and registers a fresh binder over it.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.SoccerLiveBinder;
import cn.pririrex.www.entities.SoccerLiveInfo;

import java.util.List;

public class SoccerLiveRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<SoccerLiveInfo> {

    public SoccerLiveRecyclerViewAdapter(List<SoccerLiveInfo> items) {
        super(items);
        addBinder(Type.MATCH_LIVE, new SoccerLiveBinder(this, this.items));
    }

    @Override
    public void accept(Object items) {
        this.items = (List<SoccerLiveInfo>) items;
        addBinder(Type.MATCH_LIVE, new SoccerLiveBinder(this, this.items));
    }
}
