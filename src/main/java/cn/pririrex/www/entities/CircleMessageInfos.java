/*
 * Page of notice rows; each row extends the base post holder with the related post's type, its id
 * and whether that post is gone.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of circle notices; each names the post it is about.
 */
public class CircleMessageInfos {
    private List<CircleMessageItemInfo> list;

    public List<CircleMessageItemInfo> getList() {
        return list;
    }

    public static class CircleMessageItemInfo extends CircleBasePostItemInfo {
        /**
         * postType and postId have setters, so a notice can be re-pointed in code; the deleted
         * flag has a getter only.
         */
        private int postType;
        private String postId;
        private boolean postWasDeleted;

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public boolean isPostWasDeleted() {
            return postWasDeleted;
        }
    }
}
