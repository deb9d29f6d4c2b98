/*
 * Variant of the basketball recommendation binder that also fills the percent bar. It runs the
 * inherited binding first, then bindRecommend on the same item view, so the bar colours and text
 * are applied last.
 */
package cn.pririrex.www.delegates;

import com.androidquery.AQuery;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class BasketballRecommendViewBinder extends BasketballRecommendBinder {

    public BasketballRecommendViewBinder(UltimateDifferentViewTypeAdapter adapter, List items) {
        super(adapter,items);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder,position);
        bindRecommend(new AQuery(holder.itemView), position);
    }
}
