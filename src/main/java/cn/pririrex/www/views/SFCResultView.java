/*
 * Turns a list of result strings into a row of 18 by 22 dp boxes, all in one red. A box is filled
 * with white text when highlighted and outlined with red text otherwise.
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
 * The results of the football pools (sfc, scjqc, lcbqc: one result a match, e.g. "3", "1", "0"
 * or "*") as a row of boxes, filled red for the latest draw (highlight), red text otherwise.
 */
public class SFCResultView extends LinearLayout {

    public SFCResultView(Context context) {
        this(context, null);
    }

    public SFCResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBalls(List<String> results, boolean highlight) {
        // Existing boxes are removed first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (results == null) {
            return;
        }
        // The colour is read once and shared by every box. Unlike RedBallView, no part of the row
        // is blue.
        int color = getResources().getColor(R.color.red);
        for (String result : results) {
            TextView box = new TextView(getContext());
            LayoutParams params = new LayoutParams(CommonUtils.dpToPx(getContext(), 18.0), CommonUtils.dpToPx(getContext(), 22.0));
            params.rightMargin = CommonUtils.dpToPx(getContext(), 2.0);
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(12);
            box.setText(result);
            // The drawable keeps its default rectangle shape, not the oval used in RedBallView.
            GradientDrawable background = new GradientDrawable();
            if (highlight) {
                background.setColor(color);
                box.setTextColor(Color.WHITE);
            } else {
                background.setStroke(CommonUtils.dpToPx(getContext(), 1.0), color);
                box.setTextColor(color);
            }
            box.setBackground(background);
            addView(box);
        }
    }
}
