/*
 * Builds the identity parameters that requests carry from UserManager's user and account, and
 * offers screen helpers for login, notification settings, confirmation and post deletion.
 * Signed-out users give an empty user id and token. startLogin and the settings dialog add
 * FLAG_ACTIVITY_NEW_TASK when handed a non-activity context. The delete dialog calls the community
 * service on the IO scheduler and handles the answer on the main thread.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.net.ApiClientManager;
import app.net.ApiService;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.DeletePostEvent;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The user's request parameters, login and the small dialogs several screens share.
 */
public class CommonHelper {

    public static String getUserVid() {
        // Expects UserManager to always hold a User; the vid itself may still be null if it was
        // never set.
        return UserManager.getInstance().getUser().getVId();
    }

    public static String getUserId() {
        UserAccount account = UserManager.getInstance().getUserAccount();
        // An empty string, not null, when nobody is signed in.
        return account == null ? "" : account.get_id();
    }

    public static String getUserToken() {
        UserAccount account = UserManager.getInstance().getUserAccount();
        return account == null ? "" : account.getToken();
    }

    /**
     * The parameters every request carries: visitor id, user id and token when signed in, device,
     * app and channel.
     */
    public static Map<String, String> getRequestParams(Context context) {
        // A LinkedHashMap keeps insertion order, so the cookie string built from it always lists
        // vid first and version last.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("vid", getUserVid());
        // uid and utk are sent only when signed in, so signed-out requests carry five keys.
        if (UserManager.getInstance().isLoggedIn()) {
            params.put("uid", getUserId());
            params.put("utk", getUserToken());
        }
        params.put("imei", CommonUtils.getDeviceId2(context));
        params.put("app", MyApplication.appName);
        params.put("chnl", CommonUtils.getUmengChannel(context));
        params.put("version", CommonUtils.getVersionName(context));
        return params;
    }

    /**
     * The request parameters as a cookie string: "vid=…; uid=…; …".
     */
    public static String getRequestParamString(Context context) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : getRequestParams(context).entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            // A null value is written as "vid=" rather than "vid=null"; signed out with vid "v1"
            // gives "vid=v1; imei=…; app=…; chnl=…; version=…".
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    public static void handleHttpError(Throwable e) {
        e.printStackTrace();
        // An HttpException means the server answered with an error status and gets the
        // server-error toast; any other throwable, such as a failed connection, gets the
        // network-error toast.
        ToastUtils.show(MyApplication.context, e instanceof HttpException ? "服务器出错，请稍后重试" : "网络出错，请稍后重试");
    }

    /**
     * Opens the login screen (activities.LoginActivity, named here so that this helper does not
     * pull the screens into everything that sends a request).
     */
    public static void startLogin(Context context) {
        // The activity is named by a string, so renaming or moving LoginActivity shows up only at
        // run time.
        Intent intent = new Intent().setClassName(context, "cn.pririrex.www.activities.LoginActivity");
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks the user to allow notifications and opens the app's settings page on yes.
     */
    public static void showNotificationSettingsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("开启通知后才能收到提醒，现在去开启吗？")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's own details page in system settings,
                        // where notifications can be turned on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * On positive, opens target, or closes the activity when target is null.
     */
    public static void showConfirmDialog(String title, String message, String positive, String negative,
                                         final Activity activity, final Class target) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity finishes in both cases: with a target that screen takes its
                        // place, without one the dialog just closes it.
                        if (target != null) {
                            activity.startActivity(new Intent(activity, target));
                        }
                        activity.finish();
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * On positive, deletes the post (a chat, type 1, or a plan) and closes the activity once the
     * server answers "ok"; the lists hear it through DeletePostEvent.
     */
    public static void showDeleteDialog(String title, String message, String positive, String negative,
                                        final Activity activity, final CircleBasePostItemInfo post) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Chats (type 1) and plans use different delete endpoints; the request
                        // runs on the IO scheduler and the answer arrives on the main thread.
                        ApiService service = ApiClientManager.getInstance().getCommunityService();
                        (post.getType() == 1 ? service.deleteChat(post.get_id()) : service.deleteSolution(post.get_id()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<ApiStatus>() {
                                    @Override
                                    public void call(ApiStatus status) {
                                        // Any other status does nothing: no event is posted and
                                        // the activity stays open.
                                        if ("ok".equals(status.getStatus())) {
                                            // The event is posted before finish, so the lists can
                                            // drop the post while this screen closes.
                                            EventBus.getDefault().post(new DeletePostEvent());
                                            activity.finish();
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // Errors only toast, and the activity stays open.
                                        handleHttpError(e);
                                    }
                                });
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }
}
