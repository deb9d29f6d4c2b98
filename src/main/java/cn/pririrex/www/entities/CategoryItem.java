/*
 * Mutable id and name pair with getters and setters for both, so entries can be built in code as
 * well as filled from a reply.
 */
package cn.pririrex.www.entities;

/**
 * A game category of the lottery news (id such as "ssq", and its name).
 */
public class CategoryItem {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
