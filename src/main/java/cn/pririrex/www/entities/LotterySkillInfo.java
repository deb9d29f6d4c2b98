/*
 * Pairs a game, held as a CategoryItem, with its skill articles. The articles reuse the
 * CompetitionInfo.Panel.Articles type rather than a class of their own.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * The skill articles of one game: the game (id and name) and its articles.
 */
public class LotterySkillInfo {
    private CategoryItem game;
    private List<CompetitionInfo.Panel.Articles> articles;

    public CategoryItem getGame() {
        return game;
    }

    public List<CompetitionInfo.Panel.Articles> getArticles() {
        return articles;
    }
}
