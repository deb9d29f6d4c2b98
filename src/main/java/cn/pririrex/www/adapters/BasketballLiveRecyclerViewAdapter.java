/*
 * Adapter for basketball live rows: one binder registered under the match-live type renders each
 * item of the shared list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.BasketballLiveBinder;
import cn.pririrex.www.entities.BasketballLiveInfo;

import java.util.List;

public class BasketballLiveRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<BasketballLiveInfo> {


    public BasketballLiveRecyclerViewAdapter(List<BasketballLiveInfo> items){
        super(items);
        addBinder(Type.MATCH_LIVE,new BasketballLiveBinder(this,this.items));
    }

    @Override
    public void accept(Object data) {
        // After the list is replaced, a fresh binder is built over the new list and registered
        // under the same type the constructor used.
        items = (List<BasketballLiveInfo>) data;
        addBinder(Type.MATCH_LIVE,new BasketballLiveBinder(this,(List<BasketballLiveInfo>)items));

    }
}
