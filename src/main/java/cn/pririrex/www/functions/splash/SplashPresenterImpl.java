/*
 * Starts the splash config and check-info requests, then turns the config's type into exactly one
 * call on the view. The TYPE_ constants name the type codes; type 0 and any unknown code show the
 * local splash.
 */
package cn.pririrex.www.functions.splash;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.functions.check.CheckManager;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {

    private static final int TYPE_NONE = 0;

    private static final int TYPE_IMAGE = 1;

    private static final int TYPE_NATIVE = 2;

    private static final int TYPE_GDT = 3;

    private static final int TYPE_BAIDU = 4;


    private SplashContract.SplashView view;
    private SplashModelImpl model;

    public SplashPresenterImpl(SplashContract.SplashView view) {
        this.view = view;
        model = new SplashModelImpl(this);
    }

    @Override
    public void loadSplash(){

        // Both requests start together; only the config result comes back into this presenter.
        model.fetchConfig();
        CheckManager.getInstance().fetchCheckInfo();
    }


    @Override
    public void onConfigLoaded(SplashConfig config) {
        switch (config.getType()){
            case TYPE_IMAGE:
                String imageUrl = config.getImage();
                int[] sizes = config.getSizes();

                // Expects imageUrl to have at least 4 characters and sizes to have at least one
                // element; for "x/a.png" with sizes[0] of 720 it builds IMAGE_SERVER +
                // "x/a-720.jpg".
                String prefix = imageUrl.substring(0, imageUrl.length() - 4).toString(); //去掉原图后缀
                StringBuffer buf = new StringBuffer(prefix);
                imageUrl = ApiConstants.IMAGE_SERVER + buf.append("-" + sizes[0] + ".jpg").toString();
                view.showNetworkSplash(imageUrl);
                break;
            case TYPE_NATIVE:
                view.showNativeAd();
                break;
            case TYPE_GDT:
                view.showGdtAd();
                break;
            case TYPE_BAIDU:
                view.showBaiduAd();
                break;
            case TYPE_NONE:
            default:
                view.showLocalSplash();
                break;
        }
    }
}
