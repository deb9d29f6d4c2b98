/*
 * Holds a content column and its articles as an array of the nested ArticleInfo. The outer and
 * nested classes are both Serializable, because writing the object into an extra needs every
 * object in the tree to be. articleInfos is the only field with a setter, so the articles can be
 * attached after the column is built.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * An original-content column (part): its id and name, and the articles shown under it.
 * Serializable, as the column page receives it as an extra.
 */
public class OriginalArticleInfo implements Serializable {
    private String _id;
    private String part;
    private ArticleInfo[] articleInfos;

    public String get_id() {
        return _id;
    }

    public String getPart() {
        return part;
    }

    public void setArticleInfos(ArticleInfo[] articleInfos) {
        this.articleInfos = articleInfos;
    }

    public ArticleInfo[] getArticleInfos() {
        return articleInfos;
    }

    /**
     * An article of the column: its id (the article page's) and title.
     */
    public static class ArticleInfo implements Serializable {
        private String _id;
        private String title;

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }
    }
}
