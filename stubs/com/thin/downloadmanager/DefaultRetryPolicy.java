// Stands in for ThinDownloadManager (not served): the retry policy a request has unless it is given another.
package com.thin.downloadmanager;

public class DefaultRetryPolicy implements RetryPolicy {
    private final int mTimeoutMs;
    private final int mMaxRetries;

    public DefaultRetryPolicy() {
        this(5000, 1);
    }

    public DefaultRetryPolicy(int timeoutMs, int maxRetries) {
        this.mTimeoutMs = timeoutMs;
        this.mMaxRetries = maxRetries;
    }

    @Override
    public int getCurrentTimeout() {
        return mTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        // Returns the maximum here, whereas ThinDownloadManager's policy returns the retries made
        // so far.
        return mMaxRetries;
    }
}
