/*
 * Builds adapter rows for a two-tab expert page. getItemList adds an advert placeholder, a header
 * and a tab row, then the tab-dependent part. getItemList4PartRefresh builds only that part, so a
 * tab switch can rebuild it without the fixed rows. The part holds experts, one highlighted
 * activity and then forecasts. Tab 0 reads jingzu and actives2; every other tab reads actives1,
 * and tab 1 reads shuzi.
 */
package cn.pririrex.www.entities.discovery;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.ArticleItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DarenItemList {
	/**
	 * Row item types for this page; of the three, only ITEMENTITY_TYPE_DAREN_TAB is used here.
	 */
	public static final int ITEMENTITY_TYPE_DAREN_FORECAST = -7001;
	public static final int ITEMENTITY_TYPE_DAREN_USER = -7002;
	public static final int ITEMENTITY_TYPE_DAREN_TAB = -7003;

	private ForecastData jingzu;
	private ForecastData shuzi;
	private List<ArticleItem> actives1;
	private List<ArticleItem> actives2;

	public List<MultiItemEntity> getItemList(int currentTab) {
		List<MultiItemEntity> list = new ArrayList<>();

		list.add(new AdvertPlaceholder2());

		// The header's name and count text are fixed strings; only its link comes from
		// ApiConstants.
		ArticleItem headInfo = new ArticleItem();
		headInfo.setName("彩票达人");
		headInfo.setText("共128位专家入驻");
		headInfo.setLink(ApiConstants.MAIN_DAREN);
		list.add(headInfo);

		ArticleItem tabItem = new ArticleItem();
		tabItem.setItemType(ITEMENTITY_TYPE_DAREN_TAB);
		list.add(tabItem);

		list.addAll(getItemList4PartRefresh(currentTab));

		return list;
	}

	public List<MultiItemEntity> getItemList4Master(int currentTab) {
		List<MultiItemEntity> list = new ArrayList<>();

		// jingzu is read only for tab 0 and shuzi only for tab 1, so the unused one may be null;
		// any other tab gives an empty list.
		if (currentTab == 0 && jingzu.getMaster() != null && jingzu.getMaster().size() > 0) {
			list.addAll(jingzu.getMaster());
		} else if (currentTab == 1 && shuzi.getMaster() != null && shuzi.getMaster().size() > 0) {
			list.addAll(shuzi.getMaster());
		}

		return list;
	}

	public List<MultiItemEntity> getItemList4Forecase(int currentTab) {
		List<MultiItemEntity> list = new ArrayList<>();

		if (currentTab == 0 && jingzu.getList() != null && jingzu.getList().size() > 0) {
			list.addAll(jingzu.getList());
		} else if (currentTab == 1 && shuzi.getList() != null && shuzi.getList().size() > 0) {
			list.addAll(shuzi.getList());
		}

		return list;
	}

	public List<MultiItemEntity> getItemList4PartRefresh(int currentTab) {
		List<MultiItemEntity> list = new ArrayList<>();

		List<MultiItemEntity> masters = getItemList4Master(currentTab);
		if (masters != null && masters.size() > 0) {
			list.addAll(masters);
		}

		// The first activity is changed in place: its title is copied to text, its url to link,
		// and its type is set to 11. Repeated calls reapply the same values to that shared object.
		if (currentTab == 0) {
			if (actives2 != null && actives2.size() > 0) {
				ArticleItem item = actives2.get(0);
				item.setText(item.getTitle());
				item.setLink(item.getUrl());
				item.setItemType(11);
				list.add(actives2.get(0));
			}
		} else {
			// Any tab other than 0 takes this branch, including tabs past 1, which get no experts
			// or forecasts.
			if (actives1 != null && actives1.size() > 0) {
				ArticleItem item = actives1.get(0);
				item.setText(item.getTitle());
				item.setLink(item.getUrl());
				item.setItemType(11);
				list.add(actives1.get(0));
			}
		}

		List<MultiItemEntity> forecasts = getItemList4Forecase(currentTab);
		if (forecasts != null && forecasts.size() > 0) {
			list.addAll(forecasts);
		}

		return list;
	}

	public ForecastData getJingzu() {
		return jingzu;
	}

	public void setJingzu(ForecastData jingzu) {
		this.jingzu = jingzu;
	}

	public ForecastData getShuzi() {
		return shuzi;
	}

	public void setShuzi(ForecastData shuzi) {
		this.shuzi = shuzi;
	}

	public List<ArticleItem> getActives1() {
		return actives1;
	}

	public void setActives1(List<ArticleItem> actives1) {
		this.actives1 = actives1;
	}

	public List<ArticleItem> getActives2() {
		return actives2;
	}

	public void setActives2(List<ArticleItem> actives2) {
		this.actives2 = actives2;
	}
}
