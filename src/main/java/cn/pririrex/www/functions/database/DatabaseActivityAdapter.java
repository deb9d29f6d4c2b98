/*
 * Maps each MultiItemEntity by its item type to one of the two layouts registered in the
 * constructor. convert casts the row to ArticleItem or LeagueInfo by that type, so each type must
 * be backed by that class. A league row shows the name, description and logo, and its click
 * listener builds the detail Intent from the same LeagueInfo.
 */
package cn.pririrex.www.functions.database;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.database.LeagueInfo;
import cn.pririrex.www.entities.database.LeagueList;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The league list: type 7 is a sport heading, LeagueList.ITEM_TYPE_LEAGUE_DETAIL a league. A
 * basketball league opens BasketballLeagueDetailActivity, any other FootballLeagueDetailActivity,
 * with the extras leagueName, leagueId and season.
 */
public class DatabaseActivityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public DatabaseActivityAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type needs its layout registered here before convert can bind it.
        addItemType(7, R.layout.item_database_league_tab);
        addItemType(LeagueList.ITEM_TYPE_LEAGUE_DETAIL, R.layout.item_database_league);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Rows of any other type are left unbound.
        switch (item.getItemType()) {
            case 7:
                helper.setText(R.id.titleTv, ((ArticleItem) item).getName());
                break;
            case LeagueList.ITEM_TYPE_LEAGUE_DETAIL:
                bindLeague(helper, (LeagueInfo) item);
                break;
        }
    }

    private void bindLeague(BaseViewHolder helper, final LeagueInfo league) {
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.nameTv, league.getLeagueName());
        helper.setText(R.id.descTv, league.getDesc());
        // The logo path goes through CommonUtils.completeImageUrl, and the placeholder follows
        // isBasketball, the same test that picks the detail screen on click. dontAnimate stops
        // Glide from fading the image in.
        Glide.with(context).load(CommonUtils.completeImageUrl(league.getLogo()))
                .placeholder(league.isBasketball() ? R.drawable.basketball_home_club_placeholder : R.drawable.soccer_home_club_placeholder)
                .dontAnimate().into((ImageView) helper.getView(R.id.logoIv));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // league is captured per bind, so a recycled row gets a listener for the league it
                // now shows.
                Intent intent = new Intent(context, league.isBasketball() ? BasketballLeagueDetailActivity.class : FootballLeagueDetailActivity.class);
                intent.putExtra("leagueName", league.getLeagueName());
                intent.putExtra("leagueId", league.getLeagueId());
                intent.putExtra("season", league.getSeason());
                context.startActivity(intent);
            }
        });
    }
}
