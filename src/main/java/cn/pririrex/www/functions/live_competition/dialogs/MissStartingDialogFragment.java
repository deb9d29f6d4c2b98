/*
 * A one-line notice card on the shared notice layout, whose confirm button only dismisses it.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;

import com.app.vipc.R;

/**
 * Told on entering a room whose quiz has already started: the user can only watch.
 */
public class MissStartingDialogFragment extends BaseCardViewFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_notice;
    }

    @Override
    protected void bindView(View view) {
        // Only the text and the confirm button are bound; everything else keeps what the layout
        // sets.
        aQuery.id(R.id.noticeText).text("答题已经开始，本场只能观战");
        aQuery.id(R.id.confirmButton).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
