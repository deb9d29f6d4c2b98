/*
 * Drives LoginNormalActivity through password sign-in, registration and password reset against the
 * server from StandIn.start(), seeded with one user u1. The helpers act on the fragment currently
 * in login_layout_id, because the register and reset screens stack over sign-in and reuse its view
 * ids. sendCode() types a number, asks for a code, waits for the server to record it and the
 * button to lock, and returns the code. A flow counts as done when the activity finishes and
 * UserManager holds the account.
 */
package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LandFragmentTest {
    private StandInServer server;
    private LoginNormalActivity activity;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"mobile\":\"13800000001\",\"password\":\"secret1\",\"nickname\":\"老王\"}]");
        activity = Robolectric.buildActivity(LoginNormalActivity.class).setup().get();
    }

    /**
     * Up to 200 rounds of moving the looper clock 50 ms and sleeping 10 ms; a condition still
     * false afterwards is left for the next assertion to report.
     */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The view of the screen on top (the screens under it keep theirs, hidden). */
    private View view(int id) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_layout_id).getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Runs what the click posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sendCode(String mobile) throws InterruptedException {
        // Taking the count before the request keeps an earlier code from satisfying the wait.
        int before = server.records("codes").size();
        type(R.id.phoneNumEdit, mobile);
        click(R.id.getVerifiCodeBtn);
        idleUntil(() -> server.records("codes").size() > before && !view(R.id.getVerifiCodeBtn).isClickable());
        return server.records("codes").get(0).get("code").getAsString();
    }

    @Test
    public void thePasswordSignsInAndAWrongOneIsRefused() throws InterruptedException {
        type(R.id.phoneNumEdit, "");
        click(R.id.btn_red);
        // These checks toast at once, with no request: first an empty number, then a ten-digit
        // number, then a 5-character or 13-character password.
        assertEquals(activity.getString(R.string.MobileIsEmpty), ShadowToast.getTextOfLatestToast());
        type(R.id.phoneNumEdit, "1380000000");
        type(R.id.passwordEdit, "secret1");
        click(R.id.btn_red);
        assertEquals(activity.getString(R.string.MobileNotRight), ShadowToast.getTextOfLatestToast());
        type(R.id.phoneNumEdit, "13800000001");
        type(R.id.passwordEdit, "12345");
        click(R.id.btn_red);
        assertEquals(activity.getString(R.string.PasswordRangeNotRight), ShadowToast.getTextOfLatestToast());
        type(R.id.passwordEdit, "1234567890123");
        click(R.id.btn_red);
        assertEquals(activity.getString(R.string.PasswordRangeNotRight), ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong password reaches the server, which refuses it with "密码错误", and
        // the activity stays open.
        type(R.id.passwordEdit, "wrong12");
        click(R.id.btn_red);
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(R.id.passwordEdit, "secret1");
        click(R.id.btn_red);
        // The right password finishes the activity and saves account u1.
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("u1", UserManager.getInstance().getUserAccount().get_id());
    }

    @Test
    public void backFromRegisterAndResetComesToAWorkingSignIn() throws InterruptedException {
        click(R.id.btn_reg);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from register restores the sign-in screen with an empty toolbar title.
        assertEquals("", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        click(R.id.find_password_btn);
        // The reset screen is left through the home menu item instead of the back key.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        // Sign-in must still work on the screen that comes back.
        type(R.id.phoneNumEdit, "13800000001");
        type(R.id.passwordEdit, "secret1");
        click(R.id.btn_red);
        idleUntil(activity::isFinishing);
        assertEquals("u1", UserManager.getInstance().getUserAccount().get_id());
    }

    @Test
    public void aNewPhoneRegistersWithTheCodeSent() throws InterruptedException {
        click(R.id.btn_reg);
        String code = sendCode("13900000002");
        type(R.id.passwordEdit, "newpass1");
        // A two-digit code is refused locally with InputCaptcha.
        type(R.id.verificationCodeEdit, "12");
        click(R.id.btn_red);
        assertEquals(activity.getString(R.string.InputCaptcha), ShadowToast.getTextOfLatestToast());
        // Picks a four-digit code sure to differ from the one sent, so the server answers "验证码错误".
        type(R.id.verificationCodeEdit, "0000".equals(code) ? "1111" : "0000");
        click(R.id.btn_red);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.verificationCodeEdit, code);
        click(R.id.btn_red);
        idleUntil(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server's first users record holds the new password, and the account is saved with
        // the new number.
        assertEquals("newpass1", server.records("users").get(0).get("password").getAsString());
        assertEquals("13900000002", UserManager.getInstance().getUserAccount().getMobile());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSent() throws InterruptedException {
        click(R.id.find_password_btn);
        String code = sendCode("13800000001");
        // A 5-character password is refused before the code is checked.
        type(R.id.passwordEdit, "other");
        type(R.id.verificationCodeEdit, code);
        click(R.id.btn_red);
        assertEquals(activity.getString(R.string.PasswordRangeNotRight), ShadowToast.getTextOfLatestToast());
        type(R.id.passwordEdit, "other12");
        click(R.id.btn_red);
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.PwdResetSuccessful), ShadowToast.getTextOfLatestToast());
        assertEquals("other12", server.records("users").get(0).get("password").getAsString());
        // After the reset the activity finishes and starts a fresh LoginNormalActivity.
        assertEquals(LoginNormalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
