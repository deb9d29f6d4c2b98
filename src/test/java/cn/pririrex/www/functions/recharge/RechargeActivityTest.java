/*
 * Robolectric checks of the diamond shop against a StandInServer seeded in setUp with one
 * signed-in user, a wallet, one shop tile and three pay types. The test opens the shop through
 * AppActionHandler, reads the balance row and the tile, clicks the tile to open the pay dialog,
 * and picks a pay type so an order is written on the server. It then posts GoldChangeEvents
 * carrying the callback URL and checks the status toast for each order state. The static waitFor
 * and text helpers are imported by the other wallet and task tests, so changes to them reach those
 * tests too.
 */
package cn.pririrex.www.functions.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.handler.AppActionHandler;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * The diamond shop (AppActionHandler "payMall"): balance and tiles, a tile's pay dialog, an order that the
 * stand-in leaves unpaid, its status when the pay page returns, and the history behind the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * A fresh server per test, started in setUp; every request in the test goes to it, and its
     * records() are read back to see what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // The user's id and token must match the account saved below, so the server accepts the
        // app's signed-in requests.
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"老王\"}]");
        server.put("wallets", "[{\"uid\":\"u1\",\"money\":12,\"integration\":3500}]");
        server.put("shopItems", "[{\"type\":\"money\",\"name\":\"6钻石\",\"value\":6,\"img\":\"\"}]");
        // Only two of these three types get a row in the dialog.
        server.put("payTypes", "[{\"list\":[\"alipay\",\"bank\",\"wechatpay\"]}]");
        // Saving the account makes the app treat u1 as signed in before the shop opens; without it
        // the shop's calls would carry no token.
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setToken("t1");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Polls up to 200 rounds. Each round moves main-looper time 50 ms and sleeps 10 ms of real
     * time so the server's replies, which arrive on other threads, can post back. On timeout it
     * returns without failing, so every caller asserts after it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Returns null for a missing row, so assertEquals reports a mismatch instead of a
     * NullPointerException.
     */
    public static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderIsMadeAndStaysUnpaid() throws InterruptedException {
        // openScreen only asks the application to start an activity; the activity is then built
        // from that intent, so it sees the same extras.
        new AppActionHandler(RuntimeEnvironment.getApplication()).openScreen("payMall", "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, started).setup().get();
        // More than one child means the balance row and at least one tile have bound, which
        // happens only after the wallet and shop replies arrive.
        waitFor(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() > 1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is the balance: the wallet's money 12 is shown as a float, giving 12.0.
        assertEquals("钻石: 12.0", text(list.getChildAt(0), R.id.infoTv1));
        assertEquals("6钻石", text(list.getChildAt(1), R.id.infoTv1));
        // The tile's value 6 is shown with two decimals as 6.00.
        assertEquals("6.00", text(list.getChildAt(1), R.id.infoTv3));

        // the tile opens the pay dialog: its amount and the pay types kept (alipay and wechatpay only)
        list.getChildAt(1).findViewById(R.id.infoTv3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> types.getChildCount() == 2);
        assertEquals("6.00", ((TextView) dialog.findViewById(R.id.infoTv1)).getText().toString());
        assertEquals("支付宝", text(types.getChildAt(0), R.id.infoTv1));
        assertEquals("微信支付", text(types.getChildAt(1), R.id.infoTv1));

        // 支付宝: an order of 6 made on the stand-in, unpaid; its page opens in the app's browser
        types.getChildAt(0).performClick();
        // The browser is started after the order reply, so waiting for that start also waits for
        // the order record to exist.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject order = server.records("orders").get(0);
        assertEquals("alipay", order.get("type").getAsString());
        assertEquals(6f, order.get("money").getAsFloat(), 0);
        assertEquals(0, order.get("status").getAsInt());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page is the server's order path plus the new record's _id, so it always points
        // at the order just made.
        assertEquals(server.url() + "/pay/order/" + order.get("_id").getAsString(), pay.getStringExtra("webview_params"));
        assertTrue(pay.getBooleanExtra("webview_vipcapp_pay", false));

        // back at the callback URL: the order is asked for, still 0 → 充值处理中; paid (1) and failed (2)
        // as the server says; an unknown order → the server's status text
        String[] toasts = {"充值处理中", "充值成功", "充值失败"};
        for (int status = 0; status < 3; status++) {
            // Rewrites the status on the object returned by records(); the test relies on the next
            // order lookup answering this status.
            order.addProperty("status", status);
            // The query is appended straight onto callbackUrl, so the callback URL must already
            // end where a parameter can follow.
            EventBus.getDefault().post(GoldChangeEvent.fromUrl(order.get("callbackUrl").getAsString()
                    + "action=recharge_ok&orderId=" + order.get("_id").getAsString()));
            String expected = toasts[status];
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        // The orderId x matches no record, so the toast shows the server's own text instead of one
        // of the three status texts.
        EventBus.getDefault().post(GoldChangeEvent.fromUrl(order.get("callbackUrl").getAsString() + "action=recharge_ok&orderId=x"));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        // the menu's 充值记录 opens the diamond history
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.order_list, 0);
        assertEquals(RechargeHistoryListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
