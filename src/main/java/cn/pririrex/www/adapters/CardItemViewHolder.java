/*
 * Groups eleven view references of a card row as public fields, so a caller can look them up once
 * and read them back when the row is reused.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardItemViewHolder {
    public LinearLayout containerView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView extraView;
    public ImageView iconView;
    public TextView nameView;
    public TextView countView;
    public TextView labelView;
    public ImageView tagIconView;
    public TextView descriptionView;
    public TextView dateView;
}
