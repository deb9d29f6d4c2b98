/*
 * Wrapper for a list of SignalInfo entries, null until setList is called.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class MessageList {

    private List<SignalInfo> list;

    public List<SignalInfo> getList() {
        return list;
    }

    public void setList(List<SignalInfo> list) {
        this.list = list;
    }
}
