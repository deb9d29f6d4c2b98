/*
 * Holds one query helper and title, subtitle, tag, divider and footer views in static fields,
 * shared by all code in this package.
 */
package cn.pririrex.www.delegates;

import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;

import org.apmem.tools.layouts.FlowLayout;

class SharedViews {
    public static AQuery queryHelper;
    public static TextView titleView;
    public static TextView subtitleView;
    public static FlowLayout tagLayout;
    public static View dividerView;
    public static View footerView;
}
