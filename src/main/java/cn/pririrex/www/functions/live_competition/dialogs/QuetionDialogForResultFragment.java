/*
 * The result card of a question, built on the question card with the countdown hidden. bindOption
 * appends each option's count and colours the right answer and the user's wrong pick. bindView
 * sets the hint from the answer and the isZg flag, then tells the QuestionListener whether a
 * revive card was used or the game ended. The listener must be set before the view is created,
 * since it is called from bindView.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.functions.live_competition.QuestionListener;

import com.app.vipc.R;

/**
 * The result of a question: how many chose each option, the right one and the user's own. A
 * player who missed it is told through the listener: onRevived when a revive card kept them in,
 * onAnsweredWrong otherwise.
 */
public class QuetionDialogForResultFragment extends QuestionCardFragment {
    private QuestionListener listener;

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // The answer is right when the user's option index (getOi) equals the answer index (getA).
        boolean right = question.getOi() == question.getA();
        // A user with isZg false only gets the watching hint, and the listener is never called for
        // them.
        if (!question.isZg()) {
            aQuery.id(R.id.resultHint).text("观战中");
        } else if (right) {
            aQuery.id(R.id.resultHint).text("回答正确");
        } else {
            aQuery.id(R.id.resultHint).text(question.isRevive() ? "回答错误，已使用复活卡" : "回答错误");
        }
        // Only a playing user with a wrong answer reaches the listener: a revive keeps them in,
        // otherwise onAnsweredWrong gets the question.
        if (question.isZg() && !right && listener != null) {
            if (question.isRevive()) {
                listener.onRevived();
            } else {
                listener.onAnsweredWrong(question);
            }
        }
    }

    @Override
    protected void bindOption(TextView option, int index) {
        // A missing count list, or one shorter than the options, gives 0. Example: options
        // {"A","B"} with counts {120} shows "A  120人" and "B  0人".
        int count = question.getC() != null && index < question.getC().size() ? question.getC().get(index) : 0;
        option.setText(question.getO().get(index) + "  " + count + "人");
        // The right option always gets the right colour; when the user chose it, the wrong colour
        // is never applied, so a correct pick shows only the right colour.
        if (index == question.getA()) {
            option.setBackgroundResource(R.color.datiOptionRight);
        } else if (index == question.getOi()) {
            option.setBackgroundResource(R.color.datiOptionWrong);
        }
    }

    @Override
    protected void bindCountDown() {
        // Replaces the timer with hiding the ring, so no timer runs and currentProgress stays 0 on
        // this card.
        aQuery.id(R.id.countDown).visibility(View.GONE);
    }
}
