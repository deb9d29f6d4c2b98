/*
 * Drives a mixed list for a league team ranking. The constructor ties each item type to a layout,
 * and convert casts each item and passes it to convertByType, which fills views by type. Type 8 is
 * a divider with nothing to fill. Type 7 is a tab row showing an ArticleItem name. The team detail
 * type spreads a TeamRankEntity over five text fields.
 */
package cn.pririrex.www.functions.database;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.database.TeamRankEntity;
import cn.pririrex.www.entities.database.LeagueTeamList;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LeagueTeamRankFragmentAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertByType(helper, (MultiItemEntity) item);
    }


    public LeagueTeamRankFragmentAdapter(List data) {
        super(data);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(7, R.layout.item_database_league_team_rank_tab);
        addItemType(LeagueTeamList.ITEM_TYPE_LEAGUE_TEAM_DETAIL, R.layout.item_database_league_team_rank);
    }

    /**
     * Any type without a case here, such as the divider type 8, keeps its inflated layout
     * unchanged. An item must be of the class its type implies, or the cast throws
     * ClassCastException.
     */
    protected void convertByType(BaseViewHolder viewHolder, MultiItemEntity data) {
        switch (data.getItemType()) {
            case LeagueTeamList.ITEM_TYPE_LEAGUE_TEAM_DETAIL:
                bindTeamRank(viewHolder, (TeamRankEntity) data);
                break;
            case 7:
                viewHolder.setText(R.id.infoTv1, ((ArticleItem) data).getName());
                break;
        }
    }

    private void bindTeamRank(BaseViewHolder viewHolder, TeamRankEntity data) {
        // Rank and name are joined by two spaces, so rank 3 for team X shows "3  X". The next line
        // shows wins and losses as, say, "10-4".
        viewHolder.setText(R.id.infoTv1, data.getRank() + "  " + data.getName());
        viewHolder.setText(R.id.infoTv2, data.getWin() + "-" + data.getLose());
        viewHolder.setText(R.id.infoTv3, data.getWinPercent());
        viewHolder.setText(R.id.infoTv4, data.getShengcha());
        viewHolder.setText(R.id.infoTv5, data.getRecent());
    }
}
