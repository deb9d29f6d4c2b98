/*
 * Draws a football match timeline: a grey middle line, plus one circle for each event whose minute
 * can be parsed, red above the line for home events and blue below it for the others.
 * setLiveFootBallStatusInfo stores the data and triggers a redraw, and onDraw reads it again on
 * every pass.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.pririrex.www.entities.LiveFootBallStatusInfo;

import com.google.gson.JsonObject;

/**
 * The timeline of a football match (TOTAL_MINUTES wide): a line across the middle with a mark for
 * each event of LiveFootBallStatusInfo at its minute ("time"), above the line for the home side
 * (status 1), below it for the guest.
 */
public class LiveStatusView extends View {

    public static final int TOTAL_MINUTES = 90;
    /** How far (in minutes) from the right end the minute label moves to the left of the finger. */
    public static final int LABEL_OFFSET_MINUTES = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LiveFootBallStatusInfo info;

    public LiveStatusView(Context context) {
        super(context);
    }

    public LiveStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveFootBallStatusInfo(LiveFootBallStatusInfo info) {
        this.info = info;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        paint.setColor(Color.LTGRAY);
        // The line is drawn before the data check, so the view shows it even with no info or an
        // empty list.
        canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        if (info == null || info.getList() == null) {
            return;
        }
        for (JsonObject event : info.getList()) {
            int minute;
            try {
                // Everything from the first non-digit on is cut off, so "45+2" gives 45. An empty
                // result or a missing "time" throws and is caught below.
                minute = Integer.parseInt(event.get("time").getAsString().replaceAll("[^0-9].*", ""));
            } catch (Exception e) {
                // Events whose minute cannot be read are skipped without stopping the others.
                continue;
            }
            // A missing "status" or any value other than 1 places the event on the guest side.
            boolean home = event.has("status") && event.get("status").getAsInt() == 1;
            // Minutes past 90 are clamped to the right edge. With w = 900, minute 45 gives x = 450
            // and minute 93 gives x = 900.
            float x = Math.min(minute, TOTAL_MINUTES) * w / (float) TOTAL_MINUTES;
            paint.setColor(home ? Color.RED : Color.BLUE);
            // Home events sit at a quarter of the height and guest events at three quarters, each
            // with a radius of one eighth of the height, so circles from the two sides never
            // overlap.
            canvas.drawCircle(x, home ? h / 4f : h * 3 / 4f, h / 8f, paint);
        }
    }
}
