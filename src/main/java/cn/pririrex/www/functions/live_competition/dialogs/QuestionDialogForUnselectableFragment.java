/*
 * A question card that adds only a watching hint; its options get no click handling, because the
 * base bindOption sets just their text.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.view.View;

import com.app.vipc.R;

/**
 * A question shown to a user who may not answer it (out of the game, not signed in or late): the
 * options can't be chosen.
 */
public class QuestionDialogForUnselectableFragment extends QuestionCardFragment {

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // Set after super.bindView so the hint is added on top of the standard question card.
        aQuery.id(R.id.resultHint).text("观战中，不能答题");
    }
}
