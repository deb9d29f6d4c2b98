/*
 * The question card that the answerable, watch-only and result cards build on. bindView reads the
 * QuestionModel from the arguments, fills the number, text and one inflated row per option through
 * the overridable bindOption, then starts bindCountDown. The countdown is a Timer that raises the
 * shared currentProgress on the CircleProgressBar until it reaches 10000; onDestroy stops the
 * Timer.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.dati.QuestionModel;
import cn.pririrex.www.functions.live_competition.CircleProgressBar;
import cn.pririrex.www.functions.live_competition.LiveCompetitionActivity;

import com.app.vipc.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A question card: its number, text and options (bound by subclasses) and the countdown of its
 * seconds.
 */
abstract class QuestionCardFragment extends BaseCardViewFragment {
    protected QuestionModel question;
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_question;
    }

    @Override
    protected void bindView(View view) {
        // Kept in a field because bindOption and subclasses read it after bindView.
        question = (QuestionModel) getArguments().getSerializable(LiveCompetitionActivity.questionBundleKey);
        aQuery.id(R.id.questionIndex).text("第" + question.getI() + "题/共" + question.getN() + "题");
        aQuery.id(R.id.questionText).text(question.getQ());
        ViewGroup options = (ViewGroup) aQuery.id(R.id.options).getView();
        // A question without options gets an empty option list instead of failing.
        for (int i = 0; question.getO() != null && i < question.getO().size(); i++) {
            TextView option = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.item_dati_option, options, false);
            bindOption(option, i);
            options.addView(option);
        }
        bindCountDown();
    }

    protected void bindOption(TextView option, int index) {
        option.setText(question.getO().get(index));
    }

    /**
     * Fills the ring over the question's seconds (10 when it gives none); the ring shows the
     * seconds left.
     */
    protected void bindCountDown() {
        final CircleProgressBar progressBar = (CircleProgressBar) aQuery.id(R.id.countDown).getView();
        // Progress goes up by 1000/ms every 100 ms, so the full 10000 takes about ms seconds.
        // Example: ms 10 gives step 100, so 100 ticks or 10 s; ms 3 gives step 333 (integer
        // division), so 31 ticks or about 3.1 s. An ms of 0 or less counts as 10.
        final int step = 1000 / (question.getMs() > 0 ? question.getMs() : 10);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (currentProgress < 10000) {
                    currentProgress += step;
                    progressBar.setProgress(currentProgress);
                } else {
                    // The task stops itself once progress has reached 10000, which also ends
                    // answering in QuestionDialogFragment.
                    timer.cancel();
                }
            }
        }, 0, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the fragment goes away, so no more progress is set on a destroyed
        // view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
