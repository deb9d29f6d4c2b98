/*
 * Wraps a list of match recommendations. The list is set only through the constructor, so after
 * the no-argument form getList returns null unless the field is filled by other means.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleMatchRecList {
	private List<CircleMatchRecInfo> list;

	public CircleMatchRecList() {
		super();
	}

	public CircleMatchRecList(List<CircleMatchRecInfo> list) {
		super();
		this.list = list;
	}

	public List<CircleMatchRecInfo> getList() {
		return list;
	}

	
}
