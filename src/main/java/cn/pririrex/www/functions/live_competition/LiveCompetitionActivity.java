/*
 * Runs the live quiz room screen. It reads the room passed in the intent, opens a QaSocketClient
 * for that room, and acts as that client's listener, turning each server callback (room entry,
 * chat, room state, questions, results, rankings, explanations, login) into view updates or
 * fragments in the cardRoot container. Outgoing chat, answers and login requests are built as
 * JSONObject payloads and sent through the same client. The rebornShown and failureShown flags,
 * with CardManager's card count and UserManager's login state, decide whether the reborn and
 * failure dialogs appear; each appears at most once per activity. EventBus registration in
 * onCreate is undone in onDestroy, which also disconnects the socket.
 */
package cn.pririrex.www.functions.live_competition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cai88.views.CountdownDialog;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.events.RefreshEvent;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.dati.CardUpdate;
import cn.pririrex.www.entities.dati.InviteUserInfo;
import cn.pririrex.www.entities.dati.LiveChatMessage;
import cn.pririrex.www.entities.dati.LiveRoomInfo;
import cn.pririrex.www.entities.dati.LoginConflict;
import cn.pririrex.www.entities.dati.QuestionModel;
import cn.pririrex.www.entities.dati.RankChartInfo;
import cn.pririrex.www.entities.dati.RoomBaseModel;
import cn.pririrex.www.entities.dati.RoomStateInfo;
import cn.pririrex.www.entities.dati.WikiInfo;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.functions.live_competition.dialogs.FailureDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.MissStartingDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.QuestionDialogForUnselectableFragment;
import cn.pririrex.www.functions.live_competition.dialogs.QuestionDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.QuetionDialogForResultFragment;
import cn.pririrex.www.functions.live_competition.dialogs.RankingDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.RebornCardDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.StartHintsDialogFragment;
import cn.pririrex.www.functions.live_competition.dialogs.WikiViewFragment;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.ShareDialog;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCompetitionActivity extends BaseActivity implements QaRoomListener, ScoreListener, QuestionListener, FailureDialogFragment.FailureCallback {

    /**
     * Room model from the intent. onRoomState overwrites its state, and onCloseClicked, onCreate
     * and onRoomEnter read it.
     */
    private RoomBaseModel room;
    private String roomId;
    /**
     * Socket client for roomId. onLoginResult replaces it with a new instance, and onDestroy
     * disconnects it and sets it to null.
     */
    private QaSocketClient chatConnection;
    private RecyclerView chatList;
    private ShareDialog shareHelper;
    /**
     * Set once the failure dialog is queued, so onAnsweredWrong never shows it twice.
     */
    private boolean failureShown = false;
    /**
     * Set once the reborn dialog is added. After that, onAnsweredWrong may show the failure dialog
     * even when cards remain.
     */
    private boolean rebornShown = false;
    /**
     * True while the comment field holds text and the send button's fade-in has started. The text
     * watcher and the animator's end callback read it to decide whether the send button stays
     * visible.
     */
    private boolean inputActive = false;

    /**
     * Cap on chat rows. When the adapter goes past it, onChatMessage trims the list back to 200
     * rows.
     */
    private final int maxMessageCount = 400;

    /**
     * Bundle keys shared with the fragments. questionBundleKey also carries RankChartInfo and
     * WikiInfo, not only questions.
     */
    public static final String stateBundleKey = "stateBundle";
    public static final String timeBundleKey = "timeBundle";
    public static final String questionBundleKey = "questionBundle";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_competition);
        adjustForStatusBar(R.id.root);
        // The intent extras must hold a serializable "room"; without it this line fails before any
        // view is set up.
        room = (RoomBaseModel) getIntent().getExtras().getSerializable("room");
        roomId = room.get_id();
        int count = room.getOnlineCount();
        // The client gets this activity as listener, so server events arrive in the callbacks
        // below.
        chatConnection = new QaSocketClient(this, roomId);
        shareHelper = new ShareDialog(this);
        updateRebornCardLabel();

        // A positive card count picks the red heart; zero or less picks the white one.
        if (CardManager.getInstance().getCards().getCardsCount() > 0)

        {

            (query.id(R.id.heart)).background(R.drawable.red_heart);
        } else

        {
            (query.id(R.id.heart)).background(R.drawable.white_heart);
        }

        (query.id(R.id.userCount)).text(count + "");
        (query.id(R.id.closeButton)).clicked(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        }

        );
        (query.id(R.id.shareButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from sharing are printed and swallowed, so a failed share does not
                // end the screen.
                try {
                    shareImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Must run before the comment button handler uses the bar's EditText, since it hides the
        // bar and wires the send controls.
        initCommentBar();
        (query.id(R.id.commentButton)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening input focuses the field, asks for the soft keyboard and makes the
                // comment bar visible.
                EditText input = query.id(R.id.commentBar).id(R.id.editText).getEditText();
                toggleInput(true, input);
            }
        });
        chatList = (RecyclerView) query.id(R.id.recyclerView).getView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        chatList.setLayoutManager(layoutManager);
        // Starts with an empty list. History arrives in onRoomEnter and new messages arrive in
        // onChatMessage.
        LiveCompetitionChatAdapter adapter = new LiveCompetitionChatAdapter(new ArrayList<>(), getApplicationContext());
        chatList.setAdapter(adapter);
        // When the room state is 2 on entry, MissStartingDialogFragment is shown straight away.
        if (room.getState() == 2) {
            MissStartingDialogFragment fragment = new MissStartingDialogFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }


        // Needed for onEventMainThread to receive RefreshEvent; paired with the unregister in
        // onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);

    }

    private void updateRebornCardLabel() {
        // Logged-out users always see 0, whatever count CardManager holds.
        if (UserManager.getInstance().isLoggedIn()) {
            int cards = CardManager.getInstance().getCards().getCardsCount();
            (query.id(R.id.rebornCard)).text("复活卡 " + cards);
        } else
            (query.id(R.id.rebornCard)).text("复活卡 0");
    }

    private void onCloseClicked() {
        // In state 2, leaving needs confirmation through a dialog; any other state exits at once.
        if (room.getState() == 2) {
            CountdownDialog dialog = CountdownDialog.createBasicDialog(this, "提示", "确定退出直播间吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitRoom();
                }
            });
            dialog.show();
        } else
            exitRoom();
    }

    private void exitRoom() {
        // RESULT_OK is set on every exit path here: close button, confirmed dialog, or
        // onRoomFinish.
        setResult(RESULT_OK);
        finish();
    }

    private void shareImage() {


        // Sharing only happens when CardManager holds a non-empty image; otherwise the tap does
        // nothing.
        if (!StringUtils.isEmpty(CardManager.getInstance().getCards().getImage())) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setType("image");
            shareInfo.setImage(CardManager.getInstance().getCards().getImage());
            shareHelper.setShareInfo(shareInfo);
            shareHelper.show(R.id.root);
        }

    }

    @Override
    public void onRoomEnter(final LiveRoomInfo roomInfo) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. This keeps the view updates below on the UI thread whichever thread the
        // callback came from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                (query.id(R.id.userCount)).text(roomInfo.getOnlineCount() + "");

                //chat history
                if (roomInfo.getChat() != null && roomInfo.getChat().size() > 0) {
                    LiveCompetitionChatAdapter adapter = (LiveCompetitionChatAdapter) chatList.getAdapter();
                    if (adapter != null) {
                        adapter.clearData();
                        adapter.addData(roomInfo.getChat());
                    }
                }


                // The hints fragment is added rather than swapped through showDialog. It gets the
                // server time and the current room state as arguments.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                StartHintsDialogFragment fragment = new StartHintsDialogFragment();

                Bundle bundle = new Bundle();


                bundle.putInt(timeBundleKey, roomInfo.getTime());
                bundle.putInt(stateBundleKey, room.getState());
                fragment.setArguments(bundle);

                ft.add(R.id.cardRoot, fragment);
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // was saved.
                ft.commitAllowingStateLoss();

            }
        });

    }

    @Override
    public void onChatMessage(final LiveChatMessage message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveCompetitionChatAdapter adapter = (LiveCompetitionChatAdapter) chatList.getAdapter();
                if (adapter != null) {
                    // The newest message goes to index 0 and the list scrolls to the top, so rows
                    // run from newest to oldest.
                    adapter.addData(0, message);
                    chatList.smoothScrollToPosition(0);
                    // Trim example: at 401 rows, index 200 is removed 201 times, each removal
                    // shifting the next row into index 200, leaving 200 rows.
                    // notifyItemRangeRemoved(200, 201) then tells the view which rows went.
                    if (adapter.getItemCount() > maxMessageCount) {
                        int count = adapter.getItemCount();
                        for (int i = 200; i < count; i++)
                            adapter.getData().remove(200);
                        adapter.notifyItemRangeRemoved(200, count - 200);
                    }

                }
            }
        });

    }


    @Override
    public void onChatRemoved(final int messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveCompetitionChatAdapter adapter = (LiveCompetitionChatAdapter) chatList.getAdapter();
                // Linear scan for the first row whose getI() equals messageId. Only that first
                // match is removed; no match leaves the list unchanged.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getData().get(i).getI() == messageId) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
        });

    }


    @Override
    public void onRoomFinish(final LoginConflict loginConflict) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When isShow() is true, a non-cancelable dialog appears with its confirm button
                // hidden, and its listener dismisses it and exits. When false, the activity exits
                // at once.
                if (loginConflict.isShow()) {
                    CountdownDialog dialog = CountdownDialog.createCountdownDialog(LiveCompetitionActivity.this, "", "您的账号已在其它设备登录", "", null, "确定"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    exitRoom();
                                }
                            }, "", false);
                    dialog.setCancelable(false);
                    dialog.hideConfirmButton();
                    dialog.show();
                } else
                    exitRoom();
            }
        });

    }


    @Override
    public void onRoomState(final RoomStateInfo roomState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Storing the new state changes how onCloseClicked behaves later and what state
                // onRoomEnter passes to the hints fragment.
                room.setState(roomState.getState());
                (query.id(R.id.userCount)).text(roomState.getOnlineCount() + "");
                updateRebornCardLabel();
            }
        });

    }

    @Override
    public void onQuestion(final QuestionModel questionModel) {

        Fragment fragment = null;

        // getT() 0 picks a question fragment by isZg(): true gives QuestionDialogFragment with
        // this activity as listener, false the unselectable one. 1 gives the result fragment. Any
        // other value leaves fragment null, so nothing is shown.
        switch (questionModel.getT()) {
            case 0:
                if (questionModel.isZg()) {
                    fragment = new QuestionDialogFragment();
                    ((QuestionDialogFragment) fragment).setListener(this);
                } else {
                    fragment = new QuestionDialogForUnselectableFragment();
                }
                break;
            case 1:
                fragment = new QuetionDialogForResultFragment();
                (((QuetionDialogForResultFragment) fragment)).setListener(this);
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(questionBundleKey, questionModel);
        if (fragment != null) {
            fragment.setArguments(bundle);
            showDialog(fragment);
        }


    }

    @Override
    public void onError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(getApplicationContext(), error);
            }
        });

    }

    private void sendComment(EditText editText) {
        // The check counts the UTF-16 chars of the text. 141 chars gets the toast and keeps the
        // text; 140 goes through.
        if (editText.getText() != null && (editText.getText().toString().length() > 140)) {
            ToastUtils.show(getApplicationContext(), "超过140字啦，请删减文字~");
        } else {
            // Keyboard and bar are hidden before the payload is built, so they close even when a
            // JSONException follows.
            toggleInput(false, query.id(R.id.commentBar).id(R.id.editText).getEditText());
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject cObject = new JSONObject();
                // vid is always sent. uid and utk are added only for logged-in users, read by
                // casting the current user to UserAccount.
                String vid = UserManager.getInstance().getUser().getVId();


                if (UserManager.getInstance().isLoggedIn()) {
                    String uid = ((UserAccount) UserManager.getInstance().getUser())

                            .get_id();
                    String utk = ((UserAccount) UserManager.getInstance().getUser())

                            .getToken();
                    jsonObject.put("uid", uid);
                    jsonObject.put("utk", utk);
                }
                jsonObject.put("vid", vid);
                jsonObject.put("rid", roomId);
                jsonObject.put("t", 0);
                cObject.put("m", editText.getText().toString());
                jsonObject.put("c", cObject);

                // The field is cleared only after sendChatMessage returns. A JSONException skips
                // both and leaves the text in place.
                chatConnection.sendChatMessage(jsonObject);

                editText.setText("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRankChart(final RankChartInfo rankChartInfo) {
        // Follows the same path as questions: showDialog swaps it into cardRoot, replacing
        // whatever was shown there.
        Fragment fragment = new RankingDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(questionBundleKey, rankChartInfo);
        fragment.setArguments(bundle);
        showDialog(fragment);

    }

    @Override
    public void onQuestionResult(final QuestionModel questionModel) {
        QuetionDialogForResultFragment fragment = new QuetionDialogForResultFragment();
        fragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable(questionBundleKey, questionModel);
        fragment.setArguments(bundle);
        showDialog(fragment);

        // When isRevive() is true, CardManager's count is set from the result and the label
        // refreshed; otherwise the count is left alone.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (questionModel.isRevive()) {
                    CardManager.getInstance().getCards().setCardsCount(questionModel.getCardCount());
                    updateRebornCardLabel();
                }
            }
        });
    }

    @Override
    public void onLoginResult(final CardUpdate cardUpdate) {

        // The server's card data replaces CardManager's cards with a new InviteUserInfo holding
        // only the code and the count.
        InviteUserInfo info = new InviteUserInfo();
        info.setCode(cardUpdate.getCode());
        info.setCardsCount(cardUpdate.getCardsCount());
        CardManager.getInstance().setCards(info);
        // The old socket is disconnected and a new one opened for the same room, so later
        // callbacks come from the fresh connection.
        chatConnection.disconnect();
        chatConnection = new QaSocketClient(this, roomId);

        // The label and hints refresh happen only when the visible fragment is the start hints
        // one. Otherwise the label waits for the next updateRebornCardLabel call.
        if (getVisibleFragment() instanceof StartHintsDialogFragment) {
            final StartHintsDialogFragment hintsFragment = (StartHintsDialogFragment) getVisibleFragment();

            if (hintsFragment != null)

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the count from cardUpdate directly; a logged-out user still sees 0.
                        if (UserManager.getInstance().isLoggedIn()) {
                            (query.id(R.id.rebornCard)).text("复活卡 " + cardUpdate.getCardsCount());
                        } else
                            (query.id(R.id.rebornCard)).text("复活卡 0");
                        hintsFragment.refresh();
                    }
                });
        }
    }

    @Override
    public void onExplain(final WikiInfo wikiInfo) {


        // Shown through showDialog, like questions and rankings, with the WikiInfo under
        // questionBundleKey.
        WikiViewFragment wikiViewFragment = new WikiViewFragment();


        Bundle bundle = new Bundle();
        bundle.putSerializable(questionBundleKey, wikiInfo);
        wikiViewFragment.setArguments(bundle);

        showDialog(wikiViewFragment);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RefreshEvent delivery to a destroyed activity. Disconnecting and
        // nulling the client releases the socket.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        if (chatConnection != null) {
            chatConnection.disconnect();
            chatConnection = null;
        }

    }

    @Override
    public void onAnswer(int questionNumber, int optionIndex) {

        // A JSONException is printed, and the answer is still sent with whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", roomId);
            // Both are sent as strings.
            jsonObject.put("i", questionNumber + "");
            jsonObject.put("oi", optionIndex + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatConnection.sendAnswer(jsonObject);

    }

    @Override
    public void onRevived() {
        // The reborn dialog shows at most once per activity. Setting rebornShown also lets
        // onAnsweredWrong show the failure dialog.
        if (!rebornShown) {
            // Added by tag without a container view. The label refresh runs on the UI thread
            // because this callback may come from elsewhere.
            RebornCardDialogFragment fragment = new RebornCardDialogFragment();
            getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commitAllowingStateLoss();
            rebornShown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateRebornCardLabel();
                }
            });

        }
    }

    @Override
    public void onAnsweredWrong(final QuestionModel questionModel) {
        // All of these must hold: no cards left or reborn dialog already shown, isZg() true, not
        // shown before, and logged in. Example: 2 cards and no reborn yet gives nothing; 0 cards
        // gives the dialog once.
        if ((CardManager.getInstance().getCards().getCardsCount() <= 0 || rebornShown) && questionModel.isZg() && !failureShown && UserManager.getInstance().isLoggedIn()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FailureDialogFragment fragment = new FailureDialogFragment();
                    fragment.setCallback(LiveCompetitionActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(questionBundleKey, questionModel);
                    fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commitAllowingStateLoss();
                }
            });

            // Set right after posting and outside the runnable, so a second wrong answer arriving
            // before the runnable runs is already blocked.
            failureShown = true;
        }
    }

    /**
     * barQuery is scoped to commentBar; query is the activity-wide one used for the
     * root click.
     */
    @NonNull
    protected com.androidquery.AQuery initCommentBar() {
        // Scoped to the comment bar, so id lookups find the bar's own EditText and send controls.
        final com.androidquery.AQuery barQuery = new com.androidquery.AQuery(findViewById(R.id.commentBar));


        // The bar starts hidden; toggleInput and the focus listener show it.
        barQuery.visibility(View.GONE);

        final EditText editText = barQuery.id(R.id.editText).getEditText();
        (query.id(R.id.root)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInput(false, editText);
            }
        });
        final View send = barQuery.id(R.id.send).getView();


        (barQuery.id(R.id.send)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(editText);
            }
        });
        (barQuery.id(R.id.sendText)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(editText);
            }
        });

        // Fades the send view from alpha 0 to 1 over 500 ms; reverse() plays it back to 0.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(send, "alpha", 0, 1);
        anim.setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The send view must be visible for the fade to show, in either direction.
                send.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After a reverse (text cleared), inputActive is false, so the button is hidden at
                // the end. After the forward run it is true, so the button stays shown.
                if (!inputActive) {
                    send.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    // Starts the fade only on the change from empty to non-empty; further typing
                    // leaves it alone because inputActive is already true.
                    if (!anim.isStarted() && !inputActive) {
                        anim.start();
                        inputActive = true;
                    }
                } else {
                    // Clearing the text reverses the fade and resets inputActive, so the next
                    // character starts it again.
                    anim.reverse();
                    inputActive = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus decides the bar's visibility, so losing focus, for instance through
                // toggleInput(false), hides the bar.
                if (hasFocus) {
                    barQuery.visibility(View.VISIBLE);
                } else {
                    barQuery.visibility(View.GONE);
                }
            }
        });
        return barQuery;
    }


    private void showDialog(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The enter and exit animations apply to the incoming fragment and the one it replaces.
        ft.setCustomAnimations(R.anim.live_dialog_in, R.anim.live_dialog_out);
        // replace removes every fragment in cardRoot, including the hints fragment added by
        // onRoomEnter, so one fragment shows there at a time.
        ft.replace(R.id.cardRoot, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * EventBus calls onEventMainThread on the main thread for each posted RefreshEvent while
     * registered. This one sends a socket login for the room with the account's ids.
     */
    public void onEventMainThread(RefreshEvent event) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", roomId);
            jsonObject.put("uid", event.getUserAccount().get_id());
            jsonObject.put("vid", event.getUserAccount().getVId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is printed, and the login still goes out with the fields put so far.
        chatConnection.login(jsonObject);
    }

    @Override
    public void shareFromListener() {
        // The failure dialog's share callback reuses the same image share as the share button.
        shareImage();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment bar. Only when the bar is hidden does back act like
        // the close button.
        if ((query.id(R.id.commentBar)).getView().getVisibility() == View.VISIBLE) {
            (query.id(R.id.commentBar)).visibility(View.GONE);
        } else
            onCloseClicked();
    }

    /**
     * Returns the first non-null visible fragment, or null when none is visible or listing the
     * fragments throws.
     */
    public Fragment getVisibleFragment() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * Returns the input manager's result for showing or hiding the keyboard. It is false when
     * hiding is skipped.
     */
    public boolean toggleInput(boolean state, EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean result = false;
        if (state) {
            editText.requestFocus();
            result = manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            query.id(R.id.commentBar).visibility(View.VISIBLE);
        } else if (manager.isActive()) {
            result = manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            query.id(R.id.commentBar).visibility(View.GONE);
        }
        return result;
    }
}
