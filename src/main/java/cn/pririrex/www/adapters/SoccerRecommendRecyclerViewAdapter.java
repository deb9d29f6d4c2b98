/*
 * Recommendation list adapter with two row kinds, each drawn by its own binder over the same list.
 * getItemType chooses the percent layout only for complete items. accept replaces the list and
 * rebuilds both binders over it, and hasStickyHeader reports true.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.MatchRecommendBinder;
import cn.pririrex.www.delegates.SoccerRecommendBinder;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import java.util.List;

public class SoccerRecommendRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<SoccerRecommendInfo> {

    public SoccerRecommendRecyclerViewAdapter(List<SoccerRecommendInfo> items) {
        super(items);
        addBinder(Type.MATCH_RECOMMEND, new MatchRecommendBinder(this, this.items));
        addBinder(Type.MATCH_RECOMMEND_PERCENT, new SoccerRecommendBinder(this, this.items));
    }

    @Override
    public boolean hasStickyHeader() {
        return true;
    }

    @Override
    public void accept(Object items) {
        this.items = (List<SoccerRecommendInfo>) items;
        addBinder(Type.MATCH_RECOMMEND, new MatchRecommendBinder(this, this.items));
        addBinder(Type.MATCH_RECOMMEND_PERCENT, new SoccerRecommendBinder(this, this.items));
    }

    @Override
    public Enum getItemType(int position) {
        SoccerRecommendInfo soccerRecommendInfo = items.get(position);
        // Needs a title and both percentages above zero; an item with a title, home 60 and guest 0
        // falls back to MATCH_RECOMMEND.
        if (soccerRecommendInfo.getTitle() != null && soccerRecommendInfo.getGuestPercent() > 0 && soccerRecommendInfo.getHomePercent() > 0) {
            return Type.MATCH_RECOMMEND_PERCENT;
        } else {
            return Type.MATCH_RECOMMEND;
        }
    }
}
