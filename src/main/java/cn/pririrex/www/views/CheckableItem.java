/*
 * A Checkable that also exposes its id and hands itself to one listener when its checked state
 * changes.
 */
package cn.pririrex.www.views;

import android.widget.Checkable;

public interface CheckableItem extends Checkable {

    int getId();

    void setOnCheckedChangeWidgetListener(OnCheckedChangeWidgetListener listener);

    interface OnCheckedChangeWidgetListener {
        void onCheckedChanged(CheckableItem view, boolean isChecked);
    }
}
