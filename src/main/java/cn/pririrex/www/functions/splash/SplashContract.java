/*
 * Groups the interfaces of the splash flow. The model fetches the config, the presenter receives
 * it through onConfigLoaded and picks a view method, and the view shows the chosen splash. The
 * default start and setupView methods only delegate to fetchConfig and loadSplash.
 */
package cn.pririrex.www.functions.splash;

import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.functions.mvp_base.MvpPresenter;
import cn.pririrex.www.functions.mvp_base.MvpView;
import cn.pririrex.www.functions.mvp_base.Presenter;

public class SplashContract {

    public interface SplashModel extends Presenter {

        void fetchConfig();

        default void start() { fetchConfig(); }

    }

    public interface SplashView extends MvpPresenter<SplashPresenter>{

        void showNetworkSplash(String imageUrl);

        void showLocalSplash();

        void showNativeAd();

        void showGdtAd();

        void showBaiduAd();

    }

    public interface SplashPresenter extends MvpView  {

        void loadSplash();

        default void setupView() { loadSplash(); }

        public void onConfigLoaded(SplashConfig config);

    }
}
