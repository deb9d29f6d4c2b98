package cn.pririrex.www.adapters;

import android.widget.ImageView;

/**
 * Holds the one image view of a list row, so a recycled row can reuse it without looking it up
 * again.
 */
public class ImageViewHolder {
    public ImageView image;
}
