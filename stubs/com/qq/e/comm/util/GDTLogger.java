// Stands in for the Tencent GDT ad SDK (not served): its log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void i(String msg) {
        Log.i("gdt_ad_mob", msg);
    }
}
