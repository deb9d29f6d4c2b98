/*
 * Decodes an image file downsampled by a power of two so that neither side exceeds 1600 px, then
 * rotates it by the EXIF rotation read through CommonUtils.
 */
package cn.pririrex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScaledBitmapLoader {
    public static int counter = 0;
    public static boolean selectionConfirmed = false;
    public static List<Bitmap> bitmapCache = new ArrayList<>();
    public static List<String> pathCache = new ArrayList<>();

    public static Bitmap loadScaledBitmap(String path) throws IOException {
        int rotate = CommonUtils.getExifRotation(path);
        int scale = 0;
        int bitmapSize = 1600;
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without pixel data; the stream is
        // consumed by it, so it is closed and a new one opened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        // 宽高均不超过 1600 的最小 2 的幂缩放
        for(; options.outWidth >> scale > bitmapSize
                || options.outHeight >> scale > bitmapSize;
              scale++);
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        // Example: a 4000x3000 image needs scale 2 (4000>>2 is 1000), giving inSampleSize 4 and
        // roughly 1000x750.
        options.inSampleSize = (int) Math.pow(2, scale);
        options.inJustDecodeBounds = false;
        try {
            return CommonUtils.rotateBitmap(rotate, BitmapFactory.decodeStream(bis, null, options));
        } finally {
            // The second stream is closed even if decoding or rotating throws.
            bis.close();
        }
    }
}
