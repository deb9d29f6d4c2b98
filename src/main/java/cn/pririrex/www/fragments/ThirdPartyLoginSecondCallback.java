package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.UserAccount;

import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.umeng.socialize.UMShareAPI;

/**
 * Holds the fragment, share API, account and binding fixed at creation. Every emitted value goes
 * to handleSecondLogin with them, so another account needs a new instance.
 */
final /* synthetic */ class ThirdPartyLoginSecondCallback implements rx.functions.Action1 {
    private final ThirdPartyLoginFragment fragment;
    private final FragmentThirdPartyLoginBinding loginInfo;
    private final UMShareAPI shareApi;
    private final UserAccount user;

    private ThirdPartyLoginSecondCallback(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding loginInfo) {
        this.fragment = fragment;
        this.shareApi = shareApi;
        this.user = user;
        this.loginInfo = loginInfo;
    }

    public static rx.functions.Action1 create(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding loginInfo) {
        return new ThirdPartyLoginSecondCallback(fragment, shareApi, user, loginInfo);
    }

    private static rx.functions.Action1 newInstance(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding loginInfo) {
        return new ThirdPartyLoginSecondCallback(fragment, shareApi, user, loginInfo);
    }

    @Override
    public void call(Object object) {
        // The emitted value is passed through without casting or checking, so handleSecondLogin
        // receives it exactly as emitted.
        this.fragment.handleSecondLogin(this.shareApi, this.user, this.loginInfo, object);
    }
}
