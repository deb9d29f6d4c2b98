/*
 * Full-screen pager over a list of post images passed in the starting Intent. onCreate reads the
 * list and start index, hands the list to ImagePagerAdapter, links the page indicator and jumps to
 * the index. Each page inflates its own layout and has Glide load the image key, as an animated
 * GIF when the format is gif and as a bitmap otherwise, hiding that page's progress bar once the
 * image is ready. Tapping a page closes the activity. The View2 callbacks all have empty bodies,
 * and no presenter is used.
 */
package cn.pririrex.www.functions.image_browser.mvp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.functions.image_browser.NewImageDataInfo;
import cn.pririrex.www.functions.image_browser.PhotoView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ImageBrowserForSinglePicActivity extends BaseActivity implements ImageBrowserContract.View2 {

    /**
     * Intent extra keys: EXTRA_INDEX holds the page to open first (0 when absent),
     * EXTRA_IMAGE_URLS a Serializable List of CircleBasePostItemInfo.Images.
     */
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IMAGE_URLS = "imageUrls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumitem);
        adjustForStatusBar(R.id.root);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);


        Intent intent = getIntent();
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        // When the extra is missing this is null and the adapter reports zero pages.
        List<CircleBasePostItemInfo.Images> imageUrls = (List<CircleBasePostItemInfo.Images>) intent.getSerializableExtra(EXTRA_IMAGE_URLS);
        viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
        // The indicator reads its pages from the pager's adapter, so it is linked only after
        // setAdapter.
        indicator.setViewPager(viewPager);
        // false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private List<CircleBasePostItemInfo.Images> images;

        public ImagePagerAdapter(List<CircleBasePostItemInfo.Images> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false so the page is added to the container exactly once,
            // by addView below.
            final View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_image_browse, view, false);
            final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            final PhotoView photoView = (PhotoView) itemView.findViewById(R.id.image);

            photoView.enable();

            try {
                // Calling equalsIgnoreCase on the literal means a null format falls through to the
                // bitmap branch instead of throwing.
                if ("gif".equalsIgnoreCase(images.get(position).getFormat())) {

                    // SOURCE disk caching keeps the downloaded original rather than resized
                    // copies; dontAnimate shows the GIF without a fade-in.
                    Glide.with(ImageBrowserForSinglePicActivity.this)
                            .load(images.get(position).getKey())
                            .asGif()
                            .listener(new RequestListener<String, GifDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling; the progress bar stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Returning false still lets Glide put the resource into the
                                    // PhotoView; this listener only hides the spinner.
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .into(photoView);
                } else {
                    // approximate() lets Glide downsample the bitmap to no smaller than the view's
                    // size, which saves memory for large images.
                    Glide.with(ImageBrowserForSinglePicActivity.this)
                            .load(images.get(position).getKey())
                            .asBitmap()
                            .listener(new RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .approximate()
                            .into(photoView);
                }
            } catch (Exception exc) {
                // A failure while setting up the load is only logged; the page still gets its
                // listeners and is added to the pager.
                exc.printStackTrace();
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no click, and therefore no
                    // finish, follows it.
                    return true;
                }
            });
            view.addView(itemView);

            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so it can be removed directly.
            container.removeView((View) object);
        }
    }

    @Override
    public void showImage(NewImageDataInfo.ImageInfo imageInfo) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message, String type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showImageBytes(byte[] loadedImage, String dataInfoId) {

    }

    @Override
    public void showImageDetails(NewImageDataInfo.ImageInfo imageInfo) {

    }
}
