/*
 * Adapter for basketball recommendation rows that uses two binders over one list. getItemType
 * picks the percent layout or the plain one for each item. accept swaps the list and rebuilds both
 * binders over it, and the adapter reports a sticky header.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.BasketballRecommendBinder;
import cn.pririrex.www.delegates.BasketballRecommendViewBinder;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;

import java.util.List;

public class BasketballRecommendRecyclerViewAdapter extends MatchLiveRecyclerViewAdapter<BasketballRecommendInfo> {


  public BasketballRecommendRecyclerViewAdapter(List<BasketballRecommendInfo> items){
    super(items);
    addBinder(Type.MATCH_RECOMMEND,new BasketballRecommendBinder(this,this.items));
    addBinder(Type.MATCH_RECOMMEND_PERCENT,new BasketballRecommendViewBinder(this,this.items));
  }

  @Override
  public void accept(Object data) {
    items = (List<BasketballRecommendInfo>) data;
    addBinder(Type.MATCH_RECOMMEND,new BasketballRecommendBinder(this,(List<BasketballRecommendInfo>)items));
    addBinder(Type.MATCH_RECOMMEND_PERCENT,new BasketballRecommendViewBinder(this,(List<BasketballRecommendInfo>)items));
  }


  @Override
  public boolean hasStickyHeader() {
    return true;
  }

  @Override
  public Enum getItemType(int position) {
    BasketballRecommendInfo recommendInfo = items.get(position);
    // Example: a title with guest percent 40 and home percent 60 picks the percent type; a null
    // title, or either percent at 0 or below, picks the plain type.
    if (recommendInfo.getTitle() != null && recommendInfo.getGuestPercent() > 0 && recommendInfo.getHomePercent() > 0) {
      return Type.MATCH_RECOMMEND_PERCENT;
    } else {
      return Type.MATCH_RECOMMEND;
    }
  }
}
