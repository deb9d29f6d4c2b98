package cai88.listener;

public interface NumbersCallback {
    /**
     * The view scrolled from (oldX, oldY) to (x, y).
     */
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
