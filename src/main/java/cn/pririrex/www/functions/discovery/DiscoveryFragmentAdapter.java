/*
 * Feeds a RecyclerView with a mixed list of discovery rows, choosing a layout per item type and
 * binding banner, match strip, prompt, link, prize, expert, tab and forecast rows. Banners and
 * matches are held as whole lists set from outside and handed to their single panel rows, while
 * the other rows bind from the item itself. A two-state tab row writes selectedTab, which the
 * forecast binder reads to choose which fields to show. Switching tabs cuts every row after the
 * tab row and appends the rows that partRefresher returns for the new tab. Most rows open
 * BrowserWebviewActivity with a link passed as the webview_params extra.
 */
package cn.pririrex.www.functions.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.discovery.DarenForecastListItemInfo;
import cn.pririrex.www.entities.discovery.DarenItemList;
import cn.pririrex.www.entities.discovery.DiscoveryExpertInfo;
import cn.pririrex.www.entities.discovery.DiscoveryMatchInfo;
import cn.pririrex.www.entities.discovery.PrizeWinnerInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import cn.pririrex.www.views.MainListBanner;
import cn.pririrex.www.views.ScrollMatchListView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DiscoveryFragmentAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Shared by every type 1 row and read only when such a row binds, so a new list shows only
     * after those rows are rebound.
     */
    private List<BannerInfo> banners;
    /**
     * Shared by every type 2 row and read only at bind time, like banners.
     */
    private List<DiscoveryMatchInfo> matches;

    /**
     * Holds 0 or 1 and starts at 0. Only the tab row's panel clicks write it, and bindTabItem and
     * bindDarenForecastItem read it, so forecast rows bound before and after a switch show
     * different fields.
     */
    private int selectedTab = 0;

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setMatches(List<DiscoveryMatchInfo> matches) {
        this.matches = matches;
    }

    /**
     * Without a refresher, a tab switch only removes the rows after the tab row and adds none.
     */
    public void setPartRefresher(DarenItemList partRefresher) {
        this.partRefresher = partRefresher;
    }

    public int getSelectedTab() {
        return selectedTab;
    }


    /**
     * Supplies the rows appended after a tab switch; it may stay null.
     */
    private DarenItemList partRefresher;

    public DiscoveryFragmentAdapter(List data) {
        super(data);
        addItemType(1, R.layout.view_discovery_banner);
        addItemType(11, R.layout.item_simple_prompt);
        addItemType(7, R.layout.item_personal_listview2);
        addItemType(10, R.layout.view_discovery_prize);
        addItemType(2, R.layout.item_discovery_match);

        addItemType(DarenItemList.ITEMENTITY_TYPE_DAREN_TAB, R.layout.item_disovery_daren_tab);
        addItemType(DarenItemList.ITEMENTITY_TYPE_DAREN_USER, R.layout.main_coin_recyclerview_indicator3);
        addItemType(DarenItemList.ITEMENTITY_TYPE_DAREN_FORECAST, R.layout.item_discovery_daren_forecast);
        // Type 8 has no case in convertByType, so its divider layout is shown exactly as inflated.
        addItemType(8, R.layout.view_divider_horizontal_10dp);
    }

    /**
     * Every item in the list must implement MultiItemEntity, because this cast is unchecked.
     */
    @Override protected void convert(BaseViewHolder helper, Object item) {
        convertByType(helper, (MultiItemEntity) item);
    }

    protected void convertByType(BaseViewHolder helper, MultiItemEntity item) {
        // The item's type picks the case and also decides which concrete class the item is cast
        // to; an item whose type and class disagree throws ClassCastException.
        switch (item.getItemType()) {
            case 1:
                MainListBanner bannerPnl = helper.getView(R.id.mainListBanner);
                // Passes the adapter-level list, not anything from the item, so every banner row
                // shows the same data.
                bannerPnl.setData(banners);
                break;
            case DarenItemList.ITEMENTITY_TYPE_DAREN_TAB:
                bindTabItem(helper);
                break;
            case DarenItemList.ITEMENTITY_TYPE_DAREN_FORECAST:
                bindDarenForecastItem(helper, (DarenForecastListItemInfo) item);
                break;
            case 2:
                ScrollMatchListView pnl = helper.getView(R.id.mainListMatch);
                pnl.setData(matches);
                break;
            case DarenItemList.ITEMENTITY_TYPE_DAREN_USER:
                bindExpertItem(helper, (DiscoveryExpertInfo) item);
                break;
            case 11:
                bindPromptItem(helper, (ArticleItem) item);
                break;
            case 7:
                bindPersonalItem(helper, (ArticleItem) item);
                break;
            case 10:
                bindPrizeItem(helper, (PrizeWinnerInfo) item);
                break;
            default:
                break;
        }
    }


    private void bindPromptItem(BaseViewHolder helper, final ArticleItem item) {
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.contentText, item.getText());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The link check runs at tap time, so a tap on an item with an empty link does
                // nothing.
                if (!StringUtils.isEmpty(item.getLink())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                            .putExtra("webview_params", item.getLink()));
                }
            }
        });
    }

    private void bindPersonalItem(BaseViewHolder helper, final ArticleItem item) {
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.contentText, item.getName());
        helper.setText(R.id.rightPromptText, item.getText());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (!StringUtils.isEmpty(item.getLink())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                            .putExtra("webview_params", item.getLink()));
                }
            }
        });
        // Set visible on each bind, so a recycled view never keeps a hidden divider.
        helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
    }

    private void bindPrizeItem(BaseViewHolder helper, final PrizeWinnerInfo prizeItem) {
        final Context context = helper.itemView.getContext();
        Glide.with(helper.itemView.getContext())
                .load(prizeItem.getAvatar())
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) helper.getView(R.id.avatar));

        String exchageTime = prizeItem.getExchageTime();
        // Example: nickname N with exchange time T shows as "N (T)"; with an empty time only N is
        // shown.
        helper.setText(R.id.infoTv1, prizeItem.getNickname() + (StringUtils.isNotEmpty(exchageTime) ? " (" + exchageTime + ")" : ""));
        helper.setText(R.id.infoTv2, prizeItem.getItem());
        // The item image URL goes through CommonUtils.completeImageUrl, while the avatar above
        // loads as given.
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(prizeItem.getImage()))
                .placeholder(R.drawable.news_image_place_holder)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.imageIv));

        // Every prize row opens the same ApiConstants.MAIN_JCMALL page, whatever the item.
        helper.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", ApiConstants.MAIN_JCMALL));
            }
        });
    }

    private void bindTabItem(final BaseViewHolder helper) {
        final RadioButton oneButton = helper.getView(R.id.radioGroup).findViewById(R.id.one);
        final RadioButton twoButton = helper.getView(R.id.radioGroup).findViewById(R.id.two);
        // The radio buttons take no taps themselves; the surrounding panels handle them so that a
        // tap also triggers the list refresh.
        oneButton.setClickable(false);
        twoButton.setClickable(false);
        // Restores the checked state from selectedTab on each bind, since a recycled holder may
        // carry the state from before a switch.
        if (selectedTab == 0) {
            oneButton.setChecked(true);
        }
        else if (selectedTab == 1) {
            twoButton.setChecked(true);
        }

        helper.getView(R.id.onePnl).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Tapping the tab that is already selected does nothing, so the list is not
                // rebuilt.
                if (selectedTab != 0) {
                    selectedTab = 0;
                    oneButton.setChecked(true);
                    twoButton.setChecked(false);
                    // The position is read at tap time, so the cut uses the tab row's current
                    // place in the list.
                    removeItemsAfter(helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.twoPnl).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (selectedTab != 1) {
                    selectedTab = 1;
                    oneButton.setChecked(false);
                    twoButton.setChecked(true);
                    removeItemsAfter(helper.getAdapterPosition());
                }
            }
        });
    }

    private void bindExpertItem(BaseViewHolder helper, final DiscoveryExpertInfo expertItem) {
        final Context context = helper.itemView.getContext();
        Glide.with(helper.itemView.getContext())
                .load(expertItem.getPic())
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) helper.getView(R.id.avatar));
        // The try covers only the text and click binding; the avatar load above runs outside it.
        try {
            helper.setText(R.id.infoTv1, expertItem.getNickname());
            helper.setText(R.id.infoTv2, expertItem.getRemark());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                            .putExtra("webview_params", expertItem.getUrl()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindDarenForecastItem(BaseViewHolder helper, final DarenForecastListItemInfo forecastItem) {
        final Context context = helper.itemView.getContext();
        // Stays null when labels is empty, which hides all three label views below. Example: "a,b"
        // splits into two labels, so lableTv1 shows a, lableTv2 shows b and lableTv3 is hidden.
        String[] labels = null;
        if (StringUtils.isNotEmpty(forecastItem.getLabels())) {
            labels = forecastItem.getLabels().split(",");
        }

        Glide.with(helper.itemView.getContext())
                .load(forecastItem.getPic())
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) helper.getView(R.id.avatar));
        ImageView levelIv = helper.getView(R.id.levelIv);
        levelIv.setImageResource(getMasterIconRes(forecastItem.getLevel()));
        // Only levels 1 to 8 show the badge; any other level gets the generic icon from
        // getMasterIconRes, but the view is hidden.
        levelIv.setVisibility(forecastItem.getLevel() > 0 && forecastItem.getLevel() < 9 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.userNameTv, forecastItem.getNickname());
        // On tab 0 this text, the playcode, the time and the team rows show. On tab 1 the title's
        // t1 goes into playCodeTv and its t2 into titleTv. A null title gives empty text in both.
        helper.setText(R.id.zhanjiTv, forecastItem.getText()).setVisible(R.id.zhanjiTv, selectedTab == 0);
        helper.setText(R.id.rateTv, forecastItem.getRate());
        helper.setText(R.id.rateTextTv, forecastItem.getRatetext());
        helper.setText(R.id.salePointTv, forecastItem.getSalepoint());
        helper.getView(R.id.salePointTv).setVisibility(StringUtils.isNotEmpty(forecastItem.getSalepoint()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.playCodeTv, selectedTab == 0 ? forecastItem.getPlaycode() : (forecastItem.getTitle() != null ? forecastItem.getTitle().getT1() : ""));
        helper.setText(R.id.titleTv, forecastItem.getTitle() != null ? forecastItem.getTitle().getT2() : "").setVisible(R.id.titleTv, selectedTab == 1);
        helper.setText(R.id.timeTv, forecastItem.getTimetext()).setVisible(R.id.timeTv, selectedTab == 0);
        // Appends a fixed unit suffix to the amount, which is concatenated exactly as returned.
        helper.setText(R.id.payMoneyTv, forecastItem.getPaymoney() + "钻石");
        helper.setText(R.id.lableTv1, (labels != null && labels.length > 0) ? labels[0] : "").setVisible(R.id.lableTv1, labels != null && labels.length > 0);
        helper.setText(R.id.lableTv2, (labels != null && labels.length > 1) ? labels[1] : "").setVisible(R.id.lableTv2, labels != null && labels.length > 1);
        helper.setText(R.id.lableTv3, (labels != null && labels.length > 2) ? labels[2] : "").setVisible(R.id.lableTv3, labels != null && labels.length > 2);

        LinearLayout forecastPnl = helper.getView(R.id.forecastPnl);
        // Cleared and hidden first because holders are reused; without removeAllViews the team
        // rows of an earlier item would stay or pile up.
        forecastPnl.setVisibility(View.GONE);
        forecastPnl.removeAllViews();
        if (selectedTab == 0) {
            List<DarenForecastListItemInfo.DarenForecastTeamInfo> teams = forecastItem.getForecasts();
            if (teams != null && teams.size() > 0) {
                for (int i = 0; i < teams.size(); i++) {
                    DarenForecastListItemInfo.DarenForecastTeamInfo team = teams.get(i);
                    // Inflated with a null parent, so the layout_ attributes on the root of the
                    // row XML are not applied when it is added.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_daren_forecast_jc, null);
                    ((TextView) view.findViewById(R.id.homeTeamTv)).setText(team.getHometeam());
                    ((TextView) view.findViewById(R.id.leagueTv)).setText(team.getLeaguename());
                    ((TextView) view.findViewById(R.id.guestTeamTv)).setText(team.getGuestteam());

                    forecastPnl.addView(view);
                }
                // Shown only on tab 0 when there is at least one team; otherwise the panel stays
                // hidden.
                forecastPnl.setVisibility(View.VISIBLE);
            }
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", forecastItem.getUrl()));
            }
        });
    }

    /**
     * Maps levels 1 to 8 to their own icon; any other value, including 0 and negatives, returns
     * master_icon.
     */
    private int getMasterIconRes(int masterLevel) {
        int masterIcon = R.drawable.master_icon;
        switch (masterLevel) {
            case 1:
                masterIcon = R.drawable.master_icon1;
                break;
            case 2:
                masterIcon = R.drawable.master_icon2;
                break;
            case 3:
                masterIcon = R.drawable.master_icon3;
                break;
            case 4:
                masterIcon = R.drawable.master_icon4;
                break;
            case 5:
                masterIcon = R.drawable.master_icon5;
                break;
            case 6:
                masterIcon = R.drawable.master_icon6;
                break;
            case 7:
                masterIcon = R.drawable.master_icon7;
                break;
            case 8:
                masterIcon = R.drawable.master_icon8;
                break;
        }

        return masterIcon;
    }

    // Drops every item below the given position and appends the items for the selected tab.
    private void removeItemsAfter(int position) {
        try {
            // Example: with 10 items and position 3, the loop removes indexes 9 down to 4, so 6
            // rows are reported removed starting at 4. Removing from the end keeps the lower
            // indexes valid while the loop runs. If the holder has no position (-1), every item is
            // removed.
            int originCount = mData.size();
            for (int i = originCount - 1; i > position; i--) {
                mData.remove(i);
            }
            // The removed count is measured from the size change, so it matches what the loop
            // actually removed.
            notifyItemRangeRemoved(position + 1, originCount - mData.size());

            if (partRefresher != null) {
                List<MultiItemEntity> visitors = partRefresher.getItemList4PartRefresh(selectedTab);
                if (visitors != null && visitors.size() > 0) {
                    // After the cut, the end of mData is position + 1, so the appended rows and
                    // the insert notice line up.
                    mData.addAll(visitors);
                    notifyItemRangeInserted(position + 1, visitors.size());
                }
            }
        } catch (Exception e) {
            // Any exception is printed and dropped, leaving the list at whatever state it had
            // reached.
            e.printStackTrace();
        }
    }
}
