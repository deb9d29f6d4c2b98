/*
 * Snapshot of how an image is shown. The constructor copies the origin, image, display and clip
 * rectangles, the pivot point, the scale, the rotation and the scale type into fields the object
 * owns. Later changes to the caller's rect and point objects therefore leave the snapshot
 * unchanged.
 */
package cn.pririrex.www.functions.image_browser;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageDisplayState {

    RectF originRect = new RectF();

    RectF imageRect = new RectF();

    RectF displayRect = new RectF();

    RectF clipRect = new RectF();

    PointF pivotPoint = new PointF();

    float scaleValue;

    float rotationValue;

    ImageView.ScaleType scaleType;

    public ImageDisplayState(RectF origin, RectF imageRect, RectF current, RectF clipRect, PointF pivot, float scale, float rotate, ImageView.ScaleType scaleType) {

        originRect.set(origin);
        this.imageRect.set(imageRect);
        displayRect.set(current);
        this.scaleValue = scale;
        this.scaleType = scaleType;
        rotationValue = rotate;

        this.clipRect.set(clipRect);
        pivotPoint.set(pivot);
    }

}
