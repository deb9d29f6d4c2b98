/*
 * Base click listener that passes a click to onDebouncedClick only after 700 ms have passed since
 * the last click it handled.
 */
package cn.pririrex.www.utils;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;

    // Clicks that follow the last handled one within 700 ms are ignored
    @Override
    public void onClick(View v) {
        try {
            if (System.currentTimeMillis() - lastClickTime >= 700) {
                onDebouncedClick(v);
                // Set only after the handler returns normally, so a click whose handler throws
                // does not block the next click.
                lastClickTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onDebouncedClick(View view);
}
