package cn.pririrex.www.delegates;

import com.androidquery.a_2;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class BasketballRecommendViewBinder extends BasketballRecommendBinder {

    public BasketballRecommendViewBinder(UltimateDifferentViewTypeAdapter adapter, List items) {
        super(adapter,items);
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, int position) {
        // The parent binding runs first, then bindRecommend fills the percent views of the same
        // row.
        super.a(holder,position);
        bindRecommend(new a_2(holder.itemView), position);
    }
}
