/*
 * Draws a row of dot indicators for a paged gallery and shows the title for the current page in a
 * TextView supplied from outside. GalleryLayout reports page changes through onScreenChanged,
 * which hands the index to updateIndicator. updateIndicator rebuilds every dot and highlights the
 * dot at the current index. setCount sets how many dots are drawn. addTitle and clearTitles fill
 * and empty the title list that is looked up by page index.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class BannerIndicatorView extends LinearLayout implements GalleryLayout.OnScrollToScreenListener {
    private Context context;
    private int count;
    private TextView picTitle;

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onScreenChanged(int screen) {
        updateIndicator(screen);
    }

    public void updateIndicator(int currentScreen) {
        // Every update discards the old dots and builds count new ones, so a new count takes
        // effect on the next update.
        this.removeAllViews();
        // The title is only shown when titles has an entry at currentScreen; setPicTitle must
        // be called first.
        if (currentScreen >= 0 && currentScreen < titles.size()) {
            picTitle.setText(titles.get(currentScreen));
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            // If currentScreen is outside 0..count-1, every dot gets the unselected drawable.
            if (currentScreen == i) {
                imageView.setImageResource(R.drawable.circle_selected);
            } else {
                imageView.setImageResource(R.drawable.circle);
            }
            imageView.setLayoutParams(new LayoutParams(1, 0));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, not dp, so adjacent dots are 16 px apart on any screen.
            lp.leftMargin = 8;
            lp.rightMargin = 8;

            imageView.setLayoutParams(lp);
            this.addView(imageView);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPicTitle(TextView picTitle) {
        this.picTitle = picTitle;
    }

    /**
     * Holds the titles in page order, so the title at index i belongs to screen i.
     */
    private List<String> titles = new ArrayList<>();

    public void addTitle(String title) {
        titles.add(title);
    }

    public void clearTitles() {
        titles.clear();
    }
}
