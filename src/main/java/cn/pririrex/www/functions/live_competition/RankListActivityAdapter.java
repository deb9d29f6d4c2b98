/*
 * Renders the rank list's mixed rows, with each item type bound to its own layout in the
 * constructor. convert hands off to bindItem, which switches on getItemType() and casts the item
 * to the class that type carries. Type 6 is read as TitledItem, level heads as RankLevelList and
 * single users as RankUserItem, while type 7 only sets fixed text.
 */
package cn.pririrex.www.functions.live_competition;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.dati.RankListInfo;
import cn.pririrex.www.entities.dati.RankUserItem;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RankListActivityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * data may be null, as RankListActivity passes it; rows arrive later through addData or
     * replaceData.
     */
    public RankListActivityAdapter(List data) {
        super(data);

        addItemType(6, R.layout.item_dati_rank_head1);
        addItemType(RankListInfo.ITEM_TYPE_RANK_LEVEL_HEAD, R.layout.item_dati_rank_head2);
        addItemType(RankListInfo.ITEM_TYPE_RANK_ITEM, R.layout.item_dati_rank_item);
        addItemType(7, R.layout.view_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {

        switch (item.getItemType()) {

            case 6:

                TitledItem i = (TitledItem) item;

                holder.setText(R.id.countTv, i.getId());
                holder.setText(R.id.bonusTv, i.getTitle());

                break;
            // Type 7 rows carry no data of their own; the tip text is set in code each time the
            // row is bound.
            case 7:

                TextView nodataTv = holder.getView(R.id.nodataTv);
                nodataTv.setText("*只显示部分中奖名单");

                break;
            case RankListInfo.ITEM_TYPE_RANK_ITEM:

                bindRankUser(holder, (RankUserItem) item);

                break;
            case RankListInfo.ITEM_TYPE_RANK_LEVEL_HEAD:

                bindRankLevel(holder, (RankListInfo.RankLevelList) item);

                break;
        }
    }

    /**
     * Lays out up to three users on a level head. With a two-entry list, entry 0 fills panel 2,
     * entry 1 fills panel 1 and panel 3 is hidden; a null list hides all three.
     */
    private void bindRankLevel(BaseViewHolder helper, RankListInfo.RankLevelList item) {

        Context context = helper.itemView.getContext();

        // List entries 0, 1 and 2 go to panels 2, 1 and 3
        LinearLayout rankPnl2, rankPnl1, rankPnl3;

        rankPnl2 = helper.getView(R.id.rankPnl2);
        rankPnl1 = helper.getView(R.id.rankPnl1);
        rankPnl3 = helper.getView(R.id.rankPnl3);

        LinearLayout[] rankPnls = {rankPnl2, rankPnl1, rankPnl3};

        ImageView avatarIv2, avatarIv1, avatarIv3;

        avatarIv2 = helper.getView(R.id.avatarIv2);
        avatarIv1 = helper.getView(R.id.avatarIv1);
        avatarIv3 = helper.getView(R.id.avatarIv3);

        ImageView[] avatarIvs = {avatarIv2, avatarIv1, avatarIv3};

        TextView nameTv2, nameTv1, nameTv3;

        nameTv2 = helper.getView(R.id.nameTv2);
        nameTv1 = helper.getView(R.id.nameTv1);
        nameTv3 = helper.getView(R.id.nameTv3);

        TextView[] nameTvs = {nameTv2, nameTv1, nameTv3};

        TextView bonusTv2, bonusTv1, bonusTv3;

        bonusTv2 = helper.getView(R.id.bonusTv2);
        bonusTv1 = helper.getView(R.id.bonusTv1);
        bonusTv3 = helper.getView(R.id.bonusTv3);

        TextView[] bonusTvs = {bonusTv2, bonusTv1, bonusTv3};

        for (int i = 0; i < 3; ++i) {

            RankUserItem rankUserItem = null;

            // Guards against both a null list and one shorter than three, leaving rankUserItem
            // null for missing places.
            if (item.getList()!=null && i<item.getList().size())
                rankUserItem = item.getList().get(i);

            // Visibility is set on every bind because a recycled holder may still show a panel
            // from an earlier row.
            rankPnls[i].setVisibility(rankUserItem==null?View.GONE:View.VISIBLE);

            if (rankUserItem!=null) {

                // Avatars load through Glide as a bitmap and show the shared placeholder until the
                // image arrives, the same way bindRankUser loads single rows.
                Glide.with(context).load(rankUserItem.getAvatar())
                        .asBitmap()
                        .placeholder(R.drawable.new_avatar_place_holder)
                        .into(avatarIvs[i]);

                nameTvs[i].setText(rankUserItem.getNickname());
                bonusTvs[i].setText(rankUserItem.getBonus());
            }
        }
    }

    /**
     * Fills a single ranked-user row with the user's avatar, nickname and bonus.
     */
    private void bindRankUser(BaseViewHolder helper, RankUserItem item) {

        Context context = helper.itemView.getContext();

        Glide.with(context).load(item.getAvatar())
                .asBitmap()
                .placeholder(R.drawable.new_avatar_place_holder)
                .into((ImageView) helper.getView(R.id.personal_head_portrait));

        helper.setText(R.id.nameTv, item.getNickname());
        helper.setText(R.id.bonusTv, item.getBonus());
    }
}
