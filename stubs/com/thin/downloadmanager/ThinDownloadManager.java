// Stands in for ThinDownloadManager (not served): downloads each added request through OkHttp on a background thread,
// trying again as its retry policy allows, and reports progress, completion and failure on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 1 << 3;
    public static final int STATUS_NOT_FOUND = 1 << 6;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastId = 0;

    public ThinDownloadManager() {
    }

    /**
     * Starts a new thread for every request and never reads its priority, unlike
     * ThinDownloadManager, which queues requests in order of priority on a fixed pool of
     * dispatcher threads.
     */
    public int add(final DownloadRequest request) {
        final int downloadId = ++lastId;
        statuses.put(downloadId, STATUS_PENDING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(downloadId, request);
            }
        }).start();
        return downloadId;
    }

    /**
     * STATUS_NOT_FOUND once the download has ended, or for an id never added.
     */
    public int query(int downloadId) {
        Integer status = statuses.get(downloadId);
        return status == null ? STATUS_NOT_FOUND : status;
    }

    private void download(int downloadId, DownloadRequest request) {
        statuses.put(downloadId, STATUS_RUNNING);
        RetryPolicy policy = request.getRetryPolicy();
        int timeout = policy == null ? 5000 : policy.getCurrentTimeout();
        // Treats the retry count as a fixed number of extra tries, each with the same timeout; in
        // ThinDownloadManager the policy counts the retries as they are made and can lengthen the
        // timeout after each one.
        int attempts = policy == null ? 1 : policy.getCurrentRetryCount() + 1;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        int errorCode = ERROR_HTTP_DATA_ERROR;
        String errorMessage = null;
        for (int i = 0; i < attempts; i++) {
            try {
                Response response = client.newCall(new Request.Builder().url(request.getUri().toString()).build()).execute();
                try {
                    if (response.isSuccessful()) {
                        save(request, response.body());
                        finish(downloadId, request, 0, null);
                        return;
                    }
                    // An answer other than success is not tried again.
                    errorCode = response.code();
                    errorMessage = response.message();
                    break;
                } finally {
                    response.close();
                }
            } catch (IOException e) {
                errorMessage = e.getMessage();
            }
        }
        finish(downloadId, request, errorCode, errorMessage);
    }

    private void save(final DownloadRequest request, ResponseBody body) throws IOException {
        final long total = body.contentLength();
        File file = new File(request.getDestinationURI().getPath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final long downloaded = done;
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress && request.getStatusListener() != null) {
                    lastProgress = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.getStatusListener().onProgress(request, total, downloaded, progress);
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
    }

    private void finish(final int downloadId, final DownloadRequest request, final int errorCode, final String errorMessage) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statuses.remove(downloadId);
                DownloadStatusListenerV1 listener = request.getStatusListener();
                if (listener == null) {
                    return;
                }
                if (errorCode == 0) {
                    listener.onDownloadComplete(request);
                } else {
                    listener.onDownloadFailed(request, errorCode, errorMessage);
                }
            }
        });
    }
}
