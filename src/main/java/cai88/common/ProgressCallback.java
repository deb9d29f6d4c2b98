/*
 * Listener for integer progress updates.
 */
package cai88.common;

public interface ProgressCallback {
    public void onProgress(int progress);
}
