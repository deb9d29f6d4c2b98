/*
 * Builds the web tab in initView: first the arguments, then the data-bound layout, then the
 * WebView's settings and a client that forwards page starts and link decisions to the subclass.
 * The page loads at once only if the tab is visible to the user; a hidden tab waits for a later
 * loadPage call.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

/**
 * A tab holding a web page (the live rooms' statistics, odds, analysis, tools and prediction
 * tabs): the subclass's data-bound layout (dataBinding) with its WebView (R.id.webView). The
 * arguments are read first (readArguments); loadPage loads url, or getUrl while url is unset. The
 * subclass decides which links it takes itself (shouldOverrideUrlLoading) and may hand one to the
 * system browser (openInBrowser); getWebViewMode is the page's cache mode.
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    protected ViewDataBinding dataBinding;
    protected WebView webView;
    protected String url;

    protected abstract int getLayoutId();

    protected abstract String getUrl();

    protected abstract void onPageStarted(WebView view, String url, Bitmap favicon);

    protected abstract int getWebViewMode();

    protected abstract boolean shouldOverrideUrlLoading(WebView view, String url);

    protected void readArguments() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before inflation, so getLayoutId, getWebViewMode and getUrl can depend on fields
        // that the arguments set.
        readArguments();
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Goes through setContentView, so BaseFragment's root, AQuery and swipe handling cover the
        // bound layout too.
        setContentView(dataBinding.getRoot());
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript and DOM storage are on for every tab.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The subclass returns one of the WebSettings LOAD_ constants.
        webView.getSettings().setCacheMode(getWebViewMode());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The default handling runs first, then the subclass hook with the same arguments.
                super.onPageStarted(view, url, favicon);
                BaseWebViewFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link; false lets it load in
                // place.
                return BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url);
            }
        });
        // getUserVisibleHint is true for a standalone fragment and for a pager's current page, so
        // hidden tabs skip the load here.
        if (getUserVisibleHint()) {
            loadPage();
        }
    }

    /**
     * Does nothing before the view exists (a tab can be made visible before it is built).
     */
    protected void loadPage() {
        if (webView != null) {
            webView.loadUrl(url != null ? url : getUrl());
        }
    }

    protected void openInBrowser(String url) {
        CommonUtils.openUrlInBrowser(url, getHostContext());
    }
}
