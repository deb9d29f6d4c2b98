// Stands in for the yjPlay video library (not served): a player started by a tap on its preview image. Nothing is
// decoded: starting reports the start, then, posted on the main thread, the end, and the preview shows again.
// The fullscreen button turns the activity between landscape and portrait.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ManualPlayer {
    private final VideoPlayerView videoPlayerView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            end();
        }
    };
    private String title;
    private String playUri;
    private int tag;
    private VideoInfoListener videoInfoListener;
    private boolean playing = false;

    public ManualPlayer(final Activity activity, VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
        videoPlayerView.getPreviewImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayer();
            }
        });
        videoPlayerView.getExoFullscreen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean landscape = VideoPlayUtils.getOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlayUri(String uri) {
        this.playUri = uri;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The one listener; null removes it.
     */
    public void addVideoInfoListener(VideoInfoListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
    }

    public VideoPlayerView getVideoPlayerView() {
        return videoPlayerView;
    }

    public void startPlayer() {
        VideoPlayerManager.getInstance().setCurrentVideoPlayer(this);
        handler.removeCallbacks(endTask);
        playing = true;
        videoPlayerView.getPreviewImage().setVisibility(View.GONE);
        if (videoInfoListener != null) {
            videoInfoListener.onPlayStart(0);
            videoInfoListener.isPlaying(true);
        }
        handler.post(endTask);
    }

    private void end() {
        if (!playing) {
            return;
        }
        releasePlayers();
        if (videoInfoListener != null) {
            videoInfoListener.isPlaying(false);
            videoInfoListener.onPlayEnd();
        }
    }

    public void releasePlayers() {
        handler.removeCallbacks(endTask);
        playing = false;
        videoPlayerView.getPreviewImage().setVisibility(View.VISIBLE);
    }

    public void onPause() {
        releasePlayers();
    }

    public void onResume() {
    }

    public void onDestroy() {
        releasePlayers();
        VideoPlayerManager.getInstance().removeVideoPlayer(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
