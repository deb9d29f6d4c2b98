/*
 * Turns a popup's dismissal into a call on NewImageBrowserActivity. Each time the popup it is
 * registered on closes, the held activity's restoreWindowAlpha runs.
 */
package cn.pririrex.www.functions.image_browser;

import android.widget.PopupWindow;

final class NewImageBrowserDismissListener implements PopupWindow.OnDismissListener {
    private final NewImageBrowserActivity activity;

    /**
     * The constructor is private, so code outside this class gets a listener only through this
     * factory, one per call.
     */
    public static PopupWindow.OnDismissListener create(NewImageBrowserActivity activity) {
        return new NewImageBrowserDismissListener(activity);
    }

    private static PopupWindow.OnDismissListener newListener(NewImageBrowserActivity activity) {
        return new NewImageBrowserDismissListener(activity);
    }

    private NewImageBrowserDismissListener(NewImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.restoreWindowAlpha();
    }
}
