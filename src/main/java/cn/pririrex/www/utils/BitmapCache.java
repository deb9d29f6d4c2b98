/*
 * Each loadBitmap checks the soft-reference map under its lock and answers at once on a hit. On a
 * miss a new thread decodes the file, caches the result and posts the callback to the main looper.
 * The map is keyed by the file actually decoded, the thumbnail when one is given, so a picture and
 * its thumbnail are cached apart.
 */
package cn.pririrex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Small bitmaps of local pictures for grids: the thumbnail's file, or the picture itself read at a
 * quarter of its size, decoded off the main thread and kept while memory allows. The callback runs
 * on the main thread with the view and the picture's path.
 */
public class BitmapCache {
    private final Map<String, SoftReference<Bitmap>> bitmaps = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadBitmap(final ImageView imageView, final String thumbnailPath, final String path, final BitmapLoadCallback callback) {
        final String file = thumbnailPath != null ? thumbnailPath : path;
        synchronized (bitmaps) {
            // A hit calls back synchronously on the caller's thread, before loadBitmap returns.
            if (bitmaps.get(file) != null && bitmaps.get(file).get() != null) {
                callback.onBitmapLoaded(imageView, bitmaps.get(file).get(), path);
                return;
            }
        }
        // Each miss starts its own thread, which keeps the imageView and callback until the posted
        // callback has run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 keeps every fourth pixel each way, so a 4000×3000 picture
                // decodes at 1000×750; thumbnails are read at full size.
                options.inSampleSize = thumbnailPath != null ? 1 : 4;
                final Bitmap bitmap = BitmapFactory.decodeFile(file, options);
                // A failed decode is not cached, and the callback still runs with a null bitmap.
                if (bitmap != null) {
                    synchronized (bitmaps) {
                        bitmaps.put(file, new SoftReference<>(bitmap));
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(imageView, bitmap, path);
                    }
                });
            }
        }).start();
    }

    public interface BitmapLoadCallback {
        /**
         * params carries the picture's own path, also for thumbnail loads, so callers can match a
         * result to the view's current item.
         */
        void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params);
    }
}
