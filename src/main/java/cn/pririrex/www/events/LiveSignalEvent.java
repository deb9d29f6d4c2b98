/*
 * Immutable event naming a stream and its title; playing says whether to play it.
 */
package cn.pririrex.www.events;

/**
 * A video signal to play in a live room.
 */
public class LiveSignalEvent {

    private final String playUri;
    private final String title;
    private final boolean playing;

    /**
     * Shorthand for the three-argument form with playing set to true.
     */
    public LiveSignalEvent(String playUri, String title) {
        this(playUri, title, true);
    }

    public LiveSignalEvent(String playUri, String title, boolean playing) {
        this.playUri = playUri;
        this.title = title;
        this.playing = playing;
    }

    public String getPlayUri() {
        return playUri;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlaying() {
        return playing;
    }
}
