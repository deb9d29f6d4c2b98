/*
 * Selectable play option with code, name and bonus text; strings start empty and both flags start
 * false.
 */
package cai88.entities;

public class PlayOption {
    public String playCode = "";
    public String playName = "";
    public String bonusStr = "";
    public boolean isSelected = false;
    public boolean isBonusPlus = false;

    public PlayOption() {
    }

    /**
     * Only code and name are set; bonus text and flags keep their defaults.
     */
    public PlayOption(String playCode, String playName) {

        this.playCode = playCode;
        this.playName = playName;
    }
}
