package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned rows of a live lobby tab.
 */
public class HomeListResponse {
    private List<HomeListItem> list;

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (list != null) {
            itemList.addAll(list);
        }
        return itemList;
    }
}
