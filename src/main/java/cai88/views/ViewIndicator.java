package cai88.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * setTarget must be called before any getter or invalidateTarget, or they throw
 * NullPointerException. Sizes are 0 until the target is laid out.
 */
public abstract class ViewIndicator {

    private View target;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public int getTargetWidth(){
        return target.getWidth();
    }

    public int getTargetHeight(){
        return target.getHeight();
    }

    /** May be triggered in non UI thread!*/
    public void invalidateTarget() {
        target.postInvalidate();
    }

    /**
     * Start animated the indicator
     */
    public abstract void start();

    /**
     * Stop the animations that start began
     */
    public abstract void stop();

    /**
    * Draw the animated indicator.
    */
    public abstract void draw(Canvas canvas, Paint paint);

}
