/*
 * Entity that adds a list of LiveMessageItem2 entries to BaseAdvertEntity, null until setList is
 * called.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMessagePage extends BaseAdvertEntity {

    private List<LiveMessageItem2> list;

    public List<LiveMessageItem2> getList() {
        return list;
    }

    public void setList(List<LiveMessageItem2> list) {
        this.list = list;
    }
}
