/*
 * Moves a plain View so that its centre sits on a given point, by calling layout with bounds built
 * from its current width and height; its size stays the same.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class CenteredView extends View {

    private float lastX, lastY;
    private long lastTime;
    public CenteredView(Context context) {
        super(context);
    }

    public CenteredView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CenteredView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Half the width and height come from integer division. A 100 by 60 view moved to (300, 200)
     * gets bounds 250, 170, 350, 230. A zero on either axis returns at once and leaves the view in
     * place.
     */
    public void moveCenterTo(float x, float y) {
        if (x == 0 || y == 0)
            return;
        int left = (int) (x - getWidth() / 2);
        int right = (int) (x + getWidth() / 2);
        int top = (int) (y - getHeight() / 2);
        int bottom = (int) (y + getHeight() / 2);
        layout(left, top, right, bottom);

    }
}
