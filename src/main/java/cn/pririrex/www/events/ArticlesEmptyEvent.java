/*
 * Event object that hands the reply of an empty articles load to its subscribers; the reply is
 * fixed at construction.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

/**
 * The subscribed-articles page found no articles; carries the reply.
 */
public class ArticlesEmptyEvent {

    private final SubscribeArticlesInfo info;

    public ArticlesEmptyEvent(SubscribeArticlesInfo info) {
        this.info = info;
    }

    public SubscribeArticlesInfo getInfo() {
        return info;
    }
}
