/*
 * Deprecated login entry screen: it sets the toolbar title and wires two debounced buttons that
 * replace the login_layout_id container with LandFragment or RegFragment through the activity's
 * fragment manager. The toolbar menu listener handles no items.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLoginBinding;
import cn.pririrex.www.utils.CommonUtils;

@Deprecated
public class LoginFragment extends BaseFragment {


    @Override
    protected void initView(Bundle savedInstanceState) {

        FragmentLoginBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        setContentView(mBinding.getRoot());

        setupToolbar("", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        }, R.menu.menu_dati_booking);
        getToolbar().setTitle("登录");

        // The method references fit the debounced listener's one-argument callback; the argument
        // itself is ignored.
        CommonUtils.setDebouncedClickListener(mBinding.loginButton.clickView, this::showLandFragment);
        CommonUtils.setDebouncedClickListener(mBinding.registerButton.clickView, this::showRegFragment);
    }

    void showLandFragment(Object obj) {
        // Uses the activity's fragment manager, not the child manager, so the swap happens in the
        // activity container login_layout_id.
        CommonUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(),R.id.login_layout_id, new LandFragment());
    }

    void showRegFragment(Object obj) {
        CommonUtils.replaceFragmentWithAnimation(getActivity().getSupportFragmentManager(),R.id.login_layout_id, new RegFragment());
    }

}
