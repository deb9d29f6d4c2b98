// Stands in for the Tencent GDT ad SDK (not served): the view of one native express ad. The stand-in never makes one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        // Always null here, unlike the SDK's loaded ad.
        return null;
    }

    public void render() {
    }

    public void destroy() {
    }
}
