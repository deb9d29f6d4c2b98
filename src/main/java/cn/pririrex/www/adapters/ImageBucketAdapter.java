/*
 * Lists the device's photo albums in a plain BaseAdapter. Each row shows an album's bucket name
 * and, in parentheses, how many images it holds.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.pririrex.www.entities.AlbumInfo;

import com.app.vipc.R;

import java.util.List;

/**
 * The photo albums (buckets) of the device for AlbumSelectActivity's grid: each album's name and
 * its number of pictures.
 */
public class ImageBucketAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes show up after the view's next redraw.
     */
    private List<AlbumInfo> buckets;

    public ImageBucketAdapter(Context context, List<AlbumInfo> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; both texts are reset below, so no old album shows
        // through.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_bucket, null);
        }
        AlbumInfo bucket = buckets.get(position);
        ((TextView) convertView.findViewById(R.id.bucketName)).setText(bucket.getBucketName());
        ((TextView) convertView.findViewById(R.id.bucketCount)).setText("(" + bucket.getImageList().size() + ")");
        return convertView;
    }
}
