/*
 * An ImageSpan that centres its drawable vertically against the surrounding text rather than
 * sitting on the baseline. getSize returns the drawable's width. When given font metrics, getSize
 * also rewrites them so the line box fits the image around a point a quarter of the font height
 * above the baseline. draw then shifts the canvas so the drawable sits in the middle of the line's
 * top-to-bottom space, lifted 4 px. The constructors only forward to ImageSpan.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenteredImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public CenteredImageSpan(Drawable d, String source,
                             int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CenteredImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenteredImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, int resourceId,
                             int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is null when the layout only asks for the width, and then the line metrics are left
        // alone.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // Example: font height 40 and drawable height 60 give centerY 30, top -(10+30) = -40
            // and bottom 30-10 = 20, so the 60 px image spans from 40 above to 20 below the
            // baseline.
            int top = -(fontHeight / 4 + centerY);
            int bottom = centerY - fontHeight / 4;
            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The right edge of the bounds is the advance width, which equals the drawable width when
        // its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // Save and restore keep the translation from leaking into whatever the canvas draws after
        // this span.
        canvas.save();
        int transY = 0;
        // Example: a line with top 0 and bottom 80 and a drawable whose bounds bottom is 60 gives
        // (80-60)/2 + 0 - 4 = 6.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top - 4;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
