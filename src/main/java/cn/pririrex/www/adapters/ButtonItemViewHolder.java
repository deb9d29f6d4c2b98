/*
 * Groups an icon, a title text and a button as public fields for a caller to fill and read.
 */
package cn.pririrex.www.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ButtonItemViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public Button actionButton;
}
