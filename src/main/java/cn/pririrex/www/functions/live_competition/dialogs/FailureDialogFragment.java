/*
 * The notice card shown after a wrong answer. It reads the QuestionModel from the arguments to
 * name the question, shows the share button, and dismisses itself before calling the
 * FailureCallback. The confirm button is retitled and only dismisses.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;

import cn.pririrex.www.entities.dati.QuestionModel;
import cn.pririrex.www.functions.live_competition.LiveCompetitionActivity;

import com.app.vipc.R;

/**
 * Told when a wrong answer ended the user's game; the user may share the invite card (friends who
 * enter its code give revive cards) or go on watching.
 */
public class FailureDialogFragment extends BaseCardViewFragment {
    private FailureCallback callback;

    public interface FailureCallback {
        void shareFromListener();
    }

    public void setCallback(FailureCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_notice;
    }

    @Override
    protected void bindView(View view) {
        // The argument under questionBundleKey must be a QuestionModel; getI is the question
        // number in the text.
        QuestionModel question = (QuestionModel) getArguments().getSerializable(LiveCompetitionActivity.questionBundleKey);
        aQuery.id(R.id.noticeText).text("很遗憾，第" + question.getI() + "题回答错误，本场答题结束。邀请好友获得复活卡，下次继续！");
        // The share button is made visible explicitly; this card shares its layout with the
        // missed-start notice.
        aQuery.id(R.id.shareButton).visibility(View.VISIBLE).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the share flow is not started with this card still on
                // screen.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.shareFromListener();
                }
            }
        });
        aQuery.id(R.id.confirmButton).text("继续观战").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
