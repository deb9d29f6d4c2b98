/*
 * Base activity with layout helpers. It reads the theme's action bar height and the content view's
 * current height, and fills list and grid views with "Item n" placeholder strings through
 * ArrayAdapter. A list can first get a blank header view of a given height. Subclasses call these
 * helpers.
 */
package cn.pririrex.www.activities;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.app.vipc.R;

import java.util.ArrayList;

public abstract class ObservableBaseActivity extends BaseActivity {
    /**
     * Number of placeholder rows for the default fills. SHORT_COUNT gives a list too short to
     * scroll.
     */
    private static final int DEFAULT_COUNT = 100;
    private static final int SHORT_COUNT = 3;

    protected int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        final int[] sizeAttr = new int[] { R.attr.actionBarSize };
        final TypedArray a = obtainStyledAttributes(tv.data, sizeAttr);
        // Reads the themed actionBarSize in pixels, or -1 when it does not resolve. The TypedArray
        // is recycled before returning.
        int actionBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return actionBarHeight;
    }

    protected int getContentHeight() {
        // Returns 0 until the content view has been laid out.
        return findViewById(android.R.id.content).getHeight();
    }

    public static ArrayList<String> createDefaultItems() {
        return createItems(DEFAULT_COUNT);
    }

    public static ArrayList<String> createItems(int n) {
        ArrayList<String> items = new ArrayList<String>();
        // Numbering starts at 1. For example, n = 3 gives "Item 1", "Item 2", "Item 3"; n of 0 or
        // less gives an empty list.
        for (int i = 1; i <= n; i++) {
            items.add("Item " + i);
        }
        return items;
    }

    protected void fillListView(ListView lv) {
        fillListViewWithCount(lv, DEFAULT_COUNT);
    }

    protected void fillShortListView(ListView lv) {
        fillListViewWithCount(lv, SHORT_COUNT);
    }

    protected void fillListViewWithCount(ListView lv, int count) {
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, createItems(count)));
    }

    protected void fillListWithHeader(ListView lv, int headerHeight) {
        addHeaderSpace(lv, headerHeight, DEFAULT_COUNT);
    }

    protected void addHeaderSpace(ListView lv, int headerHeight, int count) {
        View headerView = new View(this);
        // AbsListView.LayoutParams are used because the view becomes a ListView header. The
        // minimum height is set as well, to the same value.
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        headerView.setMinimumHeight(headerHeight);
        headerView.setClickable(true);
        addHeaderViewAndFill(lv, headerView, count);
    }

    protected void addHeaderViewAndFill(ListView lv, View headerView, int count) {
        // The header is added before the adapter is set.
        lv.addHeaderView(headerView);
        fillListViewWithCount(lv, count);
    }

    protected void fillGridView(GridView gv) {
        gv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, createDefaultItems()));
    }
}
