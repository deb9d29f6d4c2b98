/*
 * Multi-type list adapter for the lottery competition page. Each row's item type picks a layout
 * registered in the constructor, and bindAdView picks a bind method for it after calling the base
 * version; convert sends every row through bindAdView. Type 6 rows are built by hand as a
 * four-column grid of coin icons. Type 7 rows are full-span header rows whose filter icon uses a
 * listener the fragment injects through setFilterClickListener. Taps open the in-app browser with
 * a URL passed as webview_params, start the match recommendation screen, or go through
 * AppEntityClickListener, and several also log analytics events.
 */
package cn.pririrex.www.functions.home.lottery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.discovery.DarenForecastItemInfo;
import cn.pririrex.www.entities.home.CoinGroupItem;
import cn.pririrex.www.entities.home.InfoItemInfo;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeWithGdtBaseAdapter;
import cn.pririrex.www.functions.home.CoinRecyclerViewIndicatorAdapter;
import cn.pririrex.www.functions.home.MatchRecommendHelper;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.entities.home.MatchHomeModel;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainCompetitionFragmentAdapter extends SwipeWithGdtBaseAdapter {


    /**
     * One listener is shared by every header row. It stays null until the fragment calls
     * setFilterClickListener, so headers bound before then get no filter click handler.
     */
    private View.OnClickListener filterClickListener;

    /**
     * The data list holds only MultiItemEntity rows, so each row is cast and handed to bindAdView.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindAdView(baseViewHolder, (MultiItemEntity) item);
    }

    public MainCompetitionFragmentAdapter(List<MultiItemEntity> dataList) {
        super(dataList);

        // Maps item type codes to layouts. 12002 (soccer) and 12003 (basketball) share one layout
        // and differ only in the MatchRecommendHelper method that binds them. Type 6 is not
        // registered here because onCreateDefViewHolder builds its view by hand.
        addItemType(1, R.layout.view_jclottery_banner);
        addItemType(3, R.layout.item_lottery_jc_tool);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(12003, R.layout.item_live_recommend_forecast);
        addItemType(12002, R.layout.item_live_recommend_forecast);
        addItemType(7, R.layout.item_lottery_jc_header);
        addItemType(13, R.layout.view_nodata);
        addItemType(11, R.layout.view_jclottery_banner2);
        addItemType(MatchHomeModel.ITEMENTITY_TYPE_DAREN_TAB, R.layout.item_personal_listview2);
        addItemType(MatchHomeModel.ITEMENTITY_TYPE_DAREN,R.layout.item_daren_forecast);
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The first type 6 item in the current data supplies the coin list, and that list is read
        // once, when the holder is created, not at bind time. If no such item exists, the inner
        // adapter is given null.
        if (6 == viewType) {
            MultiItemEntity coinItem = null;
            for (MultiItemEntity item : (List<MultiItemEntity>) getData()) {
                if (viewType == item.getItemType()) {
                    coinItem = item;
                    break;
                }
            }

            CoinRecyclerViewIndicatorAdapter adapter = new CoinRecyclerViewIndicatorAdapter(coinItem != null ? ((CoinGroupItem) coinItem).getList() : null);
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_tab3, parent, false);
            RecyclerView rcv = (RecyclerView) contentView.findViewById(R.id.tabRecyclerView);

            // The grid gets 5dp of top and bottom padding, converted to pixels for the device
            // density, and four columns.
            int pad = CommonUtils.dpToPx(rcv.getContext(), 5);

            RecyclerView.LayoutManager manager = new GridLayoutManager(rcv.getContext(), 4);
            rcv.setLayoutManager(manager);
            rcv.setPadding(0, pad, 0, pad);

            rcv.setAdapter(adapter);


            return new BaseViewHolder(contentView);
        }


        // Every other type uses the layout registered in the constructor.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Each case casts the item to the class expected for that view type. Any exception thrown
     * while binding is caught and printed, so one bad row doesn't stop the rest of the list from
     * binding.
     */
    protected void bindAdView(BaseViewHolder holder, MultiItemEntity item) {
        super.bindAdView(holder, item);
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    bindBannerItem(holder, (BannerInfo) item);
                    break;
                case 3:
                    bindToolItem(holder);
                    break;
                case 12002:
                    MatchRecommendHelper.bindSoccer(holder, (SoccerRecommendInfo) item, "v6_2_lottery_recomment_football_recomment");
                    break;
                case 12003:
                    MatchRecommendHelper.bindBasketball(holder, (BasketballRecommendInfo) item, "v6_2_lottery_recomment_basketball_recomment");
                    break;
                case 7:
                    bindHeaderItem(holder, (ArticleItem) item);
                    break;
                case 13:
                    holder.setText(R.id.nodataTv, "无赛事数据");
                    break;
                case 11:
                    bindInfoItem(holder, (InfoItemInfo) item);
                    break;
                case MatchHomeModel.ITEMENTITY_TYPE_DAREN_TAB:
                    bindLinkItem(holder, (ArticleItem) item);
                    break;
                // This case has no break and falls into default, which only breaks.
                case MatchHomeModel.ITEMENTITY_TYPE_DAREN:
                    bindDarenItem(holder, (DarenForecastItemInfo) item);
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title goes to infoTv2 and the description to infoTv1. A tap anywhere on the row is
     * handled by AppEntityClickListener with the item's app target.
     */
    private void bindInfoItem(BaseViewHolder holder, InfoItemInfo item) {
        holder.setText(R.id.infoTv2, item.getTitle());
        holder.setText(R.id.infoTv1, item.getDesc());

        holder.itemView.setOnClickListener(new AppEntityClickListener(item.getApp(), holder.itemView.getContext()));
    }

    /**
     * Loads the banner image through CommonUtils.completeImageUrl as a bitmap, using the default
     * background as both placeholder and error image. onAfterClick is overridden with an empty
     * body.
     */
    private void bindBannerItem(BaseViewHolder holder, BannerInfo item) {
        final Context context = holder.itemView.getContext();
        ImageView iv = holder.getView(R.id.bannerIv);

        Glide.with(context).load(CommonUtils.completeImageUrl(item.getImage()))
                .asBitmap()
                .error(R.drawable.default_background).placeholder(R.drawable.default_background).into(iv);
        iv.setOnClickListener(new AppEntityClickListener(item.getApp(), context) {
            @Override
            public void onAfterClick(View v) {

            }
        });
    }
    /**
     * The three tool shortcuts each log an analytics event and then open the in-app browser on a
     * different ApiConstants URL passed as webview_params.
     */
    private void bindToolItem(BaseViewHolder holder) {
        final Context context = holder.itemView.getContext();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "SptTab_Icon4");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.JC_TOOLS));
            }
        };

        holder.getView(R.id.infoTv1).setOnClickListener(clickListener);
        holder.getView(R.id.infoTv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "SptTab_Icon2");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.JC_BUY));
            }
        });
        //达人排行榜
        holder.getView(R.id.infoTv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "SptTab_Icon2");
                // The ranking URL is MAIN_DAREN with a fixed tid query parameter appended.
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.MAIN_DAREN + "?tid=113"));
            }
        });

    }

    /**
     * The header text comes from the item name. Tapping the header panel opens
     * MatchRecommendActivity with defaultLive 0 when the item's category is "football", and 1 for
     * any other value, including null.
     */
    private void bindHeaderItem(BaseViewHolder holder, final ArticleItem item) {
        final Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_header, item.getName());
        holder.getView(R.id.filterIv).setOnClickListener(filterClickListener);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "SptTab_Icon1");
                context.startActivity(new Intent(context, MatchRecommendActivity.class)
                        .putExtra("defaultLive", "football".equals(((ArticleItem) item).getCategory()) ? 0 : 1));
            }
        };
        holder.getView(R.id.itemPnl).setOnClickListener(clickListener);
    }

    /**
     * A link row shows the item name on the left and its text as the right prompt, hides the right
     * button and shows the divider. A tap does nothing when StringUtils.isEmpty reports the link
     * empty.
     */
    private void bindLinkItem(BaseViewHolder holder, final ArticleItem item) {
        final Context context = holder.itemView.getContext();
        holder.setText(R.id.contentText, item.getName());
        holder.setText(R.id.rightPromptText, item.getText());
        holder.getView(R.id.rightBtn).setVisibility(View.GONE);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(item.getLink())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", item.getLink()));
                }

            }
        };
        holder.itemView.setOnClickListener(clickListener);
        holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
    }


    /**
     * Binds an expert forecast row from the item's pic, nickname, forecasttext, rate, salepoint
     * and money fields. A tap on the row opens the item's link in the in-app browser.
     */
    public void bindDarenItem(BaseViewHolder holder, final DarenForecastItemInfo item) {
        final Context context = holder.itemView.getContext();

        Glide.with(context)
                .load(item.getPic())
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) holder.getView(R.id.avatar));

        holder.setText(R.id.nameTv, item.getNickname());
        // 战绩
        TextView zhanjiTv = holder.getView(R.id.zhanjiTv);
        // This view is hidden when forecasttext is null or its item2 is empty. Otherwise it is
        // explicitly made visible again, so a recycled view that was hidden earlier shows.
        if (item.getForecasttext() == null || StringUtils.isEmpty(item.getForecasttext().getItem2())) {
            zhanjiTv.setVisibility(View.GONE);
        } else {
            zhanjiTv.setVisibility(View.VISIBLE);
            zhanjiTv.setText(item.getForecasttext().getItem2());
        }
        // When rate is present, item1 goes to infoTv2 unchanged and item2 goes to infoTv3 with a
        // percent sign, so an item2 of "65" shows as "65%". A null rate leaves both views as they
        // were.
        if(item.getRate() != null) {
            holder.setText(R.id.infoTv2, item.getRate().getItem1());
            holder.setText(R.id.infoTv3, item.getRate().getItem2()+"%");
        }
        holder.setText(R.id.titleTv, item.getSalepoint());
        // Converting to a String means a numeric amount is never passed to an int overload of
        // setText, which would treat it as a resource id.
        holder.setText(R.id.payMoneyTv, String.valueOf(item.getMoney()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", item.getLink()));
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // FullSpanUtil is given type 7, so header rows take the full span. These are the same rows
        // the fragment's StickyItemDecoration pins.
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 7);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Applies the same type 7 full-span handling to each holder as it attaches to the window.
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 7);
    }

    /**
     * The fragment calls this during startLoading. It affects only header rows bound after the
     * call.
     */
    public void setFilterClickListener(View.OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }
}
