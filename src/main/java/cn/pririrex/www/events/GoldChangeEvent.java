/*
 * Event with two forms. The public constructor carries new money and gold amounts, while fromUrl
 * reads an action and an order id from a pay page's callback address and leaves both amounts at 0.
 */
package cn.pririrex.www.events;

import android.net.Uri;

/**
 * The account's money and gold changed, or a pay page came back to the callback URL with an
 * action and an order id in its fragment ("…/user#action=recharge_ok&orderId=…").
 */
public class GoldChangeEvent {

    private float money;
    private float gold;
    private String action;
    private String orderId;

    public GoldChangeEvent(float money, float gold) {
        this.money = money;
        this.gold = gold;
    }

    private GoldChangeEvent() {
    }

    public static GoldChangeEvent fromUrl(String url) {
        GoldChangeEvent event = new GoldChangeEvent();
        // Prefixing the fragment with ? lets Uri parse it as a query: the fragment
        // action=recharge_ok&orderId=42 gives action recharge_ok and orderId 42.
        Uri uri = Uri.parse("?" + Uri.parse(url).getFragment());
        event.action = uri.getQueryParameter("action");
        event.orderId = uri.getQueryParameter("orderId");
        return event;
    }

    public float getGold() {
        return gold;
    }

    public String getAction() {
        return action;
    }

    public String getOrderId() {
        return orderId;
    }
}
