/*
 * Holds public references to one expert row's rating bar, text views and icons, so a row's views
 * are looked up once and then reused.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ExpertViewHolder {
    public RatingBar ratingBar;
    public TextView titleView, subtitleView, detailView, scoreView;
    public ImageView logoView, leftIcon, rightIcon, footerIcon;
    public TextView leftView, rightView, footerView;
}
