package cn.pririrex.www.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountManageFragmentTest {

    @Before
    public void setUp() throws IOException {
        StandIn.start();
        UserAccount user = new UserAccount();
        user.set_id("u1");
        user.setNickname("老王");
        user.setMobile("13800000001");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void theAccountIsShownAndSignsOutAfterConfirming() {
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("昵称：老王", ((TextView) activity.findViewById(R.id.account_nickname)).getText().toString());
        activity.findViewById(R.id.account_logout).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btPositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }
}
