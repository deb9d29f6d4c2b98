/*
 * Binds the rows of the category list. View type 8 is registered to a header layout, and other
 * rows go through CircleBaseAdapter's post rendering. convert and convertBaseItem both route to
 * bindHeaderItem, which runs the base binding first and fills the header views only when the row's
 * type is TYPE_HEADER.
 */
package cn.pririrex.www.functions.circle.categories;

import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.circle.CircleTypesInfo;
import cn.pririrex.www.functions.circle.CircleBaseAdapter;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleTypesAdapter extends CircleBaseAdapter {

    public static final int TYPE_HEADER = 8;

    public CircleTypesAdapter(List data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.circle_item_types_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindHeaderItem(holder, (CircleTypesInfo) o);
    }

    @Override
    protected void convertNormalItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        bindNormalItem(holder, (CircleTypesInfo) item);
    }

    @Override
    protected void convertBaseItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        bindHeaderItem(holder, (CircleTypesInfo) item);
    }

    protected void bindHeaderItem(BaseViewHolder holder, CircleTypesInfo item) {
        super.convertBaseItem(holder, item);
        if (holder.getItemViewType() == TYPE_HEADER) {
            holder.setText(R.id.name, item.getName());
            // With a total of 42, this shows "帖子 ： 42".
            holder.setText(R.id.circleCount, "帖子 ： " + item.getTotal());
            Glide.with(holder.itemView.getContext()).load(item.getImageIcon()).asBitmap().approximate().into((ImageView) holder.getView(R.id.image));
            // The header background follows the category type through getHeaderBackgroundRes.
            holder.setBackgroundRes(R.id.headerRoot,getHeaderBackgroundRes(item.getCircleTypeString()));
        }
    }

    protected void bindNormalItem(BaseViewHolder holder, CircleTypesInfo item) {
        super.convertNormalItem(holder, item);
        // The from label is hidden in this list, whereas CircleHotAdapter makes it visible and
        // fills it.
        holder.getView(R.id.from).setVisibility(View.GONE);
    }

    /**
     * "basketball" and "football" get their own drawables, and "default" or any other type uses
     * the lottery chat background. A null type throws from the String switch.
     */
    public int getHeaderBackgroundRes(String type) {
        int bgRes;
        switch (type) {
            case "basketball":
                bgRes = R.drawable.entrance_basketball_bg;
                break;
            case "football":
                bgRes = R.drawable.entrance_football_bg;
                break;
            case "default":
            default:
                bgRes = R.drawable.entrance_lottery_chat_bg;
                break;
        }
        return bgRes;
    }
}
