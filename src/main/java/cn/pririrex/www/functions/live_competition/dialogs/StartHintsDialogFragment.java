/*
 * Binds the room's pre-quiz panel from two arguments, a state and a time in seconds. State 1 runs
 * a one-second countdown in hintText, and any other state shows a fixed line. The login and card
 * area is bound by refresh, which bindView calls once and the host may call again. The timer is
 * cancelled in onDestroy so it stops writing to a dismissed dialog.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.os.CountDownTimer;
import android.view.View;

import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.live_competition.CardManager;
import cn.pririrex.www.functions.live_competition.LiveCompetitionActivity;
import cn.pririrex.www.utils.CommonHelper;

import com.app.vipc.R;

/**
 * What the room shows before its questions: the time left to the start (room state 1), that the
 * quiz is on (2) or over (3), and the user's revive cards or, before signing in, the way to sign
 * in. refresh() binds the user part again after a sign-in.
 */
public class StartHintsDialogFragment extends BaseCardViewFragment {
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_start_hints;
    }

    @Override
    protected void bindView(View view) {
        // Both arguments must be set by the caller; time is read as seconds and multiplied up to
        // milliseconds for the timer.
        int time = getArguments().getInt(LiveCompetitionActivity.timeBundleKey);
        int state = getArguments().getInt(LiveCompetitionActivity.stateBundleKey);
        if (state == 1) {
            countDownTimer = new CountDownTimer(time * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up so the display never shows a second early: 125,001 ms left gives
                    // 126 seconds, shown as 02:06.
                    long seconds = (millisUntilFinished + 999) / 1000;
                    aQuery.id(R.id.hintText).text(String.format("距离开始还有 %02d:%02d", seconds / 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    aQuery.id(R.id.hintText).text("答题马上开始");
                }
            }.start();
        } else {
            // Any state other than 1 or 2, not just 3, gets the ended text.
            aQuery.id(R.id.hintText).text(state == 2 ? "答题已开始，请等待下一题" : "本场答题已结束");
        }
        aQuery.id(R.id.loginButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.startLogin(getActivity());
            }
        });
        refresh();
    }

    public void refresh() {
        if (UserManager.getInstance().isLoggedIn()) {
            aQuery.id(R.id.loginButton).visibility(View.GONE);
            aQuery.id(R.id.cardsText).text("复活卡 " + CardManager.getInstance().getCards().getCardsCount() + " 张");
        } else {
            aQuery.id(R.id.loginButton).visibility(View.VISIBLE);
            aQuery.id(R.id.cardsText).text("登录后才能参与答题");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
