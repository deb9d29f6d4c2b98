// Stands in for shizhefei ViewPagerIndicator (not served): a row of tabs that follows a pager, with a scroll bar
// under the selected tab and a listener that restyles tabs as they become selected.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    void setCurrentItem(int item);

    void onPageScrolled(int position, float positionOffset);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /**
     * selectPercent runs from 0 (not selected) to 1 (selected) while the pager moves between tabs.
     */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
