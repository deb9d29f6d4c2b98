/*
 * Binds the number-lottery feed, a multi-type list of recommend cards, dividers, a tools row,
 * picture adverts and match rows, each mapped to its own layout in the constructor. convert and
 * the RecyclerView bind call both go through the BaseViewHolder path. There bindAdView lets the
 * base class bind first, then dispatches on view type to the helpers below. Binding rows 20 and 6
 * also tells an optional listener to show or hide its top control. updateMark reflects
 * subscription changes in the held list without a reload.
 */
package cn.pririrex.www.functions.home.lottery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cai88.entrance.TrendCollectionActivity;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LotteryLiveListActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.functions.MatchSubscribeHelper;
import cn.pririrex.www.functions.base_abstract_utils.SwipeWithGdtBaseAdapter;
import cn.pririrex.www.functions.home.NewsItemBinder;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.greendao.cache.ArticleCache;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainNumberLotteryAdapter extends SwipeWithGdtBaseAdapter {

    /**
     * The same list that was passed to the base class; updateMark searches it for match items.
     */
    private List<MultiItemEntity> entities;

    private AppActionHandler actionHandler;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // All content binding goes through bindAdView, so the base class gets the first pass at
        // every item.
        bindAdView(helper, (MultiItemEntity) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts and forwards to the BaseViewHolder overload, so the top-control triggers there run
        // on every bind.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public MainNumberLotteryAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        entities = data;
        // View types: -11 recommend card, 8 divider, 3 tools row, 14 picture advert and 2 match
        // row. bindAdView must switch on the same numbers.
        addItemType(-11, R.layout.item_reccommend_layout);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(3, R.layout.item_lottery_szc_tool);
        addItemType(14, R.layout.item_main_news_advert_pic);
        addItemType(2, R.layout.item_view_recommend_jc_match);
        actionHandler = new AppActionHandler(context);
    }


    @Override
    protected void bindAdView(BaseViewHolder helper, MultiItemEntity item) {
        // Base binding runs before the type switch. Type 8 has no case because its divider layout
        // needs no data.
        super.bindAdView(helper, item);
        switch (helper.getItemViewType()) {
            case -11:
                NewsItemBinder.bindRecommendCard(helper, (AdvertItem) item);
                break;
            case 2:
                bindMatchItem(helper, (MatchItem) item);
                break;
            case 3:
                bindToolsItem(helper);
                break;
            case 14:
                final AdvertItem advert = (AdvertItem) item;
                // The default background serves as both placeholder and error image, so a failed
                // load still fills the slot.
                Glide.with(helper.itemView.getContext()).load(CommonUtils.completeImageUrl(advert.getAdvertimage())).asBitmap().approximate()
                        .error(R.drawable.default_background)
                        .placeholder(R.drawable.default_background)
                        .into((ImageView) helper.itemView.findViewById(R.id.imageAdvert));

                helper.itemView.setOnClickListener(new AppEntityClickListener(advert.getApp(), helper.itemView.getContext()) {
                    @Override
                    public void onAfterClick(View view) {
                        // After the base click handling, the article's item0 id is saved as read
                        // and the title turns grey at once, without waiting for a rebind.
                        super.onAfterClick(view);
                        // 点击后标记已读
                        ArticleCache.saveArticle(advert.getApp().getArguments().getItem0());
                        helper.setTextColor(R.id.title, view.getResources().getColor(R.color.textGrey));
                    }
                });
                break;
        }
    }

    private void bindMatchItem(BaseViewHolder helper, final MatchItem match) {
        final String type = match.getType();

        // Lottery draws arrive with a type instead of a league. The league label is set to 体彩 or
        // 福彩 and the item is flagged as lottery. This changes the item itself, so later binds see
        // the same values.
        if ("ticai".equals(type)) {
            match.setLeague("体彩");
            match.setLottery(true);
        } else if ("fucai".equals(type)) {
            match.setLeague("福彩");
            match.setLottery(true);
        }

        // Placeholders depend on type and league, so the league must be set above before these
        // loads start.
        Glide.with(helper.itemView.getContext()).load(CommonUtils.completeImageUrl(match.getHomeLogo())).asBitmap().approximate()
                .placeholder(MatchSubscribeHelper.getHomePlaceholder(type, match.getLeague())).into((ImageView) helper.getView(R.id.leftTeamLogo));
        Glide.with(helper.itemView.getContext()).load(CommonUtils.completeImageUrl(match.getGuestLogo())).asBitmap().approximate()
                .placeholder(MatchSubscribeHelper.getAwayPlaceholder(type, match.getLeague())).into((ImageView) helper.getView(R.id.rightTeamLogo));

        ((TextView) helper.getView(R.id.leftTeamNameTv)).setText(match.getHome());
        ((TextView) helper.getView(R.id.rightTeamNameTv)).setText(match.getGuest());

        TextView itemLeague = helper.getView(R.id.league);
        itemLeague.setText(match.getLeague());
        itemLeague.setVisibility(View.VISIBLE);

        TextView infoTv = helper.getView(R.id.info);
        // Lottery rows show info only when the state is 0, while match rows show it when the state
        // is 0 or below. For example, state -1 shows info for a match but hides it for a lottery
        // draw.
        infoTv.setVisibility(match.isLottery() && match.getMatchState() == 0 || !match.isLottery() && match.getMatchState() <= 0 ? View.VISIBLE : View.GONE);
        // The text is 15sp for not-started rows and for any lottery row, and 20sp otherwise, for
        // example a match with state 2.
        if (match.getMatchState() == 0 || match.isLottery()) {
            infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        infoTv.setText(match.getInfo());
        TextView liveTv = helper.getView(R.id.liveText);
        // A state above 0 gives a red badge with white text; 0 or below gives a grey badge with
        // grey text.
        liveTv.setBackgroundResource(match.getMatchState() > 0 ? R.drawable.shape_recommend_match_status_red : R.drawable.shape_recommend_match_status_grey);
        liveTv.setTextColor(mContext.getResources().getColor(match.getMatchState() > 0 ? R.color.White : R.color.textGrey));
        liveTv.setText(match.getLiveText());
        // The live label and the play button below depend on isHasHighlights in opposite ways, so
        // exactly one of them shows.
        liveTv.setVisibility(match.isHasHighlights() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.liveTextRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscription toggling applies only to rows with state 0; in any other state the
                // tap is ignored.
                if (match.getMatchState() != 0) {
                    return;
                }
                // Unsubscribing needs no login check. Subscribing sends a logged-out user to login
                // instead.
                if (match.isMark()) {
                    MatchSubscribeHelper.unsubscribe(match);
                } else if (!UserManager.getInstance().isLoggedIn()) {
                    CommonHelper.startLogin(view.getContext());
                } else {
                    MatchSubscribeHelper.subscribe(match);
                }
            }
        });
        helper.getView(R.id.btn_play).setVisibility(match.isHasHighlights() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on the application context but started from the view's
                // context, carrying the match id and the raw type.
                Intent intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                intent.putExtra("matchId", match.getMatchId());
                intent.putExtra("type", type);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Binding row 20 shows the top control and binding row 6 hides it. Scrolling down past row
        // 20 reveals it, and scrolling back up to row 6 removes it. Neither call happens without a
        // listener.
        if (position == 20 && listener != null) {
            listener.showTop();
        }
        if (position == 6 && listener != null) {
            listener.hideTop();
        }
    }

    /**
     * Wires the four entries of the tools row; each logs its own DgtTab_Icon event before opening
     * a web page or screen.
     */
    private void bindToolsItem(BaseViewHolder helper) {
        final Context context = helper.itemView.getContext();
        helper.getView(R.id.infoTv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DgtTab_Icon1");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", AppConfig.WEB + "/digit/tools?fr=android"));
            }
        });
        helper.getView(R.id.infoTv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DgtTab_Icon2");
                context.startActivity(new Intent(context, TrendCollectionActivity.class));
            }
        });
        helper.getView(R.id.infoTv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DgtTab_Icon3");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", ApiConstants.LOTTERY_POCK_NUM));
            }
        });
        helper.getView(R.id.infoTv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DgtTab_Icon4");
                context.startActivity(new Intent(context, LotteryLiveListActivity.class));
            }
        });
    }


    public String findLastRecommendId() {
        try {
            // Walks from the end, so the id returned belongs to the last recommend card. With no
            // card, or if any step throws, the result is an empty string.
            for (int i = mData.size(); i > 0; i--) {
                MultiItemEntity item = (MultiItemEntity) mData.get(i - 1);
                if (-11 == item.getItemType()) {
                    return ((AdvertItem) item).get_id();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private ScrollVisibilityListener listener;

    /**
     * Optional; onBindViewHolder skips the top-control calls while the listener is null.
     */
    public void setListener(ScrollVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the first match with this id and redraws the whole list. If no id matches, the
     * list is left untouched and not redrawn.
     */
    public void updateMark(String matchId, boolean isMark) {
        for (MultiItemEntity entity : entities) {
            if (entity instanceof MatchItem) {
                if (((MatchItem) entity).getMatchId().equals(matchId)) {
                    ((MatchItem) entity).setMark(isMark);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

}
