/*
 * Turns two-finger movement into rotation steps. A pointer going down or up while exactly two
 * pointers are counted resets the baseline slope. Each move with two or more pointers measures the
 * slope between pointers 0 and 1 and turns both slopes into angles. It reports their difference,
 * with the pointers' midpoint, to the ScaleCallback.
 */
package cn.pririrex.www.functions.image_browser;

import android.view.MotionEvent;

/**
 * 通过两点触控计算手指滑动轨迹的斜率，从而确定旋转角度。
 */
public class RotateGestureDetector {
    //定义一个最大的旋转角度阈值
    private static final int MAX_ROTATION_DELTA = 120;

    private ScaleCallback rotationListener;
    private float previousSlope;
    private float currentSlope;
    private float firstX, secondX;
    private float firstY, secondY;

    public RotateGestureDetector(ScaleCallback rotationListener) {
        this.rotationListener = rotationListener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // On POINTER_UP the count still includes the lifting finger, so 2 here means the
                // gesture is dropping to one finger.
                if (event.getPointerCount() == 2) {
                    previousSlope = calculateSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = calculateSlope(event);
                    double angle1 = Math.toDegrees(Math.atan(currentSlope));
                    double angle2 = Math.toDegrees(Math.atan(previousSlope));
                    double angle = angle1 - angle2;
                    // atan gives angles in (-90, 90), so the difference nears 180 when the line
                    // between the fingers passes vertical; 89 to -89 gives -178, which is over 120
                    // and is dropped, while the baseline still moves on below.
                    if (Math.abs(angle) <= MAX_ROTATION_DELTA) {
                        rotationListener.onRotate((float) angle, (secondX + firstX) / 2, (secondY + firstY) / 2);
                    }
                    previousSlope = currentSlope;
                }
                break;
        }
    }

    //手指触控轨迹的斜率
    private float calculateSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);

        return (secondY - firstY) / (secondX - firstX);
    }

}
