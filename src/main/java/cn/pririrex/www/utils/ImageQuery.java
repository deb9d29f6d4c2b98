/*
 * Extends AQuery so that image requests and cached-image lookups resolve relative URLs against
 * ApiConstants.IMAGE_SERVER before they reach the library. Each overridden image overload forwards
 * to a load method with the same parameters. That method rewrites the URL with withImageServer and
 * calls the superclass implementation, so callers get the same request whether they use the AQuery
 * names or the load names. The ajax path is forwarded as given and gets no URL rewriting.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;

import cn.pririrex.www.entities.ApiConstants;

public class ImageQuery extends AQuery {

    public ImageQuery(Activity act, View root) {
        super(act, root);
    }

    public ImageQuery(Activity act) {
        super(act);
    }

    public ImageQuery(View root) {
        super(root);
    }

    public ImageQuery(Context context) {
        super(context);
    }

    /**
     * Passes the URL to AQuery.ajax unchanged; unlike the image methods, no image server prefix is
     * added, so a relative path reaches AQuery as it is.
     */
    public <T> AQuery loadTyped(String url, Class<T> type, AjaxCallback<T> callback) {
        return super.ajax(url, type, callback);
    }

    /**
     * Backs the protected ten-argument image override; every argument except the URL passes
     * straight through to AQuery.
     */
    protected AQuery loadFullImage(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int round, float ratio, int animId, String aniFile) {
        return super.image(withImageServer(url), memCache, fileCache, targetWidth, fallbackId, preset, round, ratio, animId, aniFile);
    }

    // Relative paths are resolved against the image server
    private static String withImageServer(String url) {
        // The test is a substring search, so a URL containing "http" anywhere is left alone, while
        // "news/a.jpg" becomes IMAGE_SERVER + "/news/a.jpg". A null url throws
        // NullPointerException here, before AQuery sees it.
        return url.indexOf("http") == -1 ? ApiConstants.IMAGE_SERVER + "/" + url : url;
    }

    /**
     * Backs the protected image(url, ao, file) override; the third argument is passed to AQuery
     * unchanged.
     */
    protected AQuery loadWithTag(String url, ImageOptions ao, String tagName) {
        return super.image(withImageServer(url), ao, tagName);
    }

    public AQuery loadImage(String url) {
        return super.image(withImageServer(url));
    }

    public AQuery loadImageCached(String url, boolean memCache, boolean fileCache) {
        return super.image(withImageServer(url), memCache, fileCache);
    }

    public AQuery loadImageSized(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
        return super.image(withImageServer(url), memCache, fileCache, targetWidth, fallbackId);
    }

    public AQuery loadImageBitmap(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int animId) {
        return super.image(withImageServer(url), memCache, fileCache, targetWidth, fallbackId, preset, animId);
    }

    public AQuery loadImageScaled(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int round, float ratio) {
        return super.image(withImageServer(url), memCache, fileCache, targetWidth, fallbackId, preset, round, ratio);
    }

    public AQuery loadImageCallback(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, BitmapAjaxCallback callback) {
        return super.image(withImageServer(url), memCache, fileCache, targetWidth, fallbackId, callback);
    }

    public AQuery loadImageWithOptions(String url, ImageOptions ao) {
        return super.image(withImageServer(url), ao);
    }

    /**
     * Rewrites the URL the same way the load methods do, so a lookup uses the exact string AQuery
     * was asked to load.
     */
    @Override
    public Bitmap getCachedImage(String url) {
        return super.getCachedImage(withImageServer(url));
    }

    @Override
    public Bitmap getCachedImage(String url, int round) {
        return super.getCachedImage(withImageServer(url), round);
    }

    /**
     * The overrides from here on only delegate to their load twin, so either form of a pair builds
     * the same request.
     */
    @Override
    public AQuery image(String url, ImageOptions ao) {
        return loadImageWithOptions(url, ao);
    }

    @Override
    protected AQuery image(String url, ImageOptions ao, String file) {
        return loadWithTag(url, ao, file);
    }

    @Override
    public AQuery ajax(String url, Class type, AjaxCallback callback) {
        return loadTyped(url, type, callback);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache) {
        return loadImageCached(url, memCache, fileCache);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
        return loadImageSized(url, memCache, fileCache, targetWidth, fallbackId);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int animId) {
        return loadImageBitmap(url, memCache, fileCache, targetWidth, fallbackId, preset, animId);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int round, float ratio) {
        return loadImageScaled(url, memCache, fileCache, targetWidth, fallbackId, preset, round, ratio);
    }

    @Override
    protected AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, Bitmap preset, int round, float ratio, int animId, String aniFile) {
        return loadFullImage(url, memCache, fileCache, targetWidth, fallbackId, preset, round, ratio, animId, aniFile);
    }

    @Override
    public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, BitmapAjaxCallback callback) {
        return loadImageCallback(url, memCache, fileCache, targetWidth, fallbackId, callback);
    }

    @Override
    public AQuery image(String url) {
        return loadImage(url);
    }
}
