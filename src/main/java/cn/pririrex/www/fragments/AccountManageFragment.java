/*
 * Shows the signed-in account's nickname and mobile and opens the pages that edit them. initView
 * binds the row clicks, draws the account once, resets the title whenever the back stack empties,
 * and registers on EventBus so that a posted UserAccount redraws the rows. Each sub-page replaces
 * the R.id.login_layout_id container and sets the host's toolbar title. Logout goes through a
 * confirm popup whose confirm button keeps only the first stored credential, turns auto-login off,
 * logs the user out and finishes the activity. The static helpers take the fragment as an argument
 * so the popup and mobile-row callbacks can call back into it.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.CredentialStore;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

/**
 * 账号管理：昵称、手机号、修改密码、第三方账号绑定、退出登录
 */
public class AccountManageFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_account_manage);
        findViewById(R.id.account_nickname).setOnClickListener(this);
        findViewById(R.id.account_password).setOnClickListener(this);
        findViewById(R.id.account_third).setOnClickListener(this);
        findViewById(R.id.account_logout).setOnClickListener(this);
        // showAccount never reads its argument and takes the account from UserManager, so null is
        // enough for the first draw.
        showAccount(null);
        // 子页面关闭（成功后自行关闭、返回）回到列表时，标题回到账户管理（改名页另设的 Toolbar 标题一并清掉）
        getFragmentManager().addOnBackStackChangedListener(() -> {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                ((AccountManageActivity) getActivity()).setToolbarTitle(getString(R.string.AccountManager));
                getToolbar().setTitle(null);
            }
        });
        // 改名、绑定手机后更新（RenameFragment 发出新的账号）
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view keeps a posted account from reaching rows that are
        // gone; showAccount also returns early once getContentView is null.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for any posted UserAccount; the posted value itself
     * is not read, because showAccount always draws UserManager's current account.
     */
    public void onEventMainThread(UserAccount account) {
        showAccount(account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_nickname:
                open(new RenameFragment(), null); // RenameFragment titles the toolbar itself
                break;
            case R.id.account_password:
                open(new ModifyPasswordFragment(), "修改密码");
                break;
            case R.id.account_third:
                open(new ThirdPartyLoginFragment(), "第三方账号绑定");
                break;
            case R.id.account_logout:
                showLogoutPopup();
                break;
        }
    }

    private void open(Fragment fragment, String title) {
        // A null title, which RenameFragment is opened with, is passed straight to setToolbarTitle
        // along with the replacement.
        CommonUtils.replaceFragmentWithAnimation(getFragmentManager(), R.id.login_layout_id, fragment);
        ((AccountManageActivity) getActivity()).setToolbarTitle(title);
    }

    private void showLogoutPopup() {
        View view = inflater.inflate(R.layout.view_dialog, null);
        // The popup is 280dp converted to pixels for this screen, as tall as its content, and
        // focusable (last argument true), so it takes touches and the back key.
        PopupWindow popupWindow = new PopupWindow(view, CommonUtils.dpToPx(getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("退出登录");
        ((TextView) view.findViewById(R.id.tvMessage)).setText("确定退出当前账号？");
        view.setOnClickListener(AccountPopupClickListener.create(popupWindow));
        CommonUtils.setDebouncedClickListener(view.findViewById(R.id.btPositiveButton), AccountPopupConfirmCallback.create(this, popupWindow));
        CommonUtils.setDebouncedClickListener(view.findViewById(R.id.btNegativeButton), AccountPopupCancelCallback.create(this, popupWindow));
        popupWindow.setOnDismissListener(AccountPopupDismissListener.create(this));
        // Centred over this fragment's root view, which is set whenever the logout row can be
        // tapped.
        popupWindow.showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示当前账号
     */
    void showAccount(Object result) {
        UserAccount user = UserManager.getInstance().getUserAccount();
        // Nothing is drawn while no one is signed in, or after onDestroyView has cleared the root
        // view, so a late callback cannot touch views that are gone.
        if (user == null || getContentView() == null) {
            return;
        }
        ((TextView) findViewById(R.id.account_nickname)).setText("昵称：" + user.getNickname());
        ((TextView) findViewById(R.id.account_mobile)).setText("手机号：" + (StringUtils.isNotEmpty(user.getMobile()) ? user.getMobile() : "未绑定"));
        // 未绑定手机：绑定；已绑定：换绑
        CommonUtils.setDebouncedClickListener(findViewById(R.id.account_mobile), StringUtils.isNotEmpty(user.getMobile())
                ? AccountManageUnbindCallback.create(this, user) : AccountManageBindCallback.create(this, user));
    }

    /**
     * Opens the same BindPhoneFragment as openChangePhone, and only the toolbar title differs,
     * because the page reads the account's state itself.
     */
    static void openBindPhone(AccountManageFragment fragment, UserAccount user, Object result) {
        fragment.open(new BindPhoneFragment(), "绑定手机");
    }

    static void openChangePhone(AccountManageFragment fragment, UserAccount user, Object result) {
        fragment.open(new BindPhoneFragment(), "更换手机");
    }

    /**
     * Saves the returned user only when the result is a ResultInfo that carries one, then redraws
     * from UserManager; any other result, null included, just redraws.
     */
    static void onRefreshResult(AccountManageFragment fragment, Object result) {
        if (result instanceof ResultInfo && ((ResultInfo) result).getUser() != null) {
            new AuthManager().saveUserInfo(((ResultInfo) result).getUser());
        }
        fragment.showAccount(result);
    }

    static void onLogoutResult(AccountManageFragment fragment, Object result) {
        // The store is rewritten with the first loaded value kept and the other three blanked, so
        // loadCredentials must return at least one element.
        String[] credentials = CredentialStore.loadCredentials(fragment.getAppContext());
        CredentialStore.saveCredentials(fragment.getAppContext(), credentials[0], "", "", "");
        PrefsUtils.putBoolean(fragment.getAppContext(), AuthManager.AUTO_LOGIN_KEY, false);
        UserManager.getInstance().logout();
        // Closes the whole host activity, not just this page; finishActivity does nothing when the
        // fragment is already detached.
        fragment.finishActivity();
    }

    static void onPopupConfirm(AccountManageFragment fragment, PopupWindow popupWindow, Object result) {
        // Dismissing first keeps the popup from staying attached to the activity that
        // onLogoutResult finishes.
        popupWindow.dismiss();
        onLogoutResult(fragment, result);
    }

    /**
     * Cancel only closes the popup; nothing is stored or cleared.
     */
    static void onPopupCancel(AccountManageFragment fragment, PopupWindow popupWindow, Object result) {
        popupWindow.dismiss();
    }

    static void onPopupClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    void onPopupDismissed() {
    }
}
