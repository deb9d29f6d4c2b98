/*
 * Presenter for the image browser. Its constructor keeps neither the data nor the view argument,
 * and its loadImage, saveImage and start bodies are empty, so calling them has no effect.
 */
package cn.pririrex.www.functions.image_browser.mvp;

import cn.pririrex.www.functions.image_browser.NewImageDataInfo;

public class ImageBrowserPresenter implements ImageBrowserContract.Presenter {


    public ImageBrowserPresenter(NewImageDataInfo newImageDataInfo, ImageBrowserContract.View2 view) {
    }


    @Override
    public void loadImage(final String sourceType, final String url) {

    }

    @Override
    public void saveImage(String url, String imageKey) {

    }

    @Override
    public void start() {

    }
}
