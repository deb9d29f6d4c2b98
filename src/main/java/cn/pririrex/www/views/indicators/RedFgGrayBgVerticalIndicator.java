/*
 * Builds a vertical column of TextView tabs from StatType entries. A click on a tab marks it
 * selected through selectTab, then reports its value, name and position to the optional listener.
 * selectTab styles tabs by child index alone, so it applies to whatever tabs setData made last.
 */
package cn.pririrex.www.views.indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.callbacks.OnTabItemClickListener;
import cn.pririrex.www.entities.database.StatType;

import com.app.vipc.R;

import java.util.List;

/**
 * A column of tabs, one per stat type, on a gray background; the selected tab is drawn in red on
 * white. A tap selects the tab and tells the listener its value, name and position.
 */
public class RedFgGrayBgVerticalIndicator extends LinearLayout {
    private OnTabItemClickListener listener;

    public RedFgGrayBgVerticalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.newDivider6));
    }

    public RedFgGrayBgVerticalIndicator(Context context) {
        this(context, null);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tabs with one per type; none is selected until selectTab.
     */
    public void setData(List<StatType> types) {
        removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            final StatType type = types.get(i);
            // Type and position are copied into finals so that each click handler reports its own
            // tab.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(type.getName());
            tab.setGravity(Gravity.CENTER);
            // 12 dp of padding in pixels, truncated: at density 2 it is 24.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, type.getValue(), type.getName());
                    if (listener != null) {
                        listener.onTabItemClick(type.getValue(), type.getName(), position);
                    }
                }
            });
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Index -1 matches no child, so every tab starts unselected, in black on a clear
        // background.
        selectTab(-1, null, null);
    }

    /**
     * Marks the tab at index as selected and the others not; the value and name are those of the
     * type at index.
     */
    public void selectTab(int index, String value, String name) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.textNewRed : R.color.textBlack));
            // 0 is a fully transparent colour, which lets the column's gray background show
            // through unselected tabs.
            tab.setBackgroundColor(i == index ? getResources().getColor(R.color.White) : 0);
        }
    }
}
