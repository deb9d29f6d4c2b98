/*
 * Shows a notice that a revive card was used automatically after a wrong answer, with one button
 * that closes it. dismissAllowingStateLoss lets the dialog close even after the activity has saved
 * its state.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;

import com.app.vipc.R;

/**
 * Told when a revive card kept the user in the game after a wrong answer.
 */
public class RebornCardDialogFragment extends BaseCardViewFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_notice;
    }

    @Override
    protected void bindView(View view) {
        aQuery.id(R.id.noticeText).text("回答错误，已自动使用复活卡，继续答题吧");
        aQuery.id(R.id.confirmButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
