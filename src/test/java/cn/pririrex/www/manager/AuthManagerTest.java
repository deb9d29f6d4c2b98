/*
 * Tests LoginActivity and AuthManager against a StandInServer holding one user. The first test
 * checks the code and mobile format rules, one send per double click and the 60 s countdown. The
 * second covers a mobile that must first pass an image captcha, whose dialog sends the code after
 * 2 s. The third checks sign-in from a stored token through CredentialStore and PrefsUtils.
 */
package cn.pririrex.www.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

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

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
    /**
     * Started in setUp; its codes and tokens records show what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        server.put("users", "[{\"_id\":\"u1\",\"mobile\":\"13800000001\",\"password\":\"secret1\",\"nickname\":\"老王\",\"token\":\"t1\"}]");
    }

    /**
     * Runs up to 200 rounds of 50 ms looper time and 10 ms real sleep, returning on success or
     * timeout without failing.
     */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void codeAndPhoneAreCheckedCodesAreSentOnceIn2sAndTheButtonCountsDown60s() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneNumEdit);
        TextView button = activity.findViewById(R.id.getVerifiCodeBtn);
        phone.setText("13800000001");
        ((EditText) activity.findViewById(R.id.verificationCodeEdit)).setText("123");
        // A 3-digit code is rejected with InputCaptcha even though the mobile is valid.
        activity.findViewById(R.id.btn_red).performClick();
        assertEquals(activity.getString(R.string.InputCaptcha), ShadowToast.getTextOfLatestToast());
        phone.setText("23800000001");
        ((EditText) activity.findViewById(R.id.verificationCodeEdit)).setText("1234");
        // A 4-digit code passes, but a mobile that does not start with 1 is rejected with
        // MobileNotRight.
        activity.findViewById(R.id.btn_red).performClick();
        assertEquals(activity.getString(R.string.MobileNotRight), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        button.performClick();
        // The second click comes within 2 s of the first, so only one code record is written.
        button.performClick();
        // The button stops being clickable once the send succeeds and the countdown begins.
        idleUntil(() -> !button.isClickable());
        assertEquals(1, server.records("codes").size());
        assertTrue(button.getText().toString().endsWith(activity.getString(R.string.Second)));
        // After 61 s of looper time the 60 s countdown has run out, so the button offers a resend
        // and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.ResendIdentifyCode), button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void aMobileTheServerHoldsBackPassesTheImageCaptchaFirst() throws InterruptedException {
        // This captcha record makes the server ask for the image code for this mobile, with an
        // image URI on the server itself.
        server.put("captchas", "[{\"mobile\":\"13800000001\",\"code\":\"ab12\",\"uri\":\"" + server.url() + "/auth/gone\"}]");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneNumEdit)).setText("13800000001");
        activity.findViewById(R.id.getVerifiCodeBtn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No code is sent while the captcha dialog is open.
        assertTrue(server.records("codes").isEmpty());
        idleUntil(() -> "获取验证码失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码失败，请重试", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.verificationCodeEdit)).setText("ab12");
        Thread.sleep(2100); // the 2 s between two sends
        // The positive button sends the code with the typed image code, and the server then writes
        // one code record.
        dialog.findViewById(R.id.btPositiveButton).performClick();
        idleUntil(() -> !server.records("codes").isEmpty());
        assertEquals(1, server.records("codes").size());
    }

    @Test
    public void theStoredTokenSignsInUntilItExpires() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Two tokens for u1: the first carries an expires value and is expected to fail, while n1
        // has no expiry.
        server.put("tokens", "[{\"nutk\":\"old\",\"uid\":\"u1\",\"expires\":1000},{\"nutk\":\"n1\",\"uid\":\"u1\"}]");
        // Auto login runs only when this flag is set.
        PrefsUtils.putBoolean(context, AuthManager.AUTO_LOGIN_KEY, true);
        // The fourth argument is the token; loadCredentials returns it at index 3.
        CredentialStore.saveCredentials(context, "13800000001", "", "", "old");
        new AuthManager().autoLogin(context);
        // A never-true condition runs the full wait so a late sign-in would still show before the
        // check.
        idleUntil(() -> false);
        assertFalse(UserManager.getInstance().isLoggedIn());

        CredentialStore.saveCredentials(context, "13800000001", "", "", "n1");
        new AuthManager().autoLogin(context);
        idleUntil(() -> UserManager.getInstance().isLoggedIn());
        assertEquals("老王", UserManager.getInstance().getUserAccount().getNickname());
        // After a successful sign-in the stored token is no longer n1, so autoLogin stores a new
        // one.
        assertFalse("n1".equals(CredentialStore.loadCredentials(context)[3]));
    }
}
