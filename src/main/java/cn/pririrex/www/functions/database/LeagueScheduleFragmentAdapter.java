/*
 * Binds a mixed league-schedule list in which each row's view type picks both a layout and a bind
 * method. The types cover type-7 headers, round headers with step controls, basketball and
 * football match rows, and a type-13 empty-data row. convert dispatches on the holder's view type
 * and casts the item to the class that type expects, so the list must pair each type with the
 * matching model. Match rows load team logos with Glide and open LiveRoomActivity with the match
 * id and the sport. Type-7 headers post a DatePickedEvent on the default EventBus. Round headers
 * report a neighbouring round id to the listener given to setOnRoundClickListener.
 */
package cn.pririrex.www.functions.database;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.callbacks.OnItemClickListener;
import cn.pririrex.www.events.DatePickedEvent;
import cn.pririrex.www.entities.database.BasketballLeagueScheduleModel;
import cn.pririrex.www.entities.database.FootballLeagueScheduleModel;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.functions.MatchSubscribeHelper;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.entities.database.ItemTypes;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LeagueScheduleFragmentAdapter extends BaseMultiItemQuickAdapter {
    public LeagueScheduleFragmentAdapter(List data) {
        super(data);
        // Every type that convert handles is registered here with its layout, so a new item type
        // needs an entry both here and in convert.
        this.addItemType(ItemTypes.ITEM_TYPE_BASKETBALL_LEAGUE_SCHEDULE, R.layout.item_database_league_schedule_listitem);
        this.addItemType(ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE, R.layout.item_database_football_league_schedule_listitem);
        this.addItemType(ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE_TAB, R.layout.item_database_football_league_schedule_sticky_head);
        this.addItemType(7, R.layout.item_database_league_schedule_sticky_head);
        this.addItemType(13, R.layout.view_nodata);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        // The switch reads the holder's view type and each case casts the item, so an item whose
        // class does not match its type throws ClassCastException at bind time.
        switch (helper.getItemViewType()) {
            case 7:
                bindHeader(helper, (ArticleItem) item);
                break;
            case ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE:
                bindFootball(helper, (FootballLeagueScheduleModel) item);
                break;
            case ItemTypes.ITEM_TYPE_BASKETBALL_LEAGUE_SCHEDULE:
                bindBasketball(helper, (BasketballLeagueScheduleModel) item);
                break;
            case 13:
                // The empty-data row ignores its item and only writes a fixed message.
                helper.setText(R.id.nodataTv, "无赛事数据");
                break;
            case ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE_TAB:
                bindRoundHeader(helper, (ArticleItem) item);
                break;
        }
    }

    // Sticky header handling for item type 7
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Type 7 is passed to the sticky-decoration helper, the same type given in
        // onAttachedToRecyclerView below; both calls must change together if the header type
        // changes.
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 7);
    }

    private void bindHeader(BaseViewHolder helper, final ArticleItem articleItem) {
        helper.setText(R.id.tv_header, articleItem.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is broadcast on the default EventBus rather than sent to a listener, so
                // whichever subscriber is registered at that moment handles it. The header item
                // itself is not sent.
                EventBus.getDefault().post(new DatePickedEvent(true));
            }
        });
    }

    private void bindBasketball(BaseViewHolder helper, final BasketballLeagueScheduleModel model) {
        final Context context = helper.itemView.getContext();
        // The fixed sport key and the league name together decide orientation and placeholders in
        // MatchSubscribeHelper.
        String type = "basketball";
        String leagueName = model.getLeague();
        // The league decides whether home or guest is shown on the left
        boolean homeOnLeft = MatchSubscribeHelper.isFootballOrCba(type, leagueName);
        // homeOnLeft is passed so the score's order matches the team order written below.
        String scoreText = model.getScoreStr(homeOnLeft);

        helper.setText(R.id.leagueTv, model.getMatchDesc() + " " + model.getMatchTimeDesc());
        // When homeOnLeft, home sits on the left (hc_*) and guest on the right; otherwise they swap.
        // The logos below follow the same swap.
        helper.setText(R.id.hc_name, (homeOnLeft ? model.getHome() : model.getGuest()));
        helper.setText(R.id.vc_name, (homeOnLeft ? model.getGuest() : model.getHome()));
        // An empty score string shows "VS" instead.
        helper.setText(R.id.scoreTv, StringUtils.isEmpty(scoreText) ? "VS" : scoreText);
        // The score is red when the match state is above zero, and black for zero or any negative
        // state.
        helper.setTextColor(R.id.scoreTv,
                context.getResources().getColor(model.getMatchState() > 0 ? R.color.textNewRed : R.color.textBlack));
        // The left icon always gets the home placeholder, even when the guest's logo is loaded
        // there. dontAnimate turns off Glide's transition, so a recycled row swaps logos without
        // animating.
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(homeOnLeft ? model.getHomeLogo() : model.getGuestLogo()))
                .placeholder(MatchSubscribeHelper.getHomePlaceholder(type, leagueName))
                .dontAnimate().into((ImageView) helper.getView(R.id.hc_icon));
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(homeOnLeft ? model.getGuestLogo() : model.getHomeLogo()))
                .placeholder(MatchSubscribeHelper.getAwayPlaceholder(type, leagueName))
                .dontAnimate().into((ImageView) helper.getView(R.id.vc_icon));

        // The listener captures this bind's model, and each rebind replaces it, so a recycled row
        // opens the match it currently shows. FLAG_ACTIVITY_NEW_TASK lets startActivity work even
        // when the context is not an Activity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveRoomActivity.class);
                intent.putExtra("matchId", model.getMatchId());
                intent.putExtra("type", "basketball");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The left control asks for the round one below the header's id, the right control asks for
     * the round one above, and a tap on the title sends an empty string. The id must parse as an
     * int, or Integer.valueOf throws NumberFormatException. Example: id "5" sends "4" from left
     * and "6" from right. Bounds are left to the listener, so id "1" sends "0" from left.
     */
    private void bindRoundHeader(final BaseViewHolder helper, final ArticleItem articleItem) {
        helper.setText(R.id.tv_header, articleItem.getName());
        helper.getView(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not at bind time, so a listener
                // set later also serves rows already on screen.
                if (listener != null) {
                    listener.onItemClick(view, String.valueOf(Integer.valueOf(articleItem.getId()) - 1), helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, String.valueOf(Integer.valueOf(articleItem.getId()) + 1), helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The empty string marks a title tap rather than a round step.
                    // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    listener.onItemClick(view, "", helper.getAdapterPosition());
                }
            }
        });
    }

    private void bindFootball(BaseViewHolder helper, final FootballLeagueScheduleModel model) {
        final Context context = helper.itemView.getContext();

        // Football always passes true, so home always sits on the left, unlike the basketball
        // rows, whose side depends on the league.
        String scoreText = model.getScoreStr(true);

        // At most the first 16 characters of the match time are shown. A shorter value is shown
        // whole and an empty one as blank; for example, a 19-character value loses its last 3.
        helper.setText(R.id.timeTv,
                StringUtils.isEmpty(model.getMatchTime()) ? "" : model.getMatchTime().length() >= 16 ? model.getMatchTime()
                        .substring(0, 16) : model.getMatchTime());
        helper.setText(R.id.hc_name, model.getHome());
        helper.setText(R.id.vc_name, (model.getGuest()));
        helper.setText(R.id.scoreTv, StringUtils.isEmpty(scoreText) ? "VS" : scoreText);
        helper.setTextColor(R.id.scoreTv,
                context.getResources().getColor(model.getMatchState() > 0 ? R.color.textNewRed : R.color.textBlack));
        // The half-time score is always written but is visible only when the match state is -1.
        // Any other state uses GONE, so the view takes no space.
        helper.setText(R.id.halfscoreTv, model.getHomeHalfScore() + ":" + model.getGuestHalfScore());
        helper.getView(R.id.halfscoreTv).setVisibility(model.getMatchState() == -1 ? View.VISIBLE : View.GONE);

        // The placeholders get an empty league name, so for football they depend only on the sport
        // key.
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(model.getHomeLogo()))
                .placeholder(MatchSubscribeHelper.getHomePlaceholder("football", ""))
                .dontAnimate().into((ImageView) helper.getView(R.id.hc_icon));
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(model.getGuestLogo()))
                .placeholder(MatchSubscribeHelper.getAwayPlaceholder("football", ""))
                .dontAnimate().into((ImageView) helper.getView(R.id.vc_icon));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveRoomActivity.class);
                intent.putExtra("matchId", model.getMatchId());
                intent.putExtra("type", "football");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 7);
    }

    /**
     * One listener serves every round header, and while it is null round taps do nothing.
     */
    private OnItemClickListener<String> listener;

    public void setOnRoundClickListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

}
