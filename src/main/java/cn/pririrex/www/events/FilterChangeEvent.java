/*
 * Event set once in its constructor; actionFrom names the list the filters are for.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.MatchFilterEntity;

import java.util.HashMap;

/**
 * The league filter chosen on the filter screen, for the list that opened it (actionFrom).
 */
public class FilterChangeEvent {

    private String actionFrom;
    /**
     * The map is stored as passed, not copied, so changes made to it after posting show through to
     * subscribers.
     */
    private HashMap<String, MatchFilterEntity> matchFilters;
    /**
     * Passed as text; its values are not interpreted here.
     */
    private String jingcaiFlag;

    public FilterChangeEvent(String actionFrom, HashMap<String, MatchFilterEntity> matchFilters, String jingcaiFlag) {
        this.actionFrom = actionFrom;
        this.matchFilters = matchFilters;
        this.jingcaiFlag = jingcaiFlag;
    }

    public String getActionFrom() {
        return actionFrom;
    }

    public HashMap<String, MatchFilterEntity> getMatchFilters() {
        return matchFilters;
    }

    public String getJingcaiFlag() {
        return jingcaiFlag;
    }
}
