/*
 * Recursive comment: each reply is itself a comment, so replies can nest to any depth.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A comment on a circle post, with the replies to it (the detail page shows the first).
 */
public class CirclePostItemCommentInfo extends CircleBasePostItemInfo {
    private List<CirclePostItemCommentInfo> replies;

    public List<CirclePostItemCommentInfo> getReplies() {
        return replies;
    }
}
