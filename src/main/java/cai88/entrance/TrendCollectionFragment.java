/*
 * Base fragment that builds a navigation list from JSON supplied by a subclass and routes item
 * clicks back to the subclass. On refresh it parses the JSON with Gson and, while no banner exists
 * yet, asks the settings service which ad type to use for the chart slot. A result of 3 or 4 adds
 * a matching banner as a list header; every outcome, including failure, then shows the list.
 * Clicks on header rows are ignored, and other positions are shifted by the header count before
 * the subclass sees them. Banners are destroyed with the fragment.
 */
package cai88.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import app.net.ApiClientManager;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.fragments.NavigationLotteryFragment;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.banner.BannerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class TrendCollectionFragment extends NavigationLotteryFragment {

    private BannerView bannerView = null;
    private AdView baiduBannerView = null;

    @Override
    public void refreshData() {
        // The refresh indicator is cleared at once, before parsing or any ad request.
        setRefreshing(false);
        String navigationJsonString = readNavigationJson();
        final List<NavigationInfo> navigationList = new Gson().fromJson(navigationJsonString, new TypeToken<List<NavigationInfo>>() {
        }.getType());

        // Once a type 3 or 4 banner exists, later refreshes skip the request, so the header is
        // added only once. Any other type leaves both fields null and the next refresh asks again.
        if (bannerView == null && baiduBannerView == null) {
            final String chartSlot = AdBannerHelper.chartSlot;
            ApiClientManager.getInstance().getSettingService().getAdItemSyn(chartSlot, MyApplication.appChannel).enqueue(new ResponseCallback<ItemType>() {
                @Override
                public void onFailure(Call<ItemType> call, Throwable t) {
                    // Failures still show the list, just without an ad header.
                    showNavigationList(navigationList);
                }

                @Override
                protected void onError(Response<ItemType> response) {
                    showNavigationList(navigationList);
                }

                @Override
                protected void onSuccess(Response<ItemType> response) {

                    // Any exception, such as a null body or a detached activity, is caught and
                    // printed, and the list is still shown below.
                    try {
                        View headerView = null;
                        // Type -1 inflates no header; types other than -1, 3 and 4 inflate one
                        // that is never added.
                        if (response.body().getType() != -1) {
                            headerView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.view_advert, null, false);

                        }
                        switch (response.body().getType()) {
                            case 3: {
                                bannerView = AdBannerHelper.createGdtBanner(getActivity(), chartSlot);
                                RelativeLayout bannerContainer = headerView.findViewById(R.id.bannerContainer);
                                bannerContainer.addView(bannerView);
                                // The header goes in before showNavigationList sets the adapter at
                                // the end of onSuccess; older ListView versions reject
                                // addHeaderView after setAdapter.
                                listView.addHeaderView(headerView);
                                bannerView.loadAD();
                                break;
                            }
                            case 4: {
                                baiduBannerView = AdBannerHelper.createBaiduBanner(getActivity(), chartSlot);
                                RelativeLayout bannerContainer = headerView.findViewById(R.id.bannerContainer);
                                bannerContainer.addView(baiduBannerView);
                                listView.addHeaderView(headerView);
                                break;
                            }
                            default:
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showNavigationList(navigationList);
                }
            });
        } else {
            showNavigationList(navigationList);
        }



    }

    @Override
    public void showNavigationList(final List<NavigationInfo> navigationList) {
        // A fresh adapter is made on each call, replacing any earlier one.
        NavigationAdapter adapter = new NavigationAdapter(navigationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one banner header, position 0 is ignored and position 1 maps to
                // list index 0.
                if (position < listView.getHeaderViewsCount())
                    return;
                NavigationInfo info = navigationList.get(position - listView.getHeaderViewsCount());
                Bundle bundle = new Bundle();
                // Extras read by the chart screens: gamecode from the entry id and playcode from
                // its play code.
                bundle.putString("gamecode", info.get_id());
                bundle.putString("playcode", info.getPlayCode());
                onNavigationItemClick(position - listView.getHeaderViewsCount(), navigationList, bundle);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either banner may be null when no ad was shown.
        if (bannerView != null)
            bannerView.destroy();
        if (baiduBannerView != null)
            baiduBannerView.destroy();
    }

    /**
     * Must return a JSON array that Gson can parse into a NavigationInfo list.
     */
    protected abstract String readNavigationJson();

    /**
     * The index is zero-based in navigationList, with header rows already subtracted.
     */
    protected abstract void onNavigationItemClick(int index, List<NavigationInfo> navigationList, Bundle bundle);

}
