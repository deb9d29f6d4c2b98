/*
 * A base activity that, in onCreate, sets the subclass's layout and then hands the subclass the
 * NewImageDataInfo from the "imageInfo" extra. Subclasses supply the layout id and react to the
 * data in onDataLoaded.
 */
package cn.pririrex.www.functions.image_browser.mvp;

import android.os.Bundle;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.functions.image_browser.NewImageDataInfo;

/**
 * Base of the image browsers started with a NewImageDataInfo (extra "imageInfo"): sets the
 * subclass's layout, when it has one, and hands it the images.
 */
public abstract class ImageBrowserBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView so the subclass can build its view itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Runs after the layout is set so onDataLoaded can find its views. Without the extra,
        // getSerializableExtra returns null and the subclass receives null.
        onDataLoaded((NewImageDataInfo) getIntent().getSerializableExtra("imageInfo"));
    }

    protected abstract void onDataLoaded(NewImageDataInfo newImageDataInfo);

    protected abstract int getLayoutId();
}
