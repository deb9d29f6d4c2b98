/*
 * A RelativeLayout that passes ripple drawing, touch handling and click timing to a RevealEffect
 * helper coloured from the rippleColor attribute. Size changes are forwarded so the helper tracks
 * the view's dimensions. Touches run through the framework first, and the helper's answer is
 * returned. The helper draws after the layout's own content, except in the layout editor.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.app.vipc.R;

import cn.pririrex.www.utils.RevealEffect;

/**
 * Click handling is routed through RevealEffect. performClick and performLongClick only return the
 * helper's answer. onRevealEnd and onFadeEnd are the only paths here that reach the
 * framework's click handling.
 */
public class RippleRelativeLayout extends RelativeLayout implements RevealEffect.RevealListener {
    private RevealEffect rippleHelper;

    public RippleRelativeLayout(Context context) {
        super(context);
        initRippleHelper(null, 0);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRippleHelper(attrs, 0);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRippleHelper(attrs, defStyleAttr);
    }

    private void initRippleHelper(AttributeSet attrs, int defStyleAttr) {
        // The no-attribute constructor passes null attrs, so the default colour applies.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialRelativeLayout, defStyleAttr, 0);
        RevealEffect previousHelper = rippleHelper;
        // Opaque black is used when the attribute is absent.
        int rippleColor = typedArray.getColor(R.styleable.MaterialRelativeLayout_rippleColor, Color.BLACK);
        // The color is read before recycling because the TypedArray must not be used afterwards.
        typedArray.recycle();
        rippleHelper = new RevealEffect(getContext(), this, this, rippleColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the helper's size in step with every size the layout assigns.
        rippleHelper.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The framework runs first so its press and click state is updated, and its result is
        // passed to the helper.
        boolean superOnTouchEvent = super.onTouchEvent(event);
        return rippleHelper.onTouchEvent(event, superOnTouchEvent);
    }

    public void cancelAnimations() {
        rippleHelper.cancelAnimations();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips the helper in the layout editor preview.
        if (!isInEditMode()) {
            rippleHelper.draw(canvas);
        }
    }

    @Override
    public boolean performClick() {
        return rippleHelper.consumeRevealEnd();
    }

    @Override
    public boolean performLongClick() {
        return rippleHelper.consumeFadeEnd();
    }

    @Override
    public void onRevealEnd() {
        // Calls RelativeLayout's performClick directly, because this class's override would send
        // the call back to the helper.
        super.performClick();
    }

    @Override
    public void onFadeEnd() {
        super.performLongClick();
    }

}
