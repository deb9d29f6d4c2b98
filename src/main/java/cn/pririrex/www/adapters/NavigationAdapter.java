/*
 * Lists NavigationInfo entries in one of two row layouts chosen by the viewType given at
 * construction: 1 inflates the website layout, and anything else inflates the game layout. getView
 * inflates a data binding only for a new row and keeps it in the view tag. It then binds the item
 * and loads its favicon through Glide with a placeholder. Tapping the row opens DetailMainActivity
 * with the item id and viewType. In the website layout, tapping the site text opens
 * BrowserWebviewActivity with the platform's mb value.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.ItemWebsitesBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class NavigationAdapter extends BaseAdapter {
    private List<NavigationInfo> items;
    private int viewType;

    public NavigationAdapter(int viewType, List<NavigationInfo> items) {
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {


        if (view == null) {
            ViewDataBinding binding;

            // This layout choice and the bind branches below must agree. A viewType other than 0
            // or 1 inflates the game layout but skips both bind branches, so the row gets only the
            // row click listener.
            if (viewType == 1) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_websites, parent, false);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_games, parent, false);
            }

            view = binding.getRoot();
            view.setTag(binding);
        }
        final NavigationInfo info = items.get(position);
        // The favicon path is completed into a full URL before either Glide load uses it.
        String url = CommonUtils.completeImageUrl(info.getFavicon());
        if (viewType == 1) {
            ItemWebsitesBinding binding = (ItemWebsitesBinding) view.getTag();
            binding.setNavigation(info);
            binding.setPosition(position);

            Glide.with(parent.getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(binding.Icon);
            // A fresh listener replaces the old one on each bind, so a recycled row opens the link
            // for its current position.
            binding.websiteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("webview_params", items.get(position).getPlatform().getMb());
                    // An empty mb value shows the network error toast instead of opening the
                    // browser. The value is put in the bundle under webview_params before this
                    // check.
                    if (items.get(position).getPlatform().getMb().length()==0){
                        ToastUtils.show(parent.getContext(),parent.getContext().getString(R.string.networkError));
                    }else{
                        parent.getContext().startActivity(new Intent(parent.getContext(), BrowserWebviewActivity.class).putExtras(mBundle));
                    }
                }
            });
            binding.executePendingBindings();
            view = binding.getRoot();
        } else if (viewType == 0) {
            ItemGamesBinding binding = (ItemGamesBinding) view.getTag();
            binding.setNavigationInfo(info);

            Glide.with(parent.getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(binding.icon);

            binding.executePendingBindings();
            view = binding.getRoot();
        }

        // page_index carries the adapter's viewType, not a page number. The listener is replaced
        // on every bind, for both layouts.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DetailMainActivity.class);
                intent.putExtra("channel_id", items.get(position).get_id());
                intent.putExtra("page_index", viewType);
                v.getContext().startActivity(intent);
            }
        });

        return view;
    }
}
