// Stands in for the yjPlay video library (not served): the player's view, with no video surface. It holds the
// preview image, the playback control view and, in it, the fullscreen button. Views laid out inside it in XML
// (the app's own controls) are moved into the playback control view.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoPlayerView extends FrameLayout {
    private final ImageView previewImage;
    private final FrameLayout playbackControlView;
    private final ImageView exoFullscreen;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playbackControlView = new FrameLayout(context);
        addView(playbackControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        exoFullscreen = new ImageView(context);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        playbackControlView.addView(exoFullscreen, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            playbackControlView.addView(child, playbackControlView.getChildCount() - 1);
        }
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public View getPlaybackControlView() {
        return playbackControlView;
    }

    public View getExoFullscreen() {
        return exoFullscreen;
    }
}
