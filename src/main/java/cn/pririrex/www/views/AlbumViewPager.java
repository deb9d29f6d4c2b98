/*
 * ViewPager for browsing images that lets a zoomable MatrixImageView inside a page keep touch
 * events while the user drags it. Each page image reports the start and end of its own movement
 * through OnMovingListener, which toggles interceptDisabled. While that flag is set,
 * onInterceptTouchEvent stops taking gestures from the child. The inner adapter inflates one page
 * per URL, loads it with Glide, and attaches the pager and the stored single-tap listener to the
 * image.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.List;

import cn.pririrex.www.utils.CommonUtils;

public class AlbumViewPager extends ViewPager implements MatrixImageView.OnMovingListener {
    public static final String TAG = "AlbumViewPager";
    private boolean interceptDisabled = false;

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assumes the installed adapter is this class's ViewPagerAdapter; any other adapter type makes
     * the cast throw ClassCastException.
     */
    public String getCurrentUrl() {
        return ((ViewPagerAdapter) getAdapter()).getUrl(getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning false leaves the event to the child image, so a pan inside a zoomed image is
        // not turned into a page swipe.
        if (interceptDisabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(arg0);
        }
    }

    @Override
    public void onMovingStart() {
        interceptDisabled = true;
    }

    @Override
    public void onMovingEnd() {
        interceptDisabled = false;
    }

    /**
     * Read when a page is instantiated, so pages created before setOnSingleTapListener keep
     * whatever listener was set then, possibly null.
     */
    private MatrixImageView.OnSingleTapListener singleTapListener;

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    /**
     * Non-static so each page can reach the pager's context, the pager itself as moving listener,
     * and singleTapListener.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<String> urls;

        public ViewPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(getContext(), R.layout.item_album_pager, null);
            container.addView(view);
            assert view != null;
            MatrixImageView imageView = (MatrixImageView) view.findViewById(R.id.image);
            imageView.setOnMovingListener(AlbumViewPager.this);
            imageView.setOnSingleTapListener(singleTapListener);
            final String url = urls.get(position);
            final GoogleProgressBar progressBar = (GoogleProgressBar) view.findViewById(R.id.progressBar);
            view.setTag(url);
            // Only a successful load hides the progress bar. Both callbacks return false, so Glide
            // still places the bitmap or the error drawable into the view itself.
            Glide.with(imageView.getContext()).load(CommonUtils.completeImageUrl(url)).asBitmap().error(R.drawable.vipc_banner_place_holder).listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
            return view;
        }


        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
         * keeping existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public String getUrl(int res) {
            return null;
        }
    }
}
