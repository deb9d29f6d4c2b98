/*
 * Response wrapper that builds the wallet asset list for one demand type. Type 0 gives the 钻石
 * view: a summary item, the money items, then two footer items. Type 1 gives the 金豆 view: a
 * summary item and the integration items with their type changed. Any other type returns an empty
 * list.
 */
package cn.pririrex.www.entities.wallet;

import cn.pririrex.www.entities.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class WalletBalanceList extends DataResponse<WalletBalanceData> {

    public List<AssetItem> getItemList(int demandType) {
        List<AssetItem> itemList = new ArrayList<>();
        // 顶部统计框
        if (0 == demandType) {
            // The summary amount falls back to 0 when getAddition() returns null.
            itemList.add(new AssetItem(0, getAddition() != null ? getAddition().getMoney() : 0, "钻石"));
        }else if (1 == demandType) {
            itemList.add(new AssetItem(0, getAddition() != null ? getAddition().getIntegration() : 0, "金豆"));
        }

        WalletBalanceData balanceData = getModel();

        if (balanceData != null) {
            List<AssetItem> historyItemList = null;
            if (0 == demandType) {
                historyItemList = balanceData.getMoney();
            } else if (1 == demandType) {
                historyItemList = balanceData.getIntegration();
            }

            // A null model or an empty list adds no history rows, but the summary and footer items
            // are still added.
            if (historyItemList != null && historyItemList.size() > 0) {
                if (0 == demandType) {
                    // 明细
                    itemList.addAll(historyItemList);
                } else if (1 == demandType) {
                    for (AssetItem historyItem : historyItemList) {
                        // setItemType is called on the model's own items, so the change to type 3
                        // stays on them after this call.
                        itemList.add(historyItem.setItemType(3));
                    }
                }
            }
        }

        // 底部绑定、实名
        if (0 == demandType) {
            // 钻石
            itemList.add(new AssetItem().setItemType(4));
            // The footer items are added only for type 0, in the order type 4 then type 1.
            itemList.add(new AssetItem().setItemType(1));
        }

        return itemList;
    }
}
