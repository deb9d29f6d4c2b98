package cn.pririrex.www.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the text and rating views of one rating row, so a recycled row can reuse them.
 */
public class RatingViewHolder {
    public TextView countView;
    public TextView dateView;
    public RatingBar ratingBar;
    public TextView scoreView;
    public TextView nameView;
    public TextView subtitleView;
}
