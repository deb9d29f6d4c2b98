/*
 * Holds one horizontal LinearLayout inside the scroll view and fills it with one card per match,
 * inflated from item_scroll_match. Clicking a card starts LiveRoomActivity with that match's id
 * and type as extras.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.discovery.DiscoveryMatchInfo;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;

import com.app.vipc.R;

import java.util.List;

/**
 * The discovery page's match strip: a card a match (league, home VS guest) in a row that scrolls
 * sideways; a card opens the match's live room.
 */
public class ScrollMatchListView extends HorizontalScrollView {

    /**
     * The single child that a HorizontalScrollView allows; cards are added to it, never to the
     * scroll view itself.
     */
    private LinearLayout cards;

    public ScrollMatchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.HORIZONTAL);
        addView(cards);
    }

    /** Replaces the cards; null shows none. */
    public void setData(List<DiscoveryMatchInfo> matches) {
        cards.removeAllViews();
        if (matches == null) {
            return;
        }
        // match is final, so each click listener reads its own card's match rather than the loop's
        // last one.
        for (final DiscoveryMatchInfo match : matches) {
            // Inflating with cards as the parent but attachToRoot false gives the card
            // LinearLayout params from item_scroll_match before addView attaches it.
            View card = LayoutInflater.from(getContext()).inflate(R.layout.item_scroll_match, cards, false);
            ((TextView) card.findViewById(R.id.leagueTv)).setText(match.getLeague());
            ((TextView) card.findViewById(R.id.homeTeamTv)).setText(match.getHome());
            ((TextView) card.findViewById(R.id.guestTeamTv)).setText(match.getGuest());
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), LiveRoomActivity.class)
                            .putExtra("matchId", match.getMatchId())
                            .putExtra("type", match.getType()));
                }
            });
            cards.addView(card);
        }
    }
}
