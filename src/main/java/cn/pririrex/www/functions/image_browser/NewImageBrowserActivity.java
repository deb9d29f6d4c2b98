/*
 * Shows a swipeable full-screen gallery of images passed in through the launching Intent as a
 * serialized NewImageDataInfo, with a "current/total" counter in the toolbar and a title and
 * optional description below. onCreate reads that extra, builds an ImagePagerAdapter over its
 * image list and jumps to the starting index, and each page change refreshes the counter and
 * caption through showImageInfo. Tapping an image fades the title area and toolbar out or in
 * through setToolbarHidden, with the toolbarHidden field holding the current state. A long press
 * opens a bottom popup that downloads the image with OkHttp and writes it to external storage in
 * saveImage. The share menu item, present only when the data is not read-only, passes the current
 * image's share fields to ShareDialog.
 */
package cn.pririrex.www.functions.image_browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.LazyViewPager;
import cn.pririrex.www.views.ShareDialog;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class NewImageBrowserActivity extends BaseActivity {

    private ShareDialog shareDialog;

    /**
     * Intent extra key under which the caller must put a NewImageDataInfo; onCreate casts it
     * without checking, so a missing or wrong extra ends in the catch that shows an error toast
     * and finishes.
     */
    public static final String IMAGE_INFO = "imageInfo";
    private TextView titleText;
    private TextView momentText;
    private View titleRoot;
    private View toolbarRoot;
    /**
     * Stays 0 when the image list is null or empty; used as the denominator of the counter text.
     */
    private int imageCount;
    /**
     * True from the moment a hide is requested until a show is requested; the image tap handler
     * reads it to pick the next direction.
     */
    private boolean toolbarHidden = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_new_image_browser);

        toolbarRoot = findViewById(R.id.toolbarRoot);

        titleRoot = findViewById(R.id.titleRoot);
        momentText = (TextView) findViewById(R.id.moment);
        titleText = (TextView) findViewById(R.id.title);
        WeakReference weakReference = new WeakReference(this);
        shareDialog = new ShareDialog((Activity) weakReference.get());

        // Any exception while reading the extra or building the pager, including a null imageData
        // or a start index outside the list, is caught below, shown as a toast and ends the
        // activity.
        try {
            final NewImageDataInfo imageData = (NewImageDataInfo) getIntent().getSerializableExtra(IMAGE_INFO);

            if (imageData.getImages() != null && imageData.getImages().size() > 0) {
                imageCount = imageData.getImages().size();
            }

            // Zero-based index of the image shown first.
            final int initPage = imageData.getPosition();

            final LazyViewPager viewPager = (LazyViewPager) findViewById(R.id.viewpager);

            Toolbar.OnMenuItemClickListener menuItemListener = new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean handled = false;
                    // The share item is the one handled here; it shares whichever page is showing
                    // at click time, not the starting one.
                    if (item.getItemId() == R.id.shareButton) {
                        shareImage(imageData.getImages().get(viewPager.getCurrentItem()));
                        handled = true;
                    }
                    return handled;
                }
            };

            // The counter is one-based, so initPage 2 with 5 images reads "3/5". In read-only mode
            // no listener and a menu resource of 0 are passed, so no share button is offered.
            setupToolbar(initPage + 1 + "/" + imageCount, imageData.getReadOnly() ? null : menuItemListener, imageData.getReadOnly() ? 0 : R.menu.menu_share, true, R.id.root);

            viewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(final int position) {
                    // Same one-based conversion as the initial title: position 0 with 4 images
                    // shows "1/4".
                    titleView.setText(position + 1 + "/" + imageCount); // for 0 based index
                    // Caption errors are only logged, so one bad entry does not stop paging.
                    try {
                        showImageInfo(position, imageData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                }
            });

            final PagerAdapter adapter = new ImagePagerAdapter(imageData.getImages());
            viewPager.setAdapter(adapter);
            // false jumps straight to the page without a smooth scroll.
            viewPager.setCurrentItem(initPage, false);
            // Fills the caption for the starting image directly, since this is the first page
            // shown.
            showImageInfo(initPage, imageData);
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.show(getApplicationContext(), "数据出错");

            finish();
        }

        // Runs on both paths, including after finish() in the catch, and makes the toolbar and its
        // top view transparent so the image shows behind them.
        toolbarRoot.setBackgroundResource(R.color.Transparent);
        toolbarRoot.findViewById(R.id.topView).setBackgroundResource(R.color.Transparent);
    }

    /**
     * Reads the entry at index, throwing if it is out of range, and hides the description view
     * only when the description is null; an empty string still leaves it visible.
     */
    private void showImageInfo(int index, NewImageDataInfo newImageDataInfo) {
        NewImageDataInfo.ImageInfo imageInfo = newImageDataInfo.getImages().get(index);
        titleText.setText(imageInfo.getTitle());
        if (imageInfo.getDescription() == null) {
            momentText.setVisibility(View.GONE);
        } else {
            momentText.setVisibility(View.VISIBLE);
            momentText.setText(imageInfo.getDescription());
        }
    }


    /**
     * Builds a full-width popup with two options: tvOne downloads and saves the image, tvTwo only
     * closes. While it is open the activity window is dimmed to 0.7 alpha, and the dismiss
     * listener restores full opacity however the popup is closed.
     */
    private void showSaveMenu(final NewImageDataInfo.ImageInfo info) {
        View view = View.inflate(this, R.layout.view_save_image, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // 125 out of 255 gives a roughly half-transparent black backdrop.
        dw.setAlpha(125);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // shown at the bottom, above the navigation bar
        popupWindow.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(this));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        params.windowAnimations = R.style.alphaAnimation;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());

        TextView tvOne = (TextView) view.findViewById(R.id.tvOne);
        TextView tvTwo = (TextView) view.findViewById(R.id.tvTwo);

        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, so the window is restored before
                // the download starts.
                popupWindow.dismiss();
                // Fetches the image URL asynchronously; OkHttp delivers the callbacks off the main
                // thread, which is why each toast and the file write are posted with
                // runOnUiThread.
                final Request request = new Request.Builder().url(info.getUrl()).build();
                ApiClientManager apiClientManager = null;
                apiClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getApplicationContext(), "下载错误，请重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // A response with an unsuccessful HTTP status produces no toast; only
                        // request failures reach onFailure.
                        if (response.isSuccessful()) {
                            try {
                                // Reads the whole body into memory on the callback thread before
                                // switching to the UI thread.
                                final byte[] imageByte = response.body().bytes();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // save file
                                        if (saveImage(imageByte, info.getFileExtension())) {
                                            ToastUtils.show(getApplicationContext(), "保存成功");
                                        } else {
                                            ToastUtils.show(getApplicationContext(), "下载错误，请重试");
                                        }

                                    }
                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Undoes the dimming from showSaveMenu by setting alpha back to 1.0, keeping the same window
     * animation style.
     */
    final void restoreWindowAlpha() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        params.windowAnimations = R.style.alphaAnimation;
        getWindow().setAttributes(params);
    }


    /**
     * Writes the bytes into a folder named by the app-name string under external storage, naming
     * the file by the current time in milliseconds plus the given extension, for example
     * "<millis>.png" for "png", then broadcasts a media-scanner intent for the new file. Returns
     * false when opening or writing the file throws an IOException.
     */
    public boolean saveImage(byte[] imageByte, String fileExtension) {
        boolean res = false;
        String destDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.newAppName);
        File file = new File(destDirectoryPath);
        // mkdir creates only this last folder and its result is ignored; if the folder is still
        // missing, opening the stream below throws and the method returns false.
        if (!file.exists()) {
            file.mkdir();
        }
        String fileUrl = String.valueOf(System.currentTimeMillis()) + "." + fileExtension;

        File destFile = new File(file, fileUrl);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            fileOutputStream.write(imageByte);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(destFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
            if (uri != null) {
                res = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Copies the link, description, title and image of the entry's share data into a ShareInfo of
     * type "browser" and shows the dialog on the root view; the entry's share object must be
     * non-null.
     */
    private void shareImage(NewImageDataInfo.ImageInfo info) {
        ShareInfo shareInfo = new ShareInfo();

        shareInfo.setType("browser");
        shareInfo.setPutUrl(info.getShare().getLink());
        shareInfo.setmDescription(info.getShare().getDesc());
        shareInfo.setmTitle(info.getShare().getTitle());
        shareInfo.setImage(info.getShare().getImage());

        shareDialog.setShareInfo(shareInfo);
        shareDialog.show(R.id.root);
    }

    /**
     * Stores the new state at once, then plays one fade animation on both the title area and the
     * toolbar. Visibility changes to GONE or VISIBLE only in onAnimationEnd, so during a fade-out
     * both views stay laid out.
     */
    public void setToolbarHidden(boolean isHidden) {
        toolbarHidden = isHidden;
        int visibility = isHidden ? View.GONE : View.VISIBLE;
        Animation animation = isHidden ? AnimationUtils.loadAnimation(this, R.anim.image_browser_fade_out) : AnimationUtils.loadAnimation(this, R.anim.image_browser_fade_in);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleRoot.setVisibility(visibility);
                toolbarRoot.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        titleRoot.startAnimation(animation);
        toolbarRoot.startAnimation(animation);
    }

    /**
     * Creates a new page view for each position and removes it when the pager destroys it; views
     * are not reused.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        List<NewImageDataInfo.ImageInfo> images;

        public ImagePagerAdapter(List<NewImageDataInfo.ImageInfo> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager rather than an exception.
            return images != null ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view == obj;
        }

        @Override
        public
        @NonNull
        Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final NewImageDataInfo.ImageInfo info = images.get(position);

            final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_browse, null, false);

            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            final PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
            photoView.enable();

            try {
                // load the image, hiding the progress bar once it is ready
                Glide.with(NewImageBrowserActivity.this)
                        .load(info.getUrl())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false leaves error handling to Glide; the progress bar
                                // stays visible when loading fails.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                // false lets Glide still place the drawable into photoView after
                                // the progress bar is hidden.
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the title and toolbar between shown and hidden on each tap.
                    if (!toolbarHidden) {
                        setToolbarHidden(true);
                    } else {
                        setToolbarHidden(false);
                    }
                }
            });
            // Returning true consumes the long press, so the tap toggle does not also run.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSaveMenu(info);
                    return true;
                }
            });

            // The same view must be added and returned, because isViewFromObject compares by
            // identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view returned by instantiateItem for this position.
            container.removeView((View) object);
        }


    }
}
