/*
 * Holds the home feed response and turns it into adapter rows and tab lists. getItemList and
 * getNewItemList2 take either recommend or list and mark unread items through UnreadMarker.
 * getNewItemList builds the recommend tab: a divider, then an optional card, then the recommend
 * items with up to three ads inserted. The indicator methods build tab headers from panel and
 * extract only when recommend is non-empty. getNewItemList changes the recommend field itself, so
 * each call inserts the ads again.
 */
package cn.pririrex.www.entities;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.pririrex.www.entities.home.HomeIndicatorInfo;
import cn.pririrex.www.functions.home.UnreadMarker;

import java.util.ArrayList;
import java.util.List;

public class HomeData {
	private CardInfo card;
	private List<BannerInfo> banners;
	private List<AdvertItem> recommend;
	private List<ExtractItem> extract;
	private List<NewsTitleItem> panel;
	private List<AdvertItem> list;
	private int residue;

	public CardInfo getCard() {
		return card;
	}

	public void setCard(CardInfo card) {
		this.card = card;
	}

	/**
	 * The id "recommend" selects the recommend list and any other id selects list. A null or empty
	 * source gives an empty result.
	 */
	public List<MultiItemEntity> getItemList(String id) {
		List<MultiItemEntity> items = new ArrayList<>();
		if("recommend".equals(id)){
			if(recommend!=null&&recommend.size()>0){
				items.addAll(UnreadMarker.markUnreadNewsList(recommend));
			}
		}else if(list!=null&&list.size()>0){
			items.addAll(UnreadMarker.markUnreadNewsList(list));
		}
		return items;
	}

	/**
	 * Returns a raw list that mixes CategoryItem and NewsTitleItem objects. The order is a
	 * synthetic "recommend" tab, then one game per extract entry, then the panel items.
	 */
	public List getIndicatorNames(){
		List items=new ArrayList();
		if(recommend!=null&&recommend.size()>0){
			CategoryItem tag = new CategoryItem();
			tag.setName("推荐");
			tag.set_id("recommend");
			items.add(tag);
			if(extract!=null&&extract.size()>0){
				for (int i = 0; i < extract.size(); i++) {
					items.add(extract.get(i).getGame());
				}
			}
			if(panel!=null&&panel.size()>0){
				items.addAll(panel);
			}
		}
		return items;
	}

	public List<MultiItemEntity> getNewItemList(AdvertInfo mAdvertInfo) {
		List<MultiItemEntity> items = new ArrayList<>();
		// 广告位切分线
		items.add(new DividerItem(3));
		if (card!=null) {
			items.add(new AdvertPlaceholder2());
			// The card's type is copied onto its model before the model is added as a row.
			card.getModel().setType(card.getType());
			items.add(card.getModel());
		}
		// 把广告插入推荐列表的固定位置
		if (mAdvertInfo != null) {
			// The new list is stored in the field, so the inserted ads stay in recommend after
			// this call.
			if (recommend == null) {
				recommend = new ArrayList<>();
			}
			if (mAdvertInfo.getFirstItem() != null) {
				// Each slot is capped at a fixed index or at the end of the list, and the sizes
				// count ads already inserted. With 10 items, the first ad goes to index 2 (size
				// 11), the second to index 6 (size 12), and the third is appended at index 12.
				recommend.add(recommend.size() >= 3 ? 2 : recommend.size(),
						generateAdvertNews(mAdvertInfo.getFirstItem()));
			}
			if (mAdvertInfo.getSecondItem() != null) {
				recommend.add(recommend.size() >= 7 ? 6 : recommend.size(),
						generateAdvertNews(mAdvertInfo.getSecondItem()));
			}
			if (mAdvertInfo.getThirdItem() != null) {
				recommend.add(recommend.size() >= 17 ? 16 : recommend.size(),
						generateAdvertNews(mAdvertInfo.getThirdItem()));
			}
		}
		if (recommend != null && recommend.size() > 0) {
			// The placeholder row comes before the recommend items and is added only when there
			// are any.
			items.add(new AdvertPlaceholder2());
			items.addAll(UnreadMarker.markUnreadNewsList(recommend));
		}
		return items;
	}
	/**
	 * 赛事情报中的数据
	 * @return
	 */
	public List<MultiItemEntity> getNewItemList2() {
		List<MultiItemEntity> items = new ArrayList<>();
		if (list != null && list.size() > 0) {
			items.addAll(UnreadMarker.markUnreadNewsList(list));
		}
		return items;
	}

	/**
	 * 赛事情报中的标题
	 * @return
	 */
	public List<MultiItemEntity> getNewIndicatorNames() {
		List<MultiItemEntity> items = new ArrayList<>();
		if (recommend != null && recommend.size() > 0) {
			if (panel != null && panel.size() > 0) {
				for (int i = 0; i < panel.size(); i++) {
					HomeIndicatorInfo indicatorInfo = new HomeIndicatorInfo();
					indicatorInfo.setId(panel.get(i).getQueryId());
					// Every panel entry gets the "poetry" category and the same fixed icon.
					// Extract entries take their icon from getIcon.
					indicatorInfo.setTmpCategory("poetry");
					indicatorInfo.setName(panel.get(i).getTitle());
					indicatorInfo.setTmpResId(R.drawable.number_lottery_poetry);
					items.add(indicatorInfo);
				}

			}
			if (extract != null && extract.size() > 0) {
				for (int i = 0; i < extract.size(); i++) {
					CategoryItem tag=extract.get(i).getGame();
					HomeIndicatorInfo childs = new HomeIndicatorInfo();
					childs.setId(tag.get_id());
					childs.setName(tag.getName());
					childs.setTmpResId(getIcon(tag));
					items.add(childs);
				}

			}
		}
		return items;
	}

	/**
	 * Maps a category id to an icon resource and returns 0 for any other id. A null id throws,
	 * because a switch on a String cannot take null.
	 */
	protected int getIcon(CategoryItem item){
		int resId = 0;
		switch (item.get_id()){
			case "ssq":
				resId = R.drawable.number_lottery_ssq;
				break;
			case "dlt":
				resId = R.drawable.number_lottery_dlt;
				break;
			case "fc3d":
				resId = R.drawable.number_lottery_3d;
				break;
			case "pl3":
				resId = R.drawable.number_lottery_pailie3;
				break;
			case "other":
				resId = R.drawable.number_lottery_others;
				break;
		}
		return resId;
	}

	private AdvertItem generateAdvertNews(AdvertInfo.Content firstItem) {
		AdvertItem advertItem=null;
		if(firstItem!=null){
			advertItem = new AdvertItem();
			advertItem.setTag(firstItem.getTag());
			advertItem.setTitle(firstItem.getTitle());
			advertItem.setThumbnail(firstItem.getImage());
			advertItem.setLink(firstItem.getLink());
			advertItem.setType("browser");
			// Only a vt of -15 sets the advert item type to 14. Any other value leaves the item's
			// default type.
			if(firstItem.getVt()==-15){
				advertItem.setAdvertItemtype(14);
			}
			advertItem.setApp(firstItem.getApp());
			advertItem.setAdvertimage(firstItem.getImage());

		}
		return advertItem;
	}

	public List<BannerInfo> getBanners() {
		return banners;
	}

	public void setBanners(List<BannerInfo> banners) {
		this.banners = banners;
	}

	public List<AdvertItem> getRecommend() {
		return recommend;
	}

	public void setRecommend(List<AdvertItem> recommend) {
		this.recommend = recommend;
	}

	public List<ExtractItem> getExtract() {
		return extract;
	}

	public void setExtract(List<ExtractItem> extract) {
		this.extract = extract;
	}

	public List<NewsTitleItem> getPanel() {
		return panel;
	}

	public void setPanel(List<NewsTitleItem> panel) {
		this.panel = panel;
	}

	public List<AdvertItem> getList() {
		return list;
	}

	public void setList(List<AdvertItem> list) {
		this.list = list;
	}

	public int getResidue() {
		return residue;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}
}
