/*
 * Wraps a list of league statistic rows and builds the row list for one of three statistics tabs.
 * All three builders put the same three leading items first: an advert placeholder, a tab divider
 * carrying that tab's code, and a bottom divider. The wrapped rows follow. The builders differ
 * only in the tab code, and each call returns a new list.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.BottomDividerEntity;
import cn.pririrex.www.entities.DividerItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class LeagueStatistics<T extends MultiItemEntity> {
    /**
     * Each element's getItemType decides how its row is laid out. PlayerDefenseStats reports the
     * normal code and TeamWinStats reports the RF code.
     */
    public List<T> list;

    public ArrayList<MultiItemEntity> getItemList4Normal() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        data.add(new AdvertPlaceholder2());
        data.add(new DividerItem(ITEM_TYPE_LEAGUE_STATISTICS_NORMAL_TAB));
        data.add(new BottomDividerEntity());

        // A null or empty list leaves only the three leading items.
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }

    public ArrayList<MultiItemEntity> getItemList4Dxq() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        data.add(new AdvertPlaceholder2());
        data.add(new DividerItem(ITEM_TYPE_LEAGUE_STATISTICS_DXQ_TAB));
        data.add(new BottomDividerEntity());

        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }

    public ArrayList<MultiItemEntity> getItemList4Rf() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        data.add(new AdvertPlaceholder2());
        data.add(new DividerItem(ITEM_TYPE_LEAGUE_STATISTICS_RF_TAB));
        data.add(new BottomDividerEntity());

        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }

    /**
     * Row codes are 10001 to 10003 and the matching tab codes are 10004 to 10006. The pairs are
     * normal (10001/10004), RF (10002/10005) and DXQ (10003/10006).
     */
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_NORMAL = 10001;
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_NORMAL_TAB = 10004;
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_RF = 10002;
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_RF_TAB = 10005;
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_DXQ = 10003;
    public static final int ITEM_TYPE_LEAGUE_STATISTICS_DXQ_TAB = 10006;
}
