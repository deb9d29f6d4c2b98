// Stands in for the yjPlay video library (not served): the screen orientation (Configuration.ORIENTATION_*).
package chuangyuan.ycj.videolibrary.utils;

import android.content.Context;

public class VideoPlayUtils {
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
