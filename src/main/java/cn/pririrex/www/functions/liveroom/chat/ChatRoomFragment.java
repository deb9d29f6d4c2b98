/*
 * Drives the chat tab of a live room on top of LiveChatBaseFragment. It supplies a
 * ChatMessageAdapter and fills it from message lists and single pushes, filtered by filterType. It
 * can also show a two-sided vote bar and a polled match status chart. The vote views come from a
 * ViewStub that setupVoteViews inflates, and showRoomVote must run after it because it returns
 * early while the stub is still in place. startStatusPolling inflates the status stub and starts a
 * Timer whose task calls loadFootballStatus; onDestroy cancels that timer and task.
 */
package cn.pririrex.www.functions.liveroom.chat;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.events.CopyEvent;
import cn.pririrex.www.events.MatchInfoEvent;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveFootBallStatusInfo;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.functions.liveroom.LiveChatBaseAdapter;
import cn.pririrex.www.functions.liveroom.LiveChatBaseFragment;
import cn.pririrex.www.functions.liveroom.LiveMessageSelectionView;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.views.LiveStatusView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChatRoomFragment extends LiveChatBaseFragment {

    /**
     * Null until initVoteViews runs, so updateVoteProgress and showRoomVote check for null before
     * touching them.
     */
    private TextView leftVoteText;
    private TextView rightVoteText;
    private ProgressBar progressBar;

    /**
     * Inflated vote layout; loadFootballStatus hides it once status data arrives, so the vote bar
     * and the status chart are not shown together after that.
     */
    private View voteView;

    /**
     * Stays null until showRoomVote runs; until then vote clicks change the local counts but post
     * nothing to the listener.
     */
    private String roomId;
    /**
     * Decides which side reads getG and which reads getH in showRoomVote, and the matching key,
     * "g" or "h", that each side's click sends.
     */
    private boolean homeFirst;

    /**
     * Created by startStatusPolling and cancelled and cleared in onDestroy.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;

    /**
     * Counts in on-screen order, left and right, not in g/h order; showRoomVote does the mapping.
     */
    private int leftVoteCount = 0;
    private int rightVoteCount = 0;

    // 1 shows all messages, 3 shows only messages flagged by getF()
    private int filterType = 1;

    /**
     * Milliseconds, so 60 s; when type is 0, startStatusPolling polls every refreshInterval * 5 =
     * 300000 ms.
     */
    private final int refreshInterval = 60000;

    /**
     * Set only when the status stub is inflated; while it is null, loadFootballStatus hides the
     * status layout instead of drawing it.
     */
    private LiveStatusView statusView;

    /**
     * The chat has the 全部/精华/主播 choice, answered by the room.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LiveMessageSelectionView selectionView = (LiveMessageSelectionView) findViewById(R.id.messageSelection);
        selectionView.setVisibility(View.VISIBLE);
        // The listener is cast from the host activity, so the activity must implement
        // OnMessageTypeSelectedListener or this cast throws ClassCastException.
        selectionView.setOnMessageTypeSelectedListener((LiveMessageSelectionView.OnMessageTypeSelectedListener) getActivity());
    }

    @Override
    protected LiveChatBaseAdapter createAdapter(List data) {
        return createMessageAdapter(data);
    }

    @Override
    protected LiveMessageInfo createEmptyMessage() {
        return newMessage();
    }

    /**
     * Gate for the vote views: when this returns false, setupVoteViews never inflates them and
     * showRoomVote returns early.
     */
    protected boolean hasVoteViews() {
        return true;
    }

    private void initVoteViews() {
        // A ViewStub can inflate only once; after this the view under R.id.voteRoot is no longer a
        // ViewStub, which is the condition showRoomVote checks.
        voteView = ((ViewStub) findViewById(R.id.voteRoot)).inflate();
        leftVoteText = (TextView) findViewById(R.id.voteForLeft);
        rightVoteText = (TextView) findViewById(R.id.voteForRight);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        ImageView rightImage = (ImageView) findViewById(R.id.rightImage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Both the number and the team image count as the vote button for their side.
        leftVoteText.setOnClickListener(leftClickListener);
        leftImage.setOnClickListener(leftClickListener);
        rightVoteText.setOnClickListener(rightClickListener);
        rightImage.setOnClickListener(rightClickListener);
    }

    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The count is raised locally before anything is sent. With homeFirst true, a left
            // click posts a body like {"rid": roomId, "g": "1"}; with homeFirst false it posts "h"
            // instead, mirroring how showRoomVote maps getG and getH onto left and right.
            leftVoteCount++;
            leftVoteText.setText(leftVoteCount + "");
            updateVoteProgress();
            if (roomId != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("rid", roomId);
                    if (homeFirst) {
                        object.put("g", "1");
                    } else {
                        object.put("h", "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // listener is inherited from LiveChatBaseFragment and receives the JSON body for
                // sending.
                listener.onVotePosted(object);
            }
        }
    };

    private View.OnClickListener rightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Mirror of the left listener: with homeFirst true the right side posts "h", otherwise
            // "g".
            rightVoteCount++;
            rightVoteText.setText(rightVoteCount + "");
            updateVoteProgress();

            if (roomId != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("rid", roomId);
                    if (homeFirst) {
                        object.put("h", "1");
                    } else {
                        object.put("g", "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onVotePosted(object);
            }
        }
    };

    /**
     * Builds the vote views only when hasVoteViews allows it. showRoomVote depends on this
     * having run.
     */
    public void setupVoteViews() {
        if (hasVoteViews() == false) {
            return;
        }
        initVoteViews();
    }

    private void updateVoteProgress() {

        // Left share in whole percent, using integer division. Example: left 3, right 1 gives 300
        // / 4 = 75. Left 1, right 2 gives 100 / 3 = 33, truncated. When both counts are 0 the rate
        // stays 0, which avoids dividing by zero.
        int leftRate = 0;
        if (leftVoteCount > 0 || rightVoteCount > 0) {
            leftRate = (leftVoteCount * 100) / (leftVoteCount + rightVoteCount);
        }

        // progressBar is null when the vote views were never inflated, for example when
        // hasVoteViews returns false; then only the counts change.
        if (progressBar != null) {
            progressBar.setProgress(leftRate);
        }
    }

    protected ChatMessageAdapter createMessageAdapter(List<LiveMessageItem> data) {
        return new ChatMessageAdapter(data, getHostContext());
    }

    @Override
    protected int getCategory() {
        return 2;
    }

    @Override
    protected String getClosedNotice() {
        return "聊天室未开放";
    }

    protected LiveMessageItem newMessage() {
        return new LiveMessageItem();
    }

    @Override
    public String getLeftLogo() {
        return leftLogo;
    }

    @Override
    public void setLeftLogo(String leftLogo) {
        super.setLeftLogo(leftLogo);
        // Glide loads the completed URL as a bitmap into the left team image, showing the
        // placeholder until it arrives.
        Glide.with(getActivity()).load(CommonUtils.completeImageUrl(leftLogo)).asBitmap()
                .placeholder(R.drawable.news_image_place_holder).into((ImageView) findViewById(R.id.leftImage));
    }

    @Override
    public String getRightLogo() {
        return rightLogo;
    }

    @Override
    public void setRightLogo(String rightLogo) {
        super.setRightLogo(rightLogo);
        Glide.with(getActivity()).load(CommonUtils.completeImageUrl(rightLogo)).asBitmap()
                .placeholder(R.drawable.news_image_place_holder).into((ImageView) findViewById(R.id.rightImage));
    }

    /**
     * Loads room vote counts into the bar. Example: getG 10, getH 30 with homeFirst true gives
     * left 10, right 30 and a progress of 25; with homeFirst false the sides swap to left 30,
     * right 10 and a progress of 75. The bar's background colour and progress drawable also swap
     * between the two cases.
     */
    public void showRoomVote(FirstVisitLiveDataInfo.RoomEntity room, boolean homeFirst) {
        // True only once the stub has been replaced by its layout, so votes are shown only after
        // setupVoteViews inflated them.
        boolean voteRoot = query.id(R.id.voteRoot).getView() instanceof ViewStub == false;
        if (voteRoot == false || hasVoteViews() == false) {
            return;
        }
        roomId = room.getId();
        this.homeFirst = homeFirst;
        if (homeFirst) {
            leftVoteCount = room.getVote().getG();
            rightVoteCount = room.getVote().getH();

            query.id(R.id.progressBarRoot).backgroundColor(getResources().getColor(R.color.NewRedTheme));
            query.id(R.id.progressBar).getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_bar_blue));
        } else {
            leftVoteCount = room.getVote().getH();
            rightVoteCount = room.getVote().getG();

            query.id(R.id.progressBarRoot).backgroundColor(getResources().getColor(R.color.text_color_4288fd));
            query.id(R.id.progressBar).getProgressBar().setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_bar_red));
        }
        if (leftVoteText != null) {
            leftVoteText.setText(leftVoteCount + "");
        }

        if (rightVoteText != null) {
            rightVoteText.setText(rightVoteCount + "");
        }
        // Recomputes the bar from the counts just loaded.
        updateVoteProgress();
    }

    public void startStatusPolling(String matchId, int type) {
        // Runs at most once per stub: after inflation the view is no longer a ViewStub, so later
        // calls return before another Timer is created.
        if (query.id(R.id.statusRoot).getView() instanceof ViewStub == false) {
            return;
        }
        final View statusLayout = ((ViewStub) query.id(R.id.statusRoot).getView()).inflate();
        final View minuteRoot = findViewById(R.id.minuteRoot);
        final TextView leftMinutes = (TextView) findViewById(R.id.leftMinutes);
        final TextView rightMinutes = (TextView) findViewById(R.id.rightMinutes);
        statusView = (LiveStatusView) findViewById(R.id.liveStatusView);
        statusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The width of homeAway is used as the chart's left offset in screen coordinates,
                // because getRawX is relative to the screen, not to the view.
                int centerViewWidth = query.id(R.id.homeAway).getView().getWidth();
                int x = (int) event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        minuteRoot.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        minuteRoot.setVisibility(View.VISIBLE);
                        // falls through to position the minute label
                    case MotionEvent.ACTION_MOVE:
                        // minute under the touch point
                        int time = (x - centerViewWidth) * LiveStatusView.TOTAL_MINUTES / v.getWidth() + 1;
                        if (time > 0) {
                            minuteRoot.setVisibility(View.VISIBLE);
                            // Past this threshold, the middle of the chart minus
                            // LABEL_OFFSET_MINUTES minute widths, the text goes into leftMinutes;
                            // otherwise it goes into rightMinutes. Only one of the two labels is
                            // visible at a time.
                            if (x > centerViewWidth + v.getWidth() / 2 - v.getWidth() / LiveStatusView.TOTAL_MINUTES * LiveStatusView.LABEL_OFFSET_MINUTES) {
                                leftMinutes.setVisibility(View.VISIBLE);
                                rightMinutes.setVisibility(View.INVISIBLE);
                                leftMinutes.setText(time + "'");
                            } else {
                                leftMinutes.setVisibility(View.INVISIBLE);
                                rightMinutes.setVisibility(View.VISIBLE);
                                rightMinutes.setText(time + "'");
                            }

                            // Positions the label directly, centred horizontally on the touch x; a
                            // later layout pass of the parent can reset this position.
                            minuteRoot.layout(x - minuteRoot.getWidth() / 2, 0, x + minuteRoot.getWidth() / 2, minuteRoot.getHeight());
                        } else {
                            // Touches far enough left of the chart give a minute of 0 or below, so
                            // the label is hidden.
                            minuteRoot.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                // Returning true consumes the gesture, so MOVE and UP events keep arriving at this
                // listener.
                return true;
            }
        });

        // The timer task runs on the Timer's own thread and only enqueues a Retrofit call; on
        // Android, Retrofit delivers the callback on the main thread, where loadFootballStatus
        // changes views.
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                loadFootballStatus(matchId, statusLayout);
            }
        };
        // type above 0 polls every 60 s, type 0 every 300 s, and a negative type fetches once
        // right away with no repeat.
        if (type > 0) {
            refreshTimer.schedule(refreshTask, 0, refreshInterval);
        } else if (type == 0) {
            refreshTimer.schedule(refreshTask, 0, refreshInterval * 5);
        } else {
            refreshTimer.schedule(refreshTask, 0);

        }
    }


    /**
     * A missing body or an empty list hides the status layout. Otherwise the chart is drawn and
     * the vote view is hidden, so after data arrives the two never show together.
     */
    protected void loadFootballStatus(String matchId, final View statusLayout) {
        ApiClientManager.getInstance().getSportService()
                .getFootballStatus(matchId).enqueue(new ResponseCallback<LiveFootBallStatusInfo>() {
            @Override
            protected void onSuccess(Response<LiveFootBallStatusInfo> response) {
                super.onSuccess(response);
                if (response.body() == null || response.body().getList() == null || response.body().getList().size() <= 0) {
                    statusLayout.setVisibility(View.GONE);
                    return;
                }
                if (statusView == null) {
                    statusLayout.setVisibility(View.GONE);
                } else {
                    if (voteView != null) {
                        voteView.setVisibility(View.GONE);
                    }
                    statusLayout.setVisibility(View.VISIBLE);
                    statusView.setLiveFootBallStatusInfo(response.body());
                }

            }
        });
    }

    /**
     * Replaces rather than appends: the adapter is cleared, then refilled with all messages or,
     * for filter 3, only those whose getF() is true. Example: 5 messages with 2 flagged give 2
     * rows. The work is posted to the UI thread, so callers may use any thread.
     */
    public void appendMessages(final List<LiveMessageItem> messages, final int filter) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    stopRefreshing();
                    ((ChatMessageAdapter) adapter).clearMessages();
                    if (filter == 3) {
                        List<LiveMessageItem> expertMessages = new ArrayList<>();
                        for (LiveMessageItem item : messages) {
                            if (item.getF()) {
                                expertMessages.add(item);
                            }
                        }
                        ((ChatMessageAdapter) adapter).addData(expertMessages);
                    } else {
                        ((ChatMessageAdapter) adapter).addData(messages);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Adds one pushed message if it suits the current filter. A message tagged with the same
     * filter is always added. While the fragment is on 3, a message tagged 1 is added only if
     * getF() is true. Example: current filter 1 with a message tagged 3 drops the message.
     */
    public void addMessageIfMatches(LiveMessageItem message, int filterType) {
        if (this.filterType == filterType) {
            addMessage(message);
        } else {
            if (this.filterType == 3 && filterType == 1) {
                if (message.getF()) {
                    addMessage(message);
                }
            }
        }
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread; this one forwards the match
     * info to the base class.
     */
    public void onEventMainThread(MatchInfoEvent event) {
        setMatchInfo(event.getMatchInfo());
    }

    /**
     * The long press of a chat row (ChatMessageAdapter); the tab on screen answers it.
     */
    public void onEventMainThread(CopyEvent event) {
        // Only the visible tab reacts, so a single dialog opens even when several fragments
        // receive the same event.
        if (getUserVisibleHint())
            showCopyDialog(event.getContent());
    }

    public void setLoginRequired(boolean loginRequired) {
        // Before the base class creates the adapter the call is skipped, and the value is not kept
        // for later.
        if (adapter != null) {
            ((ChatMessageAdapter) adapter).setLoginRequired(loginRequired);
        }
    }

    @Override
    public void onDestroy() {
        // cancel stops future runs, purge drops cancelled tasks from the queue, and nulling the
        // fields lets the timer and task be collected.
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }
}
