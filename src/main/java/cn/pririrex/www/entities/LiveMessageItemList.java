/*
 * A page of live messages on top of the BaseListResponse fields. Each element is parsed as a
 * LiveMessageItem, so it brings the view type logic with it.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMessageItemList extends BaseListResponse{
    private List<LiveMessageItem> items;

	public List<LiveMessageItem> getItems() {
		return items;
	}

	public void setItems(List<LiveMessageItem> items) {
		this.items = items;
	}
}
