/*
 * Base news row. Subclasses can read and set the protected id, and can override getItemType to
 * replace the default row type of -11.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A news row of the home lists, known by its id (the paging key); type -11 unless a subclass says
 * otherwise.
 */
public class ColumnEntity implements MultiItemEntity {
    protected String _id;

    public String get_id() {
        return _id;
    }

    @Override
    public int getItemType() {
        return -11;
    }
}
