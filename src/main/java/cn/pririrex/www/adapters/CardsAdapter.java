/*
 * Shows a list of CardsInfo entries in a list widget, each row being an icon loaded from the image
 * server plus a site name. getView inflates the subscribe row layout only when no recycled view is
 * given, and stores a SubscribeViewHolder in the view tag so later calls skip the findViewById
 * lookups. Both paths then bind the item at that position through the one AQuery instance made in
 * the constructor.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.CardsInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

    private Context context;
    private List<CardsInfo> items;
    private AQuery imageQuery;

    public CardsAdapter(Context context, List<CardsInfo> items) {
        this.context = context;
        this.items = items;

        imageQuery = new AQuery(context);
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
        // Every row reports id 0, so ids never tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubscribeViewHolder holder;
        if (convertView == null) {
            holder = new SubscribeViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.item_main_subscribe, null, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.ivSubscribeIcon);
            holder.name = (TextView) convertView.findViewById(R.id.tvSubscribeName);
            convertView.setTag(holder);
        } else {
            holder = (SubscribeViewHolder) convertView.getTag();
        }

        // The icon URL is IMAGE_SERVER joined with the item's favicon path. The two true flags ask
        // AQuery to use its memory and file caches, and no preset bitmap is shown while it loads.
        imageQuery.id(holder.icon).image(ApiConstants.IMAGE_SERVER + items.get(position).getItemFavicon(), true, true, 0, 0, null, 0);
        imageQuery.id(holder.name).text(items.get(position).getSiteName());

        return convertView;
    }
}
