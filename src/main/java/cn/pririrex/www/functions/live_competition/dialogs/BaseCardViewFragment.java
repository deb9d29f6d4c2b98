/*
 * A DialogFragment base for the quiz room's cards. onCreateView inflates the subclass's layout,
 * wraps it in an AQuery and calls bindView, so subclasses bind only through aQuery.
 * currentProgress is shared by the question cards: the countdown writes it and the answer check
 * reads it.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;

/**
 * A card of the live quiz room: put into the room's card area (LiveCompetitionActivity.showDialog)
 * or shown as a dialog. Subclasses give the layout and bind it through aQuery; currentProgress is
 * the countdown of cards that have one.
 */
public abstract class BaseCardViewFragment extends DialogFragment {
    protected AQuery aQuery;
    /**
     * Runs from 0 to 10000, where 10000 means the time is up.
     */
    protected int currentProgress = 0;

    protected abstract int getLayoutId();

    protected abstract void bindView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, so the same view works in a dialog or
        // placed in the room's card area.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Must be set before bindView, which the subclasses use to reach their views.
        aQuery = new AQuery(view);
        bindView(view);
        return view;
    }
}
