// Stands in for the yjPlay video library (not served): what a ManualPlayer reports about playback.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onPlayStart(long currPosition);

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    void isPlaying(boolean playWhenReady);

    void onPlayEnd();
}
