/*
 * Shows a swipeable full-screen gallery of post images passed in through the intent, opening at a
 * given index. Each page loads its image with Glide, as a GIF or as a bitmap depending on the
 * image's format. Tapping a page closes the activity, and a long press opens a bottom popup for
 * saving that image. Saving downloads the image through the shared OkHttp client on a background
 * thread, then writes the bytes to external storage on the UI thread and asks the media scanner to
 * index the file. While the popup is open the window is dimmed, and resetWindowAlpha restores full
 * opacity.
 */
package cn.pririrex.www.functions.image_browser;

import app.net.ApiClientManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;

public class ImageBrowserActivity extends BaseActivity {

    /**
     * Intent extra holding a serializable list of CircleBasePostItemInfo.Images.
     */
    public static final String EXTRA_IMAGE_URLS = "imageUrls";
    /**
     * Intent extra for the page to open first; defaults to 0.
     */
    public static final String EXTRA_INDEX = "index";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumitem);
        adjustForStatusBar(R.id.root);
        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        final ViewPager pager = (ViewPager) findViewById(R.id.viewpager);

        Intent intent = getIntent();
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        // The cast is unchecked, and a missing extra gives null; ImagePagerAdapter.getCount treats
        // null as zero pages.
        List<CircleBasePostItemInfo.Images> imageUrls = (List<CircleBasePostItemInfo.Images>) intent.getSerializableExtra(EXTRA_IMAGE_URLS);
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        indicator.setViewPager(pager);
        // The starting page is set after the adapter and indicator are attached, without a smooth
        // scroll, so the gallery opens directly on the tapped image.
        pager.setCurrentItem(index,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    private void showSaveImageMenu(final CircleBasePostItemInfo.Images images) {
        View popView = View.inflate(this, R.layout.view_save_image, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Opaque black with alpha 125 of 255 gives a roughly half-transparent backdrop behind the
        // menu.
        ColorDrawable dw = new ColorDrawable(0xff000000);
        dw.setAlpha(125);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // The vertical offset equals the navigation bar height, so the popup sits above the
        // navigation bar rather than under it.
        popupWindow.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(this));

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Dims the whole activity window while the menu is open; resetWindowAlpha sets it back to
        // 1.
        params.alpha = 0.7f;
        params.windowAnimations = R.style.alphaAnimation;
        this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(ImageBrowserDismissListener.create(this));
        TextView saveView = (TextView) popView.findViewById(R.id.tvOne);
        TextView cancelView = (TextView) popView.findViewById(R.id.tvTwo);

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The image's key is used directly as the download URL.
                Request request = new Request.Builder().url(images.getKey()).build();
                ApiClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        // OkHttp calls back on a background thread, so the toast is posted to the
                        // UI thread.
                        ImageBrowserActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getApplicationContext(),"下载错误，请重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // A non-success HTTP status ends here without any message to the user.
                        if (response.isSuccessful()) {
                            try {
                                // The body is read fully on the background thread; only the file
                                // write and toast run on the UI thread.
                                final byte[] data = response.body().bytes();
                                ImageBrowserActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The image's format string becomes the file extension,
                                        // e.g. "gif" gives a file like 1500000000000.gif.
                                        if (saveImage(data,images.getFormat())) {
                                            ToastUtils.show(getApplicationContext(),"保存成功");
                                        } else {
                                            ToastUtils.show(getApplicationContext(),"下载错误，请重试");
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                // A failure while reading the body is only logged, and no toast is
                                // shown.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Restores full window opacity after the save menu dims it to 0.7, keeping the same window
     * animation style.
     */
    final void resetWindowAlpha() {
        WindowManager.LayoutParams params;
        params = ImageBrowserActivity.this.getWindow().getAttributes();
        params.alpha = 1f;
        params.windowAnimations = R.style.alphaAnimation;
        this.getWindow().setAttributes(params);
    }

    /**
     * Writes the bytes into a folder named after the app's name string under the external storage
     * root and returns whether the write finished. On IOException it returns false.
     */
    public boolean saveImage(byte[] data, String extension) {
        boolean didSaved = false;
        String imageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + getString(R.string.newAppName);
        File imagePath = new File(imageDirPath);
        if (!imagePath.exists()) {
            // mkdir creates only the last folder level, which is enough here because the storage
            // root already exists.
            imagePath.mkdir();
        }
        // The current time in milliseconds keeps names apart across saves, e.g. 1500000000000.jpg.
        String fileName = System.currentTimeMillis() + "." + extension;
        File newFile = new File(imagePath, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            fos.write(data);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(newFile);
            // The scan broadcast lets gallery apps see the new file without a device rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (uri != null) {
                didSaved = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return didSaved;
    }

    /**
     * Each page is built on demand from the image list; the page view itself is the key object,
     * which is why isViewFromObject compares by identity.
     */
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
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_browse, container, false);
            final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            final PhotoView view = (PhotoView) v.findViewById(R.id.image);
            view.enable();
            try {
                // The format check ignores case, so "GIF" also loads as an animated drawable; any
                // other or null format loads as a bitmap.
                if ("gif".equalsIgnoreCase(images.get(position).getFormat())) {
                    Glide.with(ImageBrowserActivity.this)
                            .load(images.get(position).getKey())
                            .asGif()
                            .listener(new com.bumptech.glide.request.RequestListener<String, GifDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its default failure
                                    // handling; the progress bar stays visible when loading fails.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Hides the spinner once the GIF is ready; returning false
                                    // still lets Glide put the resource into the view.
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate()
                            .into(view);
                } else {
                    Glide.with(ImageBrowserActivity.this)
                            .load(images.get(position).getKey())
                            .asBitmap()
                            .listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Same as the GIF branch: hide the spinner and let Glide set
                                    // the bitmap.
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).diskCacheStrategy(DiskCacheStrategy.SOURCE).approximate()
                            .into(view);
                }
            } catch (Exception e) {
                // Any exception while starting the load is logged, and the page still gets its
                // click handlers and is added.
                e.printStackTrace();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowserActivity.this.finish();
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is captured when the page is built, so the long press saves the
                    // image for that page.
                    showSaveImageMenu(images.get(position));
                    return true;
                }
            });
            // The page must be added to the container here, because ViewPager expects
            // instantiateItem to attach the view it returns.
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

    }

}
