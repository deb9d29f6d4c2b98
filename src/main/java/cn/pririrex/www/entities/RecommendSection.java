/*
 * One recommendation section: its items, a residue count, a banner, a part name and a description.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class RecommendSection {
	private List<RecommendInfo> list;
	private int residue;
	private String banner;
	private String part;
	private String desc;

	public List<RecommendInfo> getList() {
		// A null list gives back a new empty ArrayList that is not stored. Items added to it never
		// reach the section, so setList is the way to keep them.
		if (list == null) {
			return new ArrayList<>();
		}
		return list;
	}

	public void setList(List<RecommendInfo> list) {
		this.list = list;
	}

	public int getResidue() {
		return residue;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}
	
	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
