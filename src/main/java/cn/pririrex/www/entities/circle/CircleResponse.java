/*
 * Generic list wrapper for the circle replies: T is the item type of the page, chatTypes lists
 * circles alongside it, and residue and total pass through as received.
 */
package cn.pririrex.www.entities.circle;

import java.util.List;

/**
 * The wrapper of the circle lists.
 */
public class CircleResponse<T> {
    private List<T> list;
    private String topic;
    private List<ChatTypesBean> chatTypes;
    private int residue;
    private int total;

    public List<T> getList() {
        return list;
    }

    public String getTopic() {
        return topic;
    }

    public List<ChatTypesBean> getChatTypes() {
        return chatTypes;
    }

    public int getResidue() {
        return residue;
    }

    public int getTotal() {
        return total;
    }
}
