/*
 * Adapts the match recommendation row to basketball. It reads items as BasketballRecommendInfo,
 * shows the rf value as the state text, fills the percent bar with guest and home shares, and
 * makes a tap on the row root open the live room. Team data is read crosswise, as in the live
 * binder: entity guest values fill the home slots and entity home values fill the guest slots.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class BasketballRecommendBinder extends MatchRecommendBinder {

    public BasketballRecommendBinder(UltimateDifferentViewTypeAdapter adapter, List items) {
        super(adapter,items);
    }


    @Override
    public String getStateDesc(int position) {
        // Every element is cast to BasketballRecommendInfo, so a list holding any other type
        // throws ClassCastException here.
        BasketballRecommendInfo matchData = (BasketballRecommendInfo) items.get(position);
        // A positive rf gets an explicit "+" in front. Zero and negative values print as they are,
        // keeping their own minus sign.
        return matchData.getRf() > 0 ? "+" + matchData.getRf() : "" + matchData.getRf();
    }

    @Override
    public String getMatchPageUrl(int position) {
        int status = ((BasketballRecommendInfo)items.get(position)).getMatchState();
        // Same anchor rule as the live binder: a status above 0 or equal to -1 appends "#live".
        String liveAnchor=(status > 0||status==-1) ? "#live":"";
        return AppConfig.WEB + "/jclq/single/" + items.get(position).getIssue()+liveAnchor;
    }

    @Override
    public void bindRecommend(AQuery query, int position) {
        BasketballRecommendInfo recommendInfos =
                (BasketballRecommendInfo) items.get(position);
        // The guest percent is passed before the home percent, the same crosswise order the name
        // and score getters use.
        bindPercentBar(query,
                recommendInfos.getGuestPercent(), recommendInfos.getHomePercent(),
                recommendInfos.getTitle());

        View home = query.id(R.id.homePercent).getView();
        View guest = query.id(R.id.guestPercent).getView();
        // The colours are set on every bind: blue for the home bar and its text, red for the guest
        // bar and its text. This overrides whatever a recycled view showed before.
        home.setBackgroundResource(R.color.percentBlue);
        guest.setBackgroundResource(R.color.percentRed);

        query.id(R.id.textHomePercent).textColor(query.getContext().getResources().getColor(R.color.percentBlue));
        query.id(R.id.textGuestPercent).textColor(query.getContext().getResources().getColor(R.color.percentRed));
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.basketball_away_club_placeholder;
    }

    @Override
    public int getGuestPlaceholder() {
        return R.drawable.basketball_home_club_placeholder;
    }

    @Override
    public String getGuestLogo(int position) {
        return items.get(position).getHomeLogo();
    }

    @Override
    public String getHomeLogo(int position) {
        return items.get(position).getGuestLogo();
    }

    @Override
    public String getHomeName(int position) {
        return items.get(position).getGuest();
    }

    @Override
    public String getGuestName(int position) {
        return items.get(position).getHome();
    }

    @Override
    public String getHomeRank(int position) {
        return items.get(position).getGuestRank();
    }

    @Override
    public String getGuestRank(int position) {
        return items.get(position).getHomeRank();
    }

    @Override
    public int getHomeScore(int position) {
        return items.get(position).getGuestScore();
    }

    @Override
    public int getGuestScore(int position) {
        return items.get(position).getHomeScore();
    }


    @Override
    protected void bindClick(final int position, AQuery query) {
        super.bindClick(position, query);
        query.id(R.id.match_live_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match id is read at tap time, using the position captured at bind time. Any
                // exception, such as that position no longer being in range, is printed and the
                // tap does nothing.
                try {
                    Intent i = new Intent(MyApplication.context, LiveRoomActivity.class);
                    i.putExtra("matchId", items.get(position).getMatchId());
                    i.putExtra("type", "basketball");
                    view.getContext().startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
