/*
 * Decides whether a newer app build exists and, if so, offers to download and install it. The
 * server's CheckInfo must be stored with setCheckInfo first; until then checkForUpdate does
 * nothing and hasNewVersion returns false. Confirming the dialog queues one APK download into the
 * app's external files directory. When the download completes, the system installer opens through
 * a FileProvider URI.
 */
package cn.pririrex.www.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import cn.pririrex.www.events.LoginEvent2;
import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.MessageDialog;

import com.app.vipc.R;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

import java.io.File;

public class UpdateChecker {

    /**
     * Lazily created singleton; volatile makes the double-checked locking in getInstance publish a
     * fully built instance.
     */
    private static volatile UpdateChecker instance = null;

    private CheckInfo checkInfo;

    /**
     * Static, so the id of the last queued download is shared by every update dialog the singleton
     * shows.
     */
    private static int downloadId = 0;

    public static UpdateChecker getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    public void checkForUpdate(final Context context, boolean showToast) {
        if (checkInfo == null) {
            return;
        }
        int versionCode = CommonUtils.getVersionCode(context);
        // When the server version is above the installed versionCode, LoginEvent2 is posted. The
        // dialog then shows when checkInfo.isUpdate() is true or showToast is set, while a silent
        // check with isUpdate() false shows nothing. A manual check with no newer version shows a
        // toast instead.
        if (checkInfo.getCurrentVersion() > versionCode) {
            de.greenrobot.event.EventBus.getDefault().post(new LoginEvent2());
            if (checkInfo.isUpdate()) {
                showUpdateDialog(context, checkInfo.getUpdateMsg(), checkInfo.getPackageUrl(), checkInfo.getCurrentVersion());
            } else if (showToast) {
                showUpdateDialog(context, checkInfo.getUpdateMsg(), checkInfo.getPackageUrl(), checkInfo.getCurrentVersion());
            }
        } else if (showToast) {
            ToastUtils.show(context.getApplicationContext(), "已是最新版本");
        }
    }

    private void showUpdateDialog(final Context context, String updateMsg, final String packageUrl, int currentVersion) {
        // An empty package URL shows a toast about downloading manually instead of opening a
        // dialog.
        if (StringUtils.isEmpty(packageUrl)) {
            ToastUtils.show(context.getApplicationContext(), "下载地址异常，请到lotto.example官网下载最新客户端");
            return;
        }
        final MessageDialog builder = new MessageDialog(context, R.layout.dialog_update,
                android.R.style.Theme_Translucent_NoTitleBar);
        // The APK path joins the external files directory, the new version code and the channel
        // name, so version 120 on channel "abc" saves as lotto120-abc.apk.
        String savePath = context.getApplicationContext().getExternalFilesDir("") + "/" + "lotto" + currentVersion + "-" + CommonUtils.getUmengChannel(context) + ".apk";
        builder.setTitle("检测到新版本");
        builder.setPositiveText("更新");
        builder.setMessage(updateMsg);

        final com.thin.downloadmanager.ThinDownloadManager downloadManager = new com.thin.downloadmanager.ThinDownloadManager();

        Uri downloadUri = Uri.parse(packageUrl);
        Uri destinationUri = Uri.parse(savePath);
        com.thin.downloadmanager.DefaultRetryPolicy downloadListener = new com.thin.downloadmanager.DefaultRetryPolicy();
        final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
                .setRetryPolicy(downloadListener)
                .setDownloadContext("DownloadUpdate")
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Installation starts straight after the download, and installApk's result
                        // is ignored.
                        installApk(savePath, context.getApplicationContext());
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long l, long l1, int i) {

                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int i, String s) {
                        ToastUtils.show(context.getApplicationContext(), "下载出错，请稍后重试");
                    }
                });

        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onPositiveClick() {
                // 64: no queued download with this id
                if (downloadManager.query(downloadId) == 64) {
                    // The new id is kept, so another tap during the download finds it queued and
                    // doesn't add a second request.
                    downloadId = downloadManager.add(downloadRequest);
                    ToastUtils.show(context.getApplicationContext(), "正在下载中……");
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });

        builder.show();
    }

    public void setCheckInfo(CheckInfo checkInfo) {
        this.checkInfo = checkInfo;
    }

    public boolean hasNewVersion(Context context) {
        // Same comparison as checkForUpdate, without any UI or event.
        return checkInfo != null && checkInfo.getCurrentVersion() > CommonUtils.getVersionCode(context);
    }

    /**
     * Opens the installer only for a non-empty regular file and returns whether it did. The
     * content URI authority is the package name plus ".fileprovider", so a matching provider must
     * be declared. FLAG_ACTIVITY_NEW_TASK is needed because the caller passes the application
     * context, not an Activity, and the read grant lets the installer open the URI.
     */
    private static boolean installApk(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        boolean result = false;
        if (file != null && file.length() > 0 && file.exists() &&
                file.isFile()) {
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 这很重要
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            result = true;
        }
        return result;
    }
}
