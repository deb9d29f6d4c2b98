/*
 * Carries one URL string, fixed at construction, to the subscriber that opens it.
 */
package cn.pririrex.www.events;

/**
 * A link to open in the live room's player.
 */
public class WebLinkEvent {

    private final String url;

    public WebLinkEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
