/*
 * Base player record holding identity, team and profile fields, all as strings. Subclasses reuse
 * these fields and override getItemType so the same data can appear as different row kinds. This
 * class itself reports type 0.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerInfo implements MultiItemEntity {
    /**
     * 玩家 ID
     */
    private String playerId;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 球队
     */
    private String team;
    /**
     * Team logo, returned as stored.
     */
    private String teamLogo;
    /**
     * 球衣号码
     */
    private String number;
    /**
     * 姓名
     */
    private String name;
    /**
     * 位置
     */
    private String position;
    /**
     * 排名
     */
    private String rank;
    /**
     * 身高
     */
    private String height;
    /**
     * 体重
     */
    private String weight;
    /**
     * 年龄
     */
    private String age;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 身价
     */
    private String value;

    /**
     * Rank is a string, so any ordering or numeric comparison is up to the caller.
     */
    public String getRank() {
        return rank;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getNumber() {
        return number;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getPosition() {
        return position;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        // Type 0 appears in no ItemTypes constant. FootballPlayer and PlayerStats override this to
        // pick a real row layout.
        return 0;
    }
}
