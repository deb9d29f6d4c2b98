/*
 * Carries one row of a site's detail lists. The same class serves both article rows and rating
 * rows, told apart by the item type that the constructor passes to ItemTypeEntity. Every other
 * field is set one by one after construction. Fields that don't apply to a row's kind keep their
 * defaults: null strings and zero numbers.
 */
package cn.pririrex.www.entities;

/**
 * An entry of a site's detail lists: an article (id, title, description, date) or, in the score
 * list, a user's rating (score, comment, nickname, date); channel and pageIndex say which list.
 */
public class DetailInfo extends ItemTypeEntity {
    private int channel;
    private int pageIndex;
    private String itemId;
    private String title;
    private String description;
    private String submitDate;
    /**
     * A float rating. It stays 0 on an article row and on an unrated entry, so its value alone
     * does not tell the two apart.
     */
    private float itemScore;
    private String comment;
    private String nickName;

    /**
     * The type is handed to ItemTypeEntity unchanged; this class keeps no copy of it.
     */
    public DetailInfo(int type) {
        super(type);
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public float getItemScore() {
        return itemScore;
    }

    public void setItemScore(float itemScore) {
        this.itemScore = itemScore;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
