/*
 * Runs the app's main screen: a radio-group tab bar whose selection lazily creates one fragment
 * per tab, shows it and hides the rest, plus a left drawer that tab fragments open through a
 * toolbar callback. onCreate adds only the live tab, then waits one second before starting
 * device-id, push, domain-config, update, statistics, push-switch, auto-login and advert work. Tab
 * fragments are held both in fields and in fragmentMap, and the map keys must match the keys used
 * when hiding. EventBus events drive push handling, login updates and a jump to the home tab.
 */
package cn.pririrex.www.functions;

import app.net.ApiClientManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import cn.pririrex.www.actions.UpdateChecker;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.AppExitHelper;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.Flags;
import cn.pririrex.www.entities.PushMessageInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.HomeRefreshEvent;
import cn.pririrex.www.events.ItemClickEvent;
import cn.pririrex.www.events.LoginEvent2;
import cn.pririrex.www.events.PushMessageEvent;
import cn.pririrex.www.fragments.LiveLobbyFragment;
import cn.pririrex.www.functions.advertisement.MainAdActivity;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.circle.hot.CircleHotFragment;
import cn.pririrex.www.functions.home.MainFragment;
import cn.pririrex.www.functions.home.lottery.MainLotteryFragment;
import cn.pririrex.www.functions.home.lotteryresult.ResultNewLobbyFragement;
import cn.pririrex.www.functions.home.topnews.MainTopNewsFragment;
import cn.pririrex.www.functions.left_side_menu.LeftSideMenu;
import cn.pririrex.www.greendao.MainAdInfo;
import cn.pririrex.www.greendao.MainAdInfoDao;
import cn.pririrex.www.greendao.cache.AdInfoCache;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.manager.WebConfigCache;
import cn.pririrex.www.receiver.NotificationClickReceiver;
import cn.pririrex.www.service.GeTuiIntentService;
import cn.pririrex.www.service.GeTuiPushService;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.DebouncedClickListener;
import cn.pririrex.www.utils.MessageDialog;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives tab changes from the radio group and drawer-toggle requests from the tab fragments'
 * toolbars.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ToolbarLeftIconClickListener {

    /**
     * Tab codes passed to switchTab and kept in currentTab; onCheckedChanged maps each radio id to
     * one of them.
     */
    public static final int TAB_MAIN = 1; // 首页
    public static final int TAB_LOTTERY = 2; // 彩票
    public static final int TAB_LIVE = 3;
    public static final int TAB_RESULT = 4;
    public static final int TAB_CIRCLE = 5;

    /**
     * Tab bar; also used to post the toolbar wiring that must run after a fragment add is
     * committed.
     */
    private RadioGroup rg;

    private MainFragment mainFragment;
    private MainLotteryFragment lotteryFragment;
    private ResultNewLobbyFragement resultFragment;
    private LiveLobbyFragment liveFragment;
    private CircleHotFragment circleFragment;

    /**
     * Built on drawerLayout in onCreate, released and set to null in onDestroy.
     */
    private LeftSideMenu leftMenu;
    private DrawerLayout drawerLayout; // 侧滑菜单对应的layout
    /**
     * Starts at 0, so the first back press always shows the exit toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Created tab fragments by key; each key put here must equal the key switchTab later looks up
     * to hide that fragment.
     */
    private HashMap<String, Fragment> fragmentMap;
    /**
     * Opens push targets; built by handlePushIntent or, if a push event arrives first, by the
     * event handler.
     */
    private AppActionHandler pushHandler;
    /**
     * 退到后台超过刷新间隔后，回到应用时立即刷新数据
     */
    public static boolean wasInBackground = false;
    /**
     * Time of the last onUserLeaveHint; it belongs to this instance while wasInBackground is
     * static, so a recreated activity starts with 0 here.
     */
    private long leaveTime = 0L;
    /**
     * Cleared whenever tab a becomes checked and set after each tap on it, so only a tap on an
     * already selected home tab refreshes.
     */
    private boolean mainRefreshArmed = false;
    /**
     * Same scheme for the live tab; starts true and is cleared each time tab c becomes checked.
     */
    private boolean liveRefreshArmed = true;
    /**
     * Static and public; updated on every switchTab call and TAB_LIVE until the first one.
     */
    public static int currentTab = TAB_LIVE;
    public static final String PUSH_MESSAGE_EXTRA = "pushMessage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        adjustForStatusBar(R.id.root);

        rg = (RadioGroup) findViewById(R.id.tabs_rg);
        // When CheckManager reports the check state, tabs b, d and e are hidden.
        if (CheckManager.getInstance().isUnderCheck(getApplicationContext())) {
            query.id(R.id.tab_rb_b).visibility(View.GONE);
            query.id(R.id.tab_rb_d).visibility(View.GONE);
            query.id(R.id.tab_rb_e).visibility(View.GONE);
        }
        rg.setOnCheckedChangeListener(this);

        // Push setup failures are printed and ignored so the rest of onCreate still runs.
        try {
            initPush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化侧滑菜单
        // 侧滑套页面
        drawerLayout = (DrawerLayout) findViewById(R.id.root);
        leftMenu = new LeftSideMenu(drawerLayout);

        if (savedInstanceState != null) {
            // Fragments restored by the system are dropped, since the tabs are created afresh below.
            FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) cleanup.remove(restored);
            }
            // Committed before the add in addFragment, so the removals are applied first.
            cleanup.commit();
        }
        // The live tab is the only fragment added at launch; its key must match the
        // "LiveLobbyFragment" lookups in switchTab.
        fragmentMap = new HashMap<>();
        liveFragment = new LiveLobbyFragment();
        fragmentMap.put("LiveLobbyFragment", liveFragment);
        addFragment(liveFragment);

        // The add is committed asynchronously, so the drawer callback is wired after 500 ms, and
        // only if the fragment is attached by then.
        drawerLayout.postDelayed(new Runnable(){

            @Override
            public void run() {
                if (liveFragment != null && liveFragment.isAdded()) {
                    liveFragment.setToolbarLeftIconClickListener(MainActivity.this);
                }
            }
        }, 500);

        final RadioButton actionButton = (RadioButton) findViewById(R.id.tab_rb_c);
        // Index 1 of getCompoundDrawables is the top drawable; its current state must be an
        // AnimationDrawable or this cast throws.
        final AnimationDrawable animation = (AnimationDrawable) actionButton.getCompoundDrawables()[1].getCurrent();
        // performClick toggles the check, running onCheckedChanged, before this listener; so the
        // tap that selects the live tab finds liveRefreshArmed just cleared and only switches,
        // while a later tap on the checked tab finds it true and reloads.
        actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (liveFragment != null && liveFragment.isAdded()) {
                    if (liveRefreshArmed) {
                        // Stopping first makes start replay from the first frame; the animation is
                        // restarted once more 360 ms later.
                        animation.stop();
                        animation.start();

                        drawerLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animation.stop();
                                animation.start();
                            }
                        }, 360);
                        liveFragment.reloadCurrentTab();
                    }
                    // Rearmed after every tap while the fragment is attached, including the
                    // selecting tap.
                    liveRefreshArmed = true;
                }
            }
        });

        // Startup work waits one second after onCreate; loadVid is called first so its request is
        // enqueued before the others.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 先加载vid
                loadVid();
                handlePushIntent();
                loadDomainConfig();
                UpdateChecker.getInstance().checkForUpdate(MainActivity.this, false);
                uploadStatistics();
                syncPushSwitch();
                new AuthManager().autoLogin(getApplicationContext());
                loadHomeAdvert();
            }
        }, 1000);

        // Enables the onEventMainThread handlers below; undone in onDestroy.
        EventBus.getDefault().register(this);
        showFeedbackDialog();
    }

    /**
     * 检测到启动应用的次数是第三次，就弹出反馈窗口
     */
    private void showFeedbackDialog() {
        // Each onCreate counts as one launch; the stored count keeps growing past 3 and isn't
        // reset here, so the dialog appears only on the third launch.
        int launchTimes = PrefsUtils.getInt(getApplicationContext(), "open_times", 0);

        launchTimes++; // 启动次数+1
        if (launchTimes == 3) {
            // Not cancelable, so it closes only through its two buttons.
            final MessageDialog dialog = new MessageDialog(this, R.layout.dialog_good_used, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.infoTv1).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Opens the feedback page in the in-app browser, then closes the dialog.
                    v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.FEED_BACK));
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.infoTv2).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Saved whether or not the dialog was shown, so every launch is counted once.
        PrefsUtils.putInt(getApplicationContext(), "open_times", launchTimes);
    }

    /**
     * Two back presses within one second exit. Example: a press at 10,000 ms toasts and records
     * 10,000; a second at 10,800 ms gives 800, not over 1000, so the app exits; at 11,200 ms it
     * would toast again.
     */
    public void confirmExit() {
        // 点击两次退出
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            ToastUtils.show(MainActivity.this, getString(R.string.exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            /**
             * 通过点击通知跳转的标记
             */
            NotificationClickReceiver.pendingFlag = 0;
            AppExitHelper.exit(this);
            this.finish();
        }
    }

    /**
     * A non-empty vid cached in preferences is copied into the user and saved; otherwise one is
     * fetched and stored in both the user and preferences, so later launches skip the request.
     */
    private void loadVid() {
        String vid = PrefsUtils.getString(MainActivity.this, "vid");
        if (vid != null && !"".equals(vid)) {
            User user = UserManager.getInstance().getUser();
            user.setVId(vid);
            UserManager.getInstance().saveUser(user);
        } else {
            ApiClientManager.getInstance().getUserService().fetchVid().enqueue(new ResponseCallback<VidInfo>() {
                @Override
                protected void onSuccess(Response<VidInfo> response) {
                    super.onSuccess(response);
                    String vid = response.body().getVid();

                    User user = UserManager.getInstance().getUser();
                    user.setVId(vid);
                    UserManager.getInstance().saveUser(user);

                    PrefsUtils.putString(MainActivity.this, "vid", vid);
                }
            });
        }
    }

    /**
     * 上传设备统计数据
     */
    private void uploadStatistics() {
        // Posts device model, OS version, app version, channel and device id; the reply and any
        // failure are ignored.
        HashMap<String, String> params = new HashMap<>();

        params.put("model", android.os.Build.MODEL);
        params.put("sys_version", Build.VERSION.RELEASE);
        params.put("soft_version", CommonUtils.getVersionName(this));
        params.put("channel", CommonUtils.getUmengChannel(this));
        params.put("imei", CommonUtils.getDeviceId2(this));

        ApiClientManager.getInstance().getUserService().postStatistics(params).enqueue(new Callback<StatisticsInfo>() {
            @Override
            public void onResponse(Call<StatisticsInfo> call, Response<StatisticsInfo> response) {
                // nothing
            }

            @Override
            public void onFailure(Call<StatisticsInfo> call, Throwable t) {
                // nothing
            }
        });
    }

    /**
     * Fetches the web domain config under "domain-beta" for beta builds and "domain" otherwise,
     * also falling back to "domain" when the beta check throws; the current time in ms is sent
     * with the key.
     */
    private void loadDomainConfig() {
        long time = System.currentTimeMillis();
        String key;
        try {
            key = CommonUtils.isBeta(getApplicationContext()) ? "domain-beta" : "domain";
        } catch (Exception e) {
            e.printStackTrace();
            key = "domain";
        }
        ApiClientManager.getInstance().getTesService().getWebConfig(key, time).enqueue(new Callback<WebConfig>() {
            @Override
            public void onResponse(Call<WebConfig> call, Response<WebConfig> response) {
                // Only a successful response replaces the cached config; failures leave
                // WebConfigCache untouched by this call.
                if (response.isSuccessful()) {
                    WebConfig dimain = response.body();
                    WebConfigCache.getInstance().saveConfig(dimain);
                }
            }

            @Override
            public void onFailure(Call<WebConfig> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before leftMenu is set to null keeps the login handler, which calls
        // leftMenu, from running after the menu is gone.
        EventBus.getDefault().unregister(this);

        leftMenu.release();
        leftMenu = null;

    }

    /**
     * Opens the target of a push message passed in the launch intent under PUSH_MESSAGE_EXTRA; any
     * exception, such as extras that hold no push message, is printed and skipped.
     */
    private void handlePushIntent() {
        try {
            pushHandler = new AppActionHandler("", getApplicationContext(), null, 0);
            if (getIntent().getExtras() != null) {
                PushMessageInfo info = (PushMessageInfo) getIntent().getSerializableExtra(PUSH_MESSAGE_EXTRA);
                pushHandler.openLiveOrBrowser(info.getData().getType(), info.getData().getArguments().getItem0(), info.getData().getArguments().getItem1());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Push is initialized only when both permissions are granted, storage counting only on Android
     * M and later; otherwise permissions are requested instead. In both cases the intent service
     * is registered and client info uploaded, and exceptions reach onCreate's catch.
     */
    private void initPush() throws Exception {
        PackageManager pm = getPackageManager();
        boolean noStoragePermission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()) != PackageManager.PERMISSION_GRANTED;
        boolean noPhoneStatePermission = pm.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()) != PackageManager.PERMISSION_GRANTED;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && noStoragePermission) || noPhoneStatePermission) {
            requestStoragePermissions();
        } else {
            PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        }

        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);

        uploadClientInfo();

    }

    /**
     * A push event may arrive before the delayed handlePushIntent has built pushHandler, so it is
     * created here when missing; only type 1 opens its target, other types are ignored.
     */
    public void onEventMainThread(PushMessageEvent event) {
        try {
            if (pushHandler == null) {
                pushHandler = new AppActionHandler("", getApplicationContext(), null, 0);
            }

            PushMessageInfo info = event.getInfo();

            if (event.getType() == 1) {

                // 需要点开
                pushHandler.openLiveOrBrowser(
                        info.getData().getType(),
                        info.getData().getArguments().getItem0(),
                        info.getData().getArguments().getItem1());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传clientinfo
     */
    private void uploadClientInfo() {
        String clientId = PushManager.getInstance().getClientid(getApplicationContext());
        // Stays empty if the app name lookup throws; the other fields are read without a guard.
        String appName = "";
        try {
            appName = CommonUtils.getAppName(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appVersion = CommonUtils.getVersionName(getApplicationContext());
        String channel = CommonUtils.getUmengChannel(getApplicationContext());
        String imei = CommonUtils.getDeviceId2(getApplicationContext());

        // JSON body with client id, app name, version, channel and a fixed "android" platform; the
        // device id is passed as a separate argument and the reply is ignored.
        JsonObject jo = new JsonObject();
        jo.addProperty("clientId", clientId);
        jo.addProperty("appName", appName);
        jo.addProperty("appVersion", appVersion);
        jo.addProperty("channel", channel);
        jo.addProperty("platform", "android");

        ApiClientManager.getInstance().getPushService().uploadClientInfo(imei, jo).enqueue(new Callback<ClientInfoResponse>() {
            @Override
            public void onResponse(Call<ClientInfoResponse> call, Response<ClientInfoResponse> response) {
                if (response.isSuccessful()) {
                    // nothing
                }
            }

            @Override
            public void onFailure(Call<ClientInfoResponse> call, Throwable t) {
                // nothing
            }
        });
    }

    /**
     * Runs on each change of the checked tab, before the tapped button's own click listener, so
     * clearing the refresh flags here makes the selecting tap a plain switch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // 首页标签
        if (checkedId == R.id.tab_rb_a) {
            mainRefreshArmed = false;
        }

        // 直播标签
        if (checkedId == R.id.tab_rb_c) {
            liveRefreshArmed = false;
            // 点击直播tab时将文字改为‘刷新’
            ((RadioButton) query.id(R.id.tab_rb_c).getView()).setText("刷新");
        } else {
            ((RadioButton) query.id(R.id.tab_rb_c).getView()).setText("直播");
        }

        switch (checkedId) {
            case R.id.tab_rb_a:
                switchTab(TAB_MAIN);
                break;
            case R.id.tab_rb_b:
                switchTab(TAB_LOTTERY);
                break;
            case R.id.tab_rb_c:
                switchTab(TAB_LIVE);
                break;
            case R.id.tab_rb_d:
                switchTab(TAB_RESULT);
                break;
            case R.id.tab_rb_e:
                switchTab(TAB_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * 重写返回按钮行为
     */
    @Override
    public void onBackPressed() {
        // In landscape, back goes to the video player manager, with its errors printed; in
        // portrait it closes an open drawer or else runs the double-press exit.
        int currentScreenOrientation = getResources().getConfiguration().orientation;

        if (currentScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                VideoPlayerManager.getInstance().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                // 侧滑菜单打开 关闭之
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                confirmExit();
            }
        }
    }

    @Override
    public void onToolbarLeftIconClick() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // 侧滑菜单打开 关闭之
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so leftMenu's views can be
     * updated here.
     */
    public void onEventMainThread(LoginEvent2 loginEvent2) {
        leftMenu.showSettingRedPoint();
        // 登录后强制刷新一下消息中心
        MessageCenterManager.getInstance().setForceUnread(true);
    }

    /**
     * Server flags above 0 turn the user's push switch on; 0 or below turn it off, set on the user
     * object from UserManager.
     */
    private void syncPushSwitch() {
        final String imei = CommonUtils.getDeviceId2(getApplicationContext());
        ApiClientManager.getInstance().getPushService().getPushFlags(imei).enqueue(new ResponseCallback<Flags>() {
            @Override
            protected void onSuccess(Response<Flags> response) {
                super.onSuccess(response);
                Flags flags = response.body();
                int f = flags.getFlags();
                boolean pushSwitch = f > 0;
                User user = UserManager.getInstance().getUser();
                user.setPushSwitch(pushSwitch);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the drawer is open and a user is logged in, user info is refreshed on every
        // resume.
        if (drawerLayout.isDrawerOpen(GravityCompat.START) && UserManager.getInstance().isLoggedIn()) {
            UserInfoRefresher.refresh();
        }

        // Set by onUserLeaveHint. Example: if refreshInterval is 300,000 ms, resuming 400,000 ms
        // after leaving posts HomeRefreshEvent and clears the flag; resuming after 100,000 ms
        // leaves it set, so a later resume is measured from the same leaveTime.
        if (wasInBackground) {
            long interval = System.currentTimeMillis() - leaveTime;
            if (interval > MainTopNewsFragment.refreshInterval) {
                wasInBackground = false;
                EventBus.getDefault().post(new HomeRefreshEvent());
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        wasInBackground = true;
        leaveTime = System.currentTimeMillis();
    }

    /**
     * Adds the fragment to tab_content and, in the same transaction, hides every other fragment in
     * fragmentMap; the identity check keeps the new fragment, already in the map, from being
     * hidden.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, fragment);
        for (Fragment shown : fragmentMap.values()) {
            if (shown != fragment) transaction.hide(shown);
        }
        transaction.commit();
    }

    /**
     * 切换不同分页的页面
     */
    private void switchTab(int tab) {
        currentTab = tab;
        // Used only on the branch where the tab's fragment already exists.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tab) {
            case TAB_MAIN: {
                MobclickAgent.onEvent(getApplicationContext(), "v6_tab1");

                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    fragmentMap.put("MainFragment", mainFragment);

                    if (!mainFragment.isAdded()) {
                        addFragment(mainFragment);
                        rg.post(new Runnable() {
                            @Override
                            public void run() {
                                mainFragment.setToolbarLeftIconClickListener(MainActivity.this);
                            }
                        });
                        // The home tab's refresh listener is attached only when the home fragment
                        // is first created; from then on taps on the already selected home tab
                        // refresh top news.
                        findViewById(R.id.tab_rb_a).setOnClickListener(new DebouncedClickListener(){
                            @Override
                            public void onDebouncedClick(View v) {
                                if (mainFragment != null && mainFragment.isAdded()) {
                                    if (mainRefreshArmed) {
                                        mainFragment.refreshTopNews();
                                    }
                                    mainRefreshArmed = true;
                                }
                            }
                        });
                    }
                } else {
                    transaction.show(mainFragment);

                    if (liveFragment != null) {
                        transaction.hide(fragmentMap.get("LiveLobbyFragment"));
                    }

                    if (circleFragment != null) {
                        transaction.hide(fragmentMap.get("CircleHotFragment"));
                    }

                    if (lotteryFragment != null) {
                        transaction.hide(fragmentMap.get("MainLotteryFragment"));
                    }

                    if (resultFragment != null) {
                        transaction.hide(fragmentMap.get(ResultNewLobbyFragement.TAG));
                    }

                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case TAB_RESULT: {
                MobclickAgent.onEvent(getApplicationContext(), "v6_tab4");
                if (resultFragment == null) {
                    resultFragment = new ResultNewLobbyFragement();
                    fragmentMap.put(ResultNewLobbyFragement.TAG, resultFragment);

                    if (!resultFragment.isAdded()) {
                        addFragment(resultFragment);
                        rg.post(new Runnable() {
                            @Override
                            public void run() {
                                // The results fragment takes its drawer callback through
                                // setToolbarClickListener rather than the left-icon setter the
                                // other tabs use.
                                resultFragment.setToolbarClickListener(MainActivity.this);
                            }
                        });
                    }
                } else {
                    transaction.show(resultFragment);

                    if (mainFragment != null) {
                        transaction.hide(fragmentMap.get("MainFragment"));
                    }

                    if (circleFragment != null) {
                        transaction.hide(fragmentMap.get("CircleHotFragment"));
                    }

                    if (liveFragment != null) {
                        transaction.hide(fragmentMap.get("LiveLobbyFragment"));
                    }

                    if (lotteryFragment != null) {
                        transaction.hide(fragmentMap.get("MainLotteryFragment"));
                    }

                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case TAB_LIVE: {
                MobclickAgent.onEvent(getApplicationContext(), "v6_tab3");
                if (liveFragment == null) {
                    liveFragment = new LiveLobbyFragment();
                    fragmentMap.put("LiveLobbyFragment", liveFragment);

                    if (!liveFragment.isAdded()) {
                        addFragment(liveFragment);
                        rg.post(new Runnable() {
                            @Override
                            public void run() {
                                liveFragment.setToolbarLeftIconClickListener(MainActivity.this);
                            }
                        });
                    }
                } else {
                    transaction.show(liveFragment);

                    if (mainFragment != null) {
                        transaction.hide(fragmentMap.get("MainFragment"));
                    }

                    if (circleFragment != null) {
                        transaction.hide(fragmentMap.get("CircleHotFragment"));
                    }

                    if (lotteryFragment != null) {
                        transaction.hide(fragmentMap.get("MainLotteryFragment"));
                    }

                    if (resultFragment != null) {
                        transaction.hide(fragmentMap.get(ResultNewLobbyFragement.TAG));
                    }

                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case TAB_LOTTERY: {
                MobclickAgent.onEvent(getApplicationContext(), "v6_tab2");
                if (lotteryFragment == null) {
                    lotteryFragment = new MainLotteryFragment();
                    fragmentMap.put("MainLotteryFragment", lotteryFragment);

                    if (!lotteryFragment.isAdded()) {
                        addFragment(lotteryFragment);
                        rg.post(new Runnable() {
                            @Override
                            public void run() {
                                lotteryFragment.setToolbarLeftClickListener(MainActivity.this);
                            }
                        });
                    }
                } else {
                    transaction.show(lotteryFragment);

                    if (mainFragment != null) {
                        transaction.hide(fragmentMap.get("MainFragment"));
                    }

                    if (circleFragment != null) {
                        transaction.hide(fragmentMap.get("CircleHotFragment"));
                    }

                    if (liveFragment != null) {
                        transaction.hide(fragmentMap.get("LiveLobbyFragment"));
                    }

                    if (resultFragment != null) {
                        transaction.hide(fragmentMap.get(ResultNewLobbyFragement.TAG));
                    }

                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            case TAB_CIRCLE: {
                MobclickAgent.onEvent(getApplicationContext(), "v6_tab5");
                if (circleFragment == null) {
                    circleFragment = new CircleHotFragment();
                    fragmentMap.put("CircleHotFragment", circleFragment);

                    if (!circleFragment.isAdded()) {
                        addFragment(circleFragment);
                        rg.post(new Runnable() {
                            @Override
                            public void run() {
                                circleFragment.setToolbarLeftIconClickListener(MainActivity.this);

                            }
                        });
                    }
                } else {
                    transaction.show(circleFragment);

                    if (mainFragment != null) {
                        transaction.hide(fragmentMap.get("MainFragment"));
                    }

                    if (liveFragment != null) {
                        transaction.hide(fragmentMap.get("LiveLobbyFragment"));
                    }

                    if (resultFragment != null) {
                        transaction.hide(fragmentMap.get(ResultNewLobbyFragement.TAG));
                    }

                    if (lotteryFragment != null) {
                        transaction.hide(fragmentMap.get("MainLotteryFragment"));
                    }

                    transaction.commitAllowingStateLoss();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 加载首页广告图
     */
    private void loadHomeAdvert() {
        // Requests the "home-pop-frame" advert; nothing happens when the body has no content.
        ApiClientManager.getInstance().getSettingService().getAdvertBySpaceBySyn("home-pop-frame").enqueue(new ResponseCallback<AdvertInfo>() {
            @Override
            protected void onSuccess(Response<AdvertInfo> response) {
                super.onSuccess(response);
                if (response.body().getContent() != null) {
                    MainAdInfoDao mainAdInfoDao = MyApplication.getInstance().getDaoSession().getMainAdInfoDao();
                    String adId = response.body().getContent().getAid();
                    // 先到数据库中查询，若是没有这条记录则弹出，然后插入这条数据；如果有这条数据，且不是只弹一次、当天未弹过，则弹出并更新弹出日期
                    MainAdInfo mainAdInfo = AdInfoCache.getAdInfo(adId);
                    // With no stored record the advert is shown and a record saved; with a record
                    // it is shown again only if not one-time and its last date differs from
                    // today's, ignoring case, and then the date is updated. Example: freq 0 shows
                    // it once ever, any other freq at most once a day.
                    if (mainAdInfo == null) {
                        showAdvertDialog(response);
                        mainAdInfoDao.insert(buildAdvertRecord(response));
                    } else if (!mainAdInfo.isJustOnce() && !cai88.common.DateUtils.getCurrentDate().equalsIgnoreCase(mainAdInfo.getLastShowTime())) {
                        showAdvertDialog(response);
                        mainAdInfo.setLastShowTime(cai88.common.DateUtils.getCurrentDate());
                        mainAdInfoDao.update(mainAdInfo);
                    }
                }
            }
        });
    }

    @NonNull
    private MainAdInfo buildAdvertRecord(Response<AdvertInfo> response) {
        MainAdInfo mainAdInfo = new MainAdInfo();
        mainAdInfo.setAdId(response.body().getContent().getAid());
        // freq 0 marks the advert as one-time.
        mainAdInfo.setJustOnce(response.body().getContent().getFreq() == 0);
        mainAdInfo.setLastShowTime(cai88.common.DateUtils.getCurrentDate());
        return mainAdInfo;
    }

    /**
     * 显示广告
     */
    private void showAdvertDialog(final Response<AdvertInfo> response) {
        // Opens the advert screen 2 seconds later with the response body under "info"; AdvertInfo
        // must be Serializable or the cast throws, and overridePendingTransition(0,0) drops the
        // transition animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", (Serializable) response.body());
                startActivity(new Intent(MainActivity.this, MainAdActivity.class).putExtras(bundle));
                overridePendingTransition(0,0);
            }
        }, 2000);
    }

    /**
     * Type 1 checks the home tab, which fires onCheckedChanged and so switchTab(TAB_MAIN); if that
     * tab is already checked, no change fires.
     */
    public void onEventMainThread(ItemClickEvent event) {
        if (1 == event.getType()) {
            RadioButton mainTab = (RadioButton) findViewById(R.id.tab_rb_a);
            mainTab.setChecked(true);
        }
    }
}
