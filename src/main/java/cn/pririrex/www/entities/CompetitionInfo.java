/*
 * Builds a competition page from expert and recommend lists and from panels of articles.
 * getRecommendInfos joins expert and recommend into one list and fills the inherited pos list with
 * one view type per adapter row. getHeaderInfos builds header entries in the same order as the
 * HEADER rows in pos: expert, then recommend, then one per panel. getTotalSize reads pos, so it
 * reports rows only after getRecommendInfos has run.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class CompetitionInfo extends AbstractRecommendPage {

	/**
	 * Default empty lists let the size checks below run without null tests as long as nothing sets
	 * these to null.
	 */
	protected List<RecommendInfo> recommend = new ArrayList<>();
	protected List<RecommendInfo> expert = new ArrayList<>();
	protected List<Panel> panel = new ArrayList<>();

	private Match match;
	private SportHotInfo hot;

	protected List<BaseItemInfo> headerInfos;
	private int matchCount;

	public SportHotInfo getHot() {
		return hot;
	}

	public void setHot(SportHotInfo hot) {
		this.hot = hot;
	}

	public Match getMatch() {
		return match;
	}

	public List<RecommendInfo> getExpert() {
		return expert;
	}

	public List<Panel> getPanel() {
		return panel;
	}

	/**
	 * Returns the count of view-type rows in pos. Before getRecommendInfos has built them, this is
	 * the size of whatever pos already holds.
	 */
	@Override
	public int getTotalSize(){
		return pos.size();
	}


	/**
	 * Builds once, only while recommendInfos is null, and later calls return the same list without
	 * touching pos. pos is only appended or inserted into here, never cleared. Example: 2 experts,
	 * 3 recommends and one panel with 2 articles give BANNER, MATCH_LIVE, HEADER, IMAGE_ITEM×2,
	 * HEADER, IMAGE_ITEM×3, HEADER, PANEL×2, which is 12 rows.
	 */
	@Override
	public List<RecommendInfo> getRecommendInfos(){
		if (recommendInfos == null) {
			recommendInfos = new ArrayList<>();
			// Experts go first so their image rows come right after the expert header.
			recommendInfos.addAll(expert);
			recommendInfos.addAll(recommend);
			pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);
			pos.add(MainFragmentRecyclerViewAdapter.Type.MATCH_LIVE);
			if (expert.size() > 0) {
				pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
			}
			for (int i = 0; i < recommendInfos.size(); i++){
				pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
			}
			if (recommend.size() > 0 && expert.size() > 0) {
				// Index expert.size()+3 skips BANNER, MATCH_LIVE, the expert header and every
				// expert row. With 2 experts it inserts at 5, ahead of the first recommend row.
				pos.add(expert.size() + 3, MainFragmentRecyclerViewAdapter.Type.HEADER);
			}else if (recommend.size() > 0) {
				// With no experts, no header was added above, so the recommend header goes at
				// index 2, straight after BANNER and MATCH_LIVE.
				pos.add(2, MainFragmentRecyclerViewAdapter.Type.HEADER);
			}
			for (Panel panel : this.panel){
				pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
				// Each panel's articles must be non-null, since size() is called on the list.
				for (int i = 0; i < panel.getArticles().size();i++){
					pos.add(MainFragmentRecyclerViewAdapter.Type.PANEL);
				}
			}
		}
		return recommendInfos;
	}

	public int getMatchCount(){
		return matchCount;
	}

	/**
	 * Assigns a new list on every call, so earlier results are not changed and repeated calls do
	 * not pile up entries. Expert and panel headers get the more image, but the recommend header
	 * does not.
	 */
	public List<BaseItemInfo> getHeaderInfos() {
		headerInfos = new ArrayList<>();
		if (expert.size() > 0){
			addHeaderInfo("名家专栏").setRightImage(R.drawable.more);
		}
		if (recommend.size() > 0) {
			addHeaderInfo("焦点关注");
		}
		for (Panel panel : this.panel){
			BaseItemInfo baseItemInfo = addHeaderInfo(panel.getTitle());
			baseItemInfo.setRightImage(R.drawable.more);
			// The panel's queryId becomes the header's id, linking a header to its panel.
			baseItemInfo.setId(panel.queryId);
		}
		return headerInfos;
	}

	/**
	 * Adds to headerInfos, which must already be created, as getHeaderInfos does before any call
	 * here.
	 */
	protected BaseItemInfo addHeaderInfo(String title){
		BaseItemInfo baseItemInfo = new BaseItemInfo();
		baseItemInfo.setTitle(title);
		headerInfos.add(baseItemInfo);
		return baseItemInfo;
	}

	/**
	 * Holds a live count and a list of upcoming-match Recommend entries, each with team names,
	 * logos, league, issue strings and a live flag.
	 */
	public class Match{

			private int liveCount;
			private List<Recommend> recommend;

			public List<Recommend> getRecommend() {
				return recommend;
			}

			public void setRecommend(List<Recommend> recommend) {
				this.recommend = recommend;
			}

			public int getLiveCount() {
				return liveCount;
			}

			public void setLiveCount(int liveCount) {
				this.liveCount = liveCount;
			}

		public class Recommend {

			private String matchTime;
			private String issue;
			private String home;
			private String homeLogo;
			private String guest;
			private String guestLogo;
			private String league;
			private String displayIssue;
			private String title;
			private boolean live;

			public String getIssue() {
				return issue;
			}

			public void setIssue(String issue) {
				this.issue = issue;
			}

			public String getHome() {
				return home;
			}

			public void setHome(String home) {
				this.home = home;
			}

			public String getHomeLogo() {
				return homeLogo;
			}

			public void setHomeLogo(String homeLogo) {
				this.homeLogo = homeLogo;
			}

			public String getGuestLogo() {
				return guestLogo;
			}

			public void setGuestLogo(String guestLogo) {
				this.guestLogo = guestLogo;
			}

			public String getGuest() {
				return guest;
			}

			public void setGuest(String guest) {
				this.guest = guest;
			}

			public String getLeague() {
				return league;
			}

			public void setLeague(String league) {
				this.league = league;
			}

			public String getDisplayIssue() {
				return displayIssue;
			}

			public void setDisplayIssue(String displayIssue) {
				this.displayIssue = displayIssue;
			}

			public String getMatchTime() {
				return matchTime;
			}

			public void setMatchTime(String matchTime) {
				this.matchTime = matchTime;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public boolean isLive() {
				return live;
			}

			public void setLive(boolean live) {
				this.live = live;
			}
		}
	}

	/**
	 * Each panel gives one header row and, through its articles, one PANEL row per article in
	 * getRecommendInfos.
	 */
	public class Panel{

			private String title;
			private String queryId;
			private List<Articles> articles;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getQueryId() {
				return queryId;
			}

			public void setQueryId(String queryId) {
				this.queryId = queryId;
			}

			public List<Articles> getArticles() {
				return articles;
			}

			public void setArticles(List<Articles> articles) {
				this.articles = articles;
			}

		public class Articles {

				private String part;
				private String title;
				private String submitTime;
				private String thumbnail;
				private String _id;
				private String introduction;
			private int commentCount;

			public String get_id() {
				return _id;
			}

			public void set_id(String id) {
				this._id = id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

				public String getPart() {
					return part;
				}

				public String getSubmitTime() {
					return submitTime;
				}

				public String getThumbnail() {
					return thumbnail;
				}

				public String getIntroduction() {
					return introduction;
				}

			public void setIntroduction(String introduction) {
				this.introduction = introduction;
			}

			public int getCommentCount() {
				return commentCount;
			}

			public void setCommentCount(int commentCount) {
				this.commentCount = commentCount;
			}
		}
	}

}
