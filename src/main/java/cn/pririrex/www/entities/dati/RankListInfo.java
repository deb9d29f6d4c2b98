/*
 * Turns two rankings into adapter rows. The previous round becomes a title, its users and a
 * divider. The overall ranking groups its top three users into a RankLevelList head row. Both
 * item-type constants are used by rows in this file.
 */
package cn.pririrex.www.entities.dati;

import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.utils.StringUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RankListInfo {
	public static final int ITEM_TYPE_RANK_ITEM = 10001;
	public static final int ITEM_TYPE_RANK_LEVEL_HEAD = 10002;

	private BonusRankInfo previous;
	private List<RankUserItem> total;

	public List<MultiItemEntity> getItemList4Previous() {
		List<MultiItemEntity> list = new ArrayList<>();
		// When there is no previous block or its bonus is empty, nothing is shown, not even the
		// title.
		if (previous == null || !StringUtils.isNotEmpty(previous.getBonus())) {
			return list;
		}

		// The count gets the 人 suffix, so a count of 12 gives "12人", shown beside the bonus
		// string.
		list.add(new TitledItem(previous.getCount() + "人", previous.getBonus()));
		if (previous.getList() != null && previous.getList().size() > 0) {
			list.addAll(previous.getList());
		}
		list.add(new DividerItem(7));

		return list;
	}

	public List<MultiItemEntity> getItemList4Total() {
		List<MultiItemEntity> list = new ArrayList<>();

		// Example: five users give a head row holding users one to three, then users four and
		// five, then a divider.
		List<RankUserItem> leveles = new ArrayList<>();
		if (total != null && total.size() > 0) {
			for (int i = 0; i < (total.size() < 3 ? total.size() : 3); i++) {
				leveles.add(total.get(i));
			}

			// This removes the same users from the total field itself, so total shrinks on every
			// call; a second call on those five would head with users four and five.
			for (int i = total.size() < 3 ? total.size() : 3; i > 0; i--) {
				total.remove(0);
			}

			list.addAll(total);
		}

		// The head row goes to index 0 and the divider is appended only if at least one user
		// exists, so a null or empty total yields an empty list.
		if (leveles.size() > 0) {
			list.add(0, new RankLevelList(leveles));
			list.add(new DividerItem(7));
		}

		return list;
	}

	/**
	 * As a non-static inner class, an instance can only be created through an enclosing
	 * RankListInfo; it holds the users for one head row.
	 */
	public class RankLevelList implements MultiItemEntity {
		private List<RankUserItem> list;

		@Override
		public int getItemType() {
			return ITEM_TYPE_RANK_LEVEL_HEAD;
		}

		public RankLevelList(List<RankUserItem> list) {
			this.list = list;
		}

		public List<RankUserItem> getList() {
			return list;
		}

		public void setList(List<RankUserItem> list) {
			this.list = list;
		}
	}

}
