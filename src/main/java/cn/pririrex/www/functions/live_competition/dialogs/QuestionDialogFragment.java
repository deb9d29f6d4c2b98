/*
 * The answerable question card. Each option row gets a click handler that, while unanswered and
 * before the countdown reaches 10000, marks the option and sends the question number and option
 * index to the ScoreListener.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.functions.live_competition.ScoreListener;

import com.app.vipc.R;

/**
 * A question the user may answer: one tap on an option sends it (question number and option
 * index) to the listener, until the countdown of the question's seconds runs out.
 */
public class QuestionDialogFragment extends QuestionCardFragment {
    private ScoreListener listener;
    /**
     * Per card, so a second tap is ignored once one answer has been sent.
     */
    private boolean answered = false;

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindOption(final TextView option, final int index) {
        super.bindOption(option, index);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One answer a question, and none after the countdown.
                if (answered || currentProgress >= 10000 || listener == null) {
                    return;
                }
                answered = true;
                option.setBackgroundResource(R.color.datiOptionSelected);
                listener.onAnswer(question.getI(), index);
            }
        });
    }
}
