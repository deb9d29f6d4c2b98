// Stands in for ThinDownloadManager (not served): one file to fetch, where to write it and whom to tell.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    public enum Priority {
        LOW, NORMAL, HIGH
    }

    private final Uri mUri;
    private Uri mDestinationURI;
    private Priority mPriority = Priority.NORMAL;
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();
    private Object mDownloadContext;
    private DownloadStatusListenerV1 mStatusListener;

    /**
     * This stub keeps any Uri as given, null included, while ThinDownloadManager's constructor
     * rejects a null Uri and any Uri whose scheme is not http or https.
     */
    public DownloadRequest(Uri uri) {
        this.mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        this.mDestinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.mPriority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.mRetryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.mDownloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.mStatusListener = statusListener;
        return this;
    }

    public Uri getUri() {
        return mUri;
    }

    public Uri getDestinationURI() {
        return mDestinationURI;
    }

    public Priority getPriority() {
        return mPriority;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public Object getDownloadContext() {
        return mDownloadContext;
    }

    public DownloadStatusListenerV1 getStatusListener() {
        return mStatusListener;
    }
}
