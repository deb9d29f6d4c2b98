/*
 * Common row data: an id, a title, a more title and a link, plus two int image references for the
 * left and right icons.
 */
package cn.pririrex.www.entities;

public class BaseItemInfo {
    /**
     * The four strings start as empty strings rather than null, so the getters return non-null
     * values until a setter stores null.
     */
    private String id = "";
    private String title = "";
    private String moreTitle = "";
    private String link = "";
    /**
     * Both image fields default to 0; TitledItem passes a drawable resource id such as
     * R.drawable.more into rightImage.
     */
    private int leftImage;
    private int rightImage;

    public String getTitle() {
        return title;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
