/*
 * Base adapter for user lists that inflates one data-bound row layout chosen by the subclass and
 * makes each row open a user sheet screen. Subclasses call super.onBindViewHolder to get the click
 * handling, then fill the binding themselves. addUsers appends to the shared list and redraws all
 * rows.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;

import java.util.List;

public abstract class CircleFansFocusBaseAdapter extends
        RecyclerView.Adapter {

    /**
     * Shared with subclasses, which index it by adapter position when binding.
     */
    List<FocusFansInfo.UserInfo> users;


    public CircleFansFocusBaseAdapter(List<FocusFansInfo.UserInfo> users){
        this.users = users;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        // The binding travels with the holder so subclasses can fetch and cast it in
        // onBindViewHolder.
        return new FansFocusViewHolder(binding.getRoot(),binding);
    }

    public abstract int getLayoutId();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and the user is looked up in the list at
                // click time. A logged-in match against the stored user id switches to the
                // own-sheet screen. Either screen gets the "uid" and "nickName" extras.
                Intent intent = new Intent(holder.itemView.getContext(), CircleOtherSheetActivity.class);
                // the signed-in user's own entry opens their own sheet
                if(UserManager.getInstance().isLoggedIn() && users.get(position).getUid().equals(CommonHelper.getUserId()))
                    intent = new Intent(holder.itemView.getContext(), CircleMySheetActivity.class);
                intent.putExtra("uid",users.get(position).getUid());
                intent.putExtra("nickName",users.get(position).getNickname());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void addUsers(List<FocusFansInfo.UserInfo> list) {
        users.addAll(list);
        notifyDataSetChanged();
    }

    protected class FansFocusViewHolder extends RecyclerView.ViewHolder{

        private ViewDataBinding binding;

        public FansFocusViewHolder(View itemView,ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }


    /**
     * On an empty list the index is -1 and List.get throws IndexOutOfBoundsException.
     */
    public FocusFansInfo.UserInfo getLastUser(){
        return users.get(users.size()-1);
    }
}
