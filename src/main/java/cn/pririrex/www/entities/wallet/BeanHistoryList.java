/*
 * Response wrapper for the bean history page that turns its model into list rows. getItemList
 * returns the record rows only. getItemList4BeanHistory also puts a title item and a divider first
 * when called for a refresh.
 */
package cn.pririrex.www.entities.wallet;

import cn.pririrex.www.entities.DataResponse;
import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.TitledItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BeanHistoryList extends DataResponse<BeanHistoryData> {
    public static final int ITEM_TYPE_BEAN_HISTORY = 10001;

    /**
     * Returns a new list holding the model's records, or an empty list when the model or its list
     * is null or empty.
     */
    public List<BeanHistoryItem> getItemList(){
        List<BeanHistoryItem> list = new ArrayList<>();
        if (getModel() != null && getModel().getList() != null && getModel().getList().size() > 0){
            list.addAll(getModel().getList());
        }
        return list;
    }

    /**
     * Pass true for the first page or a refresh, so the header appears once. Later pages should
     * pass false to get only records to append.
     */
    public List<MultiItemEntity> getItemList4BeanHistory(boolean isRefresh){
        List<MultiItemEntity> list = new ArrayList<>();
        if (isRefresh){
            // The title is set only when restricted entries exist. Otherwise the item is still
            // added, with no title set here.
            TitledItem titledItem = new TitledItem();
            if (getModel() != null && getModel().getRestricted() != null && getModel().getRestricted().size() > 0){
                BeanExpiry beanExpiry = getModel().getRestricted().get(0);
                // Built from the first restricted entry. For example, val "100" with expire "E"
                // gives "100金豆将于E过期".
                titledItem.setTitle(beanExpiry.getVal() + "金豆将于" + beanExpiry.getExpire() + "过期");
            }

            list.add(titledItem);
            // 顶部分隔条
            list.add(new DividerItem(8));
        }
        if (getModel() != null && getModel().getList() != null && getModel().getList().size() > 0){
            list.addAll(getModel().getList());
        }
        return list;
    }

}
