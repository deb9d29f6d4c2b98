/*
 * Player entry that reports the football-player item type while reusing every PlayerInfo field.
 */
package cn.pririrex.www.entities.database;

public class FootballPlayer extends PlayerInfo {

    @Override
    public int getItemType() {
        return ItemTypes.ITEM_TYPE_FOOTBALL_PLAYER;
    }
}
