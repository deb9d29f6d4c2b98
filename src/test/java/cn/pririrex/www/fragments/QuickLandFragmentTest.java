/*
 * Checks that LoginActivity signs in a user, first with an SMS code and then with a WeChat
 * identity, against a StandInServer that holds one user, u1, with mobile 13800000001. The code is
 * read back from the server's codes records, as if it came by SMS. The WeChat identity is injected
 * through UMShareAPI.setIdentity. Both tests wait with idleUntil until the activity finishes, then
 * check UserManager's account.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuickLandFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // 老王 is the nickname the SMS login must load for this mobile.
        server.put("users", "[{\"_id\":\"u1\",\"mobile\":\"13800000001\",\"password\":\"secret1\",\"nickname\":\"老王\"}]");
    }

    /**
     * Runs up to 200 rounds of 50 ms looper time (10 s) with a 10 ms real sleep each, stopping
     * early when done holds; it never fails by itself, and the assertions that follow do.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void theCodeSentSignsIn() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneNumEdit)).setText("13800000001");
        activity.findViewById(R.id.getVerifiCodeBtn).performClick();
        // Waits for both the code record and the button turning unclickable, the countdown that
        // follows a successful send.
        idleUntil(() -> !server.records("codes").isEmpty() && !activity.findViewById(R.id.getVerifiCodeBtn).isClickable());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.getVerifiCodeBtn).isClickable());

        String code = server.records("codes").get(0).get("code").getAsString();
        ((EditText) activity.findViewById(R.id.verificationCodeEdit)).setText(code);
        // Submits the phone number and the code read back from the server.
        activity.findViewById(R.id.btn_red).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("老王", UserManager.getInstance().getUserAccount().getNickname());
    }

    @Test
    public void aWeChatIdentitySignsIn() throws InterruptedException {
        java.util.Map<String, String> identity = new java.util.HashMap<>();
        identity.put("uid", "wx-9");
        identity.put("name", "微信用户");
        // Makes the share SDK's authorisation answer with this uid and name instead of asking the
        // WeChat app.
        com.umeng.socialize.UMShareAPI.setIdentity(identity);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_wx).performClick();
        idleUntil(activity::isFinishing);
        // Cleared before the assertions, so a failing assertion leaves no identity behind for
        // later tests.
        com.umeng.socialize.UMShareAPI.setIdentity(null);
        assertTrue(activity.isFinishing());
        assertEquals("微信用户", UserManager.getInstance().getUserAccount().getNickname());
        // The server's first users record must carry the WeChat uid under third.weixinUid.
        assertEquals("wx-9", server.records("users").get(0).getAsJsonObject("third").get("weixinUid").getAsString());
    }
}
