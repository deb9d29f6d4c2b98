/*
 * Shows a horizontally scrolling row of tabs, one per ViewPager page, and keeps the row, its
 * selected state and the strip's indicator in step with the pager. setViewPager fills the
 * SlidingTabStrip child from the adapter's page titles and installs InternalPageListener on the
 * pager. That listener moves the strip indicator, scrolls the row through scrollToTab, restyles
 * the selected title and forwards each event to the listener given through
 * setOnPageChangeListener. Tab clicks go the other way, through TabClickListener to the pager's
 * setCurrentItem. Tab layout ids, icons, content descriptions, even distribution and the
 * large-title switch are read only while the strip is filled, so they must be set before
 * setViewPager.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The dip values are multiplied by the display density, so at density 2.0 the 24 dip offset
     * becomes 48 px and the 16 dip padding becomes 32 px.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_PADDING_DIPS = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;
    /**
     * Receives each event that InternalPageListener forwards, since the pager itself only calls
     * that internal listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Holds one child view per page; indicator, colour and radius calls are delegated to it.
     */
    private final SlidingTabStrip tabStrip;
    private int titleOffset;
    /**
     * Zero means unset: with tabLayoutResId 0 default TextView tabs are built, and with tabIconId
     * 0 no icon is applied.
     */
    private int tabLayoutResId;
    private int tabTitleId;
    private int tabIconId;
    private boolean distributeEvenly;
    /**
     * Per-position accessibility descriptions, applied only when the strip is filled.
     */
    private SparseArray<String> contentDescriptions = new SparseArray();
    private ViewPager viewPager;
    private List<Integer> iconList;
    /**
     * When true, the 17 dip and 15 dip resizing of selected and unselected titles is skipped.
     */
    private boolean shutDownLarge = false;

    private int selectedTab = 0;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when its tabs are narrower than the view, so
        // weight-based even distribution can fill the row.
        setFillViewport(true);
        // Pixel gap kept to the left of a scrolled-to tab so the tab before it stays partly
        // visible.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        // A HorizontalScrollView holds a single child, so tabs are added to this strip rather than
        // to the layout.
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        this.tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setIndicatorPosition(int start, int end) {
        this.tabStrip.setIndicatorPosition(start, end);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setCustomTabIds(int tabLayoutResId, int tabTitleId) {
        this.tabLayoutResId = tabLayoutResId;
        this.tabTitleId = tabTitleId;
    }

    public void setCustomTabViews(int tabLayoutResId, int tabTitleId, int tabIconId, List<Integer> list) {
        this.tabLayoutResId = tabLayoutResId;
        this.tabTitleId = tabTitleId;
        this.tabIconId = tabIconId;
        this.iconList = list;
    }

    /**
     * Clears existing tabs and rebuilds them from the pager's adapter; a null pager leaves the
     * strip empty.
     */
    public void setViewPager(ViewPager viewPager) {
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces any listener set on the pager through this same setter; outside code
            // registers with this layout instead, which forwards the events.
            viewPager.setOnPageChangeListener(new SlidingTabLayout.InternalPageListener());
            this.populateTabStrip();
        }

    }

    /**
     * Uses LinearLayout params because populateTabStrip casts tab layout params to that type when
     * distributing evenly; the theme's selectableItemBackground gives touch feedback, and the 16
     * dip padding is converted to pixels.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        TypedValue outValue = new TypedValue();
        this.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);
        int padding = (int) (TAB_PADDING_DIPS * this.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Builds one tab per adapter page in order, so a child's index in the strip equals its page
     * position, which TabClickListener and the page listener both rely on.
     */
    private void populateTabStrip() {
        PagerAdapter adapter = this.viewPager.getAdapter();
        // One listener serves every tab; it works out the page from which child was clicked.
        SlidingTabLayout.TabClickListener tabClickListener = new SlidingTabLayout.TabClickListener();

        for (int position = 0; position < adapter.getCount(); ++position) {
            Object tabView = null;
            TextView tabTitle = null;
            if (this.tabLayoutResId != 0) {
                LayoutInflater inflater = LayoutInflater.from(this.getContext());
                // With the strip as parent and attachToRoot false, the inflated view gets layout
                // params from the strip without being added yet; it is added below after
                // configuration.
                tabView = inflater.inflate(this.tabLayoutResId, this.tabStrip, false);
                tabTitle = (TextView) ((View) tabView).findViewById(this.tabTitleId);
            }

            if (tabView == null) {
                tabView = this.createDefaultTabView(this.getContext());
            }

            // A tab that is itself a TextView serves as its own title when no view matched
            // tabTitleId.
            if (tabTitle == null && TextView.class.isInstance(tabView)) {
                tabTitle = (TextView) tabView;
            }

            if (this.distributeEvenly) {
                android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) ((View) tabView).getLayoutParams();
                // Zero width with weight 1 makes the tabs share the strip's width equally; for
                // example 3 tabs in a 900 px strip get 300 px each.
                layoutParams.width = 0;
                layoutParams.weight = 1.0F;
            }

            tabTitle.setText(adapter.getPageTitle(position));
            ((View) tabView).setOnClickListener(tabClickListener);
            String description = (String) this.contentDescriptions.get(position, null);
            if (description != null) {
                ((View) tabView).setContentDescription(description);
            }

            if (this.tabIconId != 0) {
                // Failures such as no ImageView under tabIconId or an iconList shorter than the
                // page count are caught and printed, so the tab is still added without its icon.
                try {
                    ((ImageView) ((View) tabView).findViewById(this.tabIconId)).setImageResource(((Integer) this.iconList.get(position)).intValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.tabStrip.addView((View) tabView);
            // Only the pager's current page starts selected; with shutDownLarge false its title is
            // also enlarged to 17 dip, while the other tabs keep their inflated size until
            // onPageSelected runs.
            if (position == this.viewPager.getCurrentItem()) {
                ((View) tabView).setSelected(true);
                if (!shutDownLarge) {
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            } else {
                ((View) tabView).setSelected(false);
            }
        }

    }

    public void setTabContentDescription(int position, String description) {
        this.contentDescriptions.put(position, description);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scrolls the row to the pager's current page once the view is attached.
        if (this.viewPager != null) {
            this.scrollToTab(this.viewPager.getCurrentItem(), 0);
        }

    }

    /**
     * Scrolls so the tab at tabIndex, shifted by positionOffset pixels, sits titleOffset from the
     * left edge; out-of-range indices do nothing. For example, with titleOffset 48, a tab whose
     * left edge is 300 and an offset of 50 give scrollX 302.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = this.tabStrip.getChildCount();
        if (tabStripChildCount != 0 && tabIndex >= 0 && tabIndex < tabStripChildCount) {
            View selectedChild = this.tabStrip.getChildAt(tabIndex);
            if (selectedChild != null) {
                int targetScrollX = selectedChild.getLeft() + positionOffset;
                // The first tab at rest is left at scroll 0 instead of being pulled back by
                // titleOffset, which would give a negative target.
                if (tabIndex > 0 || positionOffset > 0) {
                    targetScrollX -= this.titleOffset;
                }

                this.scrollTo(targetScrollX, 0);
            }
        }

    }

    public void setShutDownLarge(boolean shutDownLarge) {
        this.shutDownLarge = shutDownLarge;
    }

    public SlidingTabStrip getTabStrip() {
        return this.tabStrip;
    }

    private void setIconList(List<Integer> iconList) {
        this.iconList = iconList;
    }

    private class InternalPageListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        private InternalPageListener() {
        }

        /**
         * Called repeatedly during a swipe; positionOffset runs from 0 toward 1 as the pager moves
         * toward page position+1.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = SlidingTabLayout.this.tabStrip.getChildCount();
            int extraOffset;
            if (tabStripChildCount != 0 && position >= 0 && position < tabStripChildCount) {
                SlidingTabLayout.this.tabStrip.onViewPagerPageChanged(position, positionOffset);
                View selectedTitle = SlidingTabLayout.this.tabStrip.getChildAt(position);
                // Turns the swipe fraction into pixels of the current tab's width; a 200 px tab at
                // offset 0.25 adds 50 px, so the row scrolls along with the pager.
                extraOffset = selectedTitle != null ? (int) (selectedTitle.getWidth() * positionOffset) : 0;
                SlidingTabLayout.this.scrollToTab(position, extraOffset);
                // Forwarding happens only for positions that have a tab, so outside listeners get
                // no scroll events while the strip is empty.
                if (SlidingTabLayout.this.pageChangeListener != null) {
                    SlidingTabLayout.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

        }

        public void onPageScrollStateChanged(int state) {
            // Kept so onPageSelected can tell whether the pager is idle.
            this.scrollState = state;
            if (SlidingTabLayout.this.pageChangeListener != null) {
                SlidingTabLayout.this.pageChangeListener.onPageScrollStateChanged(state);
            }

        }

        public void onPageSelected(int position) {
            // When the pager is idle, the indicator and scroll are set directly here; during a
            // drag or settle, onPageScrolled moves them instead.
            if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
                SlidingTabLayout.this.tabStrip.onViewPagerPageChanged(position, 0.0F);
                SlidingTabLayout.this.scrollToTab(position, 0);
            }

            // Marks only the new page's tab as selected; titles are looked up by tabTitleId, so
            // only tabs where that id finds a view are resized to 17 or 15 dip.
            for (int index = 0; index < SlidingTabLayout.this.tabStrip.getChildCount(); ++index) {
                SlidingTabLayout.this.tabStrip.getChildAt(index).setSelected(position == index);
                TextView tabTitle = (TextView) SlidingTabLayout.this.tabStrip.getChildAt(index).findViewById(tabTitleId);
                if (tabTitle != null && !shutDownLarge) {
                    if (position == index) {
                        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    } else {
                        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                }
            }

            if (SlidingTabLayout.this.pageChangeListener != null) {
                SlidingTabLayout.this.pageChangeListener.onPageSelected(position);
            }

        }
    }

    private class TabClickListener implements View.OnClickListener {
        private TabClickListener() {
        }

        public void onClick(View view) {
            for (int index = 0; index < SlidingTabLayout.this.tabStrip.getChildCount(); ++index) {
                // Matches by identity against the strip's children to find the page index; setting
                // the pager's item then triggers InternalPageListener, which updates selection and
                // scrolling.
                if (view == SlidingTabLayout.this.tabStrip.getChildAt(index)) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(index);
                    return;
                }
            }

        }
    }

    public void setRadius(int radius) {
        tabStrip.setRadius(radius);
    }

    /**
     * Supplies per-position indicator and divider colours, passed to the strip through
     * setCustomTabColorizer.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }
}
