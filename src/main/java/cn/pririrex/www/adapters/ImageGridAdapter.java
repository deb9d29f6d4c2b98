/*
 * Backs an image-picking grid: getView inflates or reuses a row, starts a thumbnail load through
 * BitmapCache, shows a check mark from the item's isSelected flag, and installs a click listener
 * that toggles selection. That listener changes the item flag, selectedPaths and selectedCount
 * together. It caps selection at 9, reports each change to the SelectionListener and, when an
 * unselected image is tapped at the cap, posts message what 0 to the supplied Handler.
 * imageCallback applies a loaded bitmap only if the ImageView's tag still holds the expected path.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pririrex.www.entities.ImageItemInfo;
import cn.pririrex.www.utils.BitmapCache;
import cn.pririrex.www.utils.ScaledBitmapLoader;

import com.app.vipc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {

    private List<ImageItemInfo> items;
    private Activity activity;
    private SelectionListener listener = null;

    private final String logTag = this.getClass().getSimpleName();

    private BitmapCache bitmapCache;
    /**
     * Keys and values are both the image path; the click listener adds and removes entries in step
     * with selectedCount.
     */
    public Map<String,String> selectedPaths = new HashMap<>();
    private int selectedCount = 0;
    private Handler handler = null;

    public ImageGridAdapter(Activity activity, List<ImageItemInfo> items, Handler handler) {
        this.activity = activity;
        this.items = items;
        bitmapCache = new BitmapCache();
        // The count starts at the size of ScaledBitmapLoader.pathCache, so those entries count
        // toward the limit of 9 even though selectedPaths starts empty.
        selectedCount = ScaledBitmapLoader.pathCache.size();
        this.handler = handler;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null, so callers must read items by position from the list they
        // passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A row is inflated only when no recycled view is given; the holder is stored as the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);

            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.isselected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ImageItemInfo item = items.get(position);

        // Tagging the ImageView with the image path lets imageCallback tell whether the view was
        // reused for another item before the asynchronous load finished.
        holder.imageView.setTag(item.imagePath);
        //加载缩略图
        bitmapCache.loadBitmap(holder.imageView, item.thumbnailPath, item.imagePath, imageCallback);

        // The check mark is reset on every bind because a recycled view may still show the
        // previous item's state; resource 0 clears it.
        if (!item.isSelected) {
            holder.selectedView.setImageResource(0);
            item.isSelected = false;
        } else {
            holder.selectedView.setImageResource(R.drawable.pictures_selected);
            item.isSelected = true;
        }

        final ViewHolder finalHolder = holder;
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String imagePath = items.get(position).imagePath;
                // at most 9 images can be selected
                if (selectedCount < 9) {
                    if (!item.isSelected) {
                        item.isSelected = true;
                        finalHolder.selectedView.setImageResource(R.drawable.pictures_selected);
                        selectedCount++;
                        selectedPaths.put(imagePath, imagePath);
                        if (listener != null) {
                            listener.onSelectionCountChanged(selectedCount);
                        }
                    } else if (item.isSelected) {
                        item.isSelected = false;
                        finalHolder.selectedView.setImageResource(0);
                        // This guard keeps the count from going below zero.
                        if (selectedCount > 0) {
                            selectedCount--;
                            selectedPaths.remove(imagePath);
                            if (listener != null) {
                                listener.onSelectionCountChanged(selectedCount);
                            }
                        }
                    }
                } else if(selectedCount >= 9) {
                    if (item.isSelected) {
                        item.isSelected = false;
                        finalHolder.selectedView.setImageResource(0);
                        selectedCount--;
                        selectedPaths.remove(imagePath);
                        if (listener != null) {
                            listener.onSelectionCountChanged(selectedCount);
                        }
                    } else {
                        Message.obtain(handler, 0).sendToTarget();
                    }


                }
                // Refreshing the whole grid rebinds every visible row from the items' flags.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private BitmapCache.BitmapLoadCallback imageCallback = new BitmapCache.BitmapLoadCallback() {

        @Override
        public void onBitmapLoaded(ImageView imageView, Bitmap bmp, Object... objs) {
            if(null == imageView || null == bmp){Log.e(logTag,"callback, bmp null"); return;}
            // only apply the bitmap if the view still shows the same image path
            String path = (String) objs[0];
            // objs[0] is compared with the tag set in getView; if they differ, the bitmap is
            // dropped and the view keeps its current image.
            if (path != null && path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bmp);
            }else{Log.e(logTag,"callback, bmp not match");}
        }
    };

    class ViewHolder {
        private ImageView imageView;
        private ImageView selectedView;
    }

    public interface SelectionListener {
        public void onSelectionCountChanged(int selectedCount);
    }
}
