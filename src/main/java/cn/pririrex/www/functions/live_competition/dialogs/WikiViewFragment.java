/*
 * Shows a timed explanation card for a quiz question. It reads a WikiInfo from the fragment
 * arguments and fills in the question and explanation text. A java.util.Timer then advances a
 * progress bar every 10 ms until a limit taken from getMs is reached. The timer is cancelled when
 * the bar fills or in onDestroy, whichever comes first.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import cn.pririrex.www.entities.dati.WikiInfo;
import cn.pririrex.www.functions.live_competition.LiveCompetitionActivity;

import com.app.vipc.R;

import java.util.Timer;
import java.util.TimerTask;

public class WikiViewFragment extends BaseCardViewFragment {
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_wiki;
    }

    @Override
    protected void bindView(View view) {
        final WikiInfo wikiInfo = (WikiInfo) getArguments().getSerializable(LiveCompetitionActivity.questionBundleKey);
        aQuery.id(R.id.questionText).text(wikiInfo.getQ());
        aQuery.id(R.id.content).text(wikiInfo.getE());

        final ProgressBar progressBar = aQuery.id(R.id.countDownProgressBar).getProgressBar();
        int countDownMilliSeconds = 0;
        // A zero getMs falls back to 9000 ms; otherwise one second is taken off. So getMs 10 gives
        // (10 - 1) * 1000 = 9000 ms, and getMs 1 gives a limit of 0, which cancels the timer on
        // the first tick.
        if (wikiInfo.getMs() == 0) {
            countDownMilliSeconds = 9000;
        } else {
            countDownMilliSeconds = (wikiInfo.getMs() - 1) * 1000;
        }
        final int limit = countDownMilliSeconds;
        // The limit is always a whole number of seconds, so 10 ms steps land on it exactly: 9000
        // ms takes 900 ticks.
        progressBar.setMax(countDownMilliSeconds);
        timer = new Timer();
        // Advances the countdown bar by 10 ms every 10 ms until the limit is reached
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (currentProgress < limit) {
                    currentProgress += 10;
                    progressBar.setProgress(currentProgress);
                } else {
                    timer.cancel();
                }
            }
        };
        timer.schedule(timerTask, 0, 10);

        if(wikiInfo.isLast()){
        	aQuery.id(R.id.nextDialogHint).text("正在统计获奖名单……");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks if the card closes before the bar has filled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

}
