/*
 * Extends the plan list adapter with two extra rows: an announcement header at position 0 when the
 * broadcast text is not blank, and a plan-title row appended after the items, marked by the id
 * "plan". The constructor adds both rows to the inherited items list. getItemViewType maps the
 * header position and the "plan" id to the two extra view types. onCreateViewHolder inflates them,
 * onBindViewHolder fills the header, and every other row goes to the parent. For guests, binding
 * position 14 opens the login screen and scrolls the fragment's list back to the top.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleRecommendHeaderBinding;

import java.util.List;

public class CircleProRecommendRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * These values must differ from every view type the parent's getItemViewType returns, or the
     * switch in onCreateViewHolder would capture the parent's rows.
     */
    public static final int TYPE_HEADER = 200;
    public static final int TYPE_PLAN_TITLE = 201;
    private RecyclerView recyclerView;
    private CircleProRecommendInfos.Broadcast broadcast;
    private CircleNewPlanFragment newPlanFragment;

    public CircleProRecommendRecyclerViewAdapter(List<CircleBasePostItemInfo> items,
                                                 CircleProRecommendInfos.Broadcast broadcast,
                                                 CircleNewPlanFragment fragment) {
        super(items);
        this.broadcast = broadcast;
        // The empty item only reserves position 0 for the header; the header text is read from
        // broadcast, not from this item.
        if (hasBroadcastValue(broadcast)) {
            this.items.add(0, new CircleBasePostItemInfo());
        }
        // The title row goes last, and its id "plan" is the marker getItemViewType compares
        // against.
        CircleBasePostItemInfo mCircleBasePostItemInfo = new CircleBasePostItemInfo();
        mCircleBasePostItemInfo.set_id("plan");
        this.items.add(mCircleBasePostItemInfo);
        // The fragment's RecyclerView is kept so scrollToTop can move it from inside the adapter.
        recyclerView = fragment.getRecyclerView();
        newPlanFragment = fragment;

    }

    /**
     * Returns true only for a non-null broadcast whose value has text after trimming, so "   "
     * gives false and no header row. The constructor and getItemViewType both call this on the
     * same field, so the inserted placeholder and the header type stay in step.
     */
    private boolean hasBroadcastValue(CircleProRecommendInfos.Broadcast broadcast) {
        return broadcast != null && broadcast.getValue() != null && broadcast.getValue().trim().length() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_HEADER:
                CircleRecommendHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.circle_pro_recommend_header, parent, false);
                // The title is fixed when the holder is created, while the content changes per
                // bind.
                binding.setTitle("公告");
                return new HeaderViewHolder(binding);
            case TYPE_PLAN_TITLE:
                // The plan-title row shows a static layout and needs no data, so it is wrapped in
                // the parent's plain ViewHolder.
                View inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .layout_new_plan_title, parent, false).getRoot();
                vh = new MyCirclePlanRecyclerViewAdapter.ViewHolder(inflate);
                break;
            default:
                vh = super.onCreateViewHolder(parent, viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The leading spaces indent the announcement text. broadcast is non-null here because
            // a header holder only exists when hasBroadcastValue passed.
            headerViewHolder.getBinding().setContent("          " + broadcast.getValue());
            headerViewHolder.getBinding().executePendingBindings();
            return;
        } else if (position == 14 && !UserManager.getInstance().isLoggedIn()) {
            // Guests are asked to log in and sent back to the top once they scroll this far
            CommonHelper.startLogin(newPlanFragment.getActivity());
            // Posting delays the scroll until the current bind and layout pass has finished,
            // instead of changing position while the RecyclerView is still laying out rows.
            recyclerView.post(() -> scrollToTop());

        }
        // After the login check, the row at position 14 is still bound normally by the parent.
        super.onBindViewHolder(holder, position);
    }

    /**
     * The cast requires a LinearLayoutManager; any other layout manager would throw
     * ClassCastException here.
     */
    final void scrollToTop() {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);

    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so the empty placeholder at position 0 never reaches the
        // get_id comparison.
        if (hasBroadcastValue(broadcast) && position == 0) {
            return TYPE_HEADER;
        } else if (items.get(position).get_id().equals("plan")) {
            return TYPE_PLAN_TITLE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set the content and flush it right away.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleRecommendHeaderBinding binding;

        public HeaderViewHolder(CircleRecommendHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleRecommendHeaderBinding getBinding() {
            return binding;
        }
    }
}
