/*
 * Binds league statistics tables in which one row layout serves three kinds of data row and one
 * header layout serves their three header rows. The bind methods therefore only write text into up
 * to seven shared column views. convert switches on the item's own type: data rows are cast to
 * PlayerDefenseStats, TeamWinStats or ScoreBetStats, while header rows ignore the item and write
 * fixed column titles. The two divider types registered first have no case and only show their
 * layout. The team-win and score-bet tables use six columns and hide the seventh.
 */
package cn.pririrex.www.functions.database;

import android.view.View;

import cn.pririrex.www.entities.database.ScoreBetStats;
import cn.pririrex.www.entities.database.PlayerDefenseStats;
import cn.pririrex.www.entities.database.TeamWinStats;
import cn.pririrex.www.entities.database.LeagueStatistics;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LeagueStatisticsBaseFragmentAdapter extends BaseMultiItemQuickAdapter {

    public LeagueStatisticsBaseFragmentAdapter(List data) {
        super(data);
        // Types 10000 and 8 only inflate divider layouts, and convert falls to its default case
        // for them.
        addItemType(10000, R.layout.view_divider_horizontal);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        // The three data types share one row layout and the three tab types share one header
        // layout. Only the text written in convert tells them apart.
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_NORMAL, R.layout.item_database_value_opt7);
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_DXQ, R.layout.item_database_value_opt7);
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_RF, R.layout.item_database_value_opt7);
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_NORMAL_TAB, R.layout.item_database_tab_opt7);
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_DXQ_TAB, R.layout.item_database_tab_opt7);
        addItemType(LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_RF_TAB, R.layout.item_database_tab_opt7);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Dispatch reads getItemType from the item rather than the holder, so every item must
        // implement MultiItemEntity or the cast throws ClassCastException.
        switch (((MultiItemEntity) item).getItemType()){
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_NORMAL:
                bindPlayerDefense(helper, (PlayerDefenseStats) item);
                break;
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_RF:
                bindTeamWin(helper, (TeamWinStats) item);
                break;
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_DXQ:
                bindScoreBet(helper, (ScoreBetStats) item);
                break;
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_NORMAL_TAB:
                bindPlayerHeader(helper);
                break;
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_RF_TAB:
                bindTeamWinHeader(helper);
                break;
            case LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_DXQ_TAB:
                bindScoreBetHeader(helper);
                break;
            default:
                break;
        }
    }

    /**
     * Titles for all seven columns, with the team column first; bindPlayerDefense fills the same
     * seven ids in the same order.
     */
    private void bindPlayerHeader(BaseViewHolder helper){
        helper.setText(R.id.infoTv1, "球队");
        helper.setText(R.id.infoTv2, "得分");
        helper.setText(R.id.infoTv3, "失分");
        helper.setText(R.id.infoTv4, "篮板");
        helper.setText(R.id.infoTv5, "助攻");
        helper.setText(R.id.infoTv6, "抢断");
        helper.setText(R.id.infoTv7, "盖帽");
    }

    private void bindPlayerDefense(BaseViewHolder helper, PlayerDefenseStats stats){
        // The rank and the name are joined by two spaces, so rank 3 shows as "3" followed by two
        // spaces and then the name.
        helper.setText(R.id.infoTv1, stats.getRank() + "  " + stats.getName());
        helper.setText(R.id.infoTv2, stats.getScore());
        helper.setText(R.id.infoTv3, stats.getLoseScore());
        helper.setText(R.id.infoTv4, stats.getRebound());
        helper.setText(R.id.infoTv5, stats.getAssist());
        helper.setText(R.id.infoTv6, stats.getInterrupt());
        helper.setText(R.id.infoTv7, stats.getBlockShot());
    }

    private void bindTeamWinHeader(BaseViewHolder helper){
        helper.setText(R.id.infoTv1, "球队");
        helper.setText(R.id.infoTv2, "已赛");
        helper.setText(R.id.infoTv3, "赢盘");
        helper.setText(R.id.infoTv4, "走盘");
        helper.setText(R.id.infoTv5, "输盘");
        helper.setText(R.id.infoTv6, "赢盘率");
        // The header hides column seven just as its data rows do, so header and rows stay aligned.
        helper.getView(R.id.infoTv7).setVisibility(View.GONE);
    }

    /**
     * Column order must match bindTeamWinHeader, since both write the same infoTv ids.
     */
    private void bindTeamWin(BaseViewHolder helper, TeamWinStats stats){
        helper.setText(R.id.infoTv1, stats.getRank() + "  " + stats.getName());
        helper.setText(R.id.infoTv2, stats.getMatchCount());
        helper.setText(R.id.infoTv3, stats.getWin());
        helper.setText(R.id.infoTv4, stats.getGone());
        helper.setText(R.id.infoTv5, stats.getLose());
        helper.setText(R.id.infoTv6, stats.getWinPercent());
        helper.getView(R.id.infoTv7).setVisibility(View.GONE);
    }

    private void bindScoreBetHeader(BaseViewHolder helper){
        helper.setText(R.id.infoTv1, "球队");
        helper.setText(R.id.infoTv2, "已赛");
        helper.setText(R.id.infoTv3, "大分");
        helper.setText(R.id.infoTv4, "走盘");
        helper.setText(R.id.infoTv5, "小分");
        helper.setText(R.id.infoTv6, "大分率");
        helper.getView(R.id.infoTv7).setVisibility(View.GONE);
    }

    /**
     * Column order follows bindScoreBetHeader. Column four reuses the getGone column, as the
     * team-win table does.
     */
    private void bindScoreBet(BaseViewHolder helper, ScoreBetStats stats){
        helper.setText(R.id.infoTv1, stats.getRank() + "  " + stats.getName());
        helper.setText(R.id.infoTv2, stats.getMatchCount());
        helper.setText(R.id.infoTv3, stats.getDa());
        helper.setText(R.id.infoTv4, stats.getGone());
        helper.setText(R.id.infoTv5, stats.getXiao());
        helper.setText(R.id.infoTv6, stats.getDaPercent());
        helper.getView(R.id.infoTv7).setVisibility(View.GONE);
    }
}
