/*
 * Holds one advert payload: an id, a main Content, a list of Contents and three separate Content
 * slots, all reached through getters. Both classes are Serializable so the whole object graph can
 * be written out together, and Content also serves as an entry for a multi-item list adapter. Only
 * Content's format has a setter.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.CommonUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AdvertInfo implements Serializable {
    private String _id;
    private Content content;
    private List<AdvertInfo.Content> list;
    private Content firstItem;
    private Content secondItem;
    private Content thirdItem;

    public String get_id() {
        return _id;
    }

    public Content getContent() {
        return content;
    }

    public List<AdvertInfo.Content> getList() {
        return list;
    }

    /**
     * Must be Serializable too, since AdvertInfo's fields hold it and serialization walks every
     * reachable non-transient field.
     */
    public static class Content implements MultiItemEntity, Serializable {
        private String nickname;
        private String avatar;
        /**
         * Epoch milliseconds, passed to Date in getPostTime; 0 gives the epoch start.
         */
        private long time;
        /**
         * Overwritten by every getPostTime call, so its stored value is never returned unchanged.
         */
        private String postTime;
        private String image;
        private String link;
        private String title;
        private String aid;
        private String tag;
        private int vt;
        private int freq;
        private String format;
        private String btnText;
        private String btnLogo;
        private String text;
        private AppEntity app;
        private String afterClickImage;

        public String getAid() {
            return aid;
        }

        public int getFreq() {
            return freq;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getLink() {
            return link;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getBtnLogo() {
            return btnLogo;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPostTime() {
            // Derived from time on each call rather than read from the field.
            postTime = CommonUtils.formatRelativeTime(new Date(time));
            return postTime;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public int getVt() {
            return vt;
        }

        public AppEntity getApp() {
            return app;
        }

        public String getAfterClickImage() {
            return afterClickImage;
        }

        /**
         * Always 0, so every Content maps to one view type in a multi-item adapter.
         */
        @Override public int getItemType() {
            return 0;
        }
    }

    public Content getFirstItem() {
        return firstItem;
    }

    public Content getSecondItem() {
        return secondItem;
    }

    public Content getThirdItem() {
        return thirdItem;
    }
}
