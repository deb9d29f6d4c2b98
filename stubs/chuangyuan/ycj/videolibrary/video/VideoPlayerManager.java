// Stands in for the yjPlay video library (not served): keeps the one player that plays now, so starting another
// releases it, and passes the screen's lifecycle on to it.
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private ManualPlayer currentPlayer;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(ManualPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.releasePlayers();
        }
        currentPlayer = player;
    }

    void removeVideoPlayer(ManualPlayer player) {
        if (currentPlayer == player) {
            currentPlayer = null;
        }
    }

    public void onPause(boolean isRelease) {
        if (currentPlayer != null) {
            currentPlayer.onPause();
        }
    }

    public void onResume() {
        if (currentPlayer != null) {
            currentPlayer.onResume();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (currentPlayer != null) {
            currentPlayer.onConfigurationChanged(newConfig);
        }
    }

    /**
     * In landscape the player leaves fullscreen and back is used up (false); otherwise true.
     */
    public boolean onBackPressed() {
        if (currentPlayer != null && VideoPlayUtils.getOrientation(currentPlayer.getVideoPlayerView().getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
            currentPlayer.getVideoPlayerView().getExoFullscreen().performClick();
            return false;
        }
        return true;
    }
}
