/*
 * Requests the splash config for MyApplication.appName asynchronously and passes a non-null body
 * to the presenter's onConfigLoaded.
 */
package cn.pririrex.www.functions.splash;

import app.net.ApiClientManager;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.utils.ResponseCallback;

import retrofit2.Response;

public class SplashModelImpl implements SplashContract.SplashModel{

    private SplashContract.SplashPresenter presenter;

    public SplashModelImpl(SplashContract.SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchConfig(){

        ApiClientManager.getInstance().getSettingService().getSplashConfig(MyApplication.appName).enqueue(new ResponseCallback<SplashConfig>() {
            @Override
            protected void onSuccess(Response<SplashConfig> response) {
                super.onSuccess(response);
                // A null body is dropped, and only onSuccess is overridden here; in those cases
                // the presenter is never called, and the activity relies on its timer.
                if(response.body() != null) {
                    presenter.onConfigLoaded(response.body());
                }
            }
        });

    }
}
