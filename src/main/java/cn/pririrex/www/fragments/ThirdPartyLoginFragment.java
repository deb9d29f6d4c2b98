/*
 * Shows the signed-in account's third-party bindings and binds another on tap. initView binds the
 * current UserAccount to the layout, then wires each of the three rows to its platform. A tap
 * starts that platform's OAuth through UMShareAPI, and ThirdPartyLoginCallback gets a
 * SimpleSubscriber and THIRD_BIND; the subscriber's onNext result is forwarded to the row's
 * Action1. The three handleXBind methods all end in onBindResult, which on success saves the
 * returned user and rebinds the layout.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.SimpleSubscriber;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.wxapi.ThirdPartyLoginCallback;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.app.vipc.databinding.LayoutSettingItemBinding;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方账号绑定：微信、QQ、新浪，显示已绑定的名称或“未绑定”
 */
public class ThirdPartyLoginFragment extends BaseFragment {

    /**
     * Passed to ThirdPartyLoginCallback to say whether the OAuth result is a sign-in or, as on
     * this screen, a binding to the current account.
     */
    public enum LOGIN_TYPE {
        THIRD_LOGIN, THIRD_BIND
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentThirdPartyLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_login, container, false);
        setContentView(binding.getRoot());
        UserAccount user = UserManager.getInstance().getUserAccount();
        binding.setAuthInfo(user);
        // One UMShareAPI instance is shared by the three row callbacks; the click handler fetches
        // its own for the OAuth call.
        UMShareAPI shareApi = UMShareAPI.get(getActivity());
        bindRow(binding.wxLogin, SHARE_MEDIA.WEIXIN, ThirdPartyLoginFirstCallback.create(this, shareApi, user, binding));
        bindRow(binding.qqLogin, SHARE_MEDIA.QQ, ThirdPartyLoginSecondCallback.create(this, shareApi, user, binding));
        bindRow(binding.sinaLogin, SHARE_MEDIA.SINA, ThirdPartyLoginThirdCallback.create(this, shareApi, user, binding));
    }

    /**
     * onResult is a raw Action1, so the result reaches it as a plain Object and each handler has
     * to cast it to ResultInfo.
     */
    private void bindRow(LayoutSettingItemBinding row, final SHARE_MEDIA platform, final rx.functions.Action1 onResult) {
        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read at click time, so the OAuth runs against whatever activity
                // hosts the fragment at that moment.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), platform,
                        new ThirdPartyLoginCallback(new SimpleSubscriber() {
                            @Override
                            public void onNext(Object result) {
                                onResult.call(result);
                            }
                        }, LOGIN_TYPE.THIRD_BIND, getActivity()));
            }
        });
    }

    void handleWeixinBind(UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding, Object result) {
        onBindResult(binding, (ResultInfo) result);
    }

    void handleQqBind(UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding, Object result) {
        onBindResult(binding, (ResultInfo) result);
    }

    void handleSinaBind(UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding, Object result) {
        onBindResult(binding, (ResultInfo) result);
    }

    /**
     * A null info or any ok other than 1 leaves the screen unchanged and shows no message. On
     * success the user is saved first and only then re-read from UserManager, so any change the
     * save makes to the stored account reaches the rows; if the response carries no user, the
     * current account is simply bound again.
     */
    private void onBindResult(FragmentThirdPartyLoginBinding binding, ResultInfo info) {
        if (info != null && info.getOk() == 1) {
            ToastUtils.show(getHostContext(), "绑定成功");
            if (info.getUser() != null) {
                new AuthManager().saveUserInfo(info.getUser());
            }
            binding.setAuthInfo(UserManager.getInstance().getUserAccount());
        }
    }
}
