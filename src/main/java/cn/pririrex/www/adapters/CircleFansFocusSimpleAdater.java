/*
 * User-list adapter bound to the fans row layout that, besides the user, can flag a leading block
 * of rows as new fans.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyFansBinding;

import java.util.List;

public class CircleFansFocusSimpleAdater extends CircleFansFocusBaseAdapter{


    /**
     * Both flags are read on each bind, so a change only affects rows bound afterwards.
     */
    private boolean markNewFans = false;
    private int newFansCount;

    public CircleFansFocusSimpleAdater(List<FocusFansInfo.UserInfo> users) {
        super(users);
    }


    /**
     * With markNewFans on, the first newFansCount rows are marked following and the rest not; e.g.
     * newFansCount 3 marks positions 0 to 2. With it off, following is never set here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder,position);
        // The cast holds because getLayoutId returns item_my_fans, the layout ItemMyFansBinding is
        // generated from.
        ItemMyFansBinding binding = (ItemMyFansBinding)((FansFocusViewHolder)holder).getBinding();
        binding.setUser(users.get(position));
        if(isMarkNewFans()){
            if(position<getNewFansCount()){
                binding.setFollowing(true);
            }else{
                binding.setFollowing(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_fans;
    }

    public boolean isMarkNewFans() {
        return markNewFans;
    }

    public void setMarkNewFans(boolean markNewFans) {
        this.markNewFans = markNewFans;
    }


    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }
}
