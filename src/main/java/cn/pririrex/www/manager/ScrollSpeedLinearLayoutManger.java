/*
 * Provides a LinearLayoutManager whose smooth scrolls move at a fixed time per pixel, given to the
 * constructor, instead of the platform default.
 */
package cn.pririrex.www.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager  {

    /**
     * The 0.03f default is always overwritten by the only constructor.
     */
    private  float scrollSpeed = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context , int orientation, boolean reverseLayout,float scrollSpeed) {
        super(context,orientation,reverseLayout);
        this.scrollSpeed = scrollSpeed;
    }



    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // The value is used as is, independent of screen density. At 0.03f a
                        // 1000-pixel scroll takes about 30 ms; larger values scroll slower.
                        return scrollSpeed;
                    }
                };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
