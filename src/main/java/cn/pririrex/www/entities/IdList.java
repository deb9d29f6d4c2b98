/*
 * Read-only pair of an _id and a list of strings, exposed only through getters.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class IdList {
    private String _id;

    private List<String> list;


    public String get_id() {
        return _id;
    }

    public List<String> getList() {
        return list;
    }


}
