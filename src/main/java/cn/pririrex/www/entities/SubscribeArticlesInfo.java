/*
 * Carries a count, a list of titled groups of selectable items, and a list of articles between
 * Android components as Parcels. Each Parcelable class here writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in exactly the same order. Its CREATOR is what the
 * platform calls to rebuild it. The item class also keeps a mutable selected flag and defines
 * equality by id, so ArrayList lookups such as contains or indexOf match items by id rather than
 * by identity.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubscribeArticlesInfo implements Parcelable {
    private int count;
    /**
     * The Parcel constructor overwrites these empty defaults with whatever list the Parcel holds,
     * and a list written as null is read back as null.
     */
    private List<RecommendSubTitle> list = new ArrayList<>();
    private List<RecommendInfo> articles = new ArrayList<>();

    protected SubscribeArticlesInfo(Parcel in) {
        // Reads must follow the write order in writeToParcel: the int, then list, then articles.
        // Swapping any two would misread the bytes that follow.
        count = in.readInt();
        list = in.createTypedArrayList(RecommendSubTitle.CREATOR);
        articles = in.createTypedArrayList(RecommendInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // writeTypedList writes a length and then each element through that element's own
        // writeToParcel, so every element type needs a matching CREATOR on the read side.
        dest.writeTypedList(list);
        dest.writeTypedList(articles);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * The platform finds this static field by name to rebuild instances, and newArray lets it
     * allocate arrays of this type.
     */
    public static final Creator<SubscribeArticlesInfo> CREATOR = new Creator<SubscribeArticlesInfo>() {
        @Override
        public SubscribeArticlesInfo createFromParcel(Parcel in) {
            return new SubscribeArticlesInfo(in);
        }

        @Override
        public SubscribeArticlesInfo[] newArray(int size) {
            return new SubscribeArticlesInfo[size];
        }
    };

    /**
     * Returns the live list, not a copy, so a caller's edits change this object and are written
     * out on the next parcel.
     */
    public List<RecommendSubTitle> getList() {
        return list;
    }

    public List<RecommendInfo> getArticles() {
        return articles;
    }

    public int getCount() {
        return count;
    }

    public  static class RecommendSubTitle implements Parcelable{
        private String title;
        private List<RecommendSubItem> list = new ArrayList<>();

        protected RecommendSubTitle(Parcel in) {
            title = in.readString();
            // Reads the title first and then the items, mirroring the order in writeToParcel
            // below.
            list = in.createTypedArrayList(RecommendSubItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeTypedList(list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendSubTitle> CREATOR = new Creator<RecommendSubTitle>() {
            @Override
            public RecommendSubTitle createFromParcel(Parcel in) {
                return new RecommendSubTitle(in);
            }

            @Override
            public RecommendSubTitle[] newArray(int size) {
                return new RecommendSubTitle[size];
            }
        };

        public List<RecommendSubItem> getList() {
            return list;
        }

        /**
         * Stores the given list itself. A null passed here is written as a null list and read back
         * as null.
         */
        public void setList(List<RecommendSubItem> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

    }

    public static class RecommendSubItem implements Parcelable{

        private String _id;
        private String name;
        private String type;
        private int level;
        private String desc;
        private String avatar;
        private boolean selected;

        protected RecommendSubItem(Parcel in) {
            _id = in.readString();
            name = in.readString();
            type = in.readString();
            level = in.readInt();
            desc = in.readString();
            avatar = in.readString();
            // The flag travels as one byte: it is written as 1 or 0 and read as true for any
            // non-zero byte.
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeInt(level);
            dest.writeString(desc);
            dest.writeString(avatar);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendSubItem> CREATOR = new Creator<RecommendSubItem>() {
            @Override
            public RecommendSubItem createFromParcel(Parcel in) {
                return new RecommendSubItem(in);
            }

            @Override
            public RecommendSubItem[] newArray(int size) {
                return new RecommendSubItem[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * This is the item's only setter, so after unparceling the selection can change while the
         * other fields stay as they were read.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        // Items of the same class are equal when their ids match.
        @Override
        public boolean equals(Object obj) {
            boolean ret = false;
            if (obj != null) {
                if (obj == this) {
                    ret = true;
                } else if (obj.getClass() == this.getClass()) {
                    RecommendSubItem temp = (RecommendSubItem) obj;
                    // Compares only the id and ignores name, selected and the rest, so a selected
                    // and an unselected copy of one item are equal.
                    ret = temp.get_id().equals(this._id);
                }
            }
            return ret;
        }

    }
}
