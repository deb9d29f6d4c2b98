/*
 * Opens the task list through AppActionHandler with the userTask action and checks each task's
 * done state against a StandInServer seeded with two assignments and three logs. The comment task
 * has one log from an older day and one from today, so only today's counts, while a once-ever task
 * counts its log from any day. The toolbar menu then opens the bean history. The test uses text
 * and waitFor from RechargeActivityTest.
 */
package cn.pririrex.www.functions.userassignment;

import static cn.pririrex.www.functions.recharge.RechargeActivityTest.text;
import static cn.pririrex.www.functions.recharge.RechargeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.recharge.BeanHistoryActivity;
import cn.pririrex.www.handler.AppActionHandler;

import com.app.vipc.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;
import server.StandInServer;

/**
 * The tasks (AppActionHandler "userTask", signed in): each task with today's count (a task done once: done or
 * not), and the menu's 金豆明细.
 */
@RunWith(RobolectricTestRunner.class)
public class AssigmentListActivityTest {
    /**
     * Started in setUp and seeded before the activity exists, so the first load already sees the
     * logs.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\"}]");
        server.put("assignments", "[{\"_id\":\"first_login\",\"title\":\"首次登录\",\"desc\":\"首次登录送金豆\",\"reward\":4000,\"limit\":1,\"daily\":false},"
                + "{\"_id\":\"comment\",\"title\":\"发表评论\",\"desc\":\"每天评论3次\",\"reward\":20,\"limit\":3,\"daily\":true}]");
        // Today is formatted from the local clock as yyyy-MM-dd, so the log matches the app's day
        // when both use the same time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // first_login is not daily, so its old log still marks it done; the old comment log is
        // ignored and today's gives 1 of 3.
        server.put("assignmentLogs", "[{\"uid\":\"u1\",\"assignment\":\"first_login\",\"day\":\"2026-01-01\"},"
                + "{\"uid\":\"u1\",\"assignment\":\"comment\",\"day\":\"2026-01-01\"},"
                + "{\"uid\":\"u1\",\"assignment\":\"comment\",\"day\":\"" + today + "\"}]");
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setToken("t1");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void theTasksShowWhatIsDone() throws InterruptedException {
        new AppActionHandler(RuntimeEnvironment.getApplication()).openScreen("userTask", "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AssigmentListActivity.class.getName(), started.getComponent().getClassName());
        AssigmentListActivity activity = Robolectric.buildActivity(AssigmentListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the second row's status view, which appears only after both assignments and
        // the logs are bound.
        waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(1).findViewById(R.id.infoTv3) != null);
        assertEquals("首次登录", text(list.getChildAt(0), R.id.infoTv1));
        // A task with limit 1 shows a done label instead of a count.
        assertEquals("已完成", text(list.getChildAt(0), R.id.infoTv3));
        assertEquals("每天评论3次", text(list.getChildAt(1), R.id.infoTv2));
        // The daily task shows today's logs over its limit: 1/3.
        assertEquals("1/3", text(list.getChildAt(1), R.id.infoTv3));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.bean_history, 0);
        assertEquals(BeanHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
