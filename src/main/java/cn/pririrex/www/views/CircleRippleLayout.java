/*
 * A LinearLayout that paints a touch ripple. On press it dims its background and grows a
 * translucent circle from the touch point. Each frame the circle's centre drifts toward the view
 * centre until the radius passes half the diagonal; then a full circle is painted at the centre
 * and the animation stops. onTouchEvent sets up the step sizes through startRipple, and onDraw
 * advances one step per frame and schedules the next one. Lifting the finger multiplies the
 * remaining steps by five. performClick delays the real click by 150 ms.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CircleRippleLayout extends LinearLayout {
    /**
     * Rebuilt on every measure pass and used as the geometry for the ripple's centre and maximum
     * radius.
     */
    private final Rect bounds = new Rect();
    private int touchX;
    private int touchY;

    private boolean releasing = false;

    /**
     * Current circle centre, moved by stepX and stepY on each frame.
     */
    private float rippleX;
    private float rippleY;
    private int unusedInt;
    private int spareInt;
    private float radius;
    private float stepX;
    private float stepY;
    private float radiusStep;
    private float maxRadius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // number of animation frames, scaled by screen density
    private float stepCount;
    /**
     * While true, onDraw only draws the layout's normal content.
     */
    private boolean finished;

    public CircleRippleLayout(Context context) {
        super(context);
        init(context);
    }

    public CircleRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        paint.setColor(0x25000000);
        stepCount = 15;
        // Example: density 2 turns 15 into 30 frames for a full ripple.
        stepCount = getResources().getDisplayMetrics().density * stepCount;
        finished = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (finished) {
            super.onDraw(canvas);
        } else {
            canvas.drawColor(0x15000000);

            super.onDraw(canvas);

            // radiusStep is zero for a zero-size view, and then only the dim is drawn and no
            // further frame is scheduled.
            if (radiusStep != 0) {
                radius += radiusStep;
                rippleX += stepX;
                rippleY += stepY;
                if (radius > maxRadius) {
                    radius = 0;
                    canvas.drawCircle(bounds.width() / 2, bounds.height() / 2, maxRadius, paint);
                    finished = true;
                    // After a release, one more redraw with finished set draws the layout without
                    // the dim or the circle.
                    if (releasing) {
                        invalidate();
                    }
                } else {
                    canvas.drawCircle(rippleX, rippleY, radius, paint);
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    private void startRipple() {
        // All terms are integer arithmetic; for 200x100 it is (100*200)/2 + (50*100)/2 = 12500,
        // giving about 111.8, which is half the diagonal.
        maxRadius = (float) Math.sqrt(bounds.width() / 2 * bounds.width() / 2 +
                bounds.height() / 2 * bounds.height() / 2);
        radiusStep = maxRadius / stepCount;

        // Example: view centre 100 and touch at 40 give 60/30 = 2 px per frame, so the centre
        // arrives as the radius reaches maxRadius.
        stepX = (bounds.width() / 2 - touchX) / stepCount;
        stepY = (bounds.height() / 2 - touchY) / stepCount;

        rippleX = touchX;
        rippleY = touchY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                releasing = false;
                finished = false;
                final int index = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, index);
                if (pointerId != MotionEvent.INVALID_POINTER_ID) {
                    final float x = MotionEventCompat.getX(event, index);
                    final float y = MotionEventCompat.getY(event, index);
                    touchX = (int) x;
                    touchY = (int) y;
                    startRipple();
                    invalidate();
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Values are truncated to int, so 3.73 becomes 18, and any step below 0.2 becomes
                // 0, which stops the growth on the next frame.
                radiusStep = (int) (radiusStep * 5.0F);
                stepX = (int) (stepX * 5.0F);
                stepY = (int) (stepY * 5.0F);
                releasing = true;
                invalidate();
                break;
        }

        // The result comes from LinearLayout, so clickability and press handling stay with the
        // framework.
        return super.onTouchEvent(event);
    }

    /**
     * Returns the largest argument, or 0 when none are given; each element at or below the running
     * maximum is replaced by it before it is stored.
     */
    private int max(int... values) {
        int max = 0;
        if (values.length != 0) {
            max = values[0];
            for (int i : values) {
                if (i <= max) {
                    i = max;
                }
                max = i;
            }
        }
        return max;
    }

    @Override
    public boolean performClick() {
        // Returns true at once, and the framework click and its listener run 150 ms later on the
        // UI thread.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                CircleRippleLayout.super.performClick();
            }
        }, 150);
        return true;
    }
}
