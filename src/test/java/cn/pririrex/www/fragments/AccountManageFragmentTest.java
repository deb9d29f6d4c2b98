/*
 * Drives AccountManageActivity under Robolectric against the server from StandIn.start(), whose
 * users and codes records the tests seed and read back. setUp() saves a signed-in account before
 * any activity is built, so each screen opens for that user. The tests cover signing out through
 * the confirm pop-up, binding a phone with the code the server sent, the rename screen's title and
 * the third-party rows' layout. idleUntil() keeps the main looper running while requests finish on
 * other threads.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountManageFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setNickname("老王");
        user.setMobile("13800000001");
        // The activity reads this account when it is set up, so it must be saved first.
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void theAccountIsShownAndSignsOutAfterConfirming() {
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("昵称：老王", ((TextView) activity.findViewById(R.id.account_nickname)).getText().toString());
        activity.findViewById(R.id.account_logout).performClick();
        // Logout opens a PopupWindow, reached here through the application shadow's latest pop-up.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // the 280dp card, its height wrapped: not a full-screen pop-up
        assertEquals(CommonUtils.dpToPx(activity, 280), popup.getWidth());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, popup.getHeight());
        popup.getContentView().findViewById(R.id.btPositiveButton).performClick();
        // Running the queued main-looper work lets the dismissal, the logout and the finish take
        // effect before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws InterruptedException {
        // The server's u1 carries token t1, the same token the local account is given below.
        server.put("users", "[{\"_id\":\"u1\",\"token\":\"t1\",\"nickname\":\"老王\",\"password\":\"secret1\"}]");
        UserAccount user = UserManager.getInstance().getUserAccount();
        user.setMobile(null);
        user.setToken("t1");
        // An account that already has a password is not asked for one, so the password field stays
        // hidden.
        user.setHasPassword(true);
        UserManager.getInstance().saveUser(user);
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("手机号：未绑定", ((TextView) activity.findViewById(R.id.account_mobile)).getText().toString());
        activity.findViewById(R.id.account_mobile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.password_edit_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.phoneNumEdit)).setText("13800000002");
        activity.findViewById(R.id.getVerifiCodeBtn).performClick();
        // The code button turning unclickable is taken as the send having come back.
        idleUntil(() -> !activity.findViewById(R.id.getVerifiCodeBtn).isClickable());
        assertEquals("connected", server.records("codes").get(0).get("type").getAsString());
        ((EditText) activity.findViewById(R.id.verificationCodeEdit)).setText(server.records("codes").get(0).get("code").getAsString());
        activity.findViewById(R.id.btn_red).performClick();
        // The bind screen was pushed on the back stack; an empty stack means it closed after
        // success.
        idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals("13800000002", server.records("users").get(0).get("mobile").getAsString());
        // The bound number must appear on the server, in the saved account and on the account
        // screen, and the screen's title must be restored.
        assertEquals("13800000002", UserManager.getInstance().getUserAccount().getMobile());
        assertEquals("手机号：13800000002", ((TextView) activity.findViewById(R.id.account_mobile)).getText().toString());
        assertEquals("账户管理", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theRenameScreenIsTitledOnce() {
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        activity.findViewById(R.id.account_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        int titles = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Counting every toolbar child that shows the title catches a doubled title as well as
            // a missing one.
            if (toolbar.getChildAt(i) instanceof TextView && "修改昵称".contentEquals(((TextView) toolbar.getChildAt(i)).getText())) {
                titles++;
            }
        }
        assertEquals(1, titles);
    }

    @Test
    public void eachThirdPartyRowIsDrawn() {
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        activity.findViewById(R.id.account_third).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.login_layout_id)).getChildAt(0);
        // Both rows must have been laid out with a real height, not collapsed to zero.
        assertTrue(rows.getChildAt(1).getHeight() > 0 && rows.getChildAt(2).getHeight() > 0);
    }

    /**
     * Each round moves the looper clock 50 ms and sleeps 10 ms so other threads can post back.
     * After 200 rounds it gives up silently and leaves the next assertion to report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
