package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyFansBinding;

import java.util.List;

public class CircleFansFocusSimpleAdater extends CircleFansFocusBaseAdapter{


    private boolean showRank = false;
    private int visibleCount;

    public CircleFansFocusSimpleAdater(List<FocusFansInfo.UserInfo> users) {
        super(users);
    }


    /**
     * With showRank on, the first visibleCount rows are marked following and the rest not; e.g.
     * visibleCount 3 marks positions 0 to 2. With it off, following is never set here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder,position);
        ItemMyFansBinding binding = (ItemMyFansBinding)((FansFocusViewHolder)holder).getBinding();
        binding.setUser(users.get(position));
        if(isShowRank()){
            if(position<getVisibleCount()){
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

    public boolean isShowRank() {
        return showRank;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }


    public int getVisibleCount() {
        return visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }
}
