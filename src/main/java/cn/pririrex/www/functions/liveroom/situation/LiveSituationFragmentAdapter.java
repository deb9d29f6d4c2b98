package cn.pririrex.www.functions.liveroom.situation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.home.LiveMatchModel;
import cn.pririrex.www.entities.home.LiveRoomTeamInfoModel;
import cn.pririrex.www.entities.home.MatchDetailModel;
import cn.pririrex.www.entities.home.LiveShotDividerInfo;
import cn.pririrex.www.entities.home.LiveShotsInfo;
import cn.pririrex.www.entities.home.EventItem;
import cn.pririrex.www.entities.home.BannerItem;
import cn.pririrex.www.entities.home.LivePlayBackItem;
import cn.pririrex.www.entities.home.CensusItem;
import cn.pririrex.www.entities.home.LiveShotsItem;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.events.WebLinkEvent;
import cn.pririrex.www.functions.home.NewsItemBinder;
import cn.pririrex.www.functions.image_browser.NewImageBrowserActivity;
import cn.pririrex.www.functions.image_browser.NewImageDataInfo;
import cn.pririrex.www.functions.image_browser.PhotoView;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.views.HorizontalProgressBar;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveSituationFragmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Set by the fragment before rows are added, and read only by the load-more click; when it is
     * null or empty, the click just removes the row.
     */
    private List<MultiItemEntity> playBackInfos;

    /**
     * Every type the fragment can deliver needs a layout here. Types 10000, 8 and 3, and the team
     * no-data type, have no case in convertItem, so they show their layout unbound. The formation
     * type reuses the player row layout.
     */
    public LiveSituationFragmentAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(2,R.layout.item_live_situation_video);
        this.addItemType(LiveMatchModel.ITEMENTITY_TYPE_LIVE_PLAY_BACK,R.layout.item_live_situation_play_back);

        this.addItemType(LiveMatchModel.ITEMENTITY_TYPE_LIVE_PLAY_BACK_LOAD_MORE,R.layout.item_live_situation_play_back_load_more);
        this.addItemType(-11,R.layout.main_news_list_item_layout);
        this.addItemType(10000,R.layout.view_divider_horizontal);
        this.addItemType(8,R.layout.view_divider_horizontal_10dp);
        this.addItemType(6,R.layout.header_live_situation);
        this.addItemType(MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_EVENT,R.layout.item_live_situation_event);
        this.addItemType(MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_CENSUS,R.layout.item_live_situation_census);
        this.addItemType(3,R.layout.item_live_situation_event_descript);
        this.addItemType(7,R.layout.view_nodata2);
        this.addItemType(LiveMatchModel.ITEMENTITY_TYPE_LIVE_SHOTS,R.layout.item_horizontal_tab4);
        this.addItemType(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER, R.layout.item_live_room_team_player);
        this.addItemType(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER_BACKUP, R.layout.item_live_room_team_player_backup);
        this.addItemType(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION, R.layout.item_live_room_team_player);
        this.addItemType(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_NODATA, R.layout.item_live_room_team_formation_nodata);
        this.addItemType(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_TAB,R.layout.view_textview_30dp);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertItem(helper,item);
    }

    /**
     * Each case casts the item to the class it expects for that type, so an item whose type and
     * class disagree throws ClassCastException when it is bound.
     */
    protected void convertItem(final BaseViewHolder helper,MultiItemEntity item){
        switch (item.getItemType() ){
            case 2:
                convertBanner(helper, (BannerItem) item);
                break;
            case LiveMatchModel.ITEMENTITY_TYPE_LIVE_PLAY_BACK:
                convertPlayBack(helper, (LivePlayBackItem) item);
                break;
            case LiveMatchModel.ITEMENTITY_TYPE_LIVE_PLAY_BACK_LOAD_MORE:
                // expands the stored playback items in place of the "load more" row
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, so earlier inserts
                        // and removals are counted. Example: the row is at 4 and there are 3
                        // stored items; they are inserted at 5 to 7, then remove(4) shifts them to
                        // 4 to 6.
                        int position = helper.getAdapterPosition();
                        if(playBackInfos != null && playBackInfos.size() > 0){
                            addData(position + 1,playBackInfos);
                        }
                        remove(position);
                    }
                });
                break;
            case -11:
                helper.itemView.setBackgroundColor(helper.itemView.getResources().getColor(R.color.White));
                NewsItemBinder.bindCommonNewsItem(helper,(NewsItem2) item);
                break;
            case MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_EVENT:
                convertEvent(helper,(EventItem) item);
                break;
            case MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_CENSUS:
                convertCensus(helper,(CensusItem) item);
                break;
            case 7:
                helper.setText(R.id.nodataTv, ((ArticleItem) item).getName());
                break;
            case 6:
                helper.setText(R.id.tv_header, ((TitledItem) item).getTitle());
                break;
            case LiveMatchModel.ITEMENTITY_TYPE_LIVE_SHOTS:
                // A new horizontal layout manager and a new ShotAdapter are created on every bind
                // of this row.
                RecyclerView recyclerView = helper.getView(R.id.tabRecyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                List<LiveShotsInfo> data = ((LiveShotsItem)item).getShots();
                // ShotAdapter's viewer loop treats the last entry as this divider and skips it; a
                // rebind of the row finds it there already.
                if (data.isEmpty() || !(data.get(data.size() - 1) instanceof LiveShotDividerInfo)) data.add(new LiveShotDividerInfo());
                recyclerView.setAdapter(new ShotAdapter(data));
                break;
            case LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER:
            case LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER_BACKUP:
            case LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION:
                convertTeamPlayer(helper, (LiveRoomTeamInfoModel.LiveRoomTeamItemInfo) item);
                break;
            case LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_TAB:
                helper.setText(R.id.infoTv, ((TitledItem) item).getTitle());
                break;
        }
    }

    private void convertBanner(BaseViewHolder helper, final BannerItem banner) {
        final Context context = helper.itemView.getContext();
        // The image URL is completed first, and the default background serves as both the
        // placeholder and the error image.
        Glide.with(context).load(CommonUtils.completeImageUrl(banner.getImage())).asBitmap().approximate().error(R.drawable.default_background).placeholder(R.drawable.default_background).into((ImageView) helper.getView(R.id.imageIv));

        // An empty title falls back to a fixed label.
        helper.setText(R.id.titleTv, StringUtils.isNotEmpty(banner.getTitle()) ? banner.getTitle() : "全场集锦");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAction(context,banner.getCopyright(),banner.getLink());
            }
        });


    }

    private void convertPlayBack(final BaseViewHolder helper, final LivePlayBackItem playBackInfo) {
        helper.setText(R.id.titleTv, playBackInfo.getTitle());
        helper.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAction(helper.itemView.getContext(),playBackInfo.getCopyright(),playBackInfo.getLink());
            }
        });
    }

    private void convertEvent(BaseViewHolder helper, final EventItem event) {
        TextView hcNameTv = helper.getView(R.id.hc_name);
        ImageView hcImg = helper.getView(R.id.hc_icon);
        TextView vcNameTv = helper.getView(R.id.vc_name);
        ImageView vcImg = helper.getView(R.id.vc_icon);

        // The minute gets a trailing mark; for example, time 45 shows as 45'.
        helper.setText(R.id.timeTv, event.getTime() + "'");

        // Both sides are hidden first because row views are reused, so a guest event must not keep
        // a home-side icon from an earlier bind.
        hcNameTv.setVisibility(View.GONE);
        hcImg.setVisibility(View.GONE);
        vcNameTv.setVisibility(View.GONE);
        vcImg.setVisibility(View.GONE);
        // status 1 is the home side, otherwise the guest side
        if (event.getStatus() == 1) {
            hcNameTv.setText(event.getPlayer());
            hcNameTv.setVisibility(View.VISIBLE);
            // Types without an icon mapping get the transparent color resource, so the icon shows
            // nothing.
            hcImg.setImageResource(getEventIcon(event.getType()));
            hcImg.setVisibility(View.VISIBLE);
        } else {
            vcNameTv.setText(event.getPlayer());
            vcNameTv.setVisibility(View.VISIBLE);
            vcImg.setImageResource(getEventIcon(event.getType()));
            vcImg.setVisibility(View.VISIBLE);
        }
    }

    private void convertCensus(BaseViewHolder helper, CensusItem census) {
        HorizontalProgressBar horizontalProgressBar = helper.getView(R.id.progress2);
        // The percentages drive the bar, and the raw home and guest values and the name are passed
        // along for display.
        horizontalProgressBar.setProgress(census.getHomePercent(), census.getGuestPercent(), census.getHome(), census.getGuest(), census.getName());
    }

    private void convertTeamPlayer(BaseViewHolder helper, LiveRoomTeamInfoModel.LiveRoomTeamItemInfo playerInfo) {
        helper.setText(R.id.hc_num, playerInfo.getHomeNumber());
        helper.setText(R.id.vc_num, playerInfo.getGuestNumber());

        helper.setText(R.id.hc_name, playerInfo.getHomeName());
        helper.setText(R.id.vc_name, playerInfo.getGuestName());

        // Formation rows never show numbers. Player and backup rows show each side's number only
        // when that side's name is non-empty.
        if(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION == playerInfo.getItemType()){
            helper.getView(R.id.hc_num).setVisibility(View.GONE);
            helper.getView(R.id.vc_num).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.hc_num).setVisibility(StringUtils.isEmpty(playerInfo.getHomeName()) ? View.GONE : View.VISIBLE);

            helper.getView(R.id.vc_num).setVisibility(StringUtils.isEmpty(playerInfo.getGuestName()) ? View.GONE : View.VISIBLE);
        }

        // alternating row colors counted from the first player row
        if(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER == playerInfo.getItemType() || LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION == playerInfo.getItemType()){
            // Color parity counts from the first player or formation row. Example: the first such
            // row is at 12, and this row at 15 gives an offset of 3, which is odd, so it gets
            // 0xFF30AB32. Backup rows keep their layout background.
            int position = helper.getAdapterPosition();
            int firstMemberItemIndex = findFirstPlayerIndex();
            helper.getView(R.id.itemPnl).setBackgroundColor((position - firstMemberItemIndex) % 2 == 0 ? 0xFF30B540 : 0xFF30AB32);
        }


    }

    /**
     * A linear scan over all data on every bind; it returns 0 when no player or formation row
     * exists.
     */
    private int findFirstPlayerIndex(){
            for(int i = 0;i < mData.size();i++){
                int itemType = mData.get(i).getItemType();
                if(LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION == itemType ||LiveRoomTeamInfoModel.ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER == itemType){
                    return i;
                }
            }
            return 0;
    }

    private int getEventIcon(int type) {
        // Any type without its own branch, for example 4, keeps the transparent default.
        int imgId = R.color.Transparent;
        if (type == 1) {
            imgId = R.drawable.coin_football_goal_in;
        } else if (type == 2) {
            imgId = R.drawable.coin_football_red_card;
        } else if (type == 3) {
            imgId = R.drawable.coin_football_yellow_card;
        } else if (type == 7) {
            imgId = R.drawable.coin_football_penalty;
        } else if (type == 8) {
            imgId = R.drawable.coin_football_own_goal;
        } else if (type == 9) {
            imgId = R.drawable.coin_football_red_yellow_card;
        } else if (type == 11) {
            imgId = R.drawable.coin_football_replace;
        } else if (type == 13) {
            imgId = R.drawable.coin_football_lost_penalty;
        }
        return imgId;
    }

    private void handleAction(Context ctx,int copyright,String link){
        switch (copyright) {
            case 0:
                try {
                    CommonUtils.openUrlInBrowser(link, ctx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ctx.startActivity(new Intent(ctx, BrowserWebviewActivity.class)
                        .putExtra("webview_params", link));
                break;
            case 2:
                EventBus.getDefault().post(new WebLinkEvent(link));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Type 6 is the same header type the fragment gives StickyItemDecoration, so both helpers
        // treat the same rows as headers.
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 6);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 6);
    }


    /**
     * Only the reference is stored, and it is read when the load-more row is clicked, not when
     * this is called.
     */
    public void setPlayBackInfos(List<MultiItemEntity> playBackInfos) {
        this.playBackInfos = playBackInfos;
    }


    /**
     * A non-static inner adapter for one shot row. Type 100 is a shot and type 101 is the trailing
     * divider.
     */
    public class ShotAdapter extends BaseMultiItemQuickAdapter<LiveShotsInfo, BaseViewHolder> {

        public static final int TYPE_SHOT = 100;
        public static final int TYPE_DIVIDER = 101;

        private List<LiveShotsInfo> shots;

        public ShotAdapter(List<LiveShotsInfo> data) {
            super(data);
            // The same list passed to super is kept, so the click handler can walk every entry,
            // including ones added later.
            shots = data;
            addItemType(TYPE_SHOT, R.layout.item_shots);
            addItemType(TYPE_DIVIDER, R.layout.view_divider_vertical_10dp);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveShotsInfo item) {
            convertShot(helper,item);
        }

        protected void convertShot(final BaseViewHolder helper, LiveShotsInfo item) {
            if (item.getItemType() == TYPE_SHOT) {
                // The section and time are joined with a space; the GIF tag is shown only when the
                // format equals gif, ignoring case.
                helper.setText(R.id.moment, item.getSection() + " " + item.getTime());
                helper.setText(R.id.title, item.getTitle());
                if ("gif".equalsIgnoreCase(item.getFormat())) {
                    helper.getView(R.id.gifTag).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.gifTag).setVisibility(View.GONE);
                }

                final PhotoView view = helper.getView(R.id.image);

                Glide.with(helper.itemView.getContext()).load(item.getPreview()).asBitmap().placeholder(R.drawable.default_background_02).into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewImageDataInfo info = new NewImageDataInfo();
                        // Because the divider is last, shot positions match indexes in imgs.
                        // Example: with 3 shots and the divider, the loop covers 0 to 2, and
                        // clicking position 1 opens the second image.
                        info.setPosition(helper.getAdapterPosition());
                        List<NewImageDataInfo.ImageInfo> imgs = new ArrayList<>();
                        // the last entry is the divider added after the shots
                        for (int i = 0; i < shots.size() - 1; i++) {
                            LiveShotsInfo s = shots.get(i);
                            NewImageDataInfo.ImageInfo imageInfo = new NewImageDataInfo.ImageInfo();
                            imageInfo.setFileExtension(s.getFormat());
                            imageInfo.setUrl(s.getImage());
                            imageInfo.setDescription(s.getSection() + " " + s.getTime());
                            imageInfo.setTitle(s.getTitle());
                            imageInfo.setShare(s.getShareInfo());
                            imageInfo.setFileName(s.getPreview());
                            imgs.add(imageInfo);
                        }

                        info.setImages(imgs);
                        Bundle bundle = new Bundle();
                        // The image list travels as a Serializable extra under the viewer's
                        // IMAGE_INFO key.
                        bundle.putSerializable(NewImageBrowserActivity.IMAGE_INFO, info);
                        helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), NewImageBrowserActivity.class).putExtras(bundle));
                    }
                });
            }
        }
    }
}
