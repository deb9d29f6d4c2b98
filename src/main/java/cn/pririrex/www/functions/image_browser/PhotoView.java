/*
 * An ImageView that, after enable(), turns two-finger gestures into changes of its image matrix.
 * onTouchEvent passes multi-touch events to a ScaleGestureDetector and a RotateGestureDetector.
 * Both feed transform, which scales and turns the picture around the gesture's focus point. Until
 * enable() is called, and for any one-finger event, the view behaves as a plain ImageView.
 */
package cn.pririrex.www.functions.image_browser;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The app's image view for pictures and adverts (live lobby float advert, live room adverts,
 * situation shots, the image browsers). Once enabled (the browsers), two fingers zoom the picture
 * (pinch) and turn it (RotateGestureDetector); single taps and long presses stay the view's.
 */
public class PhotoView extends ImageView {

    /**
     * Holds the accumulated zoom and rotation; every gesture step is applied on top of it.
     */
    private final Matrix transform = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enable() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch step passes angle 0, so it only scales.
                transform(detector.getScaleFactor(), 0f, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector(new ScaleCallback() {
            @Override
            public void onRotate(float angle, float x, float y) {
                // A rotate step passes scale 1, so it only turns.
                transform(1f, angle, x, y);
            }
        });
    }

    private void transform(float scale, float angle, float x, float y) {
        // The first gesture copies the matrix the current scale type produced before switching to
        // MATRIX, so the picture starts from where it was drawn instead of jumping.
        if (getScaleType() != ScaleType.MATRIX) {
            transform.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        transform.postScale(scale, scale, x, y);
        transform.postRotate(angle, x, y);
        setImageMatrix(transform);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors see events only while two or more fingers are down; one-finger taps and
        // long presses go to ImageView.
        if (scaleDetector != null && event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
            rotateDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
