/*
 * Task row for a multi-type list, carrying display text and a progress pair; count read against
 * limit shows how close the user is to the bean cap.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A bean task (AssignmentListInfo): its title and description, the times the user did it today (ever, for a
 * task done once) and the most that earn beans.
 */
public class AssignmentItem implements MultiItemEntity {
    /**
     * Public so that an adapter can match rows of this class by the same constant.
     */
    public static final int ITEM_TYPE = 10002;
    private String title;
    private String desc;
    private int count;
    private int limit;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }
}
