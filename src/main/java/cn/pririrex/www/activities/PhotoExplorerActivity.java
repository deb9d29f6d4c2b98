/*
 * Lets the user page through the photos held in ScaledBitmapLoader's static caches, delete some,
 * and then either commit or drop the changes. onCreate copies the cached bitmaps and paths into
 * local lists, builds one full-screen ImageView per bitmap, and gives them to a ViewPager through
 * PhotoPagerAdapter, opening at the page named by the "ID" extra. A deletion edits only the local
 * lists and records the file's base name. The enter button writes the lists back into the caches
 * and deletes the recorded files. The exit button closes without touching either. Deleting the
 * only remaining page is different: it clears the caches and deletes all files at once.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.vipc.R;

import cn.pririrex.www.utils.FileUtils;
import cn.pririrex.www.utils.ScaledBitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoExplorerActivity extends Activity {
    RelativeLayout rootLayout;
    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Stays null until addPageView runs, so it is still null when the cache held no bitmaps; the
     * delete handler returns early in that case.
     */
    private ArrayList<View> pageViews = null;
    /**
     * bitmaps and paths are parallel lists: index i in each describes the same photo, and a
     * deletion removes the same index from both.
     */
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> paths = new ArrayList<String>();
    /**
     * Base names, without directory or extension, of photos removed here whose files are deleted
     * only when the enter button commits.
     */
    public List<String> deletedNames = new ArrayList<String>();
    public int photoCount;
    /**
     * Index of the page on screen, set only by pageChangeListener.onPageSelected and used as the
     * index to delete.
     */
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_explorer);
        rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
        rootLayout.setBackgroundColor(0x70000000);
        // Copies element by element so that removals edit new lists, not the cache lists
        // themselves, until the enter button commits.
        for (int i = 0; i != ScaledBitmapLoader.bitmapCache.size(); i++) {
            bitmaps.add(ScaledBitmapLoader.bitmapCache.get(i));
        }
        for (int i = 0; i != ScaledBitmapLoader.pathCache.size(); i++) {
            paths.add(ScaledBitmapLoader.pathCache.get(i));
        }
        // Decremented here on each deletion and written back to the loader on commit.
        photoCount = ScaledBitmapLoader.counter;
        Button b = (Button) this.findViewById(R.id.photo_bt_exit);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PhotoExplorerActivity.this.finish();
            }
        });
        b = (Button) this.findViewById(R.id.photo_bt_del);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (pageViews == null) {
                    return;
                }
                // When one page is left, deleting it empties everything at once: caches cleared,
                // counter reset, all files deleted, then the screen closes.
                if (pageViews.size() == 1) {
                    ScaledBitmapLoader.bitmapCache.clear();
                    ScaledBitmapLoader.pathCache.clear();
                    ScaledBitmapLoader.counter = 0;
                    FileUtils.deleteAllFiles();

                    PhotoExplorerActivity.this.finish();
                } else {
                    // Takes the text between the last "/" and the last "."; e.g. "/x/y/abc.JPEG"
                    // yields "abc", which the enter button turns back into "abc.JPEG".
                    String deletedName = paths.get(currentPosition).substring(
                            paths.get(currentPosition).lastIndexOf("/") + 1, paths.get(currentPosition).lastIndexOf("."));
                    bitmaps.remove(currentPosition);
                    paths.remove(currentPosition);
                    deletedNames.add(deletedName);
                    photoCount--;
                    // Detaches the views and gives the adapter the shortened list;
                    // notifyDataSetChanged then rebuilds the remaining pages from it.
                    viewPager.removeAllViews();
                    pageViews.remove(currentPosition);
                    pagerAdapter.updateViews(pageViews);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
        b = (Button) this.findViewById(R.id.photo_bt_enter);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // commit the edited selection and delete the files of removed photos
                ScaledBitmapLoader.bitmapCache = PhotoExplorerActivity.this.bitmaps;
                // After this assignment the caches refer to this activity's lists rather than to
                // copies of them.
                ScaledBitmapLoader.pathCache = PhotoExplorerActivity.this.paths;
                ScaledBitmapLoader.counter = photoCount;

                // Appends ".JPEG" to each recorded base name, so only files with that exact
                // extension are matched.
                for (int i = 0; i < deletedNames.size(); i++) {
                    FileUtils.deleteFile(deletedNames.get(i) + ".JPEG");
                }
                PhotoExplorerActivity.this.finish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // One page per bitmap, in cache order, so a page index is also the index into bitmaps and
        // paths.
        for (int i = 0; i < bitmaps.size(); i++) {
            addPageView(bitmaps.get(i));
        }

        pagerAdapter = new PhotoPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        Intent i = getIntent();
        // Falls back to page 0 when the caller passes no "ID" extra.
        int index = i.getIntExtra("ID", 0);
        viewPager.setCurrentItem(index);
    }

    private void addPageView(Bitmap bitmap) {
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(imageView);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            currentPosition = arg0;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Keeps the page views and a cached count. The count is recomputed only in the constructor and
     * in updateViews, so updateViews must run before notifyDataSetChanged.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private ArrayList<View> views;
        private int count;

        public PhotoPagerAdapter(ArrayList<View> views) {
            this.views = views;
            count = this.views == null ? 0 : this.views.size();
        }

        public void updateViews(ArrayList<View> views) {
            this.views = views;
            count = this.views == null ? 0 : this.views.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        // forces the pager to rebuild its pages after a deletion
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position % count));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Inserts the page at child index 0. For positions below count, the modulo leaves the
            // position unchanged.
            try {
                ((ViewPager) container).addView(views.get(position % count), 0);
            } catch (Exception e) {
                // A failed addView is printed and the same view is still returned as the page key.
                e.printStackTrace();
            }
            return views.get(position % count);
        }

        @Override
        public boolean isViewFromObject(View view, Object key) {
            // Each page's key is the view itself, as returned by instantiateItem.
            return view == key;
        }
    }

}
