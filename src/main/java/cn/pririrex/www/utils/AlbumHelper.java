/*
 * Groups the device's images by bucket name. getImageBuckets queries the external images table for
 * each file's path and bucket, collects them into per-bucket lists in first-seen order, and caches
 * the result until refresh marks it stale or a caller asks for a fresh read. init must run before
 * the first getImageBuckets, since the query goes through the stored context.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.pririrex.www.entities.AlbumInfo;
import cn.pririrex.www.entities.ImageItemInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures by folder (bucket), read from the media store once and again after
 * refresh. One instance for the app; init gives it the context to read with.
 */
public class AlbumHelper {
    private static AlbumHelper instance;

    private Context context;
    private List<AlbumInfo> buckets = new ArrayList<>();
    private boolean stale = true;

    /**
     * Created on first call; every caller shares the same cache and context.
     */
    public static AlbumHelper getInstance() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** The next getImageBuckets reads the media store again. */
    public void refresh() {
        stale = true;
    }

    /** The buckets in the media store's order; read again when asked to or after refresh. */
    public List<AlbumInfo> getImageBuckets(boolean refresh) {
        // stale starts true, so the first call always queries.
        if (refresh || stale) {
            Map<String, List<ImageItemInfo>> images = new LinkedHashMap<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
            // A null cursor leaves the map empty, so the result becomes an empty list and is still
            // marked fresh.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ImageItemInfo image = new ImageItemInfo();
                    image.imagePath = cursor.getString(0);
                    // Images with the same bucket name join one list, and the LinkedHashMap keeps
                    // buckets in the order their first image came: rows A, B, A give bucket A with
                    // two images, then B.
                    if (!images.containsKey(cursor.getString(1))) {
                        images.put(cursor.getString(1), new ArrayList<ImageItemInfo>());
                    }
                    images.get(cursor.getString(1)).add(image);
                }
                cursor.close();
            }
            // A new list rather than clearing the old one, so a list a caller got earlier stays
            // unchanged.
            buckets = new ArrayList<>();
            for (Map.Entry<String, List<ImageItemInfo>> bucket : images.entrySet()) {
                buckets.add(new AlbumInfo(bucket.getKey(), bucket.getValue()));
            }
            stale = false;
        }
        return buckets;
    }
}
