package cn.pririrex.www.functions.image_browser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view for pictures and adverts (live lobby float advert, live room adverts,
 * situation shots). Written for the live screens, which use it as a plain image; the image
 * browsers' zoom and rotation (RotateGestureDetector, ScaleCallback, ImageDisplayState) belong
 * here too.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
