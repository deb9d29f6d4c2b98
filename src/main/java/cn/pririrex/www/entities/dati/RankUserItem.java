/*
 * One ranked user with an id, a bonus string, an avatar and a nickname. Every instance reports
 * ITEM_TYPE_RANK_ITEM, so RankListInfo adds these straight into its row lists.
 */
package cn.pririrex.www.entities.dati;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RankUserItem implements MultiItemEntity {
	/**
	 * uid
	 * bonus : 0.88
	 * avatar
	 * nickname
	 */

	private String uid;
	private String bonus;
	private String avatar;
	private String nickname;

	public String getUid() {
		return uid;
	}

	public String getBonus() {
		return bonus;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	@Override
	public int getItemType() {
		return RankListInfo.ITEM_TYPE_RANK_ITEM;
	}
}
