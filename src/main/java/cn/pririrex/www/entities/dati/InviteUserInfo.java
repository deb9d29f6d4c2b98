/*
 * Mutable holder for one invitee, with a getter and a setter for each field. A new instance starts
 * with null strings, cardsCount 0 and invited false until the setters run.
 */
package cn.pririrex.www.entities.dati;

/**
 * {
 * "_id",
 * "nickname",
 * "code",
 * "cardsCount",           // 赠送的已领取的记牌器数量
 * "invited",              // 是否已领取
 * "avatar"
 * }
 */

public class InviteUserInfo {
	private String _id;
	private String avatar;
	private String nickname;
	private String code;
	private int cardsCount;
	private boolean invited;

	/**
	 * image has no key in the sketch above, yet it is read and written through getImage and
	 * setImage like the other fields.
	 */
	private String image;

	public String getImage() {
		return image;
	}

	public String get_id() {
		return _id;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getCode() {
		return code;
	}

	public int getCardsCount() {
		return cardsCount;
	}

	public boolean isInvited() {
		return invited;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCardsCount(int cardsCount) {
		this.cardsCount = cardsCount;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
