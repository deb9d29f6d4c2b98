/*
 * Profile summary of a community user, with follower and following counts and an interest flag.
 * isInterest is the only field with a setter, so it is the only one this class lets callers change
 * after the object is filled.
 */
package cn.pririrex.www.entities;

public class CircleUserInfo {
	private String uid;
	private String avatar;
	private String nickname;
	private int fansCount;
	private int interestCount;
	private boolean isInterest;

	public String getUid() {
		return uid;
	}


	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public int getFansCount() {
		return fansCount;
	}

	public int getInterestCount() {
		return interestCount;
	}

	public boolean isInterest() {
		return isInterest;
	}

	public void setInterest(boolean isInterest) {
		this.isInterest = isInterest;
	}

}
