/*
 * Binds the rows of a player detail list. The constructor ties item types to layouts.
 * onCreateDefViewHolder builds the history divider in code, and convertByType casts each item to
 * its entity class and calls the matching bind method. The list holds a header with avatar and
 * team logo, a season stats row, and a history table. The table header fills the same view ids as
 * the history rows, so the columns line up.
 */
package cn.pririrex.www.functions.database;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.database.PlayerStats;
import cn.pririrex.www.entities.database.PlayerStatsItem;
import cn.pririrex.www.entities.database.SeasonStatsItem;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.entities.database.ItemTypes;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PlayerDetailActivityAdapter extends BaseMultiItemQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertByType(helper, (MultiItemEntity) item);
    }

    public PlayerDetailActivityAdapter(List data) {
        // Types 10000 and 8 are plain dividers; convertByType has no case for them, so they show
        // as inflated.
        super(data);
        addItemType(10000, R.layout.view_divider_horizontal);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(7, R.layout.item_database_player_tab);
        addItemType(ItemTypes.ITEM_TYPE_PLAYER_DETAIL, R.layout.item_database_player_head);
        addItemType(ItemTypes.ITEM_TYPE_PLAYER_SEASON, R.layout.item_database_player_season);
        addItemType(ItemTypes.ITEM_TYPE_PLAYER_HISTORY_TAB, R.layout.item_database_player_history_tab);
        addItemType(ItemTypes.ITEM_TYPE_PLAYER_HISTORY, R.layout.item_database_player_history);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            // The history divider has no registered layout. It is built here as an empty view that
            // fills the parent's width and is 15dp tall. Every other type is inflated from its
            // registered layout by the superclass.
            case ItemTypes.ITEM_TYPE_PLAYER_HISTORY_DIVIDER:
                View view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(parent.getContext(), 15.0)));
                viewHolder = new BaseViewHolder(view);
                break;
            default:
                viewHolder = super.onCreateDefViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    protected void convertByType(BaseViewHolder holder, MultiItemEntity item) {
        // Types with no case, meaning the dividers, are left unbound. Each case needs the item to
        // be of the class it casts to.
        switch (item.getItemType()) {
            case 7:
                holder.setText(R.id.infoTv, ((ArticleItem) item).getName());
                break;
            case ItemTypes.ITEM_TYPE_PLAYER_DETAIL:
                bindPlayerHead(holder, (PlayerStats) item);
                break;
            case ItemTypes.ITEM_TYPE_PLAYER_SEASON:
                bindPlayerStats(holder, (PlayerStatsItem) item);
                break;
            case ItemTypes.ITEM_TYPE_PLAYER_HISTORY:
                bindSeasonStats(holder, (SeasonStatsItem) item);
                break;
            case ItemTypes.ITEM_TYPE_PLAYER_HISTORY_TAB:
                bindHistoryHeader(holder, (ArticleItem) item);
                break;
        }
    }

    private void bindPlayerHead(BaseViewHolder holder, PlayerStats data) {
        // Both images are loaded as bitmaps from URLs completed by CommonUtils.completeImageUrl.
        // Each shows its placeholder drawable until the load finishes.
        Context context = holder.itemView.getContext();
        // 球员头像
        Glide.with(context).load(CommonUtils.completeImageUrl(data.getAvatar())).asBitmap().placeholder(R.drawable.coin_user_head_default_02).approximate().into((ImageView) holder.getView(R.id.avatarIv));
        // 球队icon
        Glide.with(context).load(CommonUtils.completeImageUrl(data.getTeamLogo())).asBitmap().placeholder(R.drawable.basketball_home_club_placeholder).approximate().into((ImageView) holder.getView(R.id.teamLogoIv));

        holder.setText(R.id.numberTv, data.getNumber());
        // Position, height and weight are joined with single spaces into one line.
        holder.setText(R.id.infoTv1, data.getPosition() + " " + data.getHeight() + " " + data.getWeight());
        // Shows the age followed by the birthday in spaced parentheses; age A and birthday B give
        // "A ( B ) ".
        holder.setText(R.id.infoTv2, data.getAge() + " ( " + data.getBirthday() + " ) ");
    }

    /**
     * Starters and appearances share one cell, so 50 starts in 60 games shows "50/60". The
     * remaining fields are copied as they come.
     */
    private void bindPlayerStats(BaseViewHolder holder, PlayerStatsItem data) {
        // 主力/出战场次
        holder.setText(R.id.matchCountTv, data.getStarterCount() + "/" + data.getMatchCount());
        // 上场时间
        holder.setText(R.id.playTimeTv, data.getPlayTime());
        // 得分
        holder.setText(R.id.scoreTv, data.getScore());
        // 篮板
        holder.setText(R.id.reboundTv, data.getRebound());
        // 助攻
        holder.setText(R.id.assistTv, data.getAssist());
        // 抢断
        holder.setText(R.id.interruptTv, data.getInterrupt());
        // 盖帽
        holder.setText(R.id.blockShotTv, data.getBlockShot());
        // 投篮
        holder.setText(R.id.shotTv, data.getShoot());
        // 三分
        holder.setText(R.id.threePointTv, data.getThreePoint());
        // 罚球
        holder.setText(R.id.penaltyTv, data.getPenalty());
    }

    private void bindSeasonStats(BaseViewHolder holder, SeasonStatsItem item) {
        // 赛季
        holder.setText(R.id.seasonTv, item.getSeason());
        // The raw match kind code is shown as a name through getMatchKindName.
        holder.setText(R.id.kindTv, getMatchKindName(item.getMatchKind()));
        holder.setText(R.id.nameTv, item.getTeam());
        holder.setText(R.id.matchCountTv, item.getMatchCount());
        holder.setText(R.id.scoreTv, item.getScore());
        holder.setText(R.id.reboundTv, item.getRebound());
        holder.setText(R.id.assistTv, item.getAssist());
        holder.setText(R.id.interruptTv, item.getInterrupt());
        holder.setText(R.id.blockShotTv, item.getBlockShot());
    }

    // 历史数据表头
    private void bindHistoryHeader(BaseViewHolder holder, ArticleItem item) {
        // The season column shows the header item's name, and the others get fixed titles. kindTv
        // is not set here.
        holder.setText(R.id.seasonTv, item.getName());
        holder.setText(R.id.nameTv, "球队");
        holder.setText(R.id.matchCountTv, "场次");
        holder.setText(R.id.scoreTv, "得分");
        holder.setText(R.id.assistTv, "助攻");
        holder.setText(R.id.reboundTv, "篮板");
        holder.setText(R.id.interruptTv, "抢断");
        holder.setText(R.id.blockShotTv, "盖帽");
    }

    /**
     * Codes "1" to "4" map to regular season, playoffs, preseason and all-star. Any other code,
     * null included, gives an empty string, because the string literal's equals is called with the
     * code as argument.
     */
    private String getMatchKindName(String matchKind) {
        if ("1".equals(matchKind)) {
            return "常规赛";
        } else if ("2".equals(matchKind)) {
            return "季后赛";
        } else if ("3".equals(matchKind)) {
            return "季前赛";
        } else if ("4".equals(matchKind)) {
            return "明星赛";
        }

        return "";
    }
}
