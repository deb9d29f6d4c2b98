/*
 * Pairs a card type string with the match that card shows; both are read-only.
 */
package cn.pririrex.www.entities;

/**
 * The match card of the lottery news page: the match and its type.
 */
public class CardInfo {
    private String type;
    private MatchItem model;

    public String getType() {
        return type;
    }

    public MatchItem getModel() {
        return model;
    }
}
