package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the text and image views of one row, so a recycled row can reuse them.
 */
public class ImageTextViewHolder {
    public TextView textView;
    public ImageView imageView;
}
