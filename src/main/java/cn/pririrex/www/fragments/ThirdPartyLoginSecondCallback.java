package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.UserAccount;

import com.app.vipc.databinding.FragmentThirdPartyLoginBinding;
import com.umeng.socialize.UMShareAPI;

/**
 * Holds the fragment, share API, account and binding fixed at creation. Every emitted value goes
 * to handleQqBind with them, so another account needs a new instance.
 */
final /* synthetic */ class ThirdPartyLoginSecondCallback implements rx.functions.Action1 {
    private final ThirdPartyLoginFragment fragment;
    private final FragmentThirdPartyLoginBinding binding;
    private final UMShareAPI shareApi;
    private final UserAccount user;

    private ThirdPartyLoginSecondCallback(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding) {
        this.fragment = fragment;
        this.shareApi = shareApi;
        this.user = user;
        this.binding = binding;
    }

    public static rx.functions.Action1 create(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding) {
        return new ThirdPartyLoginSecondCallback(fragment, shareApi, user, binding);
    }

    private static rx.functions.Action1 newInstance(ThirdPartyLoginFragment fragment, UMShareAPI shareApi, UserAccount user, FragmentThirdPartyLoginBinding binding) {
        return new ThirdPartyLoginSecondCallback(fragment, shareApi, user, binding);
    }

    @Override
    public void call(Object object) {
        // The emitted value is passed through without casting or checking, so handleQqBind
        // receives it exactly as emitted.
        this.fragment.handleQqBind(this.shareApi, this.user, this.binding, object);
    }
}
