/*
 * Keeps the CircleTypesActivity it was created for and calls its restoreWindowAlpha each time the
 * sort popup is dismissed, bringing the window back to full opacity.
 */
package cn.pririrex.www.functions.circle.categories;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final CircleTypesActivity activity;

    private PopupDismissListener(CircleTypesActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(CircleTypesActivity activity) {
        return new PopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.restoreWindowAlpha();
    }
}
