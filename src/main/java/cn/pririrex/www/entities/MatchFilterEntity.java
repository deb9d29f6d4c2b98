/*
 * Holds one league entry of the filter screen. selected is the only field that can change after
 * construction, through setSelected; key, name and jingcaiId stay as given.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A league on the filter screen: its key (league id or name), the name shown, the jingcai id of a
 * match in it (empty when none) and whether it is selected.
 */
public class MatchFilterEntity implements Serializable {

    private String key;
    private String name;
    private String jingcaiId;
    private boolean selected;

    public MatchFilterEntity(String key, String name, String jingcaiId, boolean selected) {
        this.key = key;
        this.name = name;
        this.jingcaiId = jingcaiId;
        this.selected = selected;
    }

    /**
     * A league known only by name starts selected.
     */
    public MatchFilterEntity(String key, String name) {
        // This form sets jingcaiId to null, not to an empty string. For example, new
        // MatchFilterEntity(k, n) gives isSelected() true and getJingcaiId() null.
        this(key, name, null, true);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getJingcaiId() {
        return jingcaiId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
