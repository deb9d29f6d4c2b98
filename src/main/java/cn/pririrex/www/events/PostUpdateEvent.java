/*
 * Wraps one circle post item fixed at construction, so every receiver of the same event reads the
 * same item reference.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * A circle post changed (liked, followed ...): lists holding it replace their copy.
 */
public class PostUpdateEvent {

    private final CircleBasePostItemInfo postItem;

    public PostUpdateEvent(CircleBasePostItemInfo postItem) {
        this.postItem = postItem;
    }

    public CircleBasePostItemInfo getPostItem() {
        return postItem;
    }
}
