/*
 * Binds a single placeholder row whose message is chosen by the type code given to the
 * constructor. Code 1 says no one is followed yet, 2 says there are no fans, 3 asks for a first
 * comment, 4 says the ranking has no data, and 5 says the day in text has no data.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

/**
 * 无数据时显示提示
 */
public class EmptyHintAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * This field is read only for type 5. If setText was never called, string concatenation prints
     * "null" before the message.
     */
    private String text;
    private int type;

    public EmptyHintAdapter(UltimateDifferentViewTypeAdapter adapter, int type) {
        super(adapter);
        this.type = type;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_attention_fan, parent, false);
        return new UltimateRecyclerviewViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder,
                  int position) {
        AQuery query = new AQuery(holder.itemView);
        // A type outside 1 to 5 sets no text, so the row keeps whatever the layout or an earlier
        // bind left in it.
        if (type == 1) {
            query.id(R.id.item_not_attentionOrFans).text("还没有关注人哦");
        }
        if (type == 2) {
            query.id(R.id.item_not_attentionOrFans).text("还没有粉丝哦");
        }
        if (type == 3) {
            query.id(R.id.item_not_attentionOrFans).text("还没有评论喔,快来发表您的看法吧~");
        }
        if (type == 4) {
            query.id(R.id.item_not_attentionOrFans).text("榜单还没有数据喔~");
        }
        if (type == 5) {
            query.id(R.id.item_not_attentionOrFans).text(text+" 这一天没有数据喔~");
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the type and however many items the list has.
        return 1;
    }

    /**
     * The new text shows only after the row is bound again.
     */
    public void setText(String text) {
        this.text=text;
    }
}
