/*
 * Clears and measures the app's image caches through one lazily created shared instance. Glide's
 * disk cache is cleared off the main thread and its memory cache only on it, following Glide's
 * threading rules. clearAllCache also deletes Glide's external cache folder and everything inside
 * the internal cache folder. getCacheSize adds up the bytes in those same two folders and formats
 * the total, so both methods must keep the same paths.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class ImageCacheManager {
    private static ImageCacheManager instance;

    /**
     * The instance holds no state, so any instance behaves the same.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null)
            instance = new ImageCacheManager();
        return instance;
    }

    /**
     * Clears Glide's disk cache; from the main thread this is done on a new thread.
     */
    public void clearDiskCache(final Context context) {
        try {
            // When called on the main thread, the disk clear runs on a new thread and this method
            // returns before it finishes. In clearAllCache, the folder deletes that follow can
            // therefore overlap with it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Glide's memory cache; only done when called on the main thread.
     */
    public void clearMemoryCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // When called on any other thread, nothing is cleared.
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearAllCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);

        // The Glide folder itself is removed (true). For the internal cache only its contents go,
        // because deleteFolder deletes children with true but keeps the root when passed false.
        deleteFolder(context.getExternalCacheDir() + "/" + "image_manager_disk_cache", true);
        deleteFolder(context.getCacheDir().getAbsolutePath(), false);
    }

    public String getCacheSize(Context context) {
        String totalCacheSize = "";

        try {
            File glideCacheDir = new File(context.getExternalCacheDir() + "/" + "image_manager_disk_cache");
            long glideCacheSize = getFolderSize(glideCacheDir);

            long cacheSize = getFolderSize(new File(context.getCacheDir().getAbsolutePath()));
            totalCacheSize = formatSize(cacheSize + glideCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure returns an empty string instead of a size.
        return totalCacheSize;
    }

    /**
     * Sums file lengths recursively. For a path that is not a readable folder, listFiles returns
     * null and the loop throws inside the try. Such a folder counts as 0, and a failure partway
     * returns the bytes summed so far.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File tempFile : fileList) {
                if (tempFile.isDirectory()) {
                    size = size + getFolderSize(tempFile);
                } else {
                    size = size + tempFile.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件夹
     *
     * @param folderPath     文件夹完整绝对路径
     * @param isDeleteFolder 是否删除文件夹
     */
    private void deleteFolder(String folderPath, boolean isDeleteFolder) {
        if (TextUtils.isEmpty(folderPath))
            return;
        try {
            File file = new File(folderPath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Depth-first: children are deleted before their parent, so the parent can be
                // empty when its own turn comes.
                for (File childFile : files) {
                    deleteFolder(childFile.getAbsolutePath(), true);
                }
            }
            if (isDeleteFolder) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转换文件大小
     */
    private static String formatSize(double fileS) {
        String fileSizeString = "";
        double kb = fileS / 1024;
        if (kb == 0) {
            fileSizeString = fileS + "KB";
        } else if (kb < 1) {
            fileSizeString = fileS + "Byte";
        } else {
            double MB = kb / 1024;
            if (MB < 1) {
                BigDecimal bg = new BigDecimal(Double.toString(kb));
                fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "KB";
            } else {
                double GB = MB / 1024;
                if (GB < 1) {
                    BigDecimal bg = new BigDecimal(Double.toString(MB));
                    fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "MB";
                } else {
                    double TB = GB / 1024;
                    if (TB < 1) {
                        BigDecimal bg = new BigDecimal(Double.toString(GB));
                        fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString()
                                + "GB";
                    } else {
                        BigDecimal bg = new BigDecimal(TB);
                        fileSizeString = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString()
                                + "TB";
                    }
                }
            }
        }
        return fileSizeString;
    }
}
