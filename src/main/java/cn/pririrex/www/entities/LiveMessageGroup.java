/*
 * List response that adds an items field of LiveMessageItem2 entries to BaseListResponse.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMessageGroup extends BaseListResponse {

    private List<LiveMessageItem2> items;

    public List<LiveMessageItem2> getItems() {
        return items;
    }

    public void setItems(List<LiveMessageItem2> items) {
        this.items = items;
    }
}
