package cn.pririrex.www.events;

import cn.pririrex.www.entities.MatchFilterEntity;

import java.util.HashMap;

/**
 * The league filter chosen on the filter screen, for the list that opened it (actionFrom).
 */
public class FilterChangeEvent {

    private String actionFrom;
    private HashMap<String, MatchFilterEntity> matchFilters;
    private String jingcaiFlag;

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
