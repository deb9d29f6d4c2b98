/*
 * Downloads a file into the public Downloads folder through the system DownloadManager. When built
 * with isApk, it also opens the package installer on the finished file. download enqueues the
 * request, stores its id and path, and registers a completion receiver once. The receiver ignores
 * other ids, unregisters itself and calls checkDownloadStatus. That method installs on success for
 * APKs and shows a toast on failure. Each call to download replaces the stored id and path, so
 * only the latest download is followed.
 */
package cn.pririrex.www.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.Environment;

import java.io.File;

public class ApkDownloader {
    /**
     * Selects both the APK MIME type on the request and the install step after a successful
     * download.
     */
    private boolean isApk;
    private DownloadManager downloadManager;
    /**
     * Id of the latest enqueued request; completion broadcasts that carry any other id are
     * ignored.
     */
    private long downloadId;
    /**
     * Built from the same folder and file name as the request's destination, so installApk opens
     * the file the DownloadManager wrote.
     */
    private String filePath;
    private Context context;
    /**
     * Keeps a repeated download call from registering the receiver twice, and keeps the receiver
     * from being unregistered twice.
     */
    private boolean receiverRegistered;

    public ApkDownloader(Context context, boolean isApk) {
        this.context = context;
        this.isApk = isApk;
    }

    public void download(String url, String title, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setTitle(title);
        request.setVisibleInDownloadsUi(true);

        if (isApk) {
            request.setMimeType("application/vnd.android.package-archive");
        }
        // Creates the Downloads folder if it is missing; the result is ignored, because mkdir also
        // returns false when the folder already exists.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        if (!receiverRegistered) {
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1 and is skipped like any other download's.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            if (receiverRegistered) {
                // Unregisters from the context stored at construction, which is the one used for
                // registering, not the receiver's context argument.
                ApkDownloader.this.context.unregisterReceiver(this);
                receiverRegistered = false;
            }
            checkDownloadStatus();
        }
    };

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, such as for a removed download, does nothing except close the cursor.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:

                    if (isApk)
                        installApk(filePath);
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtils.show(context, "\u4e0b\u8f7d\u5931\u8d25");
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    private boolean installApk(String filePath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        boolean result = false;
        // Returns false when the file is missing, empty or not a regular file. The authority must
        // match a FileProvider declared as the package name plus .fileprovider. The read grant
        // lets the installer open the content URI, and the new-task flag allows starting from a
        // non-Activity context.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            installIntent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                    "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(installIntent);
            result = true;
        }
        return result;
    }
}
