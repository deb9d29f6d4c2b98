/*
 * Shows a bottom popup where the user stakes caidou on one live betting selection and submits it
 * as a bet. The constructor builds the popup once. setHomeTeam and setAwayTeam feed the teams
 * line, and show fills the texts from a BetSelectionEvent, wires the amount field and the confirm
 * button, and dims the host window. Confirming checks the amount and calls submitBet, which posts
 * the bet to the grounder service and reports the spent amount through the optional BetListener.
 */
package cn.pririrex.www.actions;

import app.net.ApiClientManager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.pririrex.www.events.BetSelectionEvent;
import cn.pririrex.www.entities.BetResult;
import cn.pririrex.www.entities.UserSignInfo;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import retrofit2.Response;

public class LiveBetDialog {

    /**
     * Upper limit for a typed stake; 1000000000 still fits in an int, so the Integer.parseInt on
     * confirm can't overflow once the watcher has capped the text.
     */
    private static final long maxCaidou = 1000000000L;

    private WeakReference<Activity> activityRef;
    private View anchorView;
    private PopupWindow popup;
    private AQuery viewQuery;

    private BetListener listener;
    private String homeTeam;
    private String awayTeam;

    public LiveBetDialog(WeakReference<Activity> activityRef, View anchorView) {
        this.activityRef = activityRef;
        this.anchorView = anchorView;

        View betView = View.inflate(activityRef.get(), R.layout.live_bet_dialog, null);
        // The popup is full width, wraps its height and is focusable, so the amount field can take
        // keyboard input; a semi-transparent black background (alpha 125 of 255) is drawn behind
        // the content.
        popup = new PopupWindow(betView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        viewQuery = new AQuery(betView);

        popup.setAnimationStyle(R.style.popwin_anim_style);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        dw.setAlpha(125);
        popup.setBackgroundDrawable(dw);
        popup.setAnimationStyle(R.style.popwin_anim_style);
    }

    public void show(final BetSelectionEvent event, UserSignInfo userSignInfo) throws Exception {
        viewQuery.id(R.id.title).text(event.getTitle());

        viewQuery.id(R.id.betSelected).text(event.getSelection().getDesc() + " " + event.getSelection().getOdd());

        // Without an issue description the teams line is built from the setter values, so team
        // names that were never set print as "null".
        if (event.getIssueDesc() == null) {
            viewQuery.id(R.id.teams).text(homeTeam + " VS " + awayTeam);
        } else {
            viewQuery.id(R.id.teams).text(event.getIssueDesc());
        }

        // Every way of closing the popup, including a confirm, restores full window opacity and
        // clears the radio group, so the selection that opened the dialog is always undone.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activityRef.get().getWindow().getAttributes();
                params.alpha = 1.0f;
                activityRef.get().getWindow().setAttributes(params);

                event.getRadioGroup().clearCheck();
            }
        });

        if (userSignInfo != null) {
            viewQuery.id(R.id.caidouHint).text("花费彩豆(余额" + userSignInfo.getCaidou() + "彩豆)");
        }

        // Confirm hides the keyboard and closes the popup first, then reads the amount. Empty
        // input and anything under 100 only show a toast; a valid amount such as 250 is stored on
        // the selection and submitted.
        viewQuery.id(R.id.palyBet).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.toggleKeyboard(false, viewQuery.id(R.id.inputBalance).getEditText());

                popup.dismiss();

                String caidouStr = viewQuery.id(R.id.inputBalance).getEditText().getText().toString();
                if (caidouStr != null && caidouStr.length() > 0) {
                    int inputCaidou = Integer.parseInt(caidouStr);
                    if (inputCaidou < 100) {
                        ToastUtils.show(activityRef.get().getApplicationContext(), "竞猜彩豆不能低于100");
                    } else {
                        event.getSelection().setCaidou(inputCaidou);
                        submitBet(event);
                    }
                } else {
                    ToastUtils.show(activityRef.get().getApplicationContext(), "请输入竞猜彩豆数额");
                }
            }
        });

        viewQuery.id(R.id.inputBalance).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-renders the estimate. Input above the cap is rewritten to the cap
                // with the cursor at the end, so "1000000001" becomes "1000000000". That rewrite
                // fires this watcher again, but the value now equals the cap and takes the first
                // branch. Empty input shows an estimate of 0.
                if (s != null && s.length() > 0) {
                    long caidou = Long.parseLong(s.toString());
                    if (caidou <= maxCaidou) {
                        updateEstimate(caidou, viewQuery, event);
                    } else {
                        updateEstimate(maxCaidou, viewQuery, event);
                        viewQuery.id(R.id.inputBalance).text(maxCaidou + "");
                        viewQuery.id(R.id.inputBalance).getEditText().setSelection((maxCaidou + "").length());
                    }
                } else {
                    updateEstimate(0, viewQuery, event);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the default after the watcher is attached makes the estimate for 100 appear as
        // soon as the popup opens.
        viewQuery.id(R.id.inputBalance).text("100");
        // The popup sits above the navigation bar, offset by its height, and the host window is
        // dimmed to 0.7 alpha until onDismiss restores it.
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(activityRef.get()));
        WindowManager.LayoutParams params = activityRef.get().getWindow().getAttributes();
        params.alpha = 0.7f;
        activityRef.get().getWindow().setAttributes(params);
    }

    /**
     * The estimate is the stake times the selection's odd string parsed as a double: 100 × "1.85"
     * shows 185.00, always with two decimals. A zero or negative result shows 0.
     */
    private void updateEstimate(long caidou, AQuery viewQuery, BetSelectionEvent event) {
        Double odd = Double.parseDouble(event.getSelection().getOdd());
        Double estimate = caidou * odd;

        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (estimate > 0) {
            viewQuery.id(R.id.estimate).text("预计获得 " + decimalFormat.format(estimate) + " 彩豆");
        } else {
            viewQuery.id(R.id.estimate).text("预计获得 0 彩豆");
        }
    }

    /**
     * The request body is {"_id": eventId, "selection": {desc, caidou, id}}. The bet type and a
     * daily-reward flag from BeanAssignmentToast are sent alongside it.
     */
    private void submitBet(final BetSelectionEvent event) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_id", event.getEventId());

        JsonObject selection = new JsonObject();
        selection.addProperty("desc", event.getSelection().getDesc());
        selection.addProperty("caidou", event.getSelection().getCaidou());
        selection.addProperty("id", event.getSelection().getId());

        jsonObject.add("selection", selection);

        ApiClientManager.getInstance().getGrounderService().placeBet(event.getBetType(), jsonObject,
                BeanAssignmentToast.canRewardDailyJcGameBet(activityRef.get().getApplicationContext()))
                .enqueue(new ResponseCallback<BetResult>() {
                    @Override
                    protected void onSuccess(Response<BetResult> response) {
                        super.onSuccess(response);
                        // Only an "ok" body status counts. The listener learns the spent amount,
                        // the daily bet reward goes to BeanAssignmentToast, and a success toast
                        // shows; other statuses get nothing here beyond the super call.
                        if ("ok".equals(response.body().getStatus())) {

                            if (listener != null) {
                                listener.onCaidouSpent(event.getSelection().getCaidou());
                            }

                            BeanAssignmentToast.rewardDailyJcGameBet(activityRef.get().getApplicationContext(), response.body().getAssignmentProxy());

                            ToastUtils.show(activityRef.get().getApplicationContext(), "投注成功");
                        }
                    }
                });
    }

    /**
     * Notified with the staked amount only after the server accepts the bet.
     */
    public interface BetListener {
        void onCaidouSpent(long caidou);
    }

    public void setListener(BetListener listener) {
        this.listener = listener;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }
}
