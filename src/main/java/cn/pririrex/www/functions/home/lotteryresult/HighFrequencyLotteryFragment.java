/*
 * Shows the latest results of four high-frequency game groups in an expandable list whose group
 * header stays pinned at the top, with an optional banner ad row. bindResults turns the JSON
 * result into one group per game key that has data, in gameKeys order, then expands every group
 * and requests an ad. The ad callback stores the banner in the fragment and hands it to the
 * adapter. The adapter then puts a placeholder child named "Gdt_banner" at the head of the first
 * group, which getChildType maps to the advert row. Both paths call insertBannerItem, so the row
 * appears whichever arrives second, data or ad.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import cn.pririrex.www.activities.HighFrequencyListActivity;
import cn.pririrex.www.activities.Kuai3ResultListActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.entities.Kuai3Result;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.JsonOptUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;
import cn.pririrex.www.views.RedBallView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.google.gson.Gson;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HighFrequencyLotteryFragment extends LotteryResultBaseFragment implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    private BannerView bannerView;
    private AdView baiduAd;
    /**
     * JSON keys read in this order; a key's position also fixes its group's position in the list.
     */
    private final String[] gameKeys = {"11x5", "k3", "ssc", "klsf"};
    /**
     * Titles indexed in parallel with gameKeys, used by getGroupTitle.
     */
    private final String[] gameLabels = {"11选5", "快3", "时时彩", "快乐十分"};
    private final String logTag = "HighFrequencyLottery";

    private PinnedHeaderExpandableListView listView;
    private HighFrequencyResultAdapter adapter;

    public HighFrequencyLotteryFragment() {
        // Required empty public constructor
    }


    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);

        initList();
    }

    @Override
    public void bindResults(JSONObject result) {
        // Rebuilds every group from scratch on each result, so stale groups from an earlier load
        // are dropped first.
        Gson gson = new Gson();
        Kuai3Result[] results;
        if (adapter.getGroupCount() > 0) {
            adapter.clearGroups();
        }
        JSONArray array;
        for (String key : gameKeys) {
            array = JsonOptUtils.optJsonArray(result, key, new JSONArray());
            // Keys with missing or empty arrays get no group; for example, data only for "k3" and
            // "ssc" yields two groups in that order.
            if (array.length() > 0) {
                results = gson.fromJson(array.toString(), Kuai3Result[].class);
                try {
                    // Arrays.asList gives a fixed-size list, so the adapter must copy it before
                    // adding the banner placeholder.
                    adapter.addGroup(Arrays.asList(results), key);
                } catch (Exception e) {
                    Log.e(logTag, "function handleData info loadingError" + e);
                }
            }
        }
        // Re-inserts the banner row after the rebuild, because clearGroups removed the old
        // placeholder.
        adapter.insertBannerItem();
        adapter.notifyDataSetChanged();
        // All groups are expanded after the data change, so every result row is visible.
        for (int i = 0, len = adapter.getGroupCount(); i < len; i++) {
            listView.expandGroup(i);
        }
        swipeRefreshLayout.setRefreshing(false);
        loadBannerAd();
    }

    public void initList() {
        adapter = new HighFrequencyResultAdapter(getHostContext());
        listView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        // Returning true consumes group clicks, so the user cannot collapse the expanded groups.
        listView.setGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        }, false);
        listView.setOnHeaderUpdateListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_high_frequency_result;
    }

    /**
     * This fragment supplies its own results through bindResults, so the digit and sporttery lists
     * it gives the base class are all empty.
     */
    @Override
    protected int[] getDigitIndexes() {
        return new int[0];
    }

    @Override
    protected String[] getDigitGames() {
        return new String[0];
    }

    @Override
    protected int[] getSportteryIndexes() {
        return new int[0];
    }

    @Override
    protected String[] getSportteryGames() {
        return new String[0];
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public View createHeaderView() {

        // The pinned header uses a divider-less layout, given the same 44dp height as the group
        // rows.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_high_frequency_without_divider, null);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(getHostContext(), 44.0)));
        return view;
    }

    @Override
    public void updateHeader(View headerView, int position) {
        // Shows the title of the group currently at the top of the list.
        new AQuery(headerView).id(R.id.name).text(adapter.getGroupTitle(position));
    }

    /**
     * Holds the groups as an ordered list of game keys plus a map from key to result rows; the two
     * must change together, as in addGroup and clearGroups.
     */
    class HighFrequencyResultAdapter extends BaseExpandableListAdapter {
        private Context context;
        private HashMap<String, List<Kuai3Result>> groupChildren = new HashMap<>();
        private List<String> groupNames = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Separate from the fragment's banner fields; setBannerViews fills these, and getChildView
         * draws from them.
         */
        private BannerView bannerView;
        private AdView baiduAd;

        public HighFrequencyResultAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        public void setBannerViews(BannerView bannerView, AdView baiduAd) {
            this.bannerView = bannerView;
            this.baiduAd = baiduAd;
            // Adds the placeholder immediately in case the groups were already loaded.
            insertBannerItem();
        }

        public void insertBannerItem() {
            if (bannerView != null || baiduAd != null) {
                try {
                    // The placeholder goes in only when a banner exists, the first group has rows
                    // and its first row is not already the placeholder, so repeated calls never
                    // add a second one.
                    if (getGroupCount() > 0 && getChildrenCount(0) > 0 &&
                            !"Gdt_banner".equals(getChildItem(0, 0).getName())) {
                        Kuai3Result banner = new Kuai3Result();
                        banner.setName("Gdt_banner");
                        // A new list is built because the stored one may be the fixed-size
                        // Arrays.asList copy; for example, a first group of 3 results becomes 4
                        // children with the placeholder at index 0.
                        List<Kuai3Result> list = new ArrayList<>();
                        list.add(0, banner);
                        list.addAll(this.groupChildren.get(this.groupNames.get(0)));
                        this.groupChildren.put(this.groupNames.get(0), list);
                    }
                } catch (Exception e) {
                    Log.e(logTag, "setBannerView Error：" + e);
                }
            }
        }

        @Override
        public int getGroupCount() {
            return this.groupNames.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return this.groupChildren.get(getGroupName(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupName(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        public String getGroupName(int groupPosition) {
            // Returns null when no groups are loaded, and getGroupTitle depends on that.
            return this.groupNames.size() == 0 ? null : this.groupNames.get(groupPosition);
        }

        public Kuai3Result getChildItem(int g, int c) {
            // Resolves the child through the group's key, so getChildItem(0, 0) is the first row
            // of the first game in gameKeys order.
            return this.groupChildren.size() == 0 ? null : this.groupChildren.get(this.groupNames.get(g)).get(c);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header_high_frequency_lottery, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(getHostContext(), 44.0)));
            }

            AQuery aq = new AQuery(convertView);
            aq.id(R.id.name).text(getGroupTitle(groupPosition));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Kuai3Result item;
            // Type 0 is a plain number row, type 1 a k3 dice row and type 2 the banner row;
            // getChildTypeCount returns 3, so recycled views are reused only for rows of the same
            // type.
            int type = getChildType(groupPosition, childPosition);
            //性能优化，根据不同的类型加载不同的view
            if (convertView == null) {
                switch (type) {
                    case 0:
                        convertView = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.layout_k3, parent, false);
                        break;
                    case 2:
                        convertView = inflater.inflate(R.layout.view_advert, parent, false);
                        break;
                    default:
                        convertView = inflater.inflate(R.layout.item_lobby_numbers_result, parent, false);
                }
            }
            item = getChildItem(groupPosition, childPosition);
            AQuery aq = new AQuery(convertView);
            if (type == 2) {
                RelativeLayout ad = (RelativeLayout) aq.id(R.id.bannerContainer).getView();
                // The container is emptied before the banner is added, so a rebound row holds at
                // most one ad view; the GDT banner takes precedence when both are set.
                ad.removeAllViews();
                if (bannerView != null) {
                    ad.addView(bannerView);
                } else if (baiduAd != null) {
                    ad.addView(baiduAd);
                }
            } else {
                aq.id(R.id.tvGamesName).text(item.getName());
                aq.id(R.id.tvIssue).text(item.getIssue() + getString(R.string.cycle));
                aq.id(R.id.tvCycle).text(item.getCycle());
                switch (getChildType(groupPosition, childPosition)) {
                    case 0:
                        ((RedBallView) aq.id(R.id.rvRedballView).getView()).setBalls(Arrays.asList(item.getNumbers()), item.getGame(), true);
                        convertView.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("game", item.getGame());
                                        bundle.putString("real_name", item.getName());
                                        bundle.putInt("categrory", 3);
                                        // The date extra is the first 10 characters of the
                                        // result's time string.
                                        bundle.putString("date", item.getTime().substring(0, 10));
                                        startActivity(new Intent(getHostContext(), HighFrequencyListActivity.class)
                                                .putExtras(bundle));
                                    }
                                });
                        break;
                    case 1:
                        try {
                            // Only the first three numbers are drawn, as die images; for example,
                            // numbers "2", "5", "5" show k3_two, k3_five and k3_five.
                            for (int i = 0; i < item.getNumbers().length; i++) {
                                switch (i) {
                                    case 0:
                                        aq.id(R.id.ivOne).background(getDrawableRes(item.getNumbers()[i]));
                                        break;
                                    case 1:
                                        aq.id(R.id.ivTwo).background(getDrawableRes(item.getNumbers()[i]));
                                        break;
                                    case 2:
                                        aq.id(R.id.ivThree).background(getDrawableRes(item.getNumbers()[i]));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("game", item.getGame());
                                    bundle.putString("real_name", item.getName());
                                    bundle.putInt("categrory", 4);
                                    bundle.putString("date", item.getTime().substring(0, 10));
                                    startActivity(new Intent(getHostContext(), Kuai3ResultListActivity.class)
                                            .putExtras(bundle));
                                }
                            });
                        } catch (Exception e) {
                            Log.e(logTag, "getChildView k3 data loadingError" + e);
                        }
                        break;
                }
                // Every result row shows the arrow, because tapping either type opens a history
                // list.
                aq.id(R.id.arrow).visibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public void addGroup(List<Kuai3Result> values, String title) {
            this.groupNames.add(title);
            this.groupChildren.put(title, values);
        }

        public void clearGroups() {
            this.groupNames.clear();
            this.groupChildren.clear();
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // The placeholder is recognised only at group 0, child 0 by its name; rows in the "k3"
            // group are type 1, and all others get the default type from
            // BaseExpandableListAdapter, which is 0.
            return groupPosition == 0 && childPosition == 0 &&
                    "Gdt_banner".equals(getChildItem(groupPosition, childPosition).getName()) ?
                    2 : "k3".equals(this.groupNames.get(groupPosition)) ? 1 : super.getChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return 3;
        }

        public String getGroupTitle(int groupPosition) {
            String ret = null;
            if (getGroupName(groupPosition) != null) {
                // Unknown keys leave the title null, and so does an empty adapter.
                switch (getGroupName(groupPosition)) {
                    case "ssc":
                        ret = gameLabels[2];
                        break;
                    case "k3":
                        ret = gameLabels[1];
                        break;
                    case "11x5":
                        ret = gameLabels[0];
                        break;
                    case "klsf":
                        ret = gameLabels[3];
                        break;
                }
            }
            return ret;
        }

        public int getDrawableRes(String value) {
            int ret = 0;
            // Values "1" to "6" map to the six die drawables; any other value returns 0.
            switch (value) {
                case "1":
                    ret = R.drawable.k3_one;
                    break;
                case "2":
                    ret = R.drawable.k3_two;
                    break;
                case "3":
                    ret = R.drawable.k3_three;
                    break;
                case "4":
                    ret = R.drawable.k3_four;
                    break;
                case "5":
                    ret = R.drawable.k3_five;
                    break;
                case "6":
                    ret = R.drawable.k3_six;
                    break;
            }
            return ret;
        }
    }

    private void loadBannerAd() {
        // Once either banner exists, later result loads reuse it without a new request.
        if (bannerView == null && baiduAd == null) {
            final String slot = AdBannerHelper.historySlot;
            ApiClientManager.getInstance().getSettingService().getAdItemSyn(slot, MyApplication.appChannel)
                    .enqueue(new ResponseCallback<ItemType>() {
                        @Override
                        public void onFailure(Call<ItemType> call, Throwable t) {

                        }

                        @Override
                        protected void onError(Response<ItemType> response) {

                        }

                        @Override
                        protected void onSuccess(Response<ItemType> response) {
                            try {
                                // Type 3 creates a GDT banner that must be loaded explicitly; type
                                // 4 creates a Baidu banner. Each is passed to the adapter, which
                                // inserts the placeholder row before the refresh. Other types,
                                // failures and exceptions leave the list without an ad.
                                switch (response.body().getType()) {
                                    case 3:
                                        bannerView = AdBannerHelper.createGdtBanner(getActivity(), slot);
                                        adapter.setBannerViews(bannerView, null);
                                        bannerView.loadAD();
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 4:
                                        baiduAd = AdBannerHelper.createBaiduBanner(getActivity(), slot);
                                        adapter.setBannerViews(null, baiduAd);
                                        adapter.notifyDataSetChanged();
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever banner was created, along with the fragment.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (baiduAd != null) {
            baiduAd.destroy();
        }
    }

    @Override
    public JSONObject getJsonParams() {
        // This fragment builds no request parameters of its own.
        return null;
    }
}
