/*
 * Draws a touch-driven reveal on a host view, which forwards its size, touch events and canvas to
 * setSize, onTouchEvent and draw. A press starts an animator on the radius property. That animator
 * calls setRadius each frame, growing the circle from edgeSlop to maxRadius while its centre
 * slides from the touch point toward the view centre. A release, a cancel or leaving the bounds
 * runs finishReveal, which grows the remainder quickly while startFade lowers the alpha to 0.
 * setSize must run before any touch, because maxRadius starts at 0.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class RevealEffect {
    private static final String TAG = "MaterialBackgroundDetector";
    private static final boolean DEBUG = false;

    public static final int OVERLAY_BLACK = 0xFF000000;
    private static final int REVEAL_DURATION = 1200;
    private static final int SHRINK_DURATION = 300;
    private static final int FADE_DURATION = 300;
    /**
     * 0xFF * 0.13 is 33.15, which is truncated to 33 out of 255.
     */
    private static final int MAX_ALPHA = (int) (0xFF * 0.13f);
    private Paint paint;
    private int overlayColor;
    private int circleColor;
    private int viewWidth;
    private int viewHeight;
    private float maxRadius;
    private ObjectAnimator revealAnimator;
    /**
     * Base color. setAlpha derives both the overlay color and the circle color from it with the
     * same alpha, so inside the circle the two layers stack.
     */
    private int color;
    public interface RevealListener {
        void onRevealEnd();

        void onFadeEnd();
    }

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * if view is touched
     */
    private boolean touching;

    View view;

    RevealListener listener;

    public RevealEffect(Context context, View view, RevealListener listener, int color) {
        this.view = view;
        this.listener = listener;
        // paint is still null here, so setColor always calls setAlpha once, and that call creates
        // the paint. view is assigned first because setAlpha invalidates it.
        setColor(color);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // edgeSlop is the radius a reveal starts from, and setRadius adds it to the centre
        // distance.
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    private void setColor(int color) {
        if (this.color != color || paint == null) {
            this.color = color;
            setAlpha(MAX_ALPHA);
        }
    }

    /**
     * apply the circle color to the paint
     */
    private void updatePaint() {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(circleColor);
    }

    private int blendCircleColor(int color, int alpha) {
        return AlphaColorUtils.setColorAlpha(color, alpha);
    }

    private int blendOverlayColor(int color, int alpha) {
        return AlphaColorUtils.setColorAlpha(color, alpha);
    }

    /**
     * update the size of the reveal circle for the initial reveal
     */
    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;

        // Half the view diagonal, from integer squares each divided by 4: 200 by 100 gives
        // sqrt(10000 + 2500), about 111.8.
        maxRadius = (float) Math.sqrt((viewWidth * viewWidth) / 4 + (viewHeight * viewHeight) / 4);
    }

    /**
     * listener of the touch event
     */
    public boolean onTouchEvent(MotionEvent event, boolean consumed) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A press during a running reveal keeps that animation instead of restarting it.
                if (!revealing) {
                    startReveal(event);
                }
                // DOWN always returns true, which a View needs in order to receive the rest of the
                // gesture; other actions return the caller's value.
                if (!consumed) {
                    consumed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishReveal();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Moving outside 0..viewWidth and 0..viewHeight ends the reveal as a release does.
                if (x >= 0 && x <= viewWidth && y >= 0 && y <= viewHeight) {
                    setTouchPoint(x, y);
                } else {
                    finishReveal();
                }
                break;
        }
        return consumed;
    }

    private float touchX;
    private float touchY;
    private float centerX;
    private float centerY;
    private float radius;

    /**
     * start the reveal animation
     */
    private void startReveal(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        // The animator resolves the property names "radius" and "alpha" to setRadius(float) and
        // setAlpha(int) by reflection, so renaming those setters stops the animations.
        revealAnimator = ObjectAnimator.ofFloat(this, "radius", new float[]{edgeSlop, maxRadius});

        revealAnimator.setDuration(REVEAL_DURATION);
        revealAnimator.setInterpolator(interpolator);
        revealAnimator.addListener(revealListener);
        revealAnimator.start();
    }

    private Animator.AnimatorListener revealListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            revealing = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clearing clipInvalidate makes the next radius change redraw the whole view instead
            // of only the circle's bounding box.
            clipInvalidate = false;
            revealing = false;
            view.invalidate();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * start the expanding animation
     */
    private void finishReveal() {
        // While the expand animator runs, a release is ignored, so repeated UP or MOVE events do
        // not restart it.
        if (fading) {
            return;
        }
        touching = false;
        cancelAnimations();
        // The current centre becomes the new anchor. The new animator's fraction starts again at
        // 0, so setRadius moves the centre from here toward the view centre.
        touchX = centerX;
        touchY = centerY;
        float startRadius = Math.max(radius, maxRadius * 0.1f);
        radius = startRadius;

        // Takes the remaining share of 300 ms: with maxRadius 100 and radius 40 the expansion
        // takes 300 * 60 / 100 = 180 ms. At or beyond maxRadius the duration is 0 and only the
        // fade runs.
        int duration = (int) (SHRINK_DURATION * (maxRadius - startRadius) / maxRadius);
        if (duration > 0) {
            revealAnimator = ObjectAnimator.ofFloat(this, "radius", new float[]{startRadius, maxRadius});

            revealAnimator.setDuration(duration);
            revealAnimator.setInterpolator(interpolator);
            revealAnimator.addListener(fadeListener);
            revealAnimator.start();
        }

        // The fade runs alongside the expansion either way, and it is the fade that ends the
        // effect.
        startFade();
        view.invalidate();
    }

    /**
     * fade out at the same time of the expanding
     */
    private void startFade() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofInt(this, "alpha", MAX_ALPHA, 0);
        fadeAnimator.setDuration(FADE_DURATION);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                revealing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clipInvalidate = false;
                revealing = false;
                // Restores full alpha for the next press. The listener callbacks fire only if
                // consumeRevealEnd or consumeFadeEnd armed them, and each flag is cleared after
                // firing.
                setAlpha(MAX_ALPHA);
                if (revealEndPending) {
                    if (listener != null) {
                        listener.onRevealEnd();
                    }
                    revealEndPending = false;
                }
                if (fadeEndPending) {
                    if (listener != null) {
                        listener.onFadeEnd();
                    }
                    fadeEndPending = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeAnimator.start();
    }

    /**
     * Attached to the expand animator, so fading spans the expand phase and keeps finishReveal
     * from running again during it.
     */
    private Animator.AnimatorListener fadeListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            fading = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            clipInvalidate = false;
            fading = false;
            view.invalidate();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * if true, the detector is revealing
     */
     boolean revealing;

    /**
     * if true, the detector is fading out
     */
     boolean fading;

    /**
     * Moves the anchor under the finger. clipInvalidate is cleared so that the next redraw covers
     * the whole view and leaves no old circle behind.
     */
    private void setTouchPoint(float x, float y) {
            clipInvalidate = false;
            touchX = x;
            touchY = y;
    }

    /**
     * Cancels only the radius animator; a fade that is already running continues.
     */
    public void cancelAnimations() {
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }
    }

     /**
      * Set by draw once a frame has been painted; while it is true, setRadius invalidates only the
      * circle's bounding box.
      */
     boolean clipInvalidate;

    private int edgeSlop;

    public void draw(Canvas canvas) {
        // Paints the translucent overlay over the whole canvas and then the circle, only while a
        // press or an animation is active.
        if (touching || revealing || fading) {
            clipInvalidate = true;
            canvas.drawColor(overlayColor);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    /**
     * update the radius of the reveal circle
     */
    public void setRadius(float radius) {
        float ratio = 0f;
        if (revealAnimator != null) {
            ratio = revealAnimator.getAnimatedFraction();
        }
        this.radius = radius;
        // The centre moves with the animation fraction from the touch point to the view centre: a
        // touch at (0,0) in a 200 by 100 view at fraction 0.5 gives (50,25).
        this.centerX = touchX + ((viewWidth / 2 - touchX) * ratio);
        this.centerY = touchY + ((viewHeight / 2 - touchY) * ratio);

        float distance = (float) Math.sqrt((centerX - touchX) * (centerX - touchX) + (centerY - touchY) * (centerY - touchY));
        distance += edgeSlop;
        // If the centre distance plus edgeSlop exceeds the radius, the centre is pulled back
        // toward the touch point by radius / distance, which keeps the touch point inside the
        // circle.
        if (distance > radius) {
            this.centerX = touchX + (centerX - touchX) * radius / distance;
            this.centerY = touchY + (centerY - touchY) * radius / distance;
        }

        if (view instanceof ViewGroup) {
            // ViewGroups do not draw themselves by default
            ((ViewGroup) view).setWillNotDraw(false);
        }
        if (clipInvalidate) {
            view.invalidate((int)(centerX - this.radius), (int)(centerY - this.radius), (int)(centerX + this.radius), (int)(centerY + this.radius));
        } else {
            view.invalidate();
        }
    }

    /**
     * update the background color of the detector
     *
     * @param alpha the alpha of the overlay and circle colors
     */
    public void setAlpha(int alpha) {
            // Both colors take the same alpha from the base color. The paint is refreshed and the
            // view redrawn, so each step of the fade shows.
            overlayColor = blendOverlayColor(color, alpha);
            circleColor = blendCircleColor(color, alpha);
            updatePaint();
            if (view instanceof ViewGroup) {
                // ViewGroups do not draw themselves by default
                ((ViewGroup) view).setWillNotDraw(false);
            }
            view.invalidate();
    }

    private boolean revealEndPending;
    private boolean fadeEndPending;

    /**
     * Arms the reveal-end callback and returns whether it was already armed. The first call gives
     * false, and later calls give true until the fade end fires the callback and clears the flag.
     */
    public boolean consumeRevealEnd() {
        boolean ret = revealEndPending;
        revealEndPending = true;
        return ret;
    }

    /**
     * Follows the same arm-and-report pattern for the fade-end callback.
     */
    public boolean consumeFadeEnd() {
        boolean ret = fadeEndPending;
        fadeEndPending = true;
        return ret;
    }

    private boolean isClick(float startx, float starty, float endx, float endy, long startTime, long endTime, long minDuration) {

        float differenceX = Math.abs(endx - startx);
        float differenceY = Math.abs(endy - starty);

        if (differenceX > 10 || differenceY > 10) {  // triggered when the user is scrolling

            return false;
        }

        if ((endTime - startTime) < minDuration){  // triggered when there's a quick touch
            return false;
        }

        return true;
    }
}
