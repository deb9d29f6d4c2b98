/*
 * Defines the two sides of the image browser. View2 is what a screen offers: showing an image, its
 * bytes or details, errors and messages, and hiding loading. Presenter adds loading and saving by
 * URL.
 */
package cn.pririrex.www.functions.image_browser.mvp;

import cn.pririrex.www.functions.image_browser.NewImageDataInfo;

public interface ImageBrowserContract {

    interface View2 {

        void showImage(NewImageDataInfo.ImageInfo imageInfo);

        void showError(String error);

        void showMessage(String message, String typeStr);

        void showImageBytes(byte[] loadedImage, String dataInfoId);

        void hideLoading();

        void showImageDetails(NewImageDataInfo.ImageInfo imageInfo);

    }

    /**
     * Implemented by the presenters; start() is inherited from mvp_base.Presenter.
     */
    interface Presenter extends cn.pririrex.www.functions.mvp_base.Presenter {

        void loadImage(String sourceType, String url);

        void saveImage(String url, String imageKey);

    }
}
