/*
 * The same element type as LiveMessageItemList, but built on BaseAdvertEntity and stored in a
 * field named list.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMessageList extends BaseAdvertEntity{
	private List<LiveMessageItem> list;

	public List<LiveMessageItem> getList() {
		return list;
	}

	public void setList(List<LiveMessageItem> list) {
		this.list = list;
	}
}
