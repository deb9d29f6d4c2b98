/*
 * Rebuilds a horizontal row of round TextViews from a list of numbers and colours the last one or
 * two blue depending on the game code. Each ball comes from createBall, which is open to the rest
 * of the package.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import java.util.List;

/**
 * The numbers of a draw as a row of balls: red for the front numbers, blue for the back ones of
 * the games that have them (ssq and qlc the last one, dlt the last two). Filled balls for the
 * latest draw (highlight), coloured numbers in a ring for older ones.
 */
public class RedBallView extends LinearLayout {

    public RedBallView(Context context) {
        this(context, null);
    }

    public RedBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBalls(List<String> numbers, String game, boolean highlight) {
        // Old balls are cleared first, so a null list leaves the row empty.
        removeAllViews();
        if (numbers == null) {
            return;
        }
        // Count of trailing blue balls: 2 for dlt, 1 for ssq or qlc, and 0 for any other or null
        // game.
        int blue = "dlt".equals(game) ? 2 : "ssq".equals(game) || "qlc".equals(game) ? 1 : 0;
        for (int i = 0; i < numbers.size(); i++) {
            // With 7 numbers and ssq, indexes 0 to 5 are red and 6 is blue. If the list is shorter
            // than the blue count, every ball is blue.
            int color = getResources().getColor(i < numbers.size() - blue ? R.color.red : R.color.blueBall);
            addView(createBall(getContext(), numbers.get(i), color, highlight));
        }
    }

    /** One ball: 24dp round, white number on the colour, or the coloured number in a ring. */
    static TextView createBall(Context context, String number, int color, boolean highlight) {
        TextView ball = new TextView(context);
        int size = CommonUtils.dpToPx(context, 24.0);
        LayoutParams params = new LayoutParams(size, size);
        // The right margin spaces the balls, and the last ball gets it too.
        params.rightMargin = CommonUtils.dpToPx(context, 4.0);
        ball.setLayoutParams(params);
        ball.setGravity(Gravity.CENTER);
        ball.setTextSize(12);
        ball.setText(number);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        if (highlight) {
            background.setColor(color);
            ball.setTextColor(Color.WHITE);
        } else {
            background.setStroke(CommonUtils.dpToPx(context, 1.0), color);
            ball.setTextColor(color);
        }
        ball.setBackground(background);
        return ball;
    }
}
