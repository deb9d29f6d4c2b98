/*
 * Shows a single ball in the blue ball colour, built by RedBallView.createBall.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.vipc.R;

/**
 * The lucky blue number shown after the draw's balls (a blue ball, filled when highlighted).
 */
public class LuckyBallView extends LinearLayout {

    public LuckyBallView(Context context) {
        this(context, null);
    }

    public LuckyBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBall(String number, boolean highlight) {
        // Clearing first means repeated calls replace the ball, so the view always holds at most
        // one child.
        removeAllViews();
        addView(RedBallView.createBall(getContext(), number, getResources().getColor(R.color.blueBall), highlight));
    }
}
