/*
 * Adds nothing to TeamRank except the row type, which sends the row to the normal standings
 * layout.
 */
package cn.pririrex.www.entities.database;

/**
 * One row of the normal football standings (football/leagues/{leagueId}/rank); the row with
 * percentages is TeamRankWithPercent.
 */
public class FootballRankItem extends TeamRank {

    @Override
    public int getItemType() {
        return ItemTypes.ITEM_TYPE_FOOTBALL_RANK_NORMAL;
    }
}
