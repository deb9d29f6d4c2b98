/*
 * Turns a match's report article, highlight shots, highlight video and replay list into ordered
 * adapter entries. getItemList emits each present section behind a placeholder and a title. It
 * shows at most two replays, followed by a load-more entry. getMoreLiveMatchPlayBackInfo then
 * returns the replays from the third one on, so the two calls together cover the list exactly
 * once.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.TitledItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 比赛直播间
 */
public class LiveMatchModel {
    public static final int ITEMENTITY_TYPE_LIVE_PLAY_BACK = 22001;
    public static final int ITEMENTITY_TYPE_LIVE_SHOTS = 22002;
    public static final int ITEMENTITY_TYPE_LIVE_PLAY_BACK_LOAD_MORE = 22003;

    // 全场战报
    private NewsItem2 article;
    // 视频集锦
    private BannerItem video;
    // 直播回看列表
    private List<LivePlayBackItem> list;
    // 精彩时刻
    private List<LiveShotsInfo> shots;

    public List<MultiItemEntity> getItemList(boolean isReverse) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (article != null) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new TitledItem("", "全场战报"));
            itemList.add(article);
        }
        if (shots != null && shots.size() > 0) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new TitledItem("", "精彩时刻"));
            // Reverses the stored shots list in place, so each call with true flips the order
            // again; two such calls restore the original order.
            if (isReverse)
                Collections.reverse(shots);
            itemList.add(new LiveShotsItem(shots));
        }
        if (video != null) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new TitledItem("", "视频集锦"));
            itemList.add(video);
        }
        if (list != null && list.size() > 0) {
            // Replays share the video section's title. When the video is absent, the placeholder
            // and title are added here so the replays still get a header.
            if (video == null) {
                itemList.add(new AdvertPlaceholder2());
                itemList.add(new TitledItem("", "视频集锦"));
            }
            // For example, five replays give items 0 and 1 plus a load-more divider; two or fewer
            // are all shown and no load-more entry appears.
            if (list.size() > 2) {
                // 每次默认显示二项数据，剩余数据通过加载更多方式显示。
                itemList.add(list.get(0));
                itemList.add(list.get(1));
                itemList.add(new DividerItem(ITEMENTITY_TYPE_LIVE_PLAY_BACK_LOAD_MORE));
            } else {
                itemList.addAll(list);
            }
        }
        return itemList;
    }

    public List<MultiItemEntity> getMoreLiveMatchPlayBackInfo(){
        List<MultiItemEntity> moreItemList = new ArrayList<>();
        if(list!=null && list.size()>2){
            for(int i=2; i<list.size(); i++){
                moreItemList.add(list.get(i));
            }
        }
        return moreItemList;
    }

    public NewsItem2 getArticle() {
        return article;
    }

    public BannerItem getVideo() {
        return video;
    }

    public List<LivePlayBackItem> getList() {
        return list;
    }

    public List<LiveShotsInfo> getShots() {
        return shots;
    }
}
