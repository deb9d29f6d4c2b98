/*
 * Web view tab whose URL is the "webview_params" argument. It loads the page every time the
 * fragment becomes visible and sends links carrying a marker parameter to the external browser.
 */
package cn.pririrex.www.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.app.vipc.R;

public class LiveTabWebViewFragment extends BaseWebViewFragment {

    /**
     * Holds a single space until readArguments replaces it with the argument value.
     */
    protected String webViewParams = " ";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        webViewParams = getArguments().getString("webview_params");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible, not just the first time.
        if (isVisibleToUser) {
            loadPage();
        }
    }

    @Override
    protected String getUrl() {
        return webViewParams;
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    protected int getWebViewMode() {
        return 0;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself once it has been handed to
        // the browser.
        if (url.contains("action001=browser")) {
            openInBrowser(url);
            return true;
        }
        return false;
    }


}
