/*
 * Renders the top-news home list, mixing news rows in several layouts, a banner, recommended match
 * cards, dividers, a last-read refresh row and a tools row. The base adapter calls convert, which
 * forwards to bindAdView. The super call runs the base class's own binding first, then the switch
 * binds by view type. items keeps the list given to the constructor and is scanned by
 * setMarkedMatch and getLastItemId. Match binding also writes flags and the league back into each
 * MatchItem. Taps open web pages or live rooms, change match subscriptions, or reach
 * refreshListener.
 */
package cn.pririrex.www.functions.home.topnews;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.ItemClickListener;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.ColumnEntity;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.entities.home.BannerItem2;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.entities.home.MainNewsListModel;
import cn.pririrex.www.functions.MatchSubscribeHelper;
import cn.pririrex.www.functions.base_abstract_utils.SwipeWithGdtBaseAdapter;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.home.NewsItemBinder;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.views.MainListBanner;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainTopNewsAdapter extends SwipeWithGdtBaseAdapter {

    private List<String> names = new ArrayList<>();
    private List<BannerInfo> newsList;
    private boolean hasData;
    /**
     * The list passed to the constructor; setMarkedMatch and getLastItemId read it.
     */
    private List<MultiItemEntity> items;
    /**
     * Called when the last-read row is tapped; it may be null, which is checked before the call.
     */
    private ItemClickListener refreshListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindAdView(baseViewHolder, (MultiItemEntity) o);
    }


    public MainTopNewsAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        items = data;
        // Negative types are news layouts and positive ones are other rows. Types 8 and 10000 have
        // no case in bindAdView, so only their layouts are inflated.
        addItemType(-11, R.layout.main_news_list_item_layout);
        addItemType(-12, R.layout.item_main_news_big_pic);
        addItemType(-13, R.layout.item_main_news_two_pic);
        addItemType(-14, R.layout.item_main_news_big_pic_video);
        addItemType(-15, R.layout.item_main_news_advert_pic);


        addItemType(1, R.layout.main_listview_banner);
        addItemType(2, R.layout.item_view_recommend_jc_match);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(10000, R.layout.view_divider_horizontal);
        addItemType(MainNewsListModel.LAST_READ_POSITION, R.layout.item_main_refresh);
        addItemType(MainNewsListModel.TOP_NEWS_JC_TOOLS, R.layout.top_news_jc_tools);
    }


    @Override
    protected void bindAdView(BaseViewHolder helper, MultiItemEntity item) {
        // The base class binds first; the switch below then handles the types this adapter knows.
        super.bindAdView(helper, item);
        switch (helper.getItemViewType()) {
            // The three picture layouts share one binder.
            case -14:
            case -13:
            case -12:
                NewsItemBinder.bindPictureNews(helper, (NewsItem2) item);
                break;
            case -11:
                NewsItemBinder.bindCommonNewsItem(helper,(NewsItem2) item);
                break;
            case -15:
                NewsItemBinder.bindAdvertNewsItem(helper,(NewsItem2) item);
                break;
            case 2:
                bindMatchItem(helper, (MatchItem) item);
                break;
            case 1:
                ((MainListBanner) helper.itemView).setMainTopBannerData(((BannerItem2) item).getBanners());
                break;
            case MainNewsListModel.TOP_NEWS_JC_TOOLS:
                final Context context = helper.itemView.getContext();
                TextView infoTv4 = helper.getView(R.id.infoTv4);
                // Under check, the label becomes the first string and its compound drawables are
                // removed; otherwise the second string keeps the layout's drawables.
                boolean isUnderCheck = CheckManager.getInstance().isUnderCheck(context);
                infoTv4.setText(isUnderCheck ? "资料库" : "世界杯");
                if (isUnderCheck) {
                    infoTv4.setCompoundDrawables(null, null, null, null);
                }
                // Each tool entry logs its own analytics event before opening its screen.
                // Listeners are set again on every bind, so recycled rows get the current context.
                helper.getView(R.id.infoTv3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context,"MainPointTool3");
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                                .putExtra("webview_params", "https://app.example/subject/20180514/"));
                    }
                });
                helper.getView(R.id.infoTv2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context,"MainPointTool2");
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                                .putExtra("webview_params", ApiConstants.JC_BUY));
                    }
                });
                helper.getView(R.id.infoTv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "MainPointTool1");

                        context.startActivity(new Intent(context, MatchRecommendActivity.class));
                    }
                });
                break;

            case MainNewsListModel.LAST_READ_POSITION:
                // The listener is set again on each bind. The case has no break and falls into
                // default, which only breaks.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (refreshListener != null) {
                            refreshListener.onItemClick();
                        }
                    }
                });
            default:
                break;
        }
    }


    private void bindMatchItem(BaseViewHolder helper, final MatchItem item) {
        // isFootBallOrCBA decides the side order: football and CBA cards show home on the left,
        // all others show guest on the left. The basketball flag is set to the inverse.
        String type = item.getType();
        boolean isFootBallOrCBA = MatchSubscribeHelper.isFootballOrCba(type, item.getLeague());
        item.setBasketBall(!isFootBallOrCBA);
        boolean isOpen = true;
        // Reset on every bind so that a recycled or rebound MatchItem does not keep an earlier
        // lottery flag.
        item.setLottery(false);
        // Only a football/CBA card of type "ticai" or "fucai" becomes a lottery card. Its league
        // is replaced by a fixed label, and isOpen becomes false, which sends taps to the
        // digit-lottery live room.
        if (isFootBallOrCBA) {
            if ("ticai".equals(type)) {
                item.setLeague("体彩");
                item.setLottery(true);
                isOpen = false;
            } else if ("fucai".equals(type)) {
                item.setLeague("福彩");
                item.setLottery(true);
                isOpen = false;
            }
        }

        //左右队伍图标
        Glide.with(helper.itemView.getContext())
                .load(CommonUtils.completeImageUrl(!isFootBallOrCBA ? item.getGuestLogo() : item.getHomeLogo()))
                .asBitmap().approximate()
                .placeholder(MatchSubscribeHelper.getHomePlaceholder(type, item.getLeague()))
                .into((ImageView) helper.getView(R.id.leftTeamLogo));

        Glide.with(helper.itemView.getContext())
                .load(CommonUtils.completeImageUrl(!isFootBallOrCBA ? item.getHomeLogo() : item.getGuestLogo())).asBitmap().approximate()
                .placeholder(MatchSubscribeHelper.getAwayPlaceholder(type, item.getLeague()))
                .into((ImageView) helper.getView(R.id.rightTeamLogo));

        //左右队伍
        ((TextView) helper.getView(R.id.leftTeamNameTv)).setText(!isFootBallOrCBA ? item.getGuest() : item.getHome());
        ((TextView) helper.getView(R.id.rightTeamNameTv)).setText(!isFootBallOrCBA ? item.getHome() : item.getGuest());

        //联赛或者比分
        TextView leagueTv = helper.getView(R.id.league);
        String title = item.getLeague();

        // A non-zero match state replaces the league with the score in the same left-to-right
        // order. For example, home 2 and guest 1 shows "2 : 1" for football and "1 : 2" otherwise.
        // State 0 keeps the league.
        if (item.getMatchState() != 0) {
            title = isFootBallOrCBA ?
                    item.getHomeScore() + " : " + item.getGuestScore() : item.getGuestScore() + " : " + item.getHomeScore();

        }

        leagueTv.setText(title);
        // The condition reduces to: not a lottery card and state below zero. For example, a
        // lottery card is always visible, while a non-lottery card is gone at state -1 and visible
        // at state 0 or 1.
        leagueTv.setVisibility(!item.isLottery() && (item.isLottery() || item.getMatchState() < 0) ? View.GONE : View.VISIBLE);

        //info
        TextView infoTv = helper.getView(R.id.info);
        // Info shows for a lottery card at state 0, or for a non-lottery card at state 0 or below.
        // Its size is 20sp for a non-lottery card with a non-zero state, and 15sp otherwise.
        infoTv.setVisibility(item.isLottery() && item.getMatchState() == 0 || (!item.isLottery() && item.getMatchState() <= 0) ? View.VISIBLE : View.GONE);
        infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (item.getMatchState() != 0 && !item.isLottery()) ? 20f : 15f);


        infoTv.setText(item.getInfo());

        TextView liveText = helper.getView(R.id.liveText);
        // A state above zero gives a red background with white text; every other state gives grey.
        liveText.setBackgroundResource(item.getMatchState() > 0 ? R.drawable.shape_recommend_match_status_red : R.drawable.shape_recommend_match_status_grey);
        liveText.setTextColor(mContext.getResources().getColor(item.getMatchState() > 0 ? R.color.White : R.color.textGrey));

        liveText.setText(item.getLiveText());
        // The live text and the play button are exclusive, both switched by isHasHighlights.
        liveText.setVisibility(item.isHasHighlights() ? View.GONE : View.VISIBLE);

        helper.getView(R.id.liveTextRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only at state 0. A marked match is unsubscribed; an unmarked one is
                // subscribed if notifications are enabled, otherwise the notification-settings
                // dialog opens.
                if (item.getMatchState() == 0) {
                    if (item.isMark()) {
                        MatchSubscribeHelper.unsubscribe(item);
                    } else {
                        if (CommonUtils.areNotificationsEnabled()) {
                            MatchSubscribeHelper.subscribe(item);
                        } else {
                            CommonHelper.showNotificationSettingsDialog(v.getContext());
                        }
                    }
                }
            }
        });
        helper.getView(R.id.btn_play).setVisibility(item.isHasHighlights() ? View.VISIBLE : View.GONE);

        // Copied into a final local so the click listener can read it.
        final boolean finalIsOpen = isOpen;
        helper.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (finalIsOpen) {
                    // The intent is built with the application context but started from the view's
                    // context, carrying matchId and the raw type string.
                    intent = new Intent(MyApplication.context, LiveRoomActivity.class);
                } else {
                    intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                }
                intent.putExtra("matchId", item.getMatchId());
                intent.putExtra("type", type);
                v.getContext().startActivity(intent);
                MobclickAgent.onEvent(v.getContext(),"Main_Card");
            }
        });
    }

    /**
     * Updates only the first MatchItem whose id equals matchId, redraws the whole list and stops.
     * If nothing matches, the method changes nothing and does not redraw.
     */
    public void setMarkedMatch(String matchId, boolean mark) {
        for (MultiItemEntity entity : items) {
            if (entity instanceof MatchItem && ((MatchItem) entity).getMatchId().equals(matchId)) {
                ((MatchItem) entity).setMark(mark);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Looks only at the very last row and returns its id if it is a ColumnEntity, otherwise "". On
     * an empty list the index is -1, and the exception is caught, so it also returns "".
     */
    public String getLastItemId() {
        try {
            if (items.get(items.size() - 1) instanceof ColumnEntity) {
                return ((ColumnEntity) items.get(items.size() - 1)).get_id();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public void setRefreshListener(ItemClickListener listener) {
        refreshListener = listener;
    }
}
