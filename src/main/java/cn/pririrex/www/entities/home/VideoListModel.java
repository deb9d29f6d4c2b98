/*
 * Flattens recommended videos and then regular videos into one adapter list, skipping any list
 * that is null or empty.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoListModel {
    public static final int ITEM_TYPE_VIDEO_INFO = 10001;
    public static final int ITEM_TYPE_LAST_READ_POSITION = 10002;

    private List<VideoItem> recommend;
    private List<VideoItem> list;

    /**
     * Each call builds a new list, so recommended items always come first and repeated calls give
     * the same order.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (null != recommend && recommend.size() > 0)
            itemList.addAll(recommend);
        if (null != list && list.size() > 0)
            itemList.addAll(list);
        return itemList;
    }

    public List<VideoItem> getList() {
        return list;
    }

    public List<VideoItem> getRecommend() {
        return recommend;
    }
}
