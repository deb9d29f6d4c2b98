/*
 * Keeps the JPEG copies of chosen photos in a "photos" folder under the app cache: each one is
 * saved under a caller-given name, and can be deleted by file name or cleared all at once.
 */
package cn.pririrex.www.utils;

import android.graphics.Bitmap;

import cn.pririrex.www.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The folder of scaled photos picked for a post, as NAME.JPEG files.
 */
public class FileUtils {

    private static File getPhotoDir() {
        File dir = new File(MyApplication.context.getCacheDir(), "photos");
        // Every access calls mkdirs and ignores its result, so the folder is created on first use
        // and again if the cache was cleared.
        dir.mkdirs();
        return dir;
    }

    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        // The ".JPEG" suffix is added here, and a second save under the same name overwrites the
        // first file.
        FileOutputStream out = new FileOutputStream(new File(getPhotoDir(), name + ".JPEG"));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // Closing in finally releases the file even when compress throws.
            out.close();
        }
    }

    public static void deleteFile(String fileName) {
        // No suffix is added here, so fileName must include ".JPEG" to match a file written by
        // saveBitmap.
        new File(getPhotoDir(), fileName).delete();
    }

    public static void deleteAllFiles() {
        // listFiles gives null when the folder cannot be read. Only plain files are removed,
        // because a subfolder that is not empty fails to delete.
        File[] files = getPhotoDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
