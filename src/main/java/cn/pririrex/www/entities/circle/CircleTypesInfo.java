/*
 * Circle post row that also serves as the circle's header: the extra fields are set on the header
 * item before display, and getItemType sends that item to its own row layout.
 */
package cn.pririrex.www.entities.circle;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * A post of a chat circle's list. The item whose _id is "header" is the circle's header row
 * (type 8), filled from the ChatTypesBean and the list total.
 */
public class CircleTypesInfo extends CircleBasePostItemInfo {
    private int total;
    private String name;
    private String circleTypeString;
    private String imageIcon;

    @Override
    public int getItemType() {
        // The constant comes first so a null _id yields false instead of throwing; any other id,
        // such as a normal post's, falls back to the type the base class picks.
        if ("header".equals(_id)) {
            return 8;
        }
        return super.getItemType();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCircleTypeString() {
        return circleTypeString;
    }

    public void setCircleTypeString(String circleTypeString) {
        this.circleTypeString = circleTypeString;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }
}
