// Stands in for shizhefei ViewPagerIndicator (not served): a scroll bar that is a line of one colour, as wide as the
// tab and lineHeight pixels high.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

public class ColorBar implements ScrollBar {
    private final View view;
    private final int lineHeight;

    public ColorBar(Context context, int color, int lineHeight) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.lineHeight = lineHeight;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getHeight(int tabHeight) {
        return lineHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }
}
