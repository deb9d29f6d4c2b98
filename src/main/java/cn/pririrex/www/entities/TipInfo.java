/*
 * Read-only ticker line; the label colour is held as an int rather than a colour string, so it
 * must arrive as a number.
 */
package cn.pririrex.www.entities;

/**
 * A line of the vertical tip ticker: its text, its type label and the label's colour.
 */
public class TipInfo {
    private String text;
    private String type;
    private int typeColor;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public int getTypeColor() {
        return typeColor;
    }
}
