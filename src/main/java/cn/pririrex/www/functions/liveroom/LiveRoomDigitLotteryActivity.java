/*
 * Runs the live room for a numbers-lottery draw, switching its header between a countdown, a
 * drawing-in-progress state and a finished result based on the match model's video state. Match
 * info arrives through the base class and reaches applyHeader, which either starts a one-second
 * countdown, tries to auto-play, or shows the result text. Playback goes through LiveSignalEvent:
 * openSignal and tryAutoPlay post it, and onEventMainThread shows the player and starts the
 * stream. The tab pager is built from two parallel lists, fragments and titles, that must keep the
 * same order so each title matches its page. The countdown subscription is the one piece of state
 * that must be cancelled in onDestroy.
 */
package cn.pririrex.www.functions.liveroom;

import app.net.ApiClientManager;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cai88.common.DateUtils;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.events.LiveSignalEvent;
import cn.pririrex.www.fragments.DigitLotteryPlayBackFragment;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.liveroom.bet.BetSettings;
import cn.pririrex.www.functions.liveroom.bet.LiveBetLotteryFragment;
import cn.pririrex.www.functions.liveroom.chat.ChatRoomLotteryRoom;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.DeviceInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.LiveRoomDigitBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observer;
import rx.schedulers.Schedulers;

public class LiveRoomDigitLotteryActivity extends LiveRoomBaseActivity {
    /**
     * Created once by initLayout and reused afterwards, so every header and countdown view update
     * in this class goes through this one binding.
     */
    private LiveRoomDigitBinding binding;
    /**
     * The running countdown, or null when none is active; applyHeader only starts a new countdown
     * while this is null, and cancelCountdown resets it to null.
     */
    private Subscription lotterySubscription;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comment bar is hidden for this room type, and the pager is built before any match
        // data exists, which is why setupPager gets null.
        query.id(R.id.commentBar).visibility(View.GONE);
        loadMatchInfo();
        setupPager(null);
    }

    @Override
    public void onExitFullScreen() {
        // A visible player with a state of 0 or below returns to the normal video view; otherwise
        // the player is hidden, the header is restored for a drawing (state above 0) or countdown
        // (state 0) match, and the players are released. A negative state changes only the
        // toolbar.
        if (playerRoot.getVisibility() == View.VISIBLE && matchInfo.getModel().getVideoState() <= 0) {
            showVideoView();
        } else {
            playerRoot.setVisibility(View.GONE);
            if (matchInfo.getModel().getVideoState() > 0) {
                binding.header.setVisibility(View.VISIBLE);
                binding.timer.setVisibility(View.INVISIBLE);
                binding.headerText.setText("正在开奖");
                statusText.setVisibility(View.VISIBLE);
            } else if (matchInfo.getModel().getVideoState() == 0) {
                binding.header.setVisibility(View.VISIBLE);
                binding.timer.setVisibility(View.VISIBLE);
                binding.headerText.setText("倒计时");
                statusText.setVisibility(View.GONE);
            }
            toolbar.setVisibility(View.VISIBLE);
            if (player != null) {
                player.releasePlayers();
            }
        }
    }

    @Override
    public void playSignal(SignalInfo signalInfo) {
        // Streams only start once the model's video state is above 0, so a match still counting
        // down ignores signal choices.
        if (matchInfo.getModel().getVideoState() > 0) {
            playStream(signalInfo);
        }
    }

    // Template method overrides
    @Override
    protected void showVideoView() {
        super.showVideoView();
        // States of 0 and above keep the header visible; only a negative state, the finished
        // match, hides it.
        if (matchInfo.getModel().getVideoState() >= 0) {
            binding.header.setVisibility(View.VISIBLE);
        } else {
            binding.header.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Call<List<SignalInfo>> getSignalCall() {
        return ApiClientManager.getInstance().getLiveSubService()
                .getDigitSignalList(getMatchType(), getIntent().getStringExtra("matchId"));
    }

    @Override
    protected void openSignal(SignalInfo signalInfo) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        // Uses the two-argument event; onEventMainThread receives it, shows the player and starts
        // playback if the event carries a URI.
        EventBus.getDefault().post(new LiveSignalEvent(signalInfo.getSignal(), signalInfo.getTitle()));
    }

    @Override
    public void initLayout() {
        // The null check keeps repeated calls from inflating the layout again and replacing the
        // binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_live_room_digit);
        }
    }

    @Override
    protected void setupTabs(LiveMatchInfo data) {
        super.setupTabs(data);
        // Tab 0 is always the chat tab (see buildFragments), so its comment-count view becomes the
        // badge.
        View tab = tabLayout.getTabStrip().getChildAt(0);
        badgeText = (TextView)tab.findViewById(R.id.commentCount);
    }

    @Override
    protected boolean isChatEnabled() {
        return false;
    }

    @Override
    protected Observable<LiveMatchInfo> createMatchObservable() {
        return ApiClientManager.getInstance().getLiveApiService()
                .getMatchInfo(getMatchType(), getMatchId());
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name, so view
     * changes here are safe even when the event is posted from another thread. It hides the
     * header, toolbar and status text while the player is visible.
     */
    public void onEventMainThread(LiveSignalEvent event) {
        sourceText.setText(event.getTitle());

        playerRoot.setVisibility(View.VISIBLE);

        binding.header.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);

        // When isPlaying is true the progress bar and time row are shown and the source-picker
        // arrow is removed; when false those controls are hidden and the arrow is shown so the
        // user can pick a source.
        if (event.isPlaying()) {
            playerView.getPlaybackControlView().findViewById(R.id.exo_progress).setVisibility(View.VISIBLE);
            playerView.getPlaybackControlView().findViewById(R.id.timeRoot).setVisibility(View.VISIBLE);
        } else {
            playerView.getPlaybackControlView().findViewById(R.id.exo_progress).setVisibility(View.INVISIBLE);
            playerView.getPlaybackControlView().findViewById(R.id.timeRoot).setVisibility(View.INVISIBLE);
        }

        if (event.isPlaying()) {
            sourceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            sourceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.source_select, 0);
        }

        // With no play URI the player is only shown and never started.
        if (event.getPlayUri() != null) {
            player.setPlayUri(event.getPlayUri());
            player.startPlayer();
        }
    }

    @Override
    protected void refreshData() {
        loadMatchInfo();
    }

    @Override
    protected ShareInfo buildShareInfo() {
        ShareInfo shareInfo = new ShareInfo();
        String url ;
        String title;
        // Only the "fucai" match type uses the first URL branch; every other type, including null,
        // falls to the else branch, and in each branch the title depends on whether the display
        // name contains the game's name.
        if ("fucai".equals(getMatchType())) {
            url = "https://lottery.example/live/fucai/" + matchInfo.getModel().getMatchId();
            title = matchInfo.getModel().getDisplayName().contains("双色球")
                    ? "双色球开奖直播，和彩友们一起见证大奖诞生！"
                    : "福彩开奖直播，和彩友们一起见证大奖诞生！";
        }  else {
            url = "https://lottery.example/live/ticai/" + matchInfo.getModel().getMatchId();
            title = matchInfo.getModel().getDisplayName().contains("大乐透")
                    ? "大乐透开奖直播，和彩友们一起见证大奖诞生！"
                    : "体彩开奖直播，和彩友们一起见证大奖诞生！";
        }

        String description = "开奖时间：" + matchInfo.getModel().getMatchTime();

        shareInfo.setType("browser");
        shareInfo.setPutUrl(url);
        shareInfo.setmDescription(description);
        shareInfo.setmTitle(title);

        return shareInfo;
    }

    @Override
    protected void applyHeader(final LiveMatchInfo data) {
        super.applyHeader(data);
        binding.setMatchInfo(data);
        binding.executePendingBindings();
        // A state of 1 tries auto-play, 0 counts down to the draw, and -1 shows the result; any
        // other value leaves the header as it is.
        switch (data.getModel().getVideoState()) {
            case 1:
                if (!exitingFullScreen) {
                    tryAutoPlay(data);
                }
                break;
            case 0:

                // The null guard means a later header refresh cannot start a second countdown
                // while one is running.
                if(lotterySubscription == null) {
                    setToolbarTitle("");
                    final Date startDate = DateUtils.parseDate(data.getModel().getMatchTime(), "yyyy-MM-dd HH:mm");
                    Long timeRemaining = startDate.getTime() - System.currentTimeMillis();
                    // A draw time already reached skips the countdown and goes straight to
                    // auto-play.
                    if (timeRemaining > 0) {
                        // Tick once a second until the draw starts, emitting the remaining milliseconds
                        lotterySubscription = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                                .take((int) ((startDate.getTime() - System.currentTimeMillis()) / 1000L + 1L))
                                .map(new Func1() {
                                    @Override
                                    public Object call(Object aLong) {
                                        // Each tick recomputes the time left from the clock
                                        // instead of counting ticks, so a slow scheduler cannot
                                        // make the display drift.
                                        return startDate.getTime() - System.currentTimeMillis();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onCompleted() {
                                        tryAutoPlay(data);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(Object remaining) {
                                        updateCountdown((Long) remaining);
                                    }

                                    public void updateCountdown(Long remaining) {
                                        // Whole days are folded into the hours so the display
                                        // never rolls over at 24: with 93,784,000 ms left this
                                        // gives 1 day × 24 + 2 = 26 hours, 3 minutes and 4
                                        // seconds, shown as "26", "03", "04".
                                        int hours = (int) ((int) (remaining / (1000 * 60 * 60 * 24)) * 24
                                                + (remaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
                                        int minutes = (int) ((remaining % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60));
                                        int seconds = (int) ((remaining % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000);

                                        // Values below 10 get a leading zero so each field always
                                        // shows two digits.
                                        binding.tvHour.setText(hours < 10 ? "0" + hours : "" + hours);
                                        binding.tvMinute.setText(minutes < 10 ? "0" + minutes : "" + minutes);
                                        binding.tvSecond.setText(seconds < 10 ? "0" + seconds : "" + seconds);
                                    }
                                });
                    } else {
                        if (!exitingFullScreen) {
                            tryAutoPlay(data);
                        }
                    }
                }
                break;

            case -1:
                setToolbarTitle("");
                binding.header.setVisibility(View.INVISIBLE);
                SpannableString spannableString = new SpannableString("直播结束 \n" + data.getModel().getResult());
                // The span covers characters 0 to 4, the four-character heading and its trailing
                // space, at 18 dp, leaving the result on the next line at the normal size.
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvOver.setText(spannableString);
                break;
            default:
                break;
        }
    }

    private void tryAutoPlay(LiveMatchInfo data) {
        // Auto-play is skipped while the player is already showing or fullscreen is being exited,
        // so it never interrupts a stream that is running.
        if (playerRoot.getVisibility() != View.VISIBLE && !exitingFullScreen) {
            // Only on wifi is the first signal played automatically; on any other network the room
            // just switches to the drawing state.
            if ("wifi".equalsIgnoreCase(DeviceInfo.getNetworkType(getApplicationContext()))) {
                Log.e("netWork","wifi");
                try {
                    // A missing or empty signal list throws here, and the catch turns that into
                    // the drawing state instead of crashing.
                    EventBus.getDefault().post(new LiveSignalEvent(data.getSignals().get(0).getSignal(),
                            data.getSignals().get(0).getTitle(), false));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    markAsDrawing(data);
                }
            } else {
                markAsDrawing(data);
            }
        } else {
            Log.e("VideoState","Playing");
        }
    }

    private void markAsDrawing(LiveMatchInfo data) {
        setToolbarTitle("正在开奖");
        statusText.setVisibility(View.VISIBLE);
        binding.header.setVisibility(View.INVISIBLE);
        // Setting the state to 1 makes playSignal accept streams and makes onExitFullScreen
        // restore the drawing header.
        data.getModel().setVideoState(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so its main-thread callbacks no longer touch the binding after the
        // activity is destroyed.
        cancelCountdown();
    }

    @Override
    protected int getMatchEndIndex() {
        return 0;
    }

    @Override
    protected CacheFragmentStatePagerAdapter createPagerAdapter(LiveMatchInfo matchInfo) {
        // The restricted flag is computed once and passed to both list builders and the adapter so
        // they all agree on whether the betting tab exists.
        boolean restricted = CheckManager.getInstance().isUnderCheck(getApplicationContext());

        return new TabAdapter(
                getSupportFragmentManager(),
                buildFragments(restricted),
                buildTitles(restricted),
                restricted);
    }


    // Internal methods
    private void cancelCountdown() {
        if (lotterySubscription != null) {
            lotterySubscription.unsubscribe();
            lotterySubscription = null;
        }
    }

    private List<Fragment> buildFragments(boolean restricted) {
        List<Fragment> frags = new ArrayList<Fragment>();

        if (!CommonUtils.isBettingBanned(getApplicationContext())) {
            // The bet fragment is created whenever betting is not banned, even under restriction,
            // but it is added to the pager only when it is also unrestricted.
            betFragment = new LiveBetLotteryFragment();
            Bundle args = new Bundle();
            args.putString("matchId", getMatchId());
            args.putString("type", getIntent().getStringExtra("type"));
            betFragment.setArguments(args);
        }
        chatFragment = new ChatRoomLotteryRoom();
        chatFragment.setListener(this);

        // Page order is chat, optional betting, two web tabs, then playback; buildTitles must keep
        // this exact order and length.
        frags.add(chatFragment);
        if (!restricted && !CommonUtils.isBettingBanned(getApplicationContext())) {
            frags.add(betFragment);
        }

        frags.add(new LiveTabWebViewFragment());
        frags.add(new LiveTabWebViewFragment());

        DigitLotteryPlayBackFragment playBackFragment = new DigitLotteryPlayBackFragment();
        Bundle playBackArgs = new Bundle();
        playBackArgs.putString("type", getIntent().getStringExtra("type"));
        playBackFragment.setArguments(playBackArgs);
        frags.add(playBackFragment);
        return frags;
    }

    private List<String> buildTitles(boolean restricted) {
        List<String> titles = new ArrayList<String>();
        // The titles mirror buildFragments one for one, with the betting title present under the
        // same condition as the bet fragment.
        titles.add("聊天");

        if (!restricted && !CommonUtils.isBettingBanned(getApplicationContext())) {
            titles.add("竞猜");
        }

        titles.add("工具");
        titles.add("预测");
        titles.add("回放");

        return titles;
    }

    @Override
    protected void applyMatchInfo(LiveMatchInfo data) {
        // The room setup runs only once. Later match refreshes skip it after roomSetUp is set.
        if (!roomSetUp) {
            // A room with an id starts the comment bar and chat; without one the chat fragment
            // shows a local message, but only if it is already attached.
            if (data.getRoom() != null && data.getRoom().get_id() != null) {
                // A room with no end time is treated as live.
                isLive = data.getRoom().getEndTime() == null;
                if (!commentEnabled) {
                    setupCommentBar(data.getRoom().get_id());
                    startChat(data.getRoom().get_id());
                }
                if (!chatStarted) {
                    startChat(data.getRoom().get_id());
                }
            } else {
                if (chatFragment.isAdded()) {
                    chatFragment.sendLocalMessage();
                }
            }
            // Set after either branch, so a match without a room also completes setup and later
            // refreshes never retry it.
            roomSetUp = true;
        }
    }

    @Override
    protected void updateBetState(LiveMatchInfo data) {
        try {
            // A negative match state marks betting closed; any exception is only printed, leaving
            // the previous bet setting unchanged.
            BetSettings.getInstance().setMatchClosed(data.getModel().getMatchState() < 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inner classes
    private class TabAdapter extends CacheFragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;
        private boolean restricted;

        private TabAdapter(FragmentManager fm, List<Fragment> frags, List<String> titles, boolean restricted) {
            super(fm);
            this.fragments = frags;
            this.titles = titles;
            this.restricted = restricted;
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f = fragments.get(position);
            Bundle bundle = new Bundle();

            // Each web tab loads this base URL plus a fragment route; the playback tab gets the
            // lottery type instead.
            String urlBase = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();

            // Without the betting tab every later tab moves one position to the left
            if (restricted || CommonUtils.isBettingBanned(getApplicationContext())) {
                switch (position) {
                    case 1:
                        bundle.putString("webview_params", urlBase + "#/gj");
                        f.setArguments(bundle);
                        break;
                    case 2:
                        bundle.putString("webview_params", urlBase + "#/yc");
                        f.setArguments(bundle);
                        break;
                    case 3:
                        // A new bundle replaces the playback fragment's arguments from
                        // buildFragments, carrying the same type extra.
                        bundle.putString("type", getIntent().getStringExtra("type"));
                        f.setArguments(bundle);
                        break;
                }
            } else {
                switch (position) {
                    case 2:
                        bundle.putString("webview_params", urlBase + "#/gj");
                        f.setArguments(bundle);
                        break;
                    case 3:
                        bundle.putString("webview_params", urlBase + "#/yc");
                        f.setArguments(bundle);
                        break;
                    case 4:
                        bundle.putString("type", getIntent().getStringExtra("type"));
                        f.setArguments(bundle);
                        break;
                }
            }

            return f;
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0, so the pager shows no pages instead of
            // failing.
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when the title list is null or empty; otherwise the position
            // must be within the list.
            return titles != null && titles.size() > 0 ? titles.get(position) : "";
        }
    }
}
