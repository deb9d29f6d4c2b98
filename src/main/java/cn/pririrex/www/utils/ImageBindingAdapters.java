/*
 * Data binding adapters: imageUrl loads a completed image URL into an ImageView through Glide, and
 * isShowRedPoint shows or removes an ImageView.
 */
package cn.pririrex.www.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageBindingAdapters {

    @BindingAdapter("bind:imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        // The avatar placeholder covers both loading and failure. RESULT caches only the decoded,
        // resized bitmap, and dontAnimate stops the fade into the view.
        Glide.with(imageView.getContext())
                .load(CommonUtils.completeImageUrl(url))
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.new_avatar_place_holder)
                .error(R.drawable.new_avatar_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    @BindingAdapter("bind:isShowRedPoint")
    public static void setRedPointVisible(ImageView imageView, boolean isShowRedPoint) {
        // Uses GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        if (isShowRedPoint)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }
}
