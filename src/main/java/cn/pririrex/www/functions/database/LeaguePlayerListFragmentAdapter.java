/*
 * Binds league player ranking rows in a list that mixes item types. Each item is cast to
 * MultiItemEntity, and its item type picks both the layout and the binder. Type 7 shows an
 * ArticleItem's name as a title row. ITEM_TYPE_PLAYER_DETAIL shows a PlayerStats row that opens
 * PlayerDetailActivity when tapped. ITEM_TYPE_FOOTBALL_PLAYER shows a FootballPlayer row. Items of
 * any other type are left unbound.
 */
package cn.pririrex.www.functions.database;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.database.FootballPlayer;
import cn.pririrex.www.entities.database.PlayerStats;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.entities.database.ItemTypes;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LeaguePlayerListFragmentAdapter extends BaseMultiItemQuickAdapter {

    public LeaguePlayerListFragmentAdapter(List data) {
        super(data);
        // Each type registered here needs a matching case in convertEntity, and its layout must
        // contain the view ids set in that case.
        addItemType(7, R.layout.item_database_league_player_listitem_tab);
        addItemType(ItemTypes.ITEM_TYPE_PLAYER_DETAIL, R.layout.item_database_league_player_listitem);
        addItemType(ItemTypes.ITEM_TYPE_FOOTBALL_PLAYER, R.layout.item_database_football_league_player_listitem);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items that do not implement MultiItemEntity throw ClassCastException here.
        this.convertEntity(baseViewHolder, (MultiItemEntity) o);
    }

    protected void convertEntity(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 7:
                // The cast requires items of type 7 to be ArticleItem instances.
                baseViewHolder.setText(R.id.titleTv, ((ArticleItem) multiItemEntity).getName());
                break;
            case ItemTypes.ITEM_TYPE_PLAYER_DETAIL:
                convertPlayer(baseViewHolder, (PlayerStats) multiItemEntity);
                break;
            case ItemTypes.ITEM_TYPE_FOOTBALL_PLAYER:
                convertFootballPlayer(baseViewHolder, (FootballPlayer) multiItemEntity);
                break;
            default:
                break;
        }
    }

    private void convertPlayer(BaseViewHolder baseViewHolder, final PlayerStats player) {
        baseViewHolder.setText(R.id.infoTv1, player.getRank());
        baseViewHolder.setText(R.id.nameTv, player.getName());
        baseViewHolder.setText(R.id.teamTv, player.getTeam());
        baseViewHolder.setText(R.id.scoreTv, player.getValue());
        // Builds the summary line from three stats; for example, score 28, rebound 10 and assist 6
        // give "28分 10板 6助".
        baseViewHolder.setText(R.id.infoTv2, player.getScore() + "分 " + player.getRebound() + "板 " + player.getAssist() + "助");
        // completeImageUrl turns the avatar value into the address to load, and the default head
        // image shows until the bitmap arrives.
        Glide.with(baseViewHolder.itemView.getContext()).load(CommonUtils.completeImageUrl(player.getAvatar())).asBitmap().placeholder(R.drawable.coin_user_head_default_01).approximate().into((ImageView) baseViewHolder.getView(R.id.avatarIv));

        // The listener is set on every bind, so a recycled row opens the player it now shows,
        // using that player's id.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(view.getContext(), PlayerDetailActivity.class).putExtra("playerId", player.getPlayerId()));
            }
        });
    }

    /**
     * Sets the same fields as convertPlayer, but with no infoTv2 line and no click handler.
     */
    private void convertFootballPlayer(BaseViewHolder baseViewHolder, FootballPlayer player) {
        baseViewHolder.setText(R.id.infoTv1, player.getRank());
        baseViewHolder.setText(R.id.nameTv, player.getName());
        baseViewHolder.setText(R.id.teamTv, player.getTeam());
        baseViewHolder.setText(R.id.scoreTv, player.getValue());
        Glide.with(baseViewHolder.itemView.getContext()).load(CommonUtils.completeImageUrl(player.getAvatar())).asBitmap().placeholder(R.drawable.coin_user_head_default_01).approximate().into((ImageView) baseViewHolder.getView(R.id.avatarIv));
    }

}
