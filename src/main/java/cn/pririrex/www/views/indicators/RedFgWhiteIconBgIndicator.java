/*
 * TabsIndicator subclass that builds its tabs through setupTabs from a ViewPager, starting at the
 * pager's current page.
 */
package cn.pririrex.www.views.indicators;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.pririrex.www.views.TabsIndicator;

/**
 * The tab row at the top of the main tabs (lottery, live, results): one tab per page of the pager
 * it is given, the selected one drawn in the foreground colour its layout sets.
 */
public class RedFgWhiteIconBgIndicator extends TabsIndicator {
    private boolean customView;

    public RedFgWhiteIconBgIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedFgWhiteIconBgIndicator(Context context) {
        super(context);
    }

    /**
     * Whether the pages bring tab views of their own; the tabs show the page titles either way.
     */
    public void setCustomView(boolean customView) {
        this.customView = customView;
    }

    public void setViewPager(ViewPager viewPager) {
        // The pager's current item is read at call time, so calling this after setCurrentItem
        // starts on that page.
        setupTabs(viewPager.getCurrentItem(), viewPager);
    }
}
