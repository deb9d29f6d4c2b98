/*
 * Callback for sharing an item with its AppEntity, title and url.
 */
package cn.pririrex.www.callbacks;

import cn.pririrex.www.entities.AppEntity;

/**
 * A share request for an item: its app action, title and link.
 */
public interface AppShareListener {
    void onShare(AppEntity appEntity, String title, String url);
}
