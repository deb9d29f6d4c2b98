/*
 * Carries a recommended article as a Parcelable. The Parcel constructor and writeToParcel move the
 * nine fields in one fixed order: eight strings, then the comment count. Android uses CREATOR to
 * rebuild single instances and arrays of them. There are only getters, so a received copy is not
 * changed through this class.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recommended article: ids, type ("article" opens the article page, "browser" the link), title,
 * thumbnail, introduction, time and comment count. Parcelable, as it travels in
 * SubscribeArticlesInfo.
 */
public class RecommendInfo implements Parcelable {
    private String _id;
    private String articleId;
    private String type;
    private String link;
    private String title;
    private String thumbnail;
    private String introduction;
    private String submitTime;
    private int commentCount;

    /**
     * Field order here must match writeToParcel one for one.
     */
    protected RecommendInfo(Parcel in) {
        _id = in.readString();
        articleId = in.readString();
        type = in.readString();
        link = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        introduction = in.readString();
        submitTime = in.readString();
        commentCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(articleId);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(introduction);
        dest.writeString(submitTime);
        dest.writeInt(commentCount);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The field must be public, static and named CREATOR, because Android finds it by that name
     * when rebuilding the object from a Parcel.
     */
    public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel in) {
            return new RecommendInfo(in);
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
