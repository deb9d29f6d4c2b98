/*
 * Flattens a player's detail, season summary and per-season history into one ordered list of rows
 * for a multi-type adapter, where each row's getItemType picks its layout.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BottomDividerEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchDataInfo {
	private PlayerStats detail;

	private List<SeasonStatsItem> history;

	private PlayerStatsItem season;

	/**
	 * detail is added without a null check, so it is always the first entry; each later section
	 * appears only when its data exists and is led by an advert placeholder, a title row and a
	 * divider.
	 */
	public ArrayList<MultiItemEntity> getItemList() {
		ArrayList<MultiItemEntity> list = new ArrayList<>();

		list.add(detail);

		if (season != null) {
			list.add(new AdvertPlaceholder2());
			list.add(new ArticleItem(season.getName()));
			list.add(new BottomDividerEntity());
			list.add(season);
		}

		if (history != null && history.size() > 0) {
			list.add(new AdvertPlaceholder2());
			list.add(new ArticleItem("历史数据"));
			list.add(new BottomDividerEntity());
			// This header reuses ArticleItem with ITEM_TYPE_PLAYER_HISTORY_TAB, so it gets a
			// layout separate from the SeasonStatsItem rows added after it.
			list.add(new ArticleItem("赛季").setItemType(ItemTypes.ITEM_TYPE_PLAYER_HISTORY_TAB));
			list.add(new BottomDividerEntity());

			list.addAll(history);
		}

		return list;
	}


	public PlayerStats getDetail() {
		return detail;
	}
}
