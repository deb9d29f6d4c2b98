/*
 * Runs a live match room screen for basketball or football. onCreate sets sport-specific tab
 * positions and then loads the match; onMatchInfoLoaded builds the pager once, binds the header
 * and picks the starting tab. refreshData polls the score on a delay that depends on match state.
 * Signals play either in the video player or, for the animation feed, in a lazily inflated WebView
 * with auto-hiding controls. Chat and message callbacks are forwarded to the live-room and chat
 * fragments. The tab index fields, createFragments and buildTabTitles must all describe the same
 * tab order.
 */
package cn.pririrex.www.functions.liveroom;

import app.net.ApiClientManager;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.events.WebLinkEvent;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;
import cn.pririrex.www.fragments.RadioGroupWebFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.liveroom.bet.BetSettings;
import cn.pririrex.www.functions.liveroom.bet.LiveBetFragment;
import cn.pririrex.www.functions.liveroom.chat.ChatRoomFragment;
import cn.pririrex.www.functions.liveroom.live.LiveRoomFragment;
import cn.pririrex.www.functions.liveroom.situation.LiveSituationFragment;
import cn.pririrex.www.manager.RecordListView;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityLiveRoomBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import cn.pririrex.www.utils.SimpleSubscriber;

public class LiveRoomActivity extends LiveRoomBaseActivity implements LiveChatBaseFragment.ChatRequestListener,LiveMessageSelectionView.OnMessageTypeSelectedListener, RecordListView {


    /**
     * Static because the static binding adapters read it; filled in initSportTabs. playStream
     * compares the status text with the same string resource, so this label decides whether
     * playback is allowed.
     */
    private static String liveVideoLabel = "";
    /**
     * Positions into the pager's fragment list. initSportTabs sets them to match the order
     * createFragments builds, and calcTabIndex returns one of them.
     */
    protected int liveTabIndex;
    protected int pendingTabIndex;
    protected int endedTabIndex;
    protected ActivityLiveRoomBinding binding;
    private LiveRoomFragment liveRoomFragment;
    private LiveSituationFragment situationFragment;
    /**
     * Starts true, so the first time the situation tab becomes selected it does not refresh. Every
     * later selection does.
     */
    private boolean skipRefresh = true;
    /**
     * Stays null until the animation WebView is first inflated in handleSignal, so it also records
     * whether that inflation has already happened.
     */
    private View controlPanel;
    private Handler hideHandler;
    private TextView timeText;
    private Runnable hideRunnable;

    @Override
    protected void initLayout() {
        // initSportTabs reads binding.matchDateText and binding.infoLayout, so the binding must
        // already be set when it runs.
        binding = (ActivityLiveRoomBinding) DataBindingUtil.setContentView(this, R.layout.activity_live_room);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tab indices are set before the match is loaded because calcTabIndex, setupTabs and
        // updateTabColors all read them.
        initSportTabs();
        loadMatchInfo();
    }

    /**
     * Basketball order is live room 0, chat 1, stats 2, situation 3, odds 4, analysis 5. Football
     * order is chat 0, situation 1, record 2, odds 3, analysis 4. These positions match
     * createFragments.
     */
    protected void initSportTabs() {
        liveVideoLabel = getString(R.string.liveVideo);
        timeText = binding.matchDateText;
        if ("basketball".equalsIgnoreCase(getMatchType())) {
            chatTabIndex = 1;
            liveTabIndex = 2;
            endedTabIndex = 3;
            pendingTabIndex = 5;
            binding.infoLayout.setBackgroundResource(R.drawable.live_basketball_bg);
        } else {
            chatTabIndex = 0;
            pendingTabIndex = 4;
            liveTabIndex = 2;
            endedTabIndex = 1;
            binding.infoLayout.setBackgroundResource(R.drawable.new_football_bg);
        }
        // When the feature check is active, the odds and analysis tabs are never added, so the
        // pending target falls back to position 0.
        if(isFeatureDisabled()) {
            pendingTabIndex = 0;
        }
        // Tapping the status text reloads the score through refreshData; the listener's argument
        // is ignored.
        CommonUtils.setDebouncedClickListener(statusText, object -> reloadData(object));
    }

    private void reloadData(Object object) {
        refreshData();
    }

    @Override
    protected List<SignalInfo> parseSignals(Response<List<SignalInfo>> response) {
        List<SignalInfo> signalInfoList = response.body();
        LiveMatchInfo.AnimationEntity animation = this.animation;
                    if (animation != null) {
                        SignalInfo signalInfo = new SignalInfo();
                        signalInfo.setStatus(3);
                        signalInfo.setSignal(animation.getLink());
                        signalInfo.setTitle(animation.getTitle());
                        signalInfoList.add(signalInfo);
                    }
        return signalInfoList;
    }

    @Override
    protected void onExitFullScreen() {
        // Returns to the normal video layout only if the player area is still showing.
        if (playerRoot.getVisibility() == View.VISIBLE) {
            showVideoView();
        }
    }

    @Override
    protected void playSignal(final SignalInfo signalInfo) {
        // Goes through the same gating as playStream instead of playing directly.
        playStream(signalInfo);
    }

    @Override
    protected void playStream(SignalInfo signalInfo) {
        // Order of checks: if a signal is expected but the list is empty, a "not started" toast is
        // shown. Otherwise play only while the status text shows the live label and there are
        // signals or an animation. Any other state does nothing, and exceptions are swallowed.
        try {
            if (matchInfo.isHasSignal() && matchInfo.getSignals().size() == 0) {
                ToastUtils.show(getApplicationContext(), "直播未开始");
                return;
            } else if (getString(R.string.liveVideo).equals(statusText.getText().toString()) && matchInfo.getSignals() != null && matchInfo.getSignals().size() > 0) {
                super.playStream(signalInfo);
            } else if (getString(R.string.liveVideo).equals(statusText.getText().toString()) && matchInfo.getAnimation() != null) {
                super.playStream(signalInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void openSignal(SignalInfo signalInfo) {
        sourceText.setText(signalInfo.getTitle());
        playVideo(signalInfo.getSignal());
    }

    @Override
    protected int getMatchEndIndex() {
        // The match-end position is the chat tab: 1 for basketball, 0 for football.
        return chatTabIndex;
    }

    @Override
    protected CacheFragmentStatePagerAdapter createPagerAdapter(LiveMatchInfo matchInfo) {
        return new LivePagerSportsAdapter(getSupportFragmentManager(), createFragments(), buildTabTitles());
    }

    @Override
    protected void showVideoView() {
        super.showVideoView();
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Call<List<SignalInfo>> getSignalCall() {
        return ApiClientManager.getInstance().getLiveSubService().getSignals(getMatchType(), getIntent().getStringExtra("matchId"));
    }

    private void playVideo(String url) {
        // The URL is trimmed before use. A null URL throws here.
        String newUrl = url.trim();
        // The header and toolbar are hidden so the player takes the screen.
        binding.infoLayout.setVisibility(View.GONE);
        playerRoot.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        player.setPlayUri(newUrl);
        player.startPlayer();
    }

    @Override
    protected void refreshData() {

        // The result is observed on the Android main thread because updateMatch writes to the data
        // binding.
        ApiClientManager.getInstance().getLiveApiService().getMatchScore(getMatchType(), getMatchId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object data) {
                        BaseMatchInfo baseMatch = (BaseMatchInfo) data;
                        updateMatch(baseMatch);
                    }

                    public void updateMatch(BaseMatchInfo baseMatch) {
                        // Only state, scores, display state and clock are copied from the score
                        // response. Other fields of matchInfo keep the values from the full load.
                        matchInfo.getModel().setMatchState(baseMatch.getMatchState());
                        matchInfo.getModel().setHomeScore(baseMatch.getHomeScore());
                        matchInfo.getModel().setGuestScore(baseMatch.getGuestScore());
                        matchInfo.getModel().setDisplayState(baseMatch.getDisplayState());
                        matchInfo.getModel().setTime(baseMatch.getTime());
                        binding.setMatch(matchInfo);
                        binding.executePendingBindings();
                        // Sets the next poll: state 0 polls again after 30000 ms, any positive
                        // state after 5000 ms. Negative states schedule nothing, so polling stops.
                        // The switch and the if never both match.
                        switch (matchInfo.getModel().getMatchState()) {
                            case 0:
                                startRefresh(30000);
                                break;
                        }
                        if (matchInfo.getModel().getMatchState() > 0) {
                            startRefresh(5000);
                        }
                    }
                });
    }

    @Override
    protected ShareInfo buildShareInfo() {
        ShareInfo shareInfo = new ShareInfo();
        String link;
        String description;
        String title;
        // The link path differs by sport and ends with the match id.
        if (isBasketball()) {
            link = "https://sports.example/live/basketball/" + this.matchInfo.getModel().getMatchId();
        } else {
            link = "https://sports.example/live/football/" + this.matchInfo.getModel().getMatchId();
        }
        // State 0 gives a preview title with the teams and the kick-off time. Positive states give
        // a live title with the score. Negative states give a recap title with the game info as
        // the description.
        if (this.matchInfo.getModel().getMatchState() == 0) {
            title = this.matchInfo.getModel().getGameInfo() + "：" + buildTeamVersus();
            description = "比赛时间：" + this.matchInfo.getModel().getDisplayMatchTime();
        } else if (this.matchInfo.getModel().getMatchState() > 0) {
            title = "[正在直播] " + buildScoreText();
            description = "小伙伴们一起来看比赛吧！";
        } else {
            title = "[全场回顾] " + buildScoreText();
            description = this.matchInfo.getModel().getGameInfo();
        }
        shareInfo.setType("browser");
        shareInfo.setPutUrl(link);
        shareInfo.setmDescription(description);
        shareInfo.setmTitle(title);
        return shareInfo;
    }

    @Override
    protected rx.Observable<LiveMatchInfo> createMatchObservable() {
        return ApiClientManager.getInstance().getLiveApiService().getLiveMatch(getMatchType(), getMatchId());
    }

    @Override
    protected void onMatchInfoLoaded(LiveMatchInfo matchInfo) {
        // Runs the base handling first, then layers this screen's header and pager work on top.
        super.onMatchInfoLoaded(matchInfo);
        // The animation is only replaced, never cleared, so a later load without one keeps the
        // earlier entry for parseSignals.
        if (matchInfo.getAnimation() != null) {
            this.animation = matchInfo.getAnimation();
        }
        this.applyHeader(matchInfo);
        // Builds the pager only on the first load; later loads only rebind.
        if (viewPager.getAdapter() == null) {
            setupPager(matchInfo);
        }
        binding.setMatch(matchInfo);
        binding.executePendingBindings();
        switch (playerRoot.getVisibility()) {
            case View.VISIBLE:
                toolbar.setVisibility(View.GONE);
                break;
            default:
                toolbar.setVisibility(View.VISIBLE);
                // The time text is filled only while empty, so it is written once and later loads
                // leave it alone.
                if (timeText != null && StringUtils.isEmpty(timeText.getText().toString())) {
                    timeText.setText(buildTimeText(matchInfo));
                }
                break;
        }
    }

    @NonNull
    private SpannableString buildTimeText(LiveMatchInfo matchInfo) {
        String timeStr;
        if (matchInfo.getModel().getDisplayTime() == null || "".equalsIgnoreCase(matchInfo.getModel().getDisplayTime())) {
            if (matchInfo.getModel().getGameInfo() != null && !"".equalsIgnoreCase(matchInfo.getModel().getGameInfo())) {
                timeStr = matchInfo.getModel().getGameInfo();
            } else {
                timeStr = matchInfo.getModel().getLeague();
            }
        } else {
            timeStr = matchInfo.getModel().getLeague() + " " + matchInfo.getModel().getDisplayTime();
        }
        SpannableString timeSpan = new SpannableString(timeStr);
        timeSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, timeSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return timeSpan;
    }

    @Override
    protected void setupTabs(LiveMatchInfo matchInfo) {
        try {
            // After the base tabs exist, the badge view is taken from the chat tab's strip child.
            // The starting page is then selected without a scroll animation. Any failure shows an
            // init-failed toast instead of crashing.
            super.setupTabs(matchInfo);
            badgeText = (TextView) tabLayout.getTabStrip().getChildAt(chatTabIndex).findViewById(R.id.commentCount);
            int defCurrentItem = this.calcTabIndex(matchInfo);
            viewPager.setCurrentItem(defCurrentItem, false);
        } catch (Exception e) {
            ToastUtils.show(getApplicationContext(), "直播间初始化失败，请重试");
            e.printStackTrace();
        }
    }

    @Override
    protected void updateTabColors(int position) {
        super.updateTabColors(position);
        // Only the situation tab triggers a refresh, and only when its fragment is attached and
        // past the skipped first selection.
        if (position == endedTabIndex) {
            if (situationFragment != null && situationFragment.isAdded()) {
                if (skipRefresh) {
                    skipRefresh = false;
                } else {
                    situationFragment.onRefresh();
                }
            }
        }
        String eventId = "";
        // Maps the position to an analytics event using each sport's tab order. For example,
        // position 0 is the live room in basketball but the chat room in football. Football has no
        // position 6, so that case and any unlisted position send an empty event id.
        switch (position) {
            case 0:
                eventId = isBasketball() ? "v6_live_liveroom" : "v6_live_chatroom";
                break;
            case 1:
                eventId = isBasketball() ? "v6_live_chatroom" : "v6_live_situations";
                break;
            case 2:
                eventId = "v6_live_statistic";
                break;
            case 3:
                eventId = isBasketball() ? "v6_live_situations" : "v6_live_odds";
                break;
            case 4:
                eventId = isBasketball() ? "v6_live_odds" : "v6_live_analysis";
                break;
            case 5:
                eventId = isBasketball() ? "v6_live_analysis" : "v6_live_bet";
                break;
            case 6:
                eventId = isBasketball() ? "v6_live_bet" : eventId;
                break;
        }
        MobclickAgent.onEvent(getApplicationContext(), eventId);
    }

    @Override
    protected boolean isChatEnabled() {
        // Only basketball reports chat as enabled.
        return isBasketball();
    }

    protected int calcTabIndex(LiveMatchInfo matchInfo) {
        // A null matchInfo keeps position 0.
        int defCurrentItem = 0;
        if (matchInfo != null) {
            // Football: with a room, no start time gives live or pending (depending on
            // isPreMatch), an end time gives ended, and otherwise chat. Without a room, state -1
            // or a positive state gives ended; anything else gives live or pending.
            if (!isBasketball()) {
                if (matchInfo.getRoom() != null) {
                    if (StringUtils.isEmpty(matchInfo.getRoom().getStartTime())) {
                        defCurrentItem = isPreMatch(matchInfo) ? liveTabIndex : pendingTabIndex;
                    } else if (!StringUtils.isEmpty(matchInfo.getRoom().getEndTime())) {
                        defCurrentItem = endedTabIndex;
                    } else {
                        defCurrentItem = chatTabIndex; //滑至聊天室
                    }
                } else if (matchInfo.getModel().getMatchState() == -1 || matchInfo.getModel().getMatchState() > 0) {
                    defCurrentItem = endedTabIndex;
                } else {
                    defCurrentItem = isPreMatch(matchInfo) ? liveTabIndex : pendingTabIndex;
                }
            } else {

                // Basketball: with a room that has started but not ended, the result stays 0, the
                // live-room tab. Without a room, state 0 gives live or pending, -1 gives ended,
                // and any other state gives live. For example, state 2 gives position 2.
                if (matchInfo.getRoom() != null) {
                    if (StringUtils.isEmpty(matchInfo.getRoom().getStartTime())) {
                        defCurrentItem = isPreMatch(matchInfo) ? liveTabIndex : pendingTabIndex;
                    } else if (!StringUtils.isEmpty(matchInfo.getRoom().getEndTime())) {
                        defCurrentItem = endedTabIndex;
                    }
                } else if (matchInfo.getModel().getMatchState() == 0) { //未开始
                    defCurrentItem = isPreMatch(matchInfo) ? liveTabIndex : pendingTabIndex ;
                } else if (matchInfo.getModel().getMatchState() == -1) {
                    defCurrentItem = endedTabIndex;
                } else {
                    defCurrentItem = liveTabIndex;
                }
            }
        }

        return defCurrentItem;
    }

    private boolean isPreMatch(LiveMatchInfo matchInfo) {
        // True only when both issue and display time are empty; calcTabIndex then picks the live
        // tab instead of the pending tab.
        return StringUtils.isEmpty(matchInfo.getModel().getIssue())
                && StringUtils.isEmpty(matchInfo.getModel().getDisplayTime());
    }

    @android.databinding.BindingAdapter("bind:liveRoomTime")
    public static void setLiveRoomTime(TextView textView, LiveMatchInfo item) {
        if (item != null && item.getModel() != null && item.getModel().getMatchTime() != null) {
            switch (item.getModel().getMatchState()) {
                case -14:
                case -13:
                case -12:
                case -11:
                case -10:
                case -5:
                case -4:
                case -3:
                case -2:
                case -1:
                case 0:
                    textView.setText(item.getModel().getDisplayMatchTime());

                    break;
                default:
                    textView.setText(item.getModel().getDisplayState() + " " + item.getModel().getTime());
                    break;
            }
        }
    }

    @android.databinding.BindingAdapter("bind:liveRoomState")
    public static void setLiveRoomState(TextView textView, LiveMatchInfo item) {
        if (item != null) {
            // Resets the background and arrow first so that a rebinding which does not reach
            // showLiveStatus clears any earlier live styling.
            textView.setBackgroundResource(0);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            int matchState = item.getModel().getMatchState();
            // A signal counts as fetched only when the list is non-null and non-empty.
            boolean fetchedSignal = item.getSignals() != null && item.getSignals().size() > 0;
            // Shows the live label in three cases: an unstarted match that expects a signal; a
            // started or unstarted match with signals or an animation; or a room with no end time
            // that has signals or an animation.
            if (matchState == 0 && item.isHasSignal()) {
                showLiveStatus(textView);
            } else if (matchState >= 0 && (fetchedSignal || item.getAnimation() != null)) {
                showLiveStatus(textView);
            } else if( item.getRoom() != null && item.getRoom().getEndTime() == null && ( fetchedSignal || item.getAnimation() != null ) )
            {
                showLiveStatus(textView);
            }
            else if (matchState <= 0) {
                textView.setText(item.getModel().getDisplayState());
            }
        }
    }

    private static void showLiveStatus(TextView textView) {
        // The text set here is what playStream checks before it allows playback.
        textView.setText(liveVideoLabel);
        textView.setBackgroundResource(R.drawable.shape_live_status_red_bg);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.live_video_arrow, 0);
    }

    @Override
    public void addItem(LiveMessageItem2 item) {
        // Unlike showItems and appendItems, this does not check whether the fragment is attached.
        liveRoomFragment.addMessage(item);
    }

    @Override
    public void showItems(List<LiveMessageItem2> items) {
        if (liveRoomFragment != null && liveRoomFragment.isAdded()) {
            liveRoomFragment.replaceMessages(items);
        }
    }

    @Override
    public void appendItems(List<LiveMessageItem2> items) {
        if (liveRoomFragment != null && liveRoomFragment.isAdded()) {
            liveRoomFragment.appendMessages(items);
        }
    }

    @Override
    protected void updateChatCount(int matchId, FirstVisitLiveDataInfo.RoomEntity iRoomEntity) {
        super.updateChatCount(matchId, iRoomEntity);
        // The room vote is shown only while the room is live and the chat fragment is attached.
        // The reversal flag keeps the vote sides in the same order as the displayed teams.
        if (chatFragment.isAdded() && isLive) {
            chatFragment.showRoomVote(iRoomEntity, isHomeAwayReversed(matchInfo));
        }
    }

    @Override
    protected void showMessageToast(String matchState) {
        // Also clears the live-room fragment's loading indicator once the message toast is
        // handled.
        super.showMessageToast(matchState);
        if (liveRoomFragment != null && liveRoomFragment.isAdded()) {
            liveRoomFragment.hideLoading();
        }
    }

    @Override
    public void onMessageSent() {
        super.onMessageSent();
        // The work is posted to the UI thread because it touches fragment views.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is shown only for basketball while the pager is on position 0, which is
                // the live-room tab there.
                if (liveRoomFragment != null && liveRoomFragment.isAdded() && isBasketball() && viewPager.getCurrentItem() == 0) {
                    liveRoomFragment.showSendSuccess();
                }
            }
        });
    }

    @Override
    public void onCount(int entity) {
        // The id passed in is used to remove that message from the basketball live-room list.
        if (isBasketball() && liveRoomFragment.isAdded()) {
            liveRoomFragment.removeMessageById(entity);
        }
    }

    @Override
    public void onRefreshRequested(int dataType) {
        super.onRefreshRequested(dataType);
        // Type 1 only: a live room just stops the live-room fragment's refresh indicator, while a
        // finished room reloads history from the start with loadHistory(true). Other types get
        // only the base handling.
        if (isLive) {
            switch (dataType) {
                case 1:
                    if (liveRoomFragment != null) {
                        liveRoomFragment.stopRefreshIfActive();
                    }
                    break;
            }
        } else {
            switch (dataType) {
                case 1:
                    chatHelper.loadHistory(true);
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested(int dataType, int offset) {
        super.onLoadMoreRequested(dataType, offset);
        // Type 1 only: a live room pages with the given offset, while a finished room continues
        // history with loadHistory(false).
        switch (dataType) {
            case 1:
                if (isLive) {
                    chatHelper.loadMore(offset, dataType);
                } else {
                    chatHelper.loadHistory(false);
                }
                break;
        }
    }

    @Override
    protected void updateBetState(LiveMatchInfo matchInfo) {
        try {
            // The bet settings get the teams in display order, swapped for reversed matches. Any
            // negative state marks betting closed.
            if (isHomeAwayReversed(matchInfo)) {
                BetSettings.getInstance().setGuestTeam(matchInfo.getModel().getHome());
                BetSettings.getInstance().setHomeTeam(matchInfo.getModel().getGuest());
            } else {
                BetSettings.getInstance().setHomeTeam(matchInfo.getModel().getHome());
                BetSettings.getInstance().setGuestTeam(matchInfo.getModel().getGuest());
            }
            BetSettings.getInstance().setMatchClosed(matchInfo.getModel().getMatchState() < 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Basketball matches other than CBA list the guest before the home team. The league is
     * tested for "CBA" as the lobby tests it (LiveLobbyTabAdapter.isHomeFirst).
     */
    private boolean isHomeAwayReversed(LiveMatchInfo matchInfo) {
        return "basketball".equals(matchInfo.getType()) && !String.valueOf(matchInfo.getModel().getLeague()).contains("CBA");
    }

    /**
     * This runs its body once. roomSetUp is set only after the whole block succeeds, so an
     * exception leaves it false and the next call retries.
     */
    @Override
    protected void applyMatchInfo(LiveMatchInfo matchInfo) {
        try {
            // roomSetUp, commentEnabled and chatStarted guard each step, so repeat loads do not
            // start polling, the comment bar or chat a second time.
            if (!roomSetUp) {
                if (hasRoomId(matchInfo)) {
                    // The room counts as live exactly while its end time is null.
                    isLive = matchInfo.getRoom().getEndTime() != null ? false : true;
                    if (chatFragment.isAdded()) {
                        chatFragment.startStatusPolling(matchInfo.getModel().getMatchId(), matchInfo.getModel().getMatchState());
                    }
                    if (!isBasketball() && matchInfo.getModel().getMatchState() == 0 && chatFragment.isAdded() && isLive) {
                        chatFragment.setupVoteViews();
                        // Left and right logos are filled from the team logos only when either is
                        // still missing, so existing values are kept. Reversed matches put the
                        // guest logo first.
                        if (chatFragment.getLeftLogo() == null || chatFragment.getRightLogo() == null) {
                            if (isHomeAwayReversed(matchInfo)) {
                                chatFragment.setLeftLogo(matchInfo.getModel().getGuestLogo());
                                chatFragment.setRightLogo(matchInfo.getModel().getHomeLogo());
                            } else {
                                chatFragment.setLeftLogo(matchInfo.getModel().getHomeLogo());
                                chatFragment.setRightLogo(matchInfo.getModel().getGuestLogo());
                            }
                        }
                    }
                    if (!commentEnabled) {
                        setupCommentBar(matchInfo.getRoom().get_id());
                    }
                    if (!chatStarted) {
                        startChat(matchInfo.getRoom().get_id());
                    }
                } else {
                    // Without a room id there is no chat to join. Both fragments instead get a
                    // match notice when state is 0, or a local message for any other state.
                    if ((chatFragment != null) && (chatFragment.isAdded())) {
                        if (matchInfo.getModel().getMatchState() == 0) {
                            chatFragment.addMatchNotice(matchInfo);
                        } else {
                            chatFragment.sendLocalMessage();
                        }
                    }
                    if (liveRoomFragment != null && liveRoomFragment.isAdded()) {
                        if (matchInfo.getModel().getMatchState() == 0) {
                            liveRoomFragment.addMatchNotice(matchInfo);
                        } else {
                            liveRoomFragment.sendLocalMessage();
                        }
                    }
                }
                roomSetUp = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasRoomId(LiveMatchInfo matchInfo) {
        // A room id is required, not just a room, before chat is started.
        return matchInfo.getRoom() != null && matchInfo.getRoom().get_id() != null;
    }

    private boolean isBasketball() {
        return "basketball".equalsIgnoreCase(getMatchType());
    }

    public void onEventMainThread(LiveMatchEvent event) {
        try {
            // Only the mark flag is copied into the local model. The fragments receive the event's
            // whole match info object.
            if (event.getMatchInfo().getModel().isMark()) {
                matchInfo.getModel().setMark(true);
            } else {
                matchInfo.getModel().setMark(false);
            }
            setMarkState(event.getMatchInfo().getModel().isMark());
            if (liveRoomFragment != null && liveRoomFragment.isAdded()) {
                liveRoomFragment.setMatchInfo(event.getMatchInfo());
            }
            if (chatFragment != null && chatFragment.isAdded()) {
                chatFragment.setMatchInfo(event.getMatchInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEventMainThread(WebLinkEvent event) {
        if (event != null) {
            // Plays the event's URL in the native player, replacing the header view.
            playVideo(event.getUrl());
        }
    }

    /**
     * Reads matchInfo's state and room to build the situation fragment's arguments, so matchInfo
     * must already be loaded. Fragments are created fresh on each call, and the list order must
     * match buildTabTitles and the tab index fields.
     */
    protected List<android.support.v4.app.Fragment> createFragments() {
        List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        liveRoomFragment = new LiveRoomFragment();
        liveRoomFragment.setListener(this);

        // The bet fragment exists only outside lite mode, and it is added last in the same mode.
        if (!isLiteMode()) {
            betFragment = new LiveBetFragment();
            Bundle args = new Bundle();
            args.putString("matchId", getIntent().getStringExtra("matchId"));
            args.putString("type", getIntent().getStringExtra("type"));
            betFragment.setArguments(args);
        }

        chatFragment = new ChatRoomFragment();
        chatFragment.setListener(this);

        situationFragment = new LiveSituationFragment();
        Bundle situationArgs = new Bundle();
        situationArgs.putString("matchId", getIntent().getStringExtra("matchId"));
        situationArgs.putString("type", getIntent().getStringExtra("type"));
        // True while the match is not finished: the state is zero or positive, or the room has no
        // end time.
        situationArgs.putBoolean("matchState", matchInfo.getModel().getMatchState() >= 0 ||
                (matchInfo.getRoom() != null && matchInfo.getRoom().getEndTime() == null) ? true : false);
        situationFragment.setArguments(situationArgs);


        // Basketball puts the live-room tab before chat and stats before situation. Football omits
        // the live room and puts situation before the record tab.
        if ("basketball".equalsIgnoreCase(getMatchType())) {
            fragments.add(liveRoomFragment);
        }
        fragments.add(chatFragment);
        if ("basketball".equalsIgnoreCase(getMatchType())) {
            fragments.add(new RadioGroupWebFragment());
            fragments.add(situationFragment);
        } else {
            fragments.add(situationFragment);
            fragments.add(new RadioGroupWebFragment());
        }
        // The odds and analysis pages are left out while the feature check is active.
        if (!isFeatureDisabled()) {
            fragments.add(new RadioGroupWebFragment());
            fragments.add(new LiveTabWebViewFragment());
        }
        if (!isLiteMode()) {
            fragments.add(betFragment);
        }
        return fragments;
    }

    private boolean isLiteMode() {
        // Lite mode hides betting either under the feature check or when betting is banned for
        // this context.
        return isFeatureDisabled() || CommonUtils.isBettingBanned(getApplicationContext());
    }

    private boolean isFeatureDisabled() {
        return CheckManager.getInstance().isUnderCheck(getApplicationContext());
    }

    private List<String> buildTabTitles() {
        // Kept parallel to createFragments. For example, full football gives six titles: chat,
        // situation, record, odds, analysis, bet. Basketball with the check active gives four:
        // live, chat, stats, situation.
        List<String> titles = new ArrayList<>();
        if ("basketball".equalsIgnoreCase(getMatchType())) {
            titles.add("直播");
        }
        titles.add("聊天");
        if ("basketball".equalsIgnoreCase(getMatchType())) {
            titles.add("统计");
            titles.add("赛况");
        } else {
            titles.add("赛况");
            titles.add("战绩");
        }
        if (!isFeatureDisabled()) {
            titles.add("赔率");
            titles.add("分析");
        }
        if (!isLiteMode()) {
            titles.add("竞猜");
        }
        return titles;
    }

    private String buildTeamVersus() {
        String homeTeam;
        String guestTeam;
        // Reversed matches list the guest first. For example, home H and guest G give "G VS H".
        if (isHomeAwayReversed(this.matchInfo)) {
            homeTeam = this.matchInfo.getModel().getGuest();
            guestTeam = this.matchInfo.getModel().getHome();
        } else {
            homeTeam = this.matchInfo.getModel().getHome();
            guestTeam = this.matchInfo.getModel().getGuest();
        }
        return homeTeam + " VS " + guestTeam;
    }

    private String buildScoreText() {
        String homeScore;
        String awayScore;
        // Each score sits next to its team name and reads inward. For example, guest G with 98 and
        // home H with 95, reversed, gives "G 98 : 95 H".
        if (isHomeAwayReversed(this.matchInfo)) {
            homeScore = this.matchInfo.getModel().getGuest() + " " + this.matchInfo.getModel().getGuestScore();
            awayScore = this.matchInfo.getModel().getHomeScore() + " " + this.matchInfo.getModel().getHome();
        } else {
            homeScore = this.matchInfo.getModel().getHome() + " " + this.matchInfo.getModel().getHomeScore();
            awayScore = this.matchInfo.getModel().getGuestScore() + " " + this.matchInfo.getModel().getGuest();
        }
        return homeScore + " : " + awayScore;
    }

    /**
     * Set from match loads and read by parseSignals to add the animation entry.
     */
    private LiveMatchInfo.AnimationEntity animation;

    @Override
    protected void handleSignal(final List<SignalInfo> list, final int index) {
        // The base class handles the selected signal first; this override then switches the
        // layout.
        super.handleSignal(list, index);
        // status 3 is the animation feed, shown in a WebView instead of the player
        if (list.get(index).getStatus() == 3) {
            binding.infoLayout.setVisibility(View.GONE);

            playerRoot.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            // The native player is released because the animation plays in the WebView instead.
            if (player != null) {
                player.releasePlayers();
            }
            if (controlPanel == null) {
                // A ViewStub can be inflated only once, so this setup runs only while controlPanel
                // is null. Later status-3 calls just make the root visible, keeping the page and
                // URL from the first call.
                final ViewStub viewStub = (ViewStub) findViewById(R.id.webviewRoot);
                final View root = viewStub.inflate();
                WebView mWebView = (WebView) root.findViewById(R.id.webView);
                // Mixed content mode exists only from Lollipop on, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // Every navigation inside the page is replaced by reloading this signal's URL, and
                // returning true stops the original load.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                        webView.loadUrl(list.get(index).getSignal());
                        return true;
                    }
                });
                mWebView.getSettings().setAppCacheEnabled(true);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                mWebView.getSettings().setJavaScriptEnabled(true);
                // Appends app name, version name and channel to the default user agent, separated
                // by slashes.
                String userAgent = mWebView.getSettings().getUserAgentString()
                        + " " + MyApplication.appName + "/"
                        + CommonUtils.getVersionName(this) + "/" + CommonUtils.getUmengChannel(this);
                mWebView.getSettings().setUserAgentString(userAgent);
                mWebView.getSettings().setDomStorageEnabled(true);
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                mWebView.setWebChromeClient(new WebChromeClient());

                mWebView.loadUrl(list.get(index).getSignal());
                root.findViewById(R.id.controls_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveRoomActivity.this.finish();
                    }
                });
                root.findViewById(R.id.exitFullScreen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the web layer and returns to the normal header and video layout.
                        root.setVisibility(View.GONE);
                        LiveRoomActivity.this.showVideoView();
                    }
                });
                TextView videoSourceFromWebview = (TextView) root.findViewById(R.id.videoSourceFromWebview);
                videoSourceFromWebview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The source label refreshes the score instead of switching source.
                        refreshData();
                    }
                });


                View maskView = root.findViewById(R.id.mask);
                hideHandler = new Handler();
                // Created before controlPanel is assigned, but it runs only later, from
                // showControls, by which time the panel is set.
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (controlPanel.getVisibility() == View.VISIBLE) {
                            controlPanel.setVisibility(View.GONE);
                        }
                    }
                };
                controlPanel = root.findViewById(R.id.controlerPanel);
                controlPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the panel hides it at once and cancels the pending auto-hide.
                        hideHandler.removeCallbacks(hideRunnable);
                        controlPanel.setVisibility(View.GONE);
                    }
                });
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the mask cancels any pending hide before showing again, so the
                        // 3000 ms timer restarts from this tap.
                        hideHandler.removeCallbacks(hideRunnable);
                        showControls();
                    }
                });
            } else {
                findViewById(R.id.webviewRoot).setVisibility(View.VISIBLE);
            }
            showControls();
        } else {
            // Before inflation this id finds the stub itself, so hiding it is harmless.
            findViewById(R.id.webviewRoot).setVisibility(View.GONE);
            // Status 2 leaves the layout as it is; any other non-animation signal restores the
            // video view.
            if (list.get(index).getStatus() != 2) {
                showVideoView();
            }
        }
    }

    private void showControls() {
        // Requires the animation setup in handleSignal, since controlPanel and hideHandler are
        // null before it. The panel is shown and scheduled to hide after 3000 ms.
        controlPanel.setVisibility(View.VISIBLE);
        hideHandler.postDelayed(hideRunnable, 3000);
    }


    /**
     * Hands out the prebuilt fragments in list order and attaches web page arguments by position
     * in createItem. The titles list must be the same length as the fragments list.
     */
    public class LivePagerSportsAdapter extends CacheFragmentStatePagerAdapter {
        private List<android.support.v4.app.Fragment> fragments;
        private List<String> titles;

        public LivePagerSportsAdapter(FragmentManager fm, List<android.support.v4.app.Fragment> fragments,
                                      List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public android.support.v4.app.Fragment createItem(int position) {
            // The fragment comes from the prebuilt list instead of being created here, so
            // arguments are set on those instances.
            android.support.v4.app.Fragment fragment = fragments.get(position);
            Bundle data;
            String baseUrl;
            switch (position) {
                // Position 2 is the stats page. Basketball gets three sub-tabs, starting on the
                // third one (index 2) once the match has started or ended (state positive or -1),
                // else on the first. Football gets two sub-tabs.
                case 2:
                    data = new Bundle();
                    baseUrl = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();
                    if ("basketball".equalsIgnoreCase(getMatchType())) {
                        int index = 0;
                        try {
                            if (matchInfo.getModel().getMatchState() > 0 || matchInfo.getModel().getMatchState() == -1) {
                                index = 2;
                            } else {
                                index = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data.putInt("DEFAULT_INDEX", index);
                        data.putStringArray("string_array", new String[]{"战绩", "排名", "实况"});
                        data.putStringArray("webview_params_urls", new String[]{baseUrl + "/tj-zj", baseUrl + "/tj-pm", baseUrl + "/tj-sk"});
                        fragment.setArguments(data);
                    } else {
                        data.putStringArray("string_array", new String[]{"数据", "排名"});
                        data.putStringArray("webview_params_urls", new String[]{baseUrl + "/tj-zj", baseUrl + "/tj-pm"});
                        fragment.setArguments(data);
                    }
                    break;
                case 3:
                    // Only football has odds at position 3. The local titles here shadows the
                    // adapter's titles field.
                    if (!"basketball".equalsIgnoreCase(getMatchType())) {
                        data = new Bundle();
                        String urlBase = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();
                        String[] titles = getOddsTabNames();
                        String[] urls = getOddsUrls(urlBase);
                        data.putStringArray("string_array", titles);
                        data.putStringArray("webview_params_urls", urls);
                        fragment.setArguments(data);
                    }
                    break;
                case 4:
                    if ("basketball".equalsIgnoreCase(getMatchType())) {
                        // The odds and analysis pages are absent under the feature check, so no
                        // arguments are built.
                        if (isFeatureDisabled()) {
                            break;
                        }
                        data = new Bundle();
                        baseUrl = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();
                        data.putStringArray("string_array", getOddsTabNames());
                        data.putStringArray("webview_params_urls", getOddsUrls(baseUrl));
                        fragment.setArguments(data);
                    } else {
                        if (isFeatureDisabled()) {
                            break;
                        }
                        data = new Bundle();
                        baseUrl = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();
                        // Football's analysis page is a single web page, so it takes one URL
                        // instead of tab arrays.
                        data.putString("webview_params", baseUrl + "/fx");
                        fragment.setArguments(data);
                    }
                    break;
                case 5:
                    if (isFeatureDisabled()) {
                        break;
                    }
                    // Position 5 is basketball's analysis page. In football this position is the
                    // bet fragment, which keeps the arguments set in createFragments.
                    if ("basketball".equalsIgnoreCase(getMatchType())) {
                        data = new Bundle();
                        baseUrl = ApiConstants.LIVE_ROOM_NESTED_URL + getMatchType() + "/" + getMatchId();
                        data.putString("webview_params", baseUrl + "/fx");
                        fragment.setArguments(data);
                    }
                    break;
            }
            return fragment;
        }

        private String[] getOddsTabNames() {
            // Titles line up index for index with getOddsUrls: five for football, four for
            // basketball. Any other type gives null.
            String[] titles = null;
            switch (getMatchType()) {
                case "football":
                    titles = new String[]{"欧赔", "亚盘", "大小球", "竞彩", "冷热"};
                    break;
                case "basketball":
                    titles = new String[]{"欧赔", "让分盘", "大小分", "竞彩"};
                    break;
            }
            return titles;
        }

        private String[] getOddsUrls(String baseUrl) {
            // Each path suffix matches the title at the same index in getOddsTabNames.
            String[] urls = null;
            switch (getMatchType()) {
                case "football":
                    urls = new String[]{baseUrl + "/pl-op", baseUrl + "/pl-yp", baseUrl + "/pl-dxq",
                            baseUrl + "/pl-jc", baseUrl + "/pl-lr"};
                    break;
                case "basketball":
                    urls = new String[]{baseUrl + "/pl-op",
                            baseUrl + "/pl-rfp", baseUrl + "/pl-dxf",
                            baseUrl + "/pl-jc"};
                    break;
            }
            return urls;
        }

        @Override
        public int getCount() {
            // A null list reports zero pages.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by the same position as the fragments.
            return titles.get(position);
        }
    }
}
