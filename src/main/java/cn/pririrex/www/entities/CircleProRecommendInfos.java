/*
 * Extends the circle post list result with a Broadcast holding a text value and an update time. It
 * also exposes the inherited residue field through an override and a setter.
 */
package cn.pririrex.www.entities;

public class CircleProRecommendInfos extends CirclePostListResult {

	private Broadcast broadcast;

	public Broadcast getBroadcast() {
		return broadcast;
	}

	/**
	 * Reads the residue field declared in CirclePostListResult directly.
	 */
	@Override
	public int getResidue() {
		return residue;
	}

	public void setBroadcast(Broadcast broadcast) {
		this.broadcast = broadcast;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}

	public class Broadcast {

		private String value;
		private long updateTime;

		public String getValue() {
			return value;
		}

		public long getUpdateTime() {
			return updateTime;
		}
	}
}
