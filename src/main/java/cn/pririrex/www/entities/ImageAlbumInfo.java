/*
 * Models a picture album reply in three levels: an outer object holds one ArticleBean, which holds
 * the ordered list of ContentsBean pictures. A viewer goes from article to its contents, one
 * picture at a time. topicId ties the album to its comments, and commentCount gives how many there
 * are. All three levels have getters only.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A picture article (album): its topic for comments, comment count, title, introduction and
 * thumbnail for sharing, and its pictures, each with title, text and format.
 */
public class ImageAlbumInfo {
    /**
     * Null until the reply fills it, so everything below it is reached through this reference.
     */
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public static class ArticleBean {
        private String topicId;
        private int commentCount;
        private String title;
        private String introduction;
        private String thumbnail;
        private List<ContentsBean> contents;

        public String getTopicId() {
            return topicId;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String title;
            private String text;
            private String image;
            /**
             * Kept apart from image, so the picture format is known without parsing the image
             * string.
             */
            private String imageExt;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getImage() {
                return image;
            }

            public String getImageExt() {
                return imageExt;
            }
        }
    }
}
