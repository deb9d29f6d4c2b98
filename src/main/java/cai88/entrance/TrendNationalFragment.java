/*
 * Supplies the national navigation list from the national.json asset and opens a trend screen
 * chosen by the clicked entry's position. The mapping is fixed by index, so it holds only while
 * entries in national.json stay in this order.
 */
package cai88.entrance;

import android.content.Intent;
import android.os.Bundle;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.QlcTrendActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.CommonUtils;

import java.util.List;

public class TrendNationalFragment extends TrendCollectionFragment {

    @Override
    protected String readNavigationJson() {
        return CommonUtils.readAssetFile(getAppContext(), "national.json");
    }

    @Override
    protected void onNavigationItemClick(int index, List<NavigationInfo> navigationList, Bundle bundle) {
        // Indices 0 to 4 pass the bundle to their chart activity; 5 opens the web view at a fixed
        // trend URL and 6 opens QlcTrendActivity, neither with the bundle; any other index opens
        // nothing.
        switch (index) {
            case 0: {  // 双色球
                startActivity(new Intent(getActivity(), TrendChartsSsqActivity.class).putExtras(bundle));
                break;
            }
            case 1: {  // 大乐透
                startActivity(new Intent(getActivity(), TrendChartsDaletouActivity.class).putExtras(bundle));
                break;
            }
            case 2: {  // 3D
                startActivity(new Intent(getActivity(), TrendCharts3DActivity.class).putExtras(bundle));
                break;
            }
            case 3: {  // 排列三
                startActivity(new Intent(getActivity(), TrendChartsPaiLieSanActivity.class).putExtras(bundle));
                break;
            }
            case 4: {  // 排列五
                startActivity(new Intent(getActivity(), TrendChartsPaiLieWuActivity.class).putExtras(bundle));
                break;
            }
            case 5: {  // 七星彩
                startActivity(new Intent(getActivity(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", "https://lottery.example/qxc/trend?fr=android"));
                break;
            }
            case 6: {  // 七乐彩
                startActivity(new Intent(getActivity(), QlcTrendActivity.class));
                break;
            }
        }
    }
}
