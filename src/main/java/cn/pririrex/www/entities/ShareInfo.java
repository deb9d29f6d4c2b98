/*
 * Mutable share description filled through setters before use; only the title and the link can be
 * read back through getters, while type, description and image are set-only here.
 */
package cn.pririrex.www.entities;

/**
 * What a share carries: its type ("browser", "article" ...), title, description, link and image.
 */
public class ShareInfo {
    private String type;
    /**
     * The m prefix is part of the accessor names getmTitle and setmTitle, so renaming the field
     * means renaming them too.
     */
    private String mTitle;
    private String mDescription;
    private String putUrl;
    private String image;

    public void setType(String type) {
        this.type = type;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getPutUrl() {
        return putUrl;
    }

    public void setPutUrl(String putUrl) {
        this.putUrl = putUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
