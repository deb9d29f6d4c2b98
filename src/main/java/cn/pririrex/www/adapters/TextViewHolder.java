/*
 * Holds one TextView reference so a row's lookup is reused.
 */
package cn.pririrex.www.adapters;

import android.widget.TextView;

/**
 * TextView ViewHolder
 */

public class TextViewHolder {
    public TextView textView;
}
