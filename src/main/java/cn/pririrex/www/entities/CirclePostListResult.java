/*
 * A page of circle posts with a residue count and a topic. The fields are protected, so subclasses
 * can use them directly.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CirclePostListResult {
	
	protected int residue;
	protected List<CircleBasePostItemInfo> list;
	/**
	 * Starts as an empty string rather than null, so getTopic returns "" until setTopic is called.
	 */
	protected String topic = "";

	public int getResidue() {
		return residue;
	}

	public List<CircleBasePostItemInfo> getList() {
		return list;
	}
	
	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
}
