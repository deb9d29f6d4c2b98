/*
 * Keeps one process-wide InviteUserInfo that holds the live competition's card count, reached
 * through a lazily created singleton. getCards creates an empty record on first use, and
 * consumeCard lowers the count by one.
 */
package cn.pririrex.www.functions.live_competition;

import cn.pririrex.www.entities.dati.InviteUserInfo;

public class CardManager {

    private InviteUserInfo cards;
    private static volatile CardManager instance;

    public static CardManager getInstance() {

        if (instance ==null) {

            synchronized (CardManager.class) {

                if (instance ==null)
                    instance = new CardManager();
            }
        }

        return instance;
    }

    public InviteUserInfo getCards() {

        if (cards==null)
            cards = new InviteUserInfo();

        return cards;
    }

    public void setCards(InviteUserInfo cards) {
        this.cards = cards;
    }

    public void consumeCard() {

        // Does nothing until cards has been set or created by getCards; the count stops at zero
        // and never goes below it.
        if(cards !=null) {

            int count = cards.getCardsCount()>0?cards.getCardsCount()-1:0;
            cards.setCardsCount(count);
        }
    }
}
