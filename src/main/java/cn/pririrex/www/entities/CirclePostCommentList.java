/*
 * A page of post comments with a residue count. Both fields have only getters, so they stay 0 and
 * null unless filled from outside the class's methods.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CirclePostCommentList {

	private int residue;
	private List<CirclePostItemCommentInfo> list;

	public int getResidue() {
		return residue;
	}

	public List<CirclePostItemCommentInfo> getList() {
		return list;
	}

	
}
