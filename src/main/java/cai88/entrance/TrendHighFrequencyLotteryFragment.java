/*
 * Supplies the high-frequency navigation list from the high.json asset and opens a chart activity
 * chosen by the clicked entry's position, passing the item's bundle along.
 */
package cai88.entrance;

import android.content.Intent;
import android.os.Bundle;

import cai88.klsf.TrendChartsKlsfActivity;
import cai88.kuai3.TrendChartsKuai3Activity;
import cai88.shishicai.TrendChartsShiShiCaiActivity;
import cai88.xuan5.TrendCharts11xuan5Activity;

import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.CommonUtils;

import java.util.List;

public class TrendHighFrequencyLotteryFragment extends TrendCollectionFragment {
    @Override
    protected String readNavigationJson() {
        return CommonUtils.readAssetFile(getAppContext(), "high.json");
    }

    @Override
    protected void onNavigationItemClick(int index, List<NavigationInfo> navigationList, Bundle bundle) {
        // Index 0 to 3 opens TrendCharts11xuan5Activity, 4 TrendChartsShiShiCaiActivity, 5 and 6
        // TrendChartsKlsfActivity, and 7 or higher TrendChartsKuai3Activity, so the mapping
        // depends on the entry order in high.json.
        if (index < 4) {
            startActivity(new Intent(getActivity(), TrendCharts11xuan5Activity.class).putExtras(bundle));
        } else if (index == 4) {
            startActivity(new Intent(getActivity(), TrendChartsShiShiCaiActivity.class).putExtras(bundle));
        } else if (index > 4 && index < 7) {
            startActivity(new Intent(getActivity(), TrendChartsKlsfActivity.class).putExtras(bundle));
        } else {
            startActivity(new Intent(getActivity(), TrendChartsKuai3Activity.class).putExtras(bundle));
        }
    }
}
