/*
 * Common base for the app's activities. onCreate locks portrait, tints the status bar with
 * getThemeColor(), creates the shared AQuery, styles any support action bar and reports the page
 * to MobclickAgent. onResume and onPause report to MobclickAgent and set
 * NotificationClickReceiver.activityState to 1 or 2, a static flag that every activity writes.
 * setupToolbar, called by subclasses after their content view is set, first runs
 * adjustForStatusBar so content draws under the status bar, then wires the layout's toolbar and
 * title view.
 */
package cn.pririrex.www.activities;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.events.RxBus;
import cn.pririrex.www.events.ScrollToTopEvent;
import cn.pririrex.www.receiver.NotificationClickReceiver;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;


/**
 * Provide some common function for app
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code sent with the permission request; the result comes back through
     * onRequestPermissionsResult carrying this value.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 0;
    protected TextView titleView;
    /**
     * Created in onCreate; subclasses use it for views, progress and ajax requests, so it is null
     * until super.onCreate has run.
     */
    protected AQuery query;
    protected SystemBarTintManager statusBarTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 友盟统计
        MobclickAgent.onResume(this);

        // A translucent status bar needs API 19; on older devices only the tint manager is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        statusBarTint = new SystemBarTintManager(this);
        statusBarTint.setStatusBarTintEnabled(true);
        // Subclasses override getThemeColor to change the tint, and it must return a colour
        // resource id.
        statusBarTint.setStatusBarTintResource(getThemeColor());
        query = new AQuery(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Any failure while styling the action bar is caught and ignored, so onCreate still
        // completes.
        try {
            final ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.back_btn);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.indicatorBg)));
                customizeActionBar(supportActionBar);
                supportActionBar.setElevation(0);
            }
        } catch (Exception e) {
        }
        NotificationClickReceiver.activityState = 1;
    }

    public int getThemeColor() {
        return R.color.NewRedTheme;
    }

    /**
     * Add some custom view to the ActionBar
     */
    protected void customizeActionBar(ActionBar bar) {
        bar.setCustomView(R.layout.layout_action_bar_blank);
        bar.setDisplayShowCustomEnabled(true);
        // Tapping the custom bar area posts a ScrollToTopEvent on the RxBus for any subscriber to
        // handle.
        bar.getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new ScrollToTopEvent());
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        NotificationClickReceiver.activityState = 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        NotificationClickReceiver.activityState = 1;
    }

    protected void showProgressBar() {
        GoogleProgressBar bar = (GoogleProgressBar) findViewById(R.id.progressBar);
        // AQuery shows this bar while its next ajax request runs; the layout must contain
        // R.id.progressBar.
        query.progress(bar);
    }

    public void requestStoragePermissions() {

        String[] PERMISSIONS_STORAGE = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Turns off the tint and moves the root view up by lowering its top margin, by API level. On
     * 19 it subtracts the status bar height and then 7.5 dp; below 19 it subtracts only 7.5 dp. On
     * 21 and above it subtracts the status bar height and makes the window draw a transparent
     * status bar over the content. The root's layout params must be FrameLayout.LayoutParams or
     * the cast throws ClassCastException. Each call subtracts again.
     */
    public void adjustForStatusBar(int rootId) {
        statusBarTint.setStatusBarTintEnabled(false);
        //如果是最顶层Layout,需要设置上边距
        final View root = findViewById(rootId);
        final FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            rootLayoutParams.topMargin -= CommonUtils.getStatusBarHeight(MyApplication.appContext);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            rootLayoutParams.topMargin -= CommonUtils.dpToPx(getApplicationContext(), 7.5);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0及以上：状态栏透明，根布局上边距减去状态栏高度
            rootLayoutParams.topMargin -= CommonUtils.getStatusBarHeight(MyApplication.appContext);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public Toolbar setupToolbar(String title, Toolbar.OnMenuItemClickListener listener, int menuId, boolean showBackButton, int rootId) {

        // Runs before the toolbar lookup, so the margin changes even when the layout has no
        // R.id.toolbar; in that case null is returned.
        adjustForStatusBar(rootId);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (listener != null) { //设置菜单项的点击监听
                toolbar.setOnMenuItemClickListener(listener);
            }
            // A value of 0 or less means no menu is inflated.
            if (menuId > 0) {
                toolbar.inflateMenu(menuId);
            }
            if (showBackButton) {
                toolbar.setNavigationIcon(R.drawable.back_btn);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity.this.onBackPressed();
                    }
                });
            }
        }
        // titleView is kept for setToolbarTitle, which does nothing when the layout has no
        // R.id.toolbar_title.
        titleView = (TextView) findViewById(R.id.toolbar_title);
        if (titleView != null) { //设置标题
            titleView.setText(title);
        }
        return toolbar;
    }

    public void setToolbarTitle(String title) {
        if(titleView != null) {
            titleView.setText(title);
        }
    }

}
