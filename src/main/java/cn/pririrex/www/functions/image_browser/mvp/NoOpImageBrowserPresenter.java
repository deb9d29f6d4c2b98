/*
 * Presenter in which start, loadImage and saveImage all return at once without doing anything.
 */
package cn.pririrex.www.functions.image_browser.mvp;

public class NoOpImageBrowserPresenter implements ImageBrowserContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void loadImage(String sourceType, String url) {

    }

    @Override
    public void saveImage(String url, String imageKey) {

    }
}
