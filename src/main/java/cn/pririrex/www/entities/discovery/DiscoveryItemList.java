/*
 * Builds the discovery page's rows from optional sections, each added only when present: the
 * renamed more entry, a marker for matches, one random prize winner and the activity entry.
 * banners is held and exposed but never added to the list.
 */
package cn.pririrex.www.entities.discovery;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BannerInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiscoveryItemList {

	private List<BannerInfo> banners;
	private List<DiscoveryMatchInfo> matches;
	private ArticleItem more;
	private List<PrizeWinnerInfo> exchanges;
	private ArticleItem active;

	public List<MultiItemEntity> getItemList() {
		List<MultiItemEntity> list = new ArrayList<>();

		if (more != null) {
			more.setName("天天竞猜");
			list.add(more);
		}

		// Only a bare ArticleItem of type 2 stands for the matches section; the match objects
		// themselves remain in matches, reachable through getMatches.
		if (matches != null && matches.size() > 0) {
			ArticleItem item = new ArticleItem();
			item.setItemType(2);
			list.add(item);
		}

		if (exchanges != null && exchanges.size() > 0) {
			// nextInt(size) yields 0 to size-1, so three exchanges give index 0, 1 or 2, and each
			// call may show a different winner.
			int size = new Random().nextInt(exchanges.size());
			list.add(exchanges.get(size));
		}

		// Like more, active is mutated in place, with its type forced to 11 on each call.
		if (active != null) {
			active.setItemType(11);
			list.add(active);
		}

		return list;
	}

	public List<BannerInfo> getBanners() {
		return banners;
	}

	public void setBanners(List<BannerInfo> banners) {
		this.banners = banners;
	}

	public List<DiscoveryMatchInfo> getMatches() {
		return matches;
	}

	public void setMatches(List<DiscoveryMatchInfo> matches) {
		this.matches = matches;
	}

	public ArticleItem getMore() {
		return more;
	}

	public void setMore(ArticleItem more) {
		this.more = more;
	}

	public List<PrizeWinnerInfo> getExchanges() {
		return exchanges;
	}

	public void setExchanges(List<PrizeWinnerInfo> exchanges) {
		this.exchanges = exchanges;
	}

	public ArticleItem getActive() {
		return active;
	}

	public void setActive(ArticleItem active) {
		this.active = active;
	}
}
