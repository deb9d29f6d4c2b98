/*
 * Checks the two wallet history lists against a StandInServer holding 25 diamond entries and 25
 * bean entries for u1, plus one diamond entry for u2. setUp builds the JSON arrays in a loop and
 * saves u1 with an integration of 3500 for the bean header. Each test builds its screen, waits
 * through waitFor and text (imported from RechargeActivityTest) until the first page of 20 has
 * bound, then calls onLoadMoreRequested and waits for the last 5 entries. The row helper reads the
 * adapter's data, not the views, because only visible rows have views.
 */
package cn.pririrex.www.functions.recharge;

import static cn.pririrex.www.functions.recharge.RechargeActivityTest.text;
import static cn.pririrex.www.functions.recharge.RechargeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.wallet.BeanHistoryItem;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The diamond history (the shop's 充值记录, pages of 20) and the bean history (the tasks' 金豆明细: beans held,
 * the first beans to expire, pages of 20).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {
    /**
     * Started in setUp; the history requests of both tests go to it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\"},{\"_id\":\"u2\",\"token\":\"t2\"}]");
        // u2's entry comes first, yet row 0 must be u1's entry, so the list only holds the
        // signed-in user's entries.
        StringBuilder money = new StringBuilder("[{\"uid\":\"u2\",\"remark\":\"别人的\",\"money\":1}");
        StringBuilder beans = new StringBuilder("[{\"uid\":\"u1\",\"remark\":\"竞猜投注\",\"time\":\"2026-12-14 19:00:00\",\"integration\":-500,\"money\":-500,\"balance\":3500}");
        // Adds 24 entries to each array; with the first bean entry and the last diamond entry that
        // gives 25 for u1 in each list, 20 on page one and 5 on page two.
        for (int i = 1; i < 25; i++) {
            // The balance is 20 × i, so i = 1 gives the 20 shown as the first row's balance.
            money.append(",{\"uid\":\"u1\",\"remark\":\"购买钻石\",\"time\":\"2026-12-12 09:30:00\",\"money\":20,\"balance\":" + (20 * i) + "}");
            beans.append(",{\"uid\":\"u1\",\"remark\":\"发表评论\",\"integration\":20,\"money\":20,\"balance\":" + (20 * i) + "}");
        }
        server.put("moneyHistory", money + ",{\"uid\":\"u1\",\"remark\":\"查看专家推荐\",\"time\":\"2026-12-14 20:15:00\",\"money\":-8,\"balance\":12}]");
        server.put("integrationHistory", beans + "]");
        server.put("beanExpiries", "[{\"uid\":\"u1\",\"val\":\"1000\",\"expire\":\"2026-12-31\"}]");
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setToken("t1");
        // The bean header shows this saved integration, not a value fetched from the wallet.
        user.setIntegration(3500);
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void theDiamondHistoryPagesByTwenty() throws InterruptedException {
        // The payType extra 0 selects the diamond history; its fragment is the first one the
        // activity adds.
        RechargeHistoryListActivity activity = Robolectric.buildActivity(RechargeHistoryListActivity.class,
                new Intent().putExtra("payType", 0)).setup().get();
        RechargeHistoryListFragment diamonds = (RechargeHistoryListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> diamonds.getView() != null && rows(diamonds).size() == 20);
        assertEquals(20, rows(diamonds).size());
        RecyclerView list = diamonds.getView().findViewById(R.id.recyclerView);
        assertEquals("购买钻石", text(list.getChildAt(0), R.id.infoTv1));
        // A positive amount gets a plus sign and two decimals: 20 reads +20.00 followed by the
        // unit.
        assertEquals("+20.00钻石", text(list.getChildAt(0), R.id.infoTv2));
        assertEquals(0xFFFF8C1F, ((TextView) list.getChildAt(0).findViewById(R.id.infoTv2)).getCurrentTextColor());
        // The record's dash-separated time with seconds is shown with slashes and without seconds.
        assertEquals("2026/12/12 09:30", text(list.getChildAt(0), R.id.infoTv3));
        assertEquals("余额:20.0", text(list.getChildAt(0), R.id.infoTv4));

        diamonds.onLoadMoreRequested();
        waitFor(() -> rows(diamonds).size() == 25);
        assertEquals(25, rows(diamonds).size());
        // The 25th entry is the last one appended in setUp, money -8, formatted with a minus sign
        // and two decimals.
        assertEquals("-8.00钻石", ((BeanHistoryItem) rows(diamonds).get(24)).getMoneyFormatStr(true, 0));
    }

    /**
     * Reads the adapter's data list, so the count includes rows that are scrolled out of view.
     */
    private static java.util.List rows(RechargeHistoryListFragment f) {
        return ((RechargeHistoryListAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void theBeanHistoryShowsTheBeansAndPages() throws InterruptedException {
        BeanHistoryActivity activity = Robolectric.buildActivity(BeanHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the header and the divider, then a page of 20
        waitFor(() -> list.getAdapter().getItemCount() >= 22);
        // Row 0 is the header: beans held come from the saved account's 3500.
        assertEquals("3500", text(list.getChildAt(0), R.id.beanTv));
        // The expiry line joins the beanExpiries record's val and expire fields.
        assertEquals("1000金豆将于2026-12-31过期", text(list.getChildAt(0), R.id.infoTv));
        assertEquals("竞猜投注", text(list.getChildAt(2), R.id.infoTv1));
        // The bet entry's integration of -500 keeps its sign; the positive 20 in the next row gets
        // none.
        assertEquals("-500金豆", text(list.getChildAt(2), R.id.infoTv3));
        assertEquals("20金豆", text(list.getChildAt(3), R.id.infoTv3));
        // an entry reads across: its amount on the title's line, at its right
        View title = list.getChildAt(2).findViewById(R.id.infoTv1), amount = list.getChildAt(2).findViewById(R.id.infoTv3);
        // Measured after layout: the amount starts right of the title and above the title's
        // bottom, so both sit on one line.
        assertTrue(amount.getLeft() > title.getRight() && amount.getTop() < title.getBottom());

        activity.onLoadMoreRequested();
        // 27 is the header and divider plus all 25 entries, so the adapter's data holds those two
        // leading items as well.
        waitFor(() -> ((BeanHistoryActivityAdapter) list.getAdapter()).getData().size() == 27);
        assertEquals(27, ((BeanHistoryActivityAdapter) list.getAdapter()).getData().size());
    }
}
