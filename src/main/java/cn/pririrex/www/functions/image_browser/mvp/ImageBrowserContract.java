package cn.pririrex.www.functions.image_browser.mvp;

import cn.pririrex.www.functions.image_browser.NewImageDataInfo;
import cn.pririrex.www.functions.mvp_base.MvpPresenter;
import cn.pririrex.www.functions.mvp_base.MvpView;

public interface ImageBrowserContract {

    /**
     * Implemented by the image browser activities.
     */
    interface View2 extends MvpPresenter<Presenter> {

        void showImage(NewImageDataInfo.ImageInfo imageInfo);

        void showError(String error);

        void showMessage(String message, String typeStr);

        void showImageBytes(byte[] loadedImage, String dataInfoId);

        void hideLoading();

        void showImageDetails(NewImageDataInfo.ImageInfo imageInfo);

    }

    /**
     * Implemented by the presenters; start() is inherited from MvpView.
     */
    interface Presenter extends MvpView {

        void loadImage(String sourceType, String url);

        void saveImage(String url, String imageKey);

    }
}
