/*
 * Feeds NavigationInfo entries into list rows inflated from the item_games data-binding layout.
 * Each row's binding object is kept in the row view's tag, so a recycled row is rebound instead of
 * reinflated. For every row the favicon path is turned into a full URL and Glide loads it into the
 * row icon, showing a placeholder until it arrives.
 */
package cai88.entrance;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemGamesBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class NavigationAdapter extends BaseAdapter {

    private List<NavigationInfo> items;

    public NavigationAdapter(List<NavigationInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so the list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; nothing here relies on distinct ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemGamesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_games, parent, false);
            convertView = binding.getRoot();
            // The tag holds the binding so a reused row finds it without another inflate or
            // lookup.
            convertView.setTag(binding);
        }
        // Reached only when getCount was positive, so the list is non-null here.
        NavigationInfo navigationInfo = items.get(position);
        String url = CommonUtils.completeImageUrl(navigationInfo.getFavicon());
        ItemGamesBinding binding = (ItemGamesBinding) convertView.getTag();

        binding.setNavigationInfo(navigationInfo);
        Glide
                .with(parent.getContext())
                .load(url)
                .placeholder(R.drawable.icon_place_holder)
                .into(binding.icon);
        // Applies the new NavigationInfo now rather than on the next frame, so a recycled row does
        // not briefly show the previous entry's data.
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
