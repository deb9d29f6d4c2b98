/*
 * Pairs one category entry with its list of articles. HomeData reads getGame from each entry to
 * build its tab indicators.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class ExtractItem {
	private CategoryItem game;
	private List<AdvertItem> articles;

	public CategoryItem getGame() {
		return game;
	}

	public List<AdvertItem> getArticles() {
		return articles;
	}
	
}
