/*
 * Binds horizontal indicator strips, picking a binder by item type: shortcut icons, avatar
 * entries, expert cards, coin entries with a red-point badge, news banner cards and a more cell.
 * Icon and avatar entries report taps to the ItemClickListener2 set through setItemClickListener
 * and then rebind the whole list. Expert, coin and news entries open pages themselves through
 * BrowserWebviewActivity or AppEntityClickListener, and coin and news taps also log a Umeng
 * analytics event. The more cell posts an ItemClickEvent on the default EventBus instead of
 * handling the tap here.
 */
package cn.pririrex.www.functions.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.entities.discovery.DarenItemList;
import cn.pririrex.www.entities.discovery.DiscoveryExpertInfo;
import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.entities.home.CoinItem;
import cn.pririrex.www.entities.home.HomeIndicatorInfo;
import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.events.ItemClickEvent;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CoinRecyclerViewIndicatorAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Receives taps on type -5 and -17 entries; when it is null, those taps only rebind the list.
     */
    private ItemClickListener2 itemClickListener;

    public CoinRecyclerViewIndicatorAdapter(List data) {
        super(data);
        addItemType(-5, R.layout.main_coin_recyclerview_indicator);
        addItemType(-17, R.layout.main_coin_recyclerview_indicator2);
        addItemType(DarenItemList.ITEMENTITY_TYPE_DAREN_USER, R.layout.main_coin_recyclerview_indicator3);
        addItemType(MatchHomeModel.ITEMENTITY_TYPE_TAB_COIN, R.layout.main_coin_recyclerview_indicator_4_competition);
        addItemType(-11, R.layout.item_live_room_news_indicator);
        addItemType(3, R.layout.item_live_room_news_more_indicator);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must implement MultiItemEntity, because this cast is unchecked.
        convertByType(helper, (MultiItemEntity) item);
    }

    protected void convertByType(BaseViewHolder helper, MultiItemEntity item) {
        // The type picks the binder and the class the item is cast to; an item whose class does
        // not match its type throws ClassCastException.
        switch (item.getItemType()) {
            case -17:
                bindAvatarIndicatorItem(helper, (AvatarIndicatorInfo) item);
                break;
            case DarenItemList.ITEMENTITY_TYPE_DAREN_USER:
                bindUserItem(helper, (DiscoveryExpertInfo) item);
                break;
            case -5:
                bindIndicatorItem(helper, (HomeIndicatorInfo) item);
                break;
            case MatchHomeModel.ITEMENTITY_TYPE_TAB_COIN:
                bindRedPointItem(helper, (CoinItem) item);
                break;
            case -11:
                bindNewsBannerItem(helper, (NewsItem2) item);
                break;
            case 3:
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tap handling for this cell is left to whatever subscribes to
                        // ItemClickEvent on the default bus.
                        de.greenrobot.event.EventBus.getDefault().post(new ItemClickEvent(1));
                    }
                });
                break;
        }
    }

    private void bindIndicatorItem(final BaseViewHolder helper, final HomeIndicatorInfo info) {
        final Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.ivNewsImage);
        try {
            View layout = helper.getView(R.id.itemPnl);
            // The width depends on the total item count, not on the visible cells: with 5 or more
            // items each cell is 80dp wide, and with 4 or fewer it is 90dp.
            layout.getLayoutParams().width = CommonUtils.dpToPx(helper.itemView.getContext(), mData.size() > 4 ? 80.0 : 90.0);
            // Reassigning the same params makes the view apply the changed width.
            layout.setLayoutParams(layout.getLayoutParams());
            helper.setText(R.id.tvTitle, info.getName());
            // A nonzero local resource id takes priority over the icon URL and skips the network
            // load.
            if (info.getTmpResId() != 0) {
                imageView.setImageResource(info.getTmpResId());
            }
            else {
                Glide.with(context)
                        .load(CommonUtils.completeImageUrl(info.getIcon()))
                        .placeholder(R.drawable.news_image_place_holder)
                        .dontAnimate()
                        .into(imageView);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is read at tap time, so the listener gets the item's
                        // current position.
                        itemClickListener.onItemClick(info, helper.getAdapterPosition());
                    }

                    // Rebinds every item after the listener runs, so any state the listener
                    // changed shows across the strip.
                    notifyDataSetChanged();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAvatarIndicatorItem(final BaseViewHolder helper, final AvatarIndicatorInfo info) {

        final Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.ivNewsImage);
        try {
            helper.setText(R.id.tvTitle, info.getName());
            if (info.getDefaultResId() != 0) {
                // Any nonzero default id shows the fixed coin_more drawable; the id's value itself
                // is not used.
                imageView.setImageResource(R.drawable.coin_more);
            }
            else {
                Glide.with(context)
                        .load(CommonUtils.completeImageUrl(info.getAvatar()))
                        .placeholder(R.drawable.news_image_place_holder)
                        .dontAnimate()
                        .into(imageView);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(info, helper.getAdapterPosition());
                    }

                    notifyDataSetChanged();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindUserItem(BaseViewHolder helper, final DiscoveryExpertInfo expertItem) {
        final Context context = helper.itemView.getContext();
        // Binds like the expert rows of the discovery list: the avatar load runs outside the try,
        // and the text and click binding run inside it.
        Glide.with(helper.itemView.getContext())
                .load(expertItem.getPic())
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) helper.getView(R.id.avatar));
        try {
            helper.setText(R.id.infoTv1, expertItem.getNickname());
            helper.setText(R.id.infoTv2, expertItem.getRemark());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                            .putExtra("webview_params", expertItem.getUrl()));
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRedPointItem(BaseViewHolder helper, final CoinItem item) {
        final Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.ivNewsImage);
        try {

            View layout = helper.getView(R.id.itemPnl);
            layout.setLayoutParams(layout.getLayoutParams());
            helper.setText(R.id.tvTitle, item.getName());
            // The badge follows isRedpoint on every bind, so recycled cells do not keep an old
            // badge.
            helper.setVisible(R.id.red_point, item.isRedpoint());
            // A nonzero default id marks the built-in entry, which gets the fixed coin_more icon
            // and a tap that opens the item's url in BrowserWebviewActivity. Other entries load
            // the avatar and hand the tap to an AppEntityClickListener built from the item's app.
            if (item.getDefaultResId() != 0) {
                imageView.setImageResource(R.drawable.coin_more);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                                .putExtra("webview_params", item.getUrl()));
                        // The analytics event is sent only when the item names one.
                        if (StringUtils.isNotEmpty(item.getUmengEvent())) { MobclickAgent.onEvent(context, item.getUmengEvent()); }
                    }
                });
            }
            else {
                Glide.with(context)
                        .load(CommonUtils.completeImageUrl(item.getAvatar()))
                        .placeholder(R.drawable.new_avatar_place_holder)
                        .dontAnimate()
                        .into(imageView);

                helper.itemView.setOnClickListener(new AppEntityClickListener(item.getApp(), context) {
                    @Override
                    public void onAfterClick(View view) {
                        // As in the built-in branch, the event is sent only when the item names
                        // one.
                        if (StringUtils.isNotEmpty(item.getUmengEvent())) { MobclickAgent.onEvent(context, item.getUmengEvent()); }
                    }
                });
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindNewsBannerItem(BaseViewHolder helper, NewsItem2 newsItem) {
        final Context context = helper.itemView.getContext();
        // The image is first center-cropped, and then only its top corners are rounded with a 10dp
        // radius.
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(newsItem.getImage()))
                .bitmapTransform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornersTransformation(context,
                        CommonUtils.dpToPx(context, 10.0), 0, RoundedCornersTransformation.CornerType.TOP)})
                .placeholder(R.drawable.default_background_02)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.ivNewsImage));

        helper.setText(R.id.tvTitle, newsItem.getTitle());
        helper.itemView.setOnClickListener(new AppEntityClickListener(newsItem.getApp(), context) {
            @Override
            public void onAfterClick(View view) {
                // Every news card logs the same fixed event name, whatever the item.
                MobclickAgent.onEvent(context, "v6_live_list_news_scroll");
            }
        });
        // The first card gets a 5dp left margin and a zero right margin, keeping its top and
        // bottom margins; other positions leave the params untouched.
        if (helper.getAdapterPosition() == 0) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.itemDetailNews).getLayoutParams();
            ViewGroup.MarginLayoutParams leftMarginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                leftMarginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            else {
                // Params that carry no margins are copied into MarginLayoutParams so that margins
                // can be set.
                leftMarginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }

            if (helper.getAdapterPosition() == 0) {
                leftMarginLayoutParams.setMargins(CommonUtils.dpToPx(context, 5.0),
                        leftMarginLayoutParams.topMargin, 0,
                        leftMarginLayoutParams.bottomMargin);
            }
            helper.getView(R.id.itemDetailNews).setLayoutParams(leftMarginLayoutParams);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setItemClickListener(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
