/*
 * Video feed entry carrying an image, an app record and a video string; it always reports
 * VideoListModel's video-info item type.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.BaseVideoEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoItem extends BaseVideoEntity implements MultiItemEntity {

    private String image;
    private AppEntity app;
    private String video;

    /**
     * Overrides the base image getter to return this class's own image field.
     */
    @Override
    public String getImage() {
        return image;
    }
    public AppEntity getApp() {
        return app;
    }
    public String getVideo() {
        return video;
    }

    @Override
    public int getItemType() {
        return VideoListModel.ITEM_TYPE_VIDEO_INFO;
    }

}
