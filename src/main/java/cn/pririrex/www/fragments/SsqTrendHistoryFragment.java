/*
 * Shows the red/blue trend history from the TrendSsqInfo parcel that the hosting activity's intent
 * carries under "bundle"/"infos", as one fixed list with no paging, no pull-to-refresh and no
 * divider. A refresh request only relabels the header with the chosen range.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import cn.pririrex.www.adapters.SsqTrendHistoryAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentSsqTrendHistoryBinding;

public class SsqTrendHistoryFragment extends RecyclerViewBaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.removeItemDecoration(divider);
        setLoadMoreEnabled(false);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ssq_trend_history;
    }

    @Override
    public void loadData(boolean firstPage) {
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        // 七星彩 (QxcTrendActivity) hands a TrendQxcInfo, which this red/blue history cannot show.
        Parcelable infos = bundle.getParcelable("infos");
        if (!(infos instanceof TrendSsqInfo)) return;
        recyclerView.setAdapter(new SsqTrendHistoryAdapter((TrendSsqInfo) infos));
    }

    @Override
    public void loadMore(boolean firstPage) {

    }

    @Override
    public void onRefreshRequest(Object param) {
        super.onRefreshRequest(param);
        FragmentSsqTrendHistoryBinding binding = (FragmentSsqTrendHistoryBinding) this.binding;
        // The param must be a String range. For example, "year" shows "今年" and "30" shows "近30期".
        String range = (String) param;
        binding.setHeader(range.equals("year") ? "今年" : ("近" + range + "期"));
        // Applies the new header at once instead of waiting for the next frame.
        binding.executePendingBindings();
    }
}
