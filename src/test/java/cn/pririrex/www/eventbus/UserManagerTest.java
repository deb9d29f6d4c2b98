/*
 * Checks that UserManager stores both the visitor user and the signed-in account, so a manager
 * rebuilt by restart() reads them back. It also checks that saving an account notifies login
 * listeners, and that logout() drops the account but keeps the visitor.
 */
package cn.pririrex.www.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** A new start: the manager is built again from what it stored. */
    private static UserManager restart() throws Exception {
        // instance is a private static field, so set(null, null) clears it and the next
        // getInstance() constructs a new manager; renaming the field breaks this helper.
        Field field = UserManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return UserManager.getInstance();
    }

    @Before
    public void freshStart() throws Exception {
        // Each test then starts from a manager built from storage, never one left in memory by an
        // earlier test.
        restart();
    }

    @Test
    public void signedInUserIsKeptAcrossStartsAndClearedOnLogout() throws Exception {
        UserManager manager = UserManager.getInstance();
        assertFalse(manager.isLoggedIn());
        // Before sign-in, getUser() still returns a visitor object that can be given an id.
        User visitor = manager.getUser();
        visitor.setVId("v1");
        manager.saveUser(visitor);

        final List<User> heard = new ArrayList<>();
        manager.addLoginListener(new UserManager.LoginListener() {
            @Override
            public void onLoginChanged(User user) {
                heard.add(user);
            }
        });
        UserAccount account = new UserAccount();
        account.set_id("u1");
        account.setToken("t1");
        account.setNickname("nick");
        manager.saveUser(account);
        // The listener was added after the visitor save, so only the account save is heard.
        assertEquals(1, heard.size());

        UserManager restarted = restart();
        assertTrue(restarted.isLoggedIn());
        assertEquals("u1", restarted.getUserAccount().get_id());
        assertEquals("t1", restarted.getUserAccount().getToken());
        assertEquals("nick", restarted.getUserAccount().getNickname());
        // The visitor id is stored apart from the account and comes back alongside it.
        assertEquals("v1", restarted.getUser().getVId());

        restarted.logout();
        assertFalse(restarted.isLoggedIn());
        assertNull(restarted.getUserAccount());
        UserManager afterLogout = restart();
        assertFalse(afterLogout.isLoggedIn());
        assertEquals("v1", afterLogout.getUser().getVId());
    }
}
