/*
 * A ViewPager with its own nested OnPageChangeListener type and no other behaviour.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image browser's pager, with its own page-change listener type.
 */
public class LazyViewPager extends ViewPager {

    /**
     * Adds no methods, so anything that implements it is also a ViewPager.OnPageChangeListener and
     * can be registered with the pager as one.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
