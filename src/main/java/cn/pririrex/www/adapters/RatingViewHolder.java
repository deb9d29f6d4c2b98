/*
 * Groups a rating bar and five text views of a review row as public fields for a caller to fill.
 */
package cn.pririrex.www.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

public class RatingViewHolder {
    public TextView descriptionView;
    public TextView titleView;
    public RatingBar ratingBar;
    public TextView dateView;
    public TextView commentView;
    public TextView nicknameView;
}
