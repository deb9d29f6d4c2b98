// Stands in for ThinDownloadManager (not served): how long a download may wait for the server and how often it is tried again.
package com.thin.downloadmanager;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();
}
