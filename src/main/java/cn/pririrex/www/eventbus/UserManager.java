/*
 * Process-wide holder of the current user. The constructor restores the user from two preference
 * entries: the JSON, and a flag saying which class to read it as. saveUser writes both entries and
 * then tells every listener, and logout goes through saveUser with a fresh visitor. The user is
 * never null after construction, so callers can read it without a check.
 */
package cn.pririrex.www.eventbus;

import android.content.Context;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.utils.PrefsUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current user (a visitor {@link User} or a signed-in {@link UserAccount}), keeps it in
 * the preferences as JSON across starts and tells the login listeners when it changes.
 */
public class UserManager {

    private static final String USER_KEY = "current_user";
    /**
     * Flag telling the constructor whether the stored JSON is a UserAccount, since the JSON alone
     * does not say.
     */
    private static final String ACCOUNT_KEY = "current_user_account";

    private static UserManager instance;

    private final List<LoginListener> listeners = new ArrayList<>();
    private User user;

    public interface LoginListener {
        void onLoginChanged(User user);
    }

    /**
     * Created on first use. The constructor reads MyApplication.context, so the application must
     * have set it before the first call.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {
        Context context = MyApplication.context;
        String json = PrefsUtils.getString(context, USER_KEY);
        if (json != null && !"".equals(json)) {
            boolean isAccount = PrefsUtils.getBoolean(context, ACCOUNT_KEY, false);
            // Reading with the flag restores the right class, so isLoggedIn, an instanceof test,
            // still holds after a restart.
            user = new Gson().fromJson(json, isAccount ? UserAccount.class : User.class);
        }
        // Covers both a missing entry and JSON that parses to null, such as the text null.
        if (user == null) {
            user = new User();
        }
    }

    public boolean isLoggedIn() {
        return user instanceof UserAccount;
    }

    /**
     * The current user, never null: a plain User while nobody is signed in.
     */
    public User getUser() {
        return user;
    }

    /**
     * The signed-in account, or null.
     */
    public UserAccount getUserAccount() {
        return isLoggedIn() ? (UserAccount) user : null;
    }

    /**
     * The user whose push switch the settings show.
     */
    public User getUserConfig() {
        return user;
    }

    /**
     * Makes user the current user and stores it. A user without a vid keeps the visitor's.
     */
    public void saveUser(User user) {
        // Example: a signed-in account that arrives without a vid gets the visitor's vid, so the
        // device keeps one id across sign-in.
        if (user.getVId() == null && this.user != null) {
            user.setVId(this.user.getVId());
        }
        this.user = user;
        Context context = MyApplication.context;
        PrefsUtils.putString(context, USER_KEY, new Gson().toJson(user));
        // Written together with the JSON, so the next start reads the user back as the same class.
        PrefsUtils.putBoolean(context, ACCOUNT_KEY, user instanceof UserAccount);
        // Iterates over a copy, so a listener may add or remove listeners in its callback without
        // a ConcurrentModificationException. Listeners run on the caller's thread, in the order
        // they were registered.
        for (LoginListener listener : new ArrayList<>(listeners)) {
            listener.onLoginChanged(user);
        }
    }

    /**
     * Signs out: the account is replaced by a visitor with the same vid and push switch.
     */
    public void logout() {
        User visitor = new User();
        visitor.setVId(user.getVId());
        visitor.setPushSwitch(user.isPushSwitch());
        // Going through saveUser stores the visitor and notifies the listeners, just as a sign-in
        // does.
        saveUser(visitor);
    }

    public synchronized void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeLoginListener(Object listener) {
        listeners.remove(listener);
    }
}
