// Stands in for shizhefei ViewPagerIndicator (not served): the bar an Indicator draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    View getSlideView();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);
}
