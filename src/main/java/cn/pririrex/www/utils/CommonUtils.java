/*
 * Stateless static helpers in four groups: app and device information, text checks and formatting,
 * image loading through Glide, and view and fragment handling. Several flags come from preferences
 * read through PrefsUtils and from MyApplication's static fields. Their values therefore depend on
 * what the app stored there before the call.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ApiConstants;

import com.app.vipc.BuildConfig;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import rx.functions.Action1;

/**
 * App, device and view helpers shared by the screens.
 */
public class CommonUtils {

    // ---- app and device ----

    public static String getAppName(Context context) {
        return MyApplication.appName;
    }

    public static String getUmengChannel(Context context) {
        // The channel is MyApplication's static field, so it is whatever the app stored there at
        // start.
        return MyApplication.appChannel;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The build's own constant is the fallback if the package lookup throws.
            return BuildConfig.VERSION_CODE;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    /**
     * The device key the push and statistics servers know this device by.
     */
    public static String getDeviceId2(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null result becomes an empty string, so request parameters never carry null here.
        return id == null ? "" : id;
    }

    public static boolean isBeta(Context context) {
        return BuildConfig.DEBUG;
    }

    /**
     * Shown outside review mode (CheckManager's "IS_UNDER_CHECK_VIPC", true until checked).
     */
    public static boolean isAppWallEnabled(Context context) {
        // The default true keeps the wall hidden until the stored flag says the review check is
        // over.
        return !PrefsUtils.getBoolean(context, "IS_UNDER_CHECK_VIPC", true);
    }

    /**
     * Betting is off unless the server's settings show it (CheckManager's "IS_JINCAI_SHOWS").
     */
    public static boolean isBettingBanned(Context context) {
        // The default false counts betting as banned until the stored flag is true.
        return !PrefsUtils.getBoolean(context, "IS_JINCAI_SHOWS", false);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            // Only NameNotFoundException gives false; any package the manager can find returns
            // true.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean areNotificationsEnabled() {
        // Uses the application context, so it works from anywhere once MyApplication.context is
        // set.
        return NotificationManagerCompat.from(MyApplication.context).areNotificationsEnabled();
    }

    /**
     * Sends the device, system and network type to the statistics service, for requests that failed.
     */
    public static void reportDeviceInfo(Context context) {
        // The report text is the model, the release and the network type joined by single spaces.
        MobclickAgent.reportError(context, Build.MODEL + " " + Build.VERSION.RELEASE + " " + DeviceInfo.getNetworkType(context));
    }

    public static String readAssetFile(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        // The reader is closed by try-with-resources even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line, the last included, gets a trailing newline.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On IOException the text read so far is returned, which is empty if the file could
            // not be opened.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void openUrlInBrowser(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is always added, so any context, the application's included, can start the
        // browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- checks and text ----

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit: "10000000000" passes, while 12 digits or a
        // leading "+" fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean isValidJson(String json) {
        try {
            // An object is tried first, then an array, so "[1,2]" fails the first parse and passes
            // the second.
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(json);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    public static String joinStrings(String[] items, char separator) {
        StringBuilder sb = new StringBuilder();
        // An empty array gives "", and one item gives the item without a separator.
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }

    /**
     * A weekday (0 Sunday … 6 Saturday) as its Chinese character.
     */
    public static String weekdayChar(int weekday, Context context) {
        // weekday must be 0 to 6; other values throw StringIndexOutOfBoundsException from charAt.
        return String.valueOf("日一二三四五六".charAt(weekday));
    }

    public static String formatRelativeTime(Date date) {
        // Integer division truncates: 59 seconds is 0 minutes ("刚刚"), and a date in the future
        // gives a negative count, also "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Each step truncates: 150 minutes shows 2 hours, 47 hours shows 1 day.
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // From 30 days on, the absolute date is shown as year-month-day.
        return cai88.common.DateUtils.formatDate(date, "yyyy-MM-dd");
    }

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the cast rounds to nearest: 1.5 dp at density 3 is 4.5, giving 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    // ---- images ----

    /**
     * A path without "http" is taken as relative to the image server.
     */
    public static String completeImageUrl(String url) {
        // The test is "contains", so any url with "http" anywhere, https included, is kept as is;
        // "a/b.jpg" becomes IMAGE_SERVER + "/a/b.jpg", and null stays null.
        return url == null || url.contains("http") ? url : ApiConstants.IMAGE_SERVER + "/" + url;
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(completeImageUrl(url)).into(view);
    }

    public static void loadImageFullSize(ImageView view, String url) {
        // SIZE_ORIGINAL loads the image at its own pixel size instead of the view's size.
        Glide.with(view.getContext()).load(completeImageUrl(url)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(view);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, Drawable placeholder) {
        // The placeholder also serves as the error image, so a failed load shows the same
        // drawable.
        Glide.with(view.getContext()).load(completeImageUrl(url)).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Loads url and tags the view with the item (R.string.tag) and the url (R.string.urlTag), which
     * the image browser reads when the view is tapped.
     */
    public static void loadTaggedImage(ImageView view, Object item, String url, Drawable placeholder) {
        // The two tags use distinct keys, so the item and the url sit side by side on the view.
        view.setTag(R.string.tag, item);
        view.setTag(R.string.urlTag, url);
        loadImageWithPlaceholder(view, url, placeholder);
    }

    public static int getExifRotation(String path) {
        try {
            // Mirrored and transposed orientations fall through to 0, as do a missing tag and an
            // unreadable file.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // The same bitmap comes back for 0 degrees or null; otherwise a new rotated bitmap is made
        // and the original is left as is.
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // true turns on filtering while the pixels are rotated.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---- views ----

    public static void toggleKeyboard(boolean show, View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // Focus is requested first because the input method opens only for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromWindow(IBinder token, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * True when v is an EditText and the event lies outside it.
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX(), y = event.getY();
        // Points exactly on an edge count as inside; x and y are compared with the view's position
        // in its window.
        return x < location[0] || x > location[0] + v.getWidth() || y < location[1] || y > location[1] + v.getHeight();
    }

    public static boolean isAtTop(RecyclerView recyclerView) {
        // -1 asks about scrolling up; being unable to means the list is at its top, which also
        // holds for a list too short to scroll.
        return !recyclerView.canScrollVertically(-1);
    }

    /**
     * Calls action with the clicked view, ignoring clicks that follow within 700 ms.
     */
    public static void setDebouncedClickListener(View view, final Action1<Object> action) {
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                action.call(v);
            }
        });
    }

    public static void showServerErrorSnackbar(View view, View.OnClickListener retry) {
        // LENGTH_INDEFINITE keeps the bar until the retry action is tapped or it is dismissed.
        android.support.design.widget.Snackbar.make(view, "服务器开小差了", android.support.design.widget.Snackbar.LENGTH_INDEFINITE)
                .setAction("重试", retry).show();
    }

    /**
     * Shows fragment in the container, sliding in, on the back stack. The screen under it is hidden, not
     * destroyed: Back shows it again as it was, without making its view (and running its initView) anew.
     */
    public static void replaceFragmentWithAnimation(FragmentManager fm, int containerId, Fragment fragment) {
        // The four animations are enter, exit, pop-enter and pop-exit, so going back slides the
        // same way as going forward.
        FragmentTransaction transaction = fm.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        Fragment current = fm.findFragmentById(containerId);
        if (current != null) {
            transaction.hide(current);
        }
        // add rather than replace keeps the hidden fragment's view alive; the null name leaves the
        // back-stack entry unnamed.
        transaction.add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
