/*
 * Draws three filled circles side by side, centred in the target view, and pulses each one's size.
 * start launches one endless animator per circle, staggered by 120 ms, whose values go into scales
 * and trigger a redraw of the target. draw reads scales on each pass, and stop cancels the
 * animators. setTarget must be called first, since sizing and invalidation both go through the
 * target.
 */
package cai88.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BallPulseIndicator extends ViewIndicator {

    public static final float SCALE=1.0f;

    //scale x ,y
    private float[] scales=new float[]{SCALE,SCALE,SCALE};

    private List<ValueAnimator> animators=new ArrayList<>();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing=4;
        // For example, a 100x60 target gives (60-8)/8 = 6.5 radius, so x = 50-17 = 33 and the
        // circles sit at 33, 50 and 67, with the middle one on the centre.
        float radius=(Math.min(getTargetWidth(), getTargetHeight())- circleSpacing*2)/8;
        float x=getTargetWidth()/2-(radius*2+circleSpacing);
        float y=getTargetHeight()/2;
        for (int i=0;i<3;i++){
            canvas.save();
            float translateX=x+radius*2*i+circleSpacing*i;
            canvas.translate(translateX,y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0,0,radius,paint);
            canvas.restore();
        }
    }

    @Override
    public void start() {
        int[] delays=new int[]{120,240,360};
        for (int i=0;i<3;i++){
            final  int index=i;
            // Each cycle shrinks the circle to 30% and back over 750 ms.
            ValueAnimator scaleAnim=ValueAnimator.ofFloat(1,0.3f,1);
            scaleAnim.setDuration(750L);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (Float)animation.getAnimatedValue();
                    invalidateTarget();
                }

            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }
    }

    @Override
    public void stop() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }
}
