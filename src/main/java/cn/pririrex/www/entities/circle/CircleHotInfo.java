/*
 * Entry for a circle post list whose list item type depends on whether it is the header entry. A
 * header entry picks between two item types based on whether a pinned topic exists. Every other
 * entry keeps the item type that CircleBasePostItemInfo assigns.
 */
package cn.pririrex.www.entities.circle;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import java.util.List;

public class CircleHotInfo extends CircleBasePostItemInfo {

    private List<ChatTypesBean> chatTypes;

    public List<ChatTypesBean> getChatTypes() {
        return chatTypes;
    }

    public void setChatTypes(List<ChatTypesBean> chatTypes) {
        this.chatTypes = chatTypes;
    }

    @Override
    public int getItemType() {
        // An _id equal to "header" yields type 6 when isHasRoofTopic() is true and 7 otherwise.
        // Any other id, including null, falls through to the parent's type.
        if(_id!=null&&"header".equals(_id)){
            if (isHasRoofTopic()) {
                return 6;
            } else {
                return 7;
            }
        }
        return super.getItemType();
    }
}
