/*
 * Keeps a row's icon and name views. CardsAdapter sets them once and reads them back from the view
 * tag.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class SubscribeViewHolder {
    public ImageView icon;
    public TextView name;
}
