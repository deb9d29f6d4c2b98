/*
 * Turns a popup's dismissal into a call on ImageBrowserActivity. Each time the popup it is
 * registered on closes, the held activity's resetWindowAlpha runs.
 */
package cn.pririrex.www.functions.image_browser;

import android.widget.PopupWindow;

final class ImageBrowserDismissListener implements PopupWindow.OnDismissListener {
    private final ImageBrowserActivity activity;

    /**
     * The constructor is private, so code outside this class gets a listener only through this
     * factory.
     */
    public static PopupWindow.OnDismissListener create(ImageBrowserActivity activity) {
        return new ImageBrowserDismissListener(activity);
    }

    private static PopupWindow.OnDismissListener newListener(ImageBrowserActivity activity) {
        return new ImageBrowserDismissListener(activity);
    }

    private ImageBrowserDismissListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.resetWindowAlpha();
    }
}
