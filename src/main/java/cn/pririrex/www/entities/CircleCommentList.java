/*
 * Holds one page of circle comments together with a residue count. getList turns the stored array
 * into an ArrayList on its first call and returns that same list on every call after.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

public class CircleCommentList {

	private int residue;
	private CirclePostItemCommentInfo[] list;
	private ArrayList<CirclePostItemCommentInfo> infos;

	public int getResidue() {
		return residue;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}

	public ArrayList<CirclePostItemCommentInfo> getList() {
		if(infos==null){
			// The copy is made only once. The array must be set before the first call, and a later
			// setList does not refresh a list that was already built.
			infos = new ArrayList<CirclePostItemCommentInfo>(Arrays.asList(list));
		}
		return infos;
	}

	public void setList(CirclePostItemCommentInfo[] list) {
		this.list = list;
	}
}
