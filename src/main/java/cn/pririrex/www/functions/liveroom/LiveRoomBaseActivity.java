/*
 * Base screen for a match live room; subclasses supply the layout, pager pages, signal sources and
 * match data. Match info comes from loadMatchInfo's observable and is stored in matchInfo. It also
 * starts a periodic refresh whose period depends on match state; the same handler and task are
 * paused in onPause, reposted in onResume and dropped in onDestroy. Chat runs through a
 * LiveChatHelper that startChat creates, and the activity forwards its listener callbacks to
 * chatFragment, while sendComment turns the comment bar's text into a JSON message for the helper.
 * EventBus delivers reply and refresh events between onCreate's register and onDestroy's
 * unregister.
 */
package cn.pririrex.www.functions.liveroom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.utils.VideoPlayUtils;
import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import app.net.ApiClientManager;

import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.LiveReplyEvent;
import cn.pririrex.www.events.RefreshEvent;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.wallet.AdvertEntity;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.image_browser.PhotoView;
import cn.pririrex.www.functions.liveroom.bet.LiveBetFragment;
import cn.pririrex.www.functions.liveroom.chat.ChatRoomFragment;
import cn.pririrex.www.manager.RecordListView;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.ShareDialog;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import cn.pririrex.www.utils.SimpleSubscriber;

public abstract class LiveRoomBaseActivity extends BaseActivity implements LiveChatBaseFragment.ChatRequestListener, LiveMessageSelectionView.OnMessageTypeSelectedListener, RecordListView {
    public static final String MATCH_ID_KEY = "matchId";
    public static final String TYPE_KEY = "type";
    public static final String BASKETBALL = "basketball";
    public static final String FOOTBALL = "football";
    public static final String TICAI = "ticai";
    public static final String FUCAI = "fucai";
    public static final String OTHER = "other";
    public static final String MATCH_STATE_KEY = "matchState";
    protected final int orientationLandscape = Configuration.ORIENTATION_LANDSCAPE;
    protected final int orientationPortrait = Configuration.ORIENTATION_PORTRAIT;
    protected boolean exitingFullScreen = false;
    protected LiveChatHelper chatHelper;
    protected ChatRoomFragment chatFragment;
    protected LiveBetFragment betFragment;
    protected ViewPager viewPager;
    protected Toolbar toolbar;
    protected TextView badgeText;
    protected View playerRoot;
    protected VideoPlayerView playerView;
    protected TextView statusText;
    protected TextView sourceText;
    protected EditText commentInput;
    protected TextView replyHint;
    protected ImageView markIcon;
    protected TextView markText;
    protected ShareDialog shareDialog;
    protected SlidingTabLayout tabLayout;
    private PopupWindow morePopup;
    /**
     * Pending reply target, holding "n" (nickname) and "vid", set by a LiveReplyEvent and cleared
     * by clearReply after a send or a back press; while set, sendComment attaches it under
     * "reply".
     */
    private JSONObject replyObject;
    /**
     * Period in milliseconds of the self-reposting refresh task; it stays 0 until startRefresh
     * first creates the task, and onResume reposts with it.
     */
    protected int refreshInterval = 0;
    /**
     * True while the send button is faded in; the text watcher and the animator's end listener
     * read it to decide whether to fade in or to hide the button.
     */
    protected boolean replyBoxShown = false;
    protected final String liveUrl = "https://lottery.example/live/";
    protected boolean isLive = true;
    protected ManualPlayer player;

    protected boolean roomSetUp = false;
    /**
     * Set once showItem receives a usable ad and cleared by showError; page changes only toggle
     * the live-and-chat ad while it is true.
     */
    private boolean adShown = false;

    protected boolean chatStarted = false;
    /**
     * Becomes true at the end of setupCommentBar; until then updateFooter never makes the footer
     * visible.
     */
    protected boolean commentEnabled = false;
    /**
     * Only ever set to true, by setChatClosed(true); updateFooter then keeps the match-end banner
     * visible on footer pages.
     */
    protected boolean chatClosed = false;
    /**
     * Pages at or before this index show the live-and-chat ad and the match-end footer; later
     * pages hide them.
     */
    protected int chatTabIndex;
    protected int currentPageIndex;

    protected LiveMatchInfo matchInfo;
    protected Handler refreshHandler;
    protected Runnable refreshTask;

    // signal status of an entry that opens an in-app action
    private final int APP_ACTION_STATUS = 888;
    /**
     * Set through setLoginRequired; when true, touching the comment input while logged out opens
     * the login screen instead of focusing the input.
     */
    private boolean chatLoginRequired = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout is installed before any lookup below, so every id found here must
        // exist in the layout that initLayout provides.
        initLayout();

        playerRoot = findViewById(R.id.playerRoot);

        playerView = findViewById(R.id.detail_player);
        sourceText = playerView.getPlaybackControlView().findViewById(R.id.videoSource);
        sourceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLiveSignal();
            }
        });

        // The player wraps the same detail_player view that playerView holds, so both refer to one
        // video surface.
        player = new ManualPlayer(this, (VideoPlayerView) this.findViewById(R.id.detail_player));
        playerView.getPlaybackControlView().findViewById(R.id.exitFullScreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before onExitFullScreen so the subclass hook can tell that the
                // exit came from this button; in landscape the library's own fullscreen toggle is
                // clicked afterwards to rotate back.
                exitingFullScreen = true;
                onExitFullScreen();
                if (VideoPlayUtils.getOrientation(LiveRoomBaseActivity.this) == orientationLandscape)
                    player.getVideoPlayerView().getExoFullscreen().performClick();
            }
        });

        toolbar = setupToolbar("", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // While the player is visible, any menu tap only closes the video and the tap is
                // consumed; otherwise only the right action with loaded match info opens the
                // overflow popup, and every other case returns false so the toolbar handles it.
                boolean interruptEvent = true;
                if (playerRoot.getVisibility() == View.VISIBLE) {
                    showVideoView();
                } else {
                    if (null != matchInfo) {
                        switch (item.getItemId()) {
                            case R.id.action_right1:
                                showMorePopup();
                                return interruptEvent;
                            default:
                                break;
                        }
                    }
                    interruptEvent = false;
                }
                return interruptEvent;
            }
        }, R.menu.menu_live_room, true, R.id.liveRoomRoot);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomBaseActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.toolbarRoot).setBackgroundResource(R.color.Transparent);
        findViewById(R.id.toolbarRoot).findViewById(R.id.topView).setBackgroundResource(R.color.Transparent);

        // Registration lets the two onEventMainThread methods receive RefreshEvent and
        // LiveReplyEvent; it is undone in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        statusText = findViewById(R.id.tv_status);

        WeakReference<LiveRoomBaseActivity> liveRoomActivityReference = new WeakReference<LiveRoomBaseActivity>(this);
        shareDialog = new ShareDialog((Activity) liveRoomActivityReference.get());

        // The universal ad's close button only hides the banner; loadAd shows it again on the next
        // activity creation.
        query.id(R.id.adInUniversalClose).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                query.id(R.id.adInUniversal).visibility(View.GONE);
            }
        });
        loadAd();
    }

    protected abstract void initLayout();

    /**
     * Hides the video area, brings the toolbar back and releases the player, so showing the video
     * again needs a fresh playback start.
     */
    protected void showVideoView() {
        playerRoot.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);

        if (player != null)
            player.releasePlayers();
    }

    @Override
    public void onBackPressed() {
        // Back closes fullscreen video first by toggling the fullscreen control, finishes the
        // activity when the video is shown in portrait, then cancels a pending reply, and only
        // otherwise falls back to the default back handling.
        if (player != null && playerRoot.getVisibility() == View.VISIBLE) {
            if (VideoPlayUtils.getOrientation(this) == orientationLandscape) {
                player.getVideoPlayerView().getExoFullscreen().performClick();
            } else {
                this.finish();
            }
        } else if (null != replyObject) {
            clearReply();
        } else {
            super.onBackPressed();
        }
    }

    protected abstract void onExitFullScreen();

    @Override
    protected void onPause() {
        super.onPause();
        // The player and the refresh loop are paused together; stopRefresh keeps the handler and
        // task so onResume can repost them.
        try {
            if (player != null)
                player.onPause();
            stopRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Playback resumes only while the video area is shown, so a hidden, released player is
            // not restarted.
            if (player != null && playerRoot.getVisibility() == View.VISIBLE)
                player.onResume();

            // resume refreshing data
            if (null != refreshHandler && null != refreshTask) {
                // Removing first guarantees a single pending copy of the self-reposting task, so
                // the refresh does not run twice as often after a resume.
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.postDelayed(refreshTask, refreshInterval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The chat helper is released and dropped so no further callbacks reach this activity.
            if (null != chatHelper)
                chatHelper.release();
            chatHelper = null;

            // stop refreshing data
            if (null != refreshHandler && null != refreshTask) {
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler = null;
                refreshTask = null;
            }

            de.greenrobot.event.EventBus.getDefault().unregister(this);

            if (player != null)
                player.onDestroy();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player handles the rotation first; the signal source button is then hidden in
        // landscape and shown in portrait.
        if (player != null)
            player.onConfigurationChanged(newConfig);

        if (VideoPlayUtils.getOrientation(LiveRoomBaseActivity.this) == orientationLandscape) {
            sourceText.setVisibility(View.GONE);
        } else {
            sourceText.setVisibility(View.VISIBLE);
        }

        super.onConfigurationChanged(newConfig);
    }

    // activity functions

    protected void playStream(SignalInfo errorSignal) {
        getSignalCall().enqueue(new SignalDialogCallback(this, errorSignal));
    }

    protected abstract Call<List<SignalInfo>> getSignalCall();

    /**
     * Looks up the "live-signal" ad space before asking the subclass to play: a usable ad becomes
     * a SignalInfo marked as ad with status APP_ACTION_STATUS, and any error, failed call or
     * exception, such as a missing body or content, passes null to playSignal instead.
     */
    protected void requestLiveSignal() {
        MobclickAgent.onEvent(getApplicationContext(), "v6_live_video_button");
        ApiClientManager.getInstance().getSettingService().getAdvertBySpaceBySyn("live-signal").enqueue(new ResponseCallback<AdvertInfo>() {
            @Override
            protected void onSuccess(Response<AdvertInfo> response) {
                super.onSuccess(response);
                try {
                    AdvertInfo advertInfo = response.body();
                    SignalInfo signalInfo = new SignalInfo();
                    signalInfo.setTitle(advertInfo.getContent().getTitle());
                    signalInfo.setAd(true);
                    signalInfo.setApp(advertInfo.getContent().getApp());
                    signalInfo.setStatus(APP_ACTION_STATUS);
                    playSignal(signalInfo);
                } catch (Exception e) {
                    playSignal(null);
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Response<AdvertInfo> response) {
                super.onError(response);
                playSignal(null);
            }

            @Override
            public void onFailure(Call<AdvertInfo> call, Throwable t) {
                super.onFailure(call, t);
                playSignal(null);
            }
        });
    }

    protected abstract void playSignal(SignalInfo signalFromAd);

    /**
     * Hook for subclasses whose response needs different unpacking; by default it returns the
     * response body as the list.
     */
    protected List<SignalInfo> parseSignals(Response<List<SignalInfo>> response) {
        return response.body();
    }

    /**
     * Dispatches the chosen signal by its status: 0 opens the signal URL in an external browser
     * only when it is non-empty and contains "http", 1 opens it in the in-app web view, 2 goes to
     * the subclass's openSignal, APP_ACTION_STATUS opens the ad's in-app action with its type and
     * two arguments, and any other status does nothing. The index must be valid for the list, as
     * the dialog's click index is.
     */
    protected void handleSignal(List<SignalInfo> signals, int index) {
        switch (signals.get(index).getStatus()) {
            case 0:
                try {
                    if (!StringUtils.isEmpty(signals.get(index).getSignal()) && signals.get(index).getSignal().contains("http")) {
                        CommonUtils.openUrlInBrowser(signals.get(index).getSignal(), getApplicationContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                this.startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", signals.get(index).getSignal()));
                break;
            case 2:
                this.openSignal(signals.get(index));
                break;
            case APP_ACTION_STATUS:
                try {
                    new AppActionHandler("", getApplicationContext(), null, 0).openLiveOrBrowser(signals.get(index).getApp().getType(), signals.get(index).getApp().getArguments().getItem0(), signals.get(index).getApp().getArguments().getItem1());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    protected abstract void openSignal(SignalInfo signalInfo);

    protected abstract CacheFragmentStatePagerAdapter createPagerAdapter(LiveMatchInfo info);

    protected void setupPager(final LiveMatchInfo info) {
        // Up to six pages on each side of the current one stay alive, so switching tabs keeps
        // their fragments.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(createPagerAdapter(info));
        // Tab setup is posted so it runs on a later pass of the main loop, after the adapter has
        // been attached; any failure there is logged and shown as a toast instead of crashing.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    setupTabs(info);

                    // The badge is set only for a positive chat count from the initial room info;
                    // later counts arrive through showRoomEntity.
                    if (null != info && info.getRoom() != null && info.getRoom().getChatCount() > 0) {
                        updateBadge(info.getRoom().getChatCount());
                    }
                } catch (Exception e) {
                    ToastUtils.show(getApplicationContext(), "直播间初始化失败，请重试");
                    e.printStackTrace();
                }
            }
        });

        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLiveSignal();
            }
        });
    }

    protected abstract int getMatchEndIndex();

    protected void setupTabs(final LiveMatchInfo info) {
        // Tabs are inflated from getTabLayoutId with R.id.tabText as their label, and the first
        // tab starts highlighted because no page-selected event fires for the initial page.
        tabLayout.setCustomTabIds(getTabLayoutId(), R.id.tabText);
        tabLayout.setShutDownLarge(true);
        tabLayout.setViewPager(viewPager);

        ((TextView) (tabLayout.getTabStrip().getChildAt(0).findViewById(R.id.tabText))).setTextColor(getResources().getColor(R.color.NewRedTheme));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);

                // The live-and-chat ad follows the page only after showItem has set adShown:
                // hidden past chatTabIndex, visible at or before it.
                if (adShown) {
                    if (position > chatTabIndex) {
                        query.id(R.id.adInLiveAndChat).visibility(View.GONE);
                    } else {
                        query.id(R.id.adInLiveAndChat).visibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected abstract rx.Observable<LiveMatchInfo> createMatchObservable();

    protected int getTabLayoutId() {
        return R.layout.item_indicator_tab;
    }

    protected abstract boolean isChatEnabled();

    /**
     * Updates the footer for the page first, then colors the selected tab's label red and all
     * others black; failures such as a tab without a label view are logged.
     */
    protected void updateTabColors(int index) {
        updateFooter(index);
        try {
            for (int i = 0; i < tabLayout.getTabStrip().getChildCount(); i++) {
                TextView headText = tabLayout.getTabStrip().getChildAt(i).findViewById(R.id.tabText);
                if (i == index) {
                    headText.setTextColor(getResources().getColor(R.color.NewRedTheme));
                } else {
                    headText.setTextColor(getResources().getColor(R.color.textBlack));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages after getMatchEndIndex always hide the match-end banner and comment bar. For other
     * pages nothing changes until the comment bar has been set up; then the bar is shown, and the
     * banner too when the match is not live or chat is closed.
     */
    protected void updateFooter(int index) {
        if (index > getMatchEndIndex()) {
            query.id(R.id.matchEnd).visibility(View.GONE);
            query.id(R.id.commentBar).visibility(View.GONE);
        } else if (commentEnabled) {
            if (!isLive || chatClosed) {
                query.id(R.id.matchEnd).visibility(View.VISIBLE);
            }
            query.id(R.id.commentBar).visibility(View.VISIBLE);
        }
    }

    /**
     * A live room connects the helper for real-time messages; a finished room loads history with
     * true and switches the helper into history mode.
     */
    protected void startChat(String roomId) {
        chatHelper = new LiveChatHelper(this, roomId, isChatEnabled());
        if (isLive) {
            chatHelper.connect();
        } else {
            chatHelper.loadHistory(true);
            chatHelper.setHistoryMode(true);
        }
        chatStarted = true;
    }

    @NonNull
    protected void setupCommentBar(final String matchId) {
        // All lookups here are scoped to the comment bar view, so ids are resolved inside that bar
        // only.
        final com.androidquery.AQuery commentQuery = new com.androidquery.AQuery(findViewById(R.id.commentBar));

        commentInput = commentQuery.id(R.id.editText).getEditText();
        commentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so the input does not gain focus or open the
                // keyboard while a required login is missing.
                boolean eaten = false;
                if (chatLoginRequired && !UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(LiveRoomBaseActivity.this, LoginActivity.class));
                    eaten = true;
                }
                return eaten;
            }
        });

        replyHint = commentQuery.id(R.id.replyHint).getTextView();

        // A finished match shows its ended banner as soon as the bar is built; showMatchEnded
        // posts this with a delay and relies on commentInput, which is assigned above.
        if (!isLive)
            showMatchEnded("直播已结束，感谢您的参与");

        final View sendText = commentQuery.id(R.id.send).getView();

        // Both the send view and the send text trigger the same send with the match id as room id.
        commentQuery.id(R.id.send).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(commentInput, matchId);
            }
        });

        commentQuery.id(R.id.sendText).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(commentInput, matchId);
            }
        });

        // Fades the send view from transparent to opaque over 500 ms; reverse plays it back to
        // transparent.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(sendText, "alpha", 0.0F, 1.0F);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                sendText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After a reverse the flag is already false, so the view is hidden at the end of
                // the fade-out; after a forward run the flag is true and the view stays.
                if (!replyBoxShown) {
                    sendText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        commentInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text fades the send view out; the first non-empty text fades it in once,
                // and further typing does not restart the animation while it is running or already
                // shown.
                if (s == null || s.length() <= 0) {
                    animator.reverse();
                    replyBoxShown = false;
                } else {
                    if (!animator.isStarted() && !replyBoxShown) {
                        animator.start();
                        replyBoxShown = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The flag is set last so updateFooter can show the footer for the page that is current
        // now.
        commentEnabled = true;
        updateFooter(viewPager.getCurrentItem());
    }


    /**
     * Validates and sends one chat message: the text is stripped of all whitespace, must be 1 to
     * 140 characters after stripping, and is then wrapped in a JSON payload for the chat helper.
     * For example "  hi there \n" becomes "hithere", 7 characters, and is sent as is.
     */
    private void sendComment(EditText commentInput, String rid) {

        String commentText = "";
        if (commentInput.getText() != null)
            commentText = stripWhitespace(commentInput.getText().toString());

        if (commentText.length() == 0) {
            ToastUtils.show(getApplicationContext(), "请输入文字~");
        } else if (commentText.length() > 140) {
            ToastUtils.show(getApplicationContext(), "超过140字啦，请删减文字~");
        } else {
            JSONObject wsParams = new JSONObject();
            JSONObject messageParams = new JSONObject();

            String userId = "";
            String token = "";
            String videoId = "";
            // The vid is read for every user, logged in or not; uid and utk are added only for a
            // logged-in account.
            videoId = UserManager.getInstance().getUser().getVId();
            try {
                if (UserManager.getInstance().isLoggedIn()) {
                    userId = ((UserAccount) UserManager.getInstance().getUser()).get_id();
                    token = ((UserAccount) UserManager.getInstance().getUser()).getToken();
                    wsParams.put("uid", userId);
                    wsParams.put("utk", token);
                }
                wsParams.put("vid", videoId);
                wsParams.put("rid", rid);
                // Payload shape: uid and utk when logged in, vid, rid, t fixed at 0, an optional
                // reply object, and c holding {"m": text}.
                wsParams.put("t", 0);

                messageParams.put("m", commentText);

                if (null != replyObject) {
                    wsParams.put("reply", replyObject);
                }
                wsParams.put("c", messageParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // chatHelper must exist here, so startChat has to have run before any send.
            chatHelper.sendMessage(wsParams);

            // Clearing the input also fires the text watcher, which fades the send view out, and
            // the pending reply is dropped so the next message is a plain one.
            commentInput.setText("");
            clearReply();
        }
    }

    /**
     * Runs half a second later on the main thread through the input view's handler: clears the
     * input hint, sets the banner text, and shows the banner and comment bar only when the current
     * page is at or before chatTabIndex.
     */
    protected void showMatchEnded(final String s) {
        commentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                query.id(R.id.editText).getEditText().setHint("");
                query.id(R.id.matchEnd).text(s);
                if (viewPager.getCurrentItem() <= chatTabIndex) {
                    query.id(R.id.matchEnd).visibility(View.VISIBLE);
                    query.id(R.id.commentBar).visibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    @Override
    public void setChatClosed(boolean closed) {
        // Only a true value has an effect, so once closed the room stays marked closed for this
        // activity.
        if (closed) {
            chatClosed = closed;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMatchEnded("聊天室已暂时关闭");
                }
            });
        }
    }

    protected void updateChatCount(int count, final FirstVisitLiveDataInfo.RoomEntity entity) {

        updateBadge(count);
    }

    /**
     * Shows positive counts on the badge and hides it for zero or less. Counts above 9999 are
     * shown in units of 10,000 with one decimal: 12345 becomes 1.2345, formatted as "1.2" followed
     * by the unit character; 9999 is shown as "9999". Exceptions are logged.
     */
    private void updateBadge(int count) {
        try {
            if (count > 0) {
                String displayCount;
                if (count > 9999) {
                    float f = Float.parseFloat(count + "") / 10000.0f;
                    DecimalFormat decimalFormat = new DecimalFormat(".0");
                    String p = decimalFormat.format(f);//格式化单位
                    displayCount = p + "万";
                } else {
                    displayCount = count + "";
                }

                if (null != badgeText) {
                    if (badgeText.getVisibility() == View.GONE) {
                        badgeText.setVisibility(View.VISIBLE);
                    }
                    badgeText.setText(displayCount);
                }
            } else {
                badgeText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger lift, a touch outside the focused text input hides the keyboard; the
        // event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View view = getCurrentFocus();
            if (isTouchOutside(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True only when the focused view is an EditText and the event lies outside its on-screen
     * rectangle; the comparisons are strict, so a touch exactly on an edge counts as outside. A
     * null or non-text view gives false.
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared after hiding the keyboard so the input does not keep the cursor.
            query.id(R.id.editText).getEditText().clearFocus();
        }
    }

    private void clearReply() {
        replyHint.setVisibility(View.GONE);
        replyObject = null;
    }

    /**
     * Reads the extra from the launching intent; the result is null when that extra is missing and
     * an empty string only when there is no intent.
     */
    protected String getMatchId() {
        return getIntent() != null ? getIntent().getStringExtra(MATCH_ID_KEY) : "";
    }

    protected String getMatchType() {
        return getIntent() != null ? getIntent().getStringExtra(TYPE_KEY) : "";
    }

    /**
     * Header work common to the rooms: the bet tab learns the teams and whether betting is closed.
     */
    protected void applyHeader(LiveMatchInfo info) {
        updateBetState(info);
    }

    protected abstract void updateBetState(LiveMatchInfo info);

    protected abstract void applyMatchInfo(LiveMatchInfo info);

    protected void loadMatchInfo() {
        // The match observable is observed on the main thread, so onMatchInfoLoaded and its view
        // work run there; errors are passed to the base subscriber and device info is reported.
        createMatchObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
            @Override
            public void onNext(Object matchInfo) {
                handleMatchInfo((LiveMatchInfo) matchInfo);
            }

            public void handleMatchInfo(final LiveMatchInfo info) {
                onMatchInfoLoaded(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CommonUtils.reportDeviceInfo(getApplicationContext());
            }
        });
    }

    /**
     * Fills in a missing match id or type from the intent and restores the booking mark. The mark
     * is true when the preference stored under id+type equals the id, ignoring case: id "123" and
     * type "football" read key "123football", and a stored "123" marks it booked.
     */
    protected void onMatchInfoLoaded(final LiveMatchInfo info) {
        // patch info related to match id and type
        if (StringUtils.isEmpty(info.getModel().getMatchId())) {
            info.getModel().setMatchId(getMatchId());
        }
        if (StringUtils.isEmpty(info.getType())) {
            info.setType(getMatchType());
        }

        info.getModel().setMark(PrefsUtils.getString(getApplicationContext(), getMatchId() + getMatchType(), "").equalsIgnoreCase(getMatchId()));

        matchInfo = info;

        // Header and match details are applied 500 ms later on the main thread, after matchInfo is
        // stored and refresh is scheduled.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyHeader(info);
                applyMatchInfo(info);
            }
        }, 500);


        // A positive state refreshes every 5000 ms, state 0 every 30000 ms, and a negative state
        // stops refreshing; startRefresh keeps the first interval it was given.
        if (info.getModel().getMatchState() > 0) {// 直播中，开启5s自动刷新
            startRefresh(5000);
        } else if (info.getModel().getMatchState() == 0) {// 未开始，开启30s自动刷新
            startRefresh(30000);
        } else {// 完场，不重复刷新
            stopRefresh();
        }

    }

    /**
     * Only removes the pending task; handler, task and interval are kept so onResume can restart
     * the same loop.
     */
    protected void stopRefresh() {
        if (null != refreshHandler && null != refreshTask) {
            refreshHandler.removeCallbacks(refreshTask);
        }
    }

    protected abstract void refreshData();

    @Override
    public void addItem(LiveMessageItem2 item) {

    }

    /**
     * The forwarding callbacks below reach chatFragment only while it is attached to the activity,
     * and they require the subclass to have assigned chatFragment.
     */
    @Override
    public void updateItem(LiveMessageItem item, int position) {
        if (chatFragment.isAdded())
            chatFragment.addMessageIfMatches(item, position);
    }

    @Override
    public void showItems(List<LiveMessageItem2> items) {

    }

    @Override
    public void showAll(List<LiveMessageItem> items) {
        if (chatFragment.isAdded())
            chatFragment.replaceMessages(items);
    }

    @Override
    public void appendItems(List<LiveMessageItem2> items) {

    }

    @Override
    public void replaceList(List<LiveMessageItem> items) {
        if (chatFragment.isAdded())
            chatFragment.appendMessages(items);
    }

    @Override
    public void showListAt(List<LiveMessageItem> items, int start) {
        if (chatFragment.isAdded())
            chatFragment.appendMessages(items, start);
    }

    @Override
    public void showRoomEntity(final FirstVisitLiveDataInfo.RoomEntity entity) {
        // The count update is moved onto the main thread before touching the badge.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateChatCount(entity.getChatCount(), entity);
            }
        });
    }

    @Override
    public void onRangeChanged(int from, int count) {
        if (chatFragment.isAdded())
            chatFragment.removeMessageById(from);
    }

    @Override
    public void onCount(int count) {

    }

    /**
     * Stores the flag for the comment input's touch check and passes it to the chat fragment.
     */
    @Override
    public void setLoginRequired(boolean required) {
        chatLoginRequired = required;
        chatFragment.setLoginRequired(required);
    }

    /**
     * Records the analytics event, then applies the same filter to the fragment's display and to
     * the helper, so both must already exist.
     */
    @Override
    public void onMessageTypeSelected(int selection) {
        trackMessageFilter(selection);
        chatFragment.setFilterType(selection);
        chatHelper.setFilterType(selection);
    }

    /**
     * Sends one analytics event per match type and filter: selection 1, 2 or 3 maps to the All,
     * Selected or Host event for basketball, football, ticai, fucai or other. Any other selection
     * or type sends nothing, and the type must be non-null because a switch on a null String
     * throws NullPointerException.
     */
    private void trackMessageFilter(int selection) {
        switch (getMatchType()) {
            case BASKETBALL:
                switch (selection) {
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_All_Basketball");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Selected_Basketball");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Host_Basketball");
                        break;
                    default:
                        break;
                }
                break;
            case FOOTBALL:
                switch (selection) {
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_All_Football");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Selected_Football");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Host_Football");
                        break;
                    default:
                        break;
                }
                break;
            case TICAI:
                switch (selection) {
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_All_Ticai");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Selected_Ticai");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Host_Ticai");
                        break;
                    default:
                        break;
                }
                break;
            case FUCAI:
                switch (selection) {
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_All_Fucai");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Selected_Fucai");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Host_Fucai");
                        break;
                    default:
                        break;
                }
                break;
            case OTHER:
                switch (selection) {
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_All_other");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Selected_other");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "Live_Room_Message_Host_other");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void showMessage(String tag, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessageToast(message);
            }
        });
    }

    /**
     * Besides the toast, an attached chat fragment drops its loading indicator.
     */
    protected void showMessageToast(String message) {
        ToastUtils.show(getApplicationContext(), message);
        if (null != chatFragment && chatFragment.isAdded())
            chatFragment.hideLoading();
    }

    @Override
    public void onMessageSent() {
        BeanAssignmentToast.rewardDailyChat(getApplicationContext());
    }

    /**
     * Only category 2 reacts: in a live room the fragment's refresh indicator is stopped, and in a
     * finished room history is reloaded with true.
     */
    @Override
    public void onRefreshRequested(int category) {
        if (isLive) {
            switch (category) {
                case 2:
                    chatFragment.stopRefreshIfActive();
                    break;
                default:
                    break;
            }
        } else {
            switch (category) {
                case 2:
                    chatHelper.loadHistory(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only category 2 loads more: a live room asks the helper for messages before the fragment's
     * last message id, and a finished room calls loadHistory with false.
     */
    @Override
    public void onLoadMoreRequested(int category, int page) {
        switch (category) {
            case 2:
                if (isLive) {
                    chatHelper.loadMore(chatFragment.getLastMessageId(), category);
                } else {
                    chatHelper.loadHistory(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVotePosted(JSONObject vote) {
        chatHelper.postVote(vote);
    }

    /**
     * Rebuilds chat from scratch: the old helper is released and a new one is started for the room
     * id, so matchInfo and its room must already be loaded.
     */
    public void onEventMainThread(RefreshEvent event) {
        if (chatHelper != null)
            chatHelper.release();
        startChat(matchInfo.getRoom().get_id());
    }

    /**
     * Creates the refresh loop only when handler or task is missing and the interval differs from
     * the current one; once both exist, later calls do nothing. After onDestroy nulls them, or on
     * the first call, the task is created and first runs after one interval.
     */
    protected void startRefresh(int interval) {
        if ((null == refreshHandler || null == refreshTask) && refreshInterval != interval) {

            if (null != refreshHandler && null != refreshTask) {
                refreshHandler.removeCallbacks(refreshTask);

                refreshHandler = null;
                refreshTask = null;
                refreshInterval = 0;
            }

            refreshInterval = interval;
            refreshHandler = new Handler();
            refreshTask = new Runnable() {
                // Each run refreshes and then schedules itself again, so the loop continues until
                // the handler is nulled or the task is removed.
                public void run() {
                    if (null != refreshHandler) {
                        refreshData();
                        refreshHandler.postDelayed(this, refreshInterval);
                    }
                }
            };

            refreshHandler.postDelayed(refreshTask, refreshInterval);
        }
    }

    protected abstract ShareInfo buildShareInfo();

    /**
     * Places the popup at the root's top-right corner, 8 dp in from the right and 8 dp below the
     * toolbar's height.
     */
    protected void showMorePopup() {
        Rect frame = new Rect();
        LiveRoomBaseActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        int popupY = toolbar.getHeight() + CommonUtils.dpToPx(LiveRoomBaseActivity.this, 8.0);
        int popupX = CommonUtils.dpToPx(LiveRoomBaseActivity.this, 8.0);
        getMorePopup().showAtLocation((View) findViewById(R.id.liveRoomRoot), Gravity.TOP | Gravity.RIGHT, popupX, popupY);
    }

    /**
     * Builds the overflow popup once and reuses it; its width comes from a dimension, and the
     * booking row's visibility is fixed by the match state at the first open.
     */
    private @NonNull
    PopupWindow getMorePopup() {
        if (morePopup == null) {
            final View view = getLayoutInflater().inflate(R.layout.menu_live_overflow, null);
            morePopup = new PopupWindow(view, Math.round(getResources().getDimension(R.dimen.liveRoomMenuWidth)), WindowManager.LayoutParams.WRAP_CONTENT, true);
            // With a background set and outside touches enabled, taps outside the popup dismiss
            // it.
            morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            morePopup.setOutsideTouchable(true);
            morePopup.setAnimationStyle(android.R.style.Animation_Dialog);

            markIcon = view.findViewById(R.id.markIcon);
            markText = view.findViewById(R.id.markText);

            // The mark views exist only after inflation, so their state is set here from the same
            // preference check as in onMatchInfoLoaded.
            setMarkState(PrefsUtils.getString(getApplicationContext(), getMatchId() + getMatchType(), "").equalsIgnoreCase(getMatchId()));

            view.findViewById(R.id.itemOne).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePopup.dismiss();

                    ShareInfo shareInfo = buildShareInfo();

                    shareDialog.setShareInfo(shareInfo);
                    shareDialog.show(R.id.liveRoomRoot);
                }
            });
            // Booking is offered only for a match that has not started (state 0).
            if (matchInfo.getModel().getMatchState() == 0) {
                view.findViewById(R.id.itemTwo).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dividerView).setVisibility(View.VISIBLE);
                view.findViewById(R.id.itemTwo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        morePopup.dismiss();

                        // A booked match is cancelled; booking a new one needs notifications
                        // enabled, and otherwise the settings dialog is shown and the method
                        // returns without touching the mark views. Afterwards the views follow the
                        // model's mark flag.
                        if (matchInfo.getModel().isMark()) {
                            LiveLobbyTabAdapter.cancelBooking(matchInfo, true);
                        } else {
                            if (!CommonUtils.areNotificationsEnabled()) {
                                CommonHelper.showNotificationSettingsDialog(LiveRoomBaseActivity.this);
                                return;
                            } else {
                                LiveLobbyTabAdapter.bookMatch(matchInfo, true);
                            }
                        }
                        setMarkState(matchInfo.getModel().isMark());
                    }
                });
            } else {
                view.findViewById(R.id.itemTwo).setVisibility(View.GONE);
                view.findViewById(R.id.dividerView).setVisibility(View.GONE);
            }
        }
        return morePopup;
    }


    /**
     * Before the popup has been built the mark views are null; the resulting exception is caught
     * and logged.
     */
    protected void setMarkState(boolean marked) {
        try {
            if (marked) {
                markIcon.setImageResource(R.drawable.live_bookmark_icon_48_red);
                markText.setTextColor(getResources().getColor(R.color.textNewRed));
                markText.setText("已预约");
            } else {
                markIcon.setImageResource(R.drawable.live_bookmark_icon_48_black);
                markText.setTextColor(getResources().getColor(R.color.textBlack));
                markText.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideProgressBars() {
        // INVISIBLE rather than GONE keeps the controls' layout space while hiding the seek bar
        // and time.
        playerView.getPlaybackControlView().findViewById(R.id.exo_progress).setVisibility(View.INVISIBLE);
        playerView.getPlaybackControlView().findViewById(R.id.timeRoot).setVisibility(View.INVISIBLE);
    }


    public void onEventMainThread(LiveReplyEvent event) {
        // Replies are accepted only while the room has no end time; the reply object is kept until
        // the next send or back press.
        if (matchInfo.getRoom().getEndTime() == null) {
            replyObject = new JSONObject();
            try {
                replyObject.put("n", event.getNickname());
                replyObject.put("vid", event.getVid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The input is made focusable before requesting focus so the keyboard opens on it.
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            commentInput.requestFocus();

            replyHint.setText("回复： " + event.getNickname());
            replyHint.setVisibility(View.VISIBLE);

            CommonUtils.toggleKeyboard(true, commentInput);
        }
    }

    public void loadAd() {
        // The room banner is skipped entirely while CheckManager reports check mode; a response
        // without body or content leaves the banner hidden.
        if (!CheckManager.getInstance().isUnderCheck(getApplicationContext())) {
            ApiClientManager.getInstance().getSettingService().getAdvertBySpaceBySyn("live-room").enqueue(new ResponseCallback<AdvertInfo>() {
                @Override
                protected void onSuccess(Response<AdvertInfo> response) {
                    super.onSuccess(response);
                    if (response.body() == null || response.body().getContent() == null)
                        return;
                    loadAdImage((PhotoView) query.id(R.id.adInUniversalImage).getView(), response.body().getContent().getImage(), response.body().getContent().getFormat());
                    query.id(R.id.adInUniversal).visibility(View.VISIBLE).clicked(new AppEntityClickListener(response.body().getContent().getApp(), response.body().getContent().getLink(), getApplicationContext()));
                }
            });
        }

    }

    /**
     * Handles the second ad slot: adShown is set at once so later page changes can toggle it, and
     * the ad is shown only when the current page is at or before chatTabIndex.
     */
    @Override
    public void showItem(final AdvertEntity item) {

        if (item != null && item.getContent() != null) {
            adShown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAdImage((PhotoView) query.id(R.id.adInLiveAndChatImage).getView(), item.getContent().getImage(), item.getContent().getFormat());
                    query.id(R.id.adInLiveAndChat).clicked(new AppEntityClickListener(item.getContent().getApp(), item.getContent().getLink(), getApplicationContext()));
                    if (viewPager.getCurrentItem() <= chatTabIndex) {
                        query.id(R.id.adInLiveAndChat).visibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * GIF ads are downloaded as bytes through the shared OkHttp client and decoded into a
     * GifDrawable on the main thread; a failed call or an unsuccessful response leaves the image
     * unchanged. Other formats load through Glide without a transition, and any exception is
     * logged.
     */
    protected void loadAdImage(final PhotoView target, String url, String format) {
        try {
            if ("gif".equalsIgnoreCase(format)) {
                okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
                ApiClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        if (response.isSuccessful()) {
                            try {
                                final byte[] bytes = response.body().bytes();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (bytes != null) {
                                                pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(bytes);
                                                target.setImageDrawable(gifDrawable);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                Glide.with(getApplicationContext()).load(url).dontAnimate().into(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the second ad slot and clears adShown so page changes no longer show it.
     */
    @Override
    public void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                query.id(R.id.adInLiveAndChat).visibility(View.GONE);
                adShown = false;
            }
        });
    }


    /**
     * Removes every whitespace character, not just tabs and line breaks: the \s* branch matches
     * any run of whitespace, and empty matches are replaced with nothing. "a b\n" becomes "ab";
     * null gives an empty string.
     */
    private String stripWhitespace(String s) {
        if (s != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");

            Matcher m = p.matcher(s);
            return m.replaceAll("");
        }
        return "";
    }
}
