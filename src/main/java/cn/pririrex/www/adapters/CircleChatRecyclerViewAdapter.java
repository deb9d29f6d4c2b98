/*
 * Shows a circle's post list with an optional topic header at position 0. When the result carries
 * a non-empty topic, the constructor inserts a blank placeholder item at the front of the list. In
 * that case getItemViewType returns TYPE_HEADER for position 0. The header is built here and every
 * other row is delegated to the parent adapter. Clicking the header opens the topic screen with
 * the topic text.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleTopicActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.fragments.CircleChatItemFragment;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleRecommendHeaderBinding;
import com.jakewharton.rxbinding.view.RxView;

public class CircleChatRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * Returned by getItemViewType only for position 0 when a topic is present, and matched in
     * onCreateViewHolder to build the header.
     */
    public static final int TYPE_HEADER = 203;
    private CirclePostListResult topicInfo;
    private CircleChatItemFragment fragment;

    public CircleChatRecyclerViewAdapter(CirclePostListResult result, CircleChatItemFragment fragment) {
        super(result.getList());
        this.topicInfo = result;
        this.fragment = fragment;
        // placeholder item occupying the header position
        if(hasTopic())
            items.add(0,new CircleBasePostItemInfo());
    }

    /**
     * True only for a non-null topic that is not the empty string. The constructor and
     * getItemViewType both test it, so the placeholder item and the header row appear together.
     */
    private boolean hasTopic(){
        return topicInfo.getTopic()!=null&&
                !topicInfo.getTopic().equals("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case TYPE_HEADER:
                CircleRecommendHeaderBinding headerBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),R.layout.circle_pro_recommend_header,parent,false);
                headerBinding.setTitle("话题");
                // Every click on the header root is routed to openTopic; the subscription is made
                // once per created header holder.
                RxView.clicks(headerBinding.getRoot()).subscribe(this::openTopic);
                viewHolder = new HeaderViewHolder(headerBinding);

                break;
            default:
                viewHolder = super.onCreateViewHolder(parent,viewType);
                break;
        }

        return viewHolder;
    }

    /**
     * Starts the topic screen from the fragment's activity, passing the topic text under the extra
     * key "topic".
     */
    void openTopic(Void aVoid) {
        Intent i = new Intent(MyApplication.instance,CircleTopicActivity.class);
        Bundle b = new Bundle();
        b.putString("topic",topicInfo.getTopic());
        i.putExtras(b);
        fragment.getActivity().startActivity(i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // The topic text is shown after a run of leading spaces, and the pending bindings are
            // flushed at once so the row is measured with its content.
            headerViewHolder.getBinding().setContent("          "+topicInfo.getTopic());
            headerViewHolder.getBinding().executePendingBindings();
        }else{
            super.onBindViewHolder(holder,position);
        }
    }



    @Override
    public int getItemViewType(int position) {
        int viewType;
        if(hasTopic()&&position == 0){
            viewType = TYPE_HEADER;
        }else{
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

        private CircleRecommendHeaderBinding binding;

        public HeaderViewHolder(CircleRecommendHeaderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleRecommendHeaderBinding getBinding() {
            return binding;
        }
    }


}
