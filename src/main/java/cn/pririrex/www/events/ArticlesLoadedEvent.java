/*
 * Event object that hands the loaded articles reply to its subscribers; the reply cannot be
 * replaced after construction.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

/**
 * The subscribed-articles page loaded; carries the reply.
 */
public class ArticlesLoadedEvent {

    private final SubscribeArticlesInfo info;

    public ArticlesLoadedEvent(SubscribeArticlesInfo info) {
        this.info = info;
    }

    public SubscribeArticlesInfo getInfo() {
        return info;
    }
}
