/*
 * Live-room screen of the image browser built on ImageBrowserBaseActivity. It answers the base
 * class's onDataLoaded and getLayoutId hooks and the View2 callbacks, and every one of these
 * bodies is empty, so no callback changes the screen.
 */
package cn.pririrex.www.functions.image_browser.mvp;

import cn.pririrex.www.functions.image_browser.NewImageDataInfo;

public class ImageBrowserForLiveRoomActivity extends ImageBrowserBaseActivity implements ImageBrowserContract.View2 {


    @Override
    protected void onDataLoaded(NewImageDataInfo newImageDataInfo) {

    }

    @Override
    public void showImage(NewImageDataInfo.ImageInfo imageInfo) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message, String type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showImageBytes(byte[] loadedImage, String dataInfoId) {

    }

    @Override
    public void showImageDetails(NewImageDataInfo.ImageInfo imageInfo) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
