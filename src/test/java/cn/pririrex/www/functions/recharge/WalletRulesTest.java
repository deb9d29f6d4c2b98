/*
 * Tests the wallet rules that need no full shop screen. The first test binds RechargeAdapter in a
 * bare Activity and clicks its rows, collecting what the listener receives. The second test drives
 * BeanAssignmentToast: comment and bet rewards are counted in prefs from ready AssignmentResults,
 * while chat and first-login rewards go to a StandInServer whose assignmentLogs and wallet are
 * read at the end. The calls must run in this order, because each step builds on the stored counts
 * and the server records left by the steps before it.
 */
package cn.pririrex.www.functions.recharge;

import static cn.pririrex.www.functions.recharge.RechargeActivityTest.text;
import static cn.pririrex.www.functions.recharge.RechargeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.pririrex.www.entities.AssignmentResult;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.wallet.AssetItem;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

/**
 * The wallet's rules: typed amounts (whole, at least 2), bean tiles (value × 1000 金豆), and the bean rewards'
 * caps (comments three a day, the bet once a day, chats three a day, the first login once ever).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void amountsAreWholeAndAtLeastTwoAndBeanTilesShowAThousandAUnit() {
        // A plain Activity only hosts the list, so the adapter's rules are tested without any
        // network.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Item type 4 binds as the typed-amount row, whose field is an EditText. The second item
        // is a bean tile valued 5.9.
        RechargeAdapter adapter = new RechargeAdapter(new ArrayList<>(Arrays.asList(new AssetItem().setItemType(4), new AssetItem(3, 5.9f, "金豆礼包"))));
        List<Float> picked = new ArrayList<>();
        // Records every amount the adapter hands on, so a rejected input shows up as no entry in
        // picked.
        adapter.setListener(amount -> picked.add(amount));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the looper lets the RecyclerView lay out and bind both rows before getChildAt is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        EditText input = list.getChildAt(0).findViewById(R.id.infoTv1);
        View buy = list.getChildAt(0).findViewById(R.id.infoTv3);
        input.setText("1");
        buy.performClick();
        // An amount below 2 is not passed on; the field is raised to the minimum and a toast says
        // why.
        assertEquals("2", input.getText().toString());
        assertEquals("购买钻石不能小于2", ShadowToast.getTextOfLatestToast());
        // A fraction is rejected even though it is above 2, so amounts must be whole.
        input.setText("2.5");
        buy.performClick();
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        assertTrue(picked.isEmpty());
        input.setText("2");
        buy.performClick();
        assertEquals(Arrays.asList(2f), picked);

        // 5.9 → 5 × 1000; the tile hands on its own value
        assertEquals("5000金豆", text(list.getChildAt(1), R.id.infoTv2));
        list.getChildAt(1).findViewById(R.id.infoTv3).performClick();
        // The listener receives the tile's raw value 5.9, not the shown 5000.
        assertEquals(Arrays.asList(2f, 5.9f), picked);
    }

    @Test
    public void rewardsStopAtTheirCaps() throws IOException, InterruptedException {
        // Started only here, because the first test makes no requests.
        StandInServer server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\"}]");
        server.put("assignments", "[{\"_id\":\"first_login\",\"title\":\"首次登录\",\"reward\":4000,\"limit\":1,\"daily\":false},"
                + "{\"_id\":\"chat\",\"title\":\"直播间聊天\",\"reward\":10,\"limit\":3}]");
        Context context = RuntimeEnvironment.getApplication();
        AssignmentResult ok = new Gson().fromJson("{\"ok\":1,\"count\":20,\"message\":\"发表评论 +20金豆\"}", AssignmentResult.class);
        // Logging out first proves the check fails when no user is signed in, before any count
        // exists.
        UserManager.getInstance().logout();
        assertFalse("signed out: no reward", BeanAssignmentToast.canRewardDailyComment(context));
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setToken("t1");
        UserManager.getInstance().saveUser(user);

        // comments: three a day; yesterday's count does not hold today; a failed reward counts nothing
        BeanAssignmentToast.rewardDailyComment(context, new Gson().fromJson("{\"ok\":0}", AssignmentResult.class));
        for (int i = 0; i < 3; i++) {
            assertTrue(BeanAssignmentToast.canRewardDailyComment(context));
            BeanAssignmentToast.rewardDailyComment(context, ok);
        }
        assertFalse(BeanAssignmentToast.canRewardDailyComment(context));
        // The stored value pairs the user id with a day that is not today, then #,#, then the
        // count 3. The check passes again, so a count only holds for its own day.
        PrefsUtils.putString(context, "bean_assignment_daily_comment", "u12000-01-01#,#3");
        assertTrue(BeanAssignmentToast.canRewardDailyComment(context));
        // the bet: once a day
        BeanAssignmentToast.rewardDailyJcGameBet(context, ok);
        assertFalse(BeanAssignmentToast.canRewardDailyJcGameBet(context));

        // chats: done on the server three times a day, the fourth is not sent
        for (int i = 1; i <= 4; i++) {
            BeanAssignmentToast.rewardDailyChat(context);
            // The fourth call leaves the stored count at 3, since min(4, 3) is 3, so the wait ends
            // as soon as the value is unchanged.
            String log = "#,#" + Math.min(i, 3);
            waitFor(() -> PrefsUtils.getString(context, "bean_assignment_daily_liveroom_chat", "").endsWith(log));
        }
        // A final idle lets any late request land before the logs are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.records("assignmentLogs").size());

        // the first login: once ever, its beans credited and shown
        BeanAssignmentToast.rewardFirstLogin(context);
        // The first login's value has the word only in place of a day, so it never rolls over.
        waitFor(() -> PrefsUtils.getString(context, "bean_assignment_first_login", "").equals("u1only#,#1"));
        // The toast carries its own view; its beanTv holds the task title and reward from the
        // server's assignment.
        assertEquals("首次登录 +4000金豆", text(ShadowToast.getLatestToast().getView(), R.id.beanTv));
        BeanAssignmentToast.rewardFirstLogin(context);
        // A condition that is never true makes waitFor run all 200 rounds, giving a second
        // first-login request time to show up if one were sent.
        waitFor(() -> false);
        // 4 logs are the three chats plus one first login; the repeated first login added none.
        assertEquals(4, server.records("assignmentLogs").size());
        // 4000 + 3 × 10 = 4030: only the first login and the three chats credited beans on the
        // server, while the comment and bet rewards here took ready results.
        assertEquals(4030f, server.records("wallets").get(0).get("integration").getAsFloat(), 0);
    }
}
