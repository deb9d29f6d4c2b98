/*
 * Live-room signal built field by field through setters; status chooses how the address in signal
 * is opened, and the ad flag can be set but has no getter here.
 */
package cn.pririrex.www.entities;

/**
 * A video signal of a live room: title, address and status (0 opens the address in a browser, 1 in
 * the web page, 2 plays it, 3 the animation page); an advert signal carries the action a tap runs.
 */
public class SignalInfo {
    private String title;
    private String signal;
    /**
     * An int that defaults to 0, so a signal built without setStatus falls under status 0, the
     * browser route in the list above.
     */
    private int status;
    private boolean ad;
    private AppEntity app;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }
}
