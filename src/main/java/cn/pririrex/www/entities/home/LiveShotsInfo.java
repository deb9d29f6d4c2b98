/*
 * Highlight photo row of a match's shots strip. The adapter lays it out by row type 100, and a
 * subclass reuses the class as a divider with its own type.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One highlight photo of a match (row type 100 of the shots strip): the moment (section and time),
 * title, preview and full picture with its format, and what sharing it sends.
 */
public class LiveShotsInfo implements MultiItemEntity {
    private String section;
    private String time;
    private String title;
    private String format;
    private String preview;
    private String image;
    /**
     * Share payload kept apart from the photo. Only ShareInfo is Serializable, so it can be handed
     * on alone, without the row.
     */
    private ShareInfo shareInfo;

    @Override
    public int getItemType() {
        return 100;
    }

    public String getSection() {
        return section;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public String getPreview() {
        return preview;
    }

    public String getImage() {
        return image;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Link, text, title and picture sent when the photo is shared; its fields are only read here.
     */
    public static class ShareInfo implements Serializable {
        private String link;
        private String desc;
        private String title;
        private String image;

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
