package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.DeviceInfo;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.ShareDialog;

import com.app.vipc.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public abstract class BaseWebviewActivity extends BaseActivity implements AppActionHandler.ShareListener {
    protected WebView webView;
    protected View emptyView;
    protected MenuItem menuItem;
    /**
     * Set by a "put" call of type commentCount, as a string, and followed by onDataChanged.
     */
    protected String commentCount;
    AppActionHandler jsBridge;
    protected com.androidquery.AQuery query2;
    /**
     * title, about, topicId, articleId and url are filled only by "put" messages in handleJsCall.
     */
    protected String title;
    protected String about;
    protected String topicId;
    protected String articleId;
    protected String url;

    protected ShareDialog shareHelper;
    /**
     * Read from the "webview_vipcapp_pay" extra. When true, openScheme keeps this activity open
     * after handing a URL to another app.
     */
    protected boolean vipcAppPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    protected void initViews() {
        query2 = new com.androidquery.AQuery(this);
        webView = (WebView) findViewById(R.id.webView);
        com.androidquery.AQuery commentActionBar = query2.id(R.id.commentActionBarRoot);
        commentActionBar.visibility(View.GONE);
        // The intent must carry extras; this value is the URL that loadPage loads and the URL that
        // syncCookies tests and sets cookies on.
        webviewParams = getIntent().getExtras().getString("webview_params");
        vipcAppPay = getIntent().getExtras().getBoolean("webview_vipcapp_pay", false);
        jsBridge = new AppActionHandler(this);
        jsBridge.setShareListener(this);
        Toolbar toolbar = setupToolbar("", null, 0, false,R.id.rootWebViewAct);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content API exists only from Lollipop on, so older versions skip it.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        String packageName = MyApplication.appName;
        String versionName = CommonUtils.getVersionName(this);
        String umengChannel = CommonUtils.getUmengChannel(this);

        // Keeps the default agent and appends " <app name>/<version name>/<channel>", so pages can
        // tell which app build and channel sent the request.
        String userAgent = webView.getSettings().getUserAgentString() + " " + packageName + "/" + versionName + "/" + umengChannel;
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ProgressChromeClient());
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        de.greenrobot.event.EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyViewRoot);

        WeakReference<BaseWebviewActivity> weakActivity = new WeakReference<>(this);
        shareHelper = new ShareDialog(weakActivity.get());
    }

    protected ProgressBar progressBar;
    /**
     * Stays " " until initViews replaces it with the intent extra.
     */
    private String webviewParams = " ";
    protected boolean hasError;

    abstract protected int getContentType();

    /**
     * Cookies are synced before the load so that the first request already carries them.
     */
    protected void loadPage() {
        syncCookies();
        webView.loadUrl(webviewParams);
    }

    /**
     * 子类可实现该方法处理重定向逻辑
     * @param url
     */
    abstract protected boolean shouldOverrideUrl(WebView webView, String url);

    /**
     * Called after the base client has decided whether to clear hasError for the new page.
     */
    abstract protected void onPageStarted(WebView webView, String url, Bitmap bitmap);

    protected void onPageLoaded() {

    }

    protected void onDataChanged() {

    }

    protected void onBackAvailable(WebView webView) {

    }

    protected void onLoadError(String url) {

    }

    /**
     * Empty or null URLs are ignored. Otherwise the URL goes to CommonUtils.openUrlInBrowser, and
     * the activity finishes unless vipcAppPay is set. Any exception is only printed.
     */
    public void openScheme(String url) {
        try {
            if (!StringUtils.isEmpty(url)) {
                CommonUtils.openUrlInBrowser(url, getApplicationContext());
                if (!vipcAppPay) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(true);
        // Login cookies carrying the user id and token are set on ApiConstants.VIPCBETGAME only
        // while a user is logged in.
        if (UserManager.getInstance().isLoggedIn()) {
            UserAccount account = (UserAccount) UserManager.getInstance().getUser();
            String uid = account.get_id();
            String utk = account.getToken();

            String uidCookie = "uid=" + uid + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String utkCookie = "utk=" + utk + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
            cookieManager.setCookie(ApiConstants.VIPCBETGAME, uidCookie);
            cookieManager.setCookie(ApiConstants.VIPCBETGAME, utkCookie);
        }

        /*  通用参数  */
        if (webviewParams != null && webviewParams.contains("sample.example")) {
            String vidCookie = "vid=" + CommonHelper.getUserVid() + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(webviewParams, vidCookie);
            String imeiCookie = "imei=" + CommonUtils.getDeviceId2(getApplicationContext()) + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            //android 加一个 app标识
            String appCookie = "app=" + MyApplication.appName + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(webviewParams, imeiCookie);
            cookieManager.setCookie(webviewParams, appCookie);

            String chnlCookie = "chnl=" + CommonUtils.getUmengChannel(getApplicationContext()) + "; Domain=.sample.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(webviewParams, chnlCookie);
        }
        // Flushes the cookies set above so the coming load can send them.
        CookieSyncManager.getInstance().sync();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.contains("sapp://")) {
                    String substring = url.substring(7);
                    byte[] decode = Base64.decode(substring, Base64.DEFAULT);
                    String result = new String(decode);
                    jsBridge.executeJson(result);

                    handleJsCall(jsBridge, substring);
                    return true;
                } else if (url.contains("weixin://")) {
                    // The app scheme opens only when the named package is installed; otherwise a
                    // toast is shown and this activity finishes.
                    if (CommonUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mm")) {
                        openScheme(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装微信哦~");
                        finish();
                    }
                    return true;
                } else if (url.contains("alipays://")) {
                    // Same check as above for the second app scheme, except that a missing package
                    // only shows a toast and the activity stays open.
                    if (CommonUtils.isPackageInstalled(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        openScheme(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                    }
                    return true;
                } else if (url.contains("bet.sample.example") || url.contains("sample.example/bet_game")) {
                    // Betting URLs are loaded in this WebView only for a logged-in user; otherwise
                    // the login screen opens. Both cases return true.
                    if (UserManager.getInstance().isLoggedIn()) {
                        webView.loadUrl(url);
                        return true;
                    } else {
                        startActivity(new Intent(BaseWebviewActivity.this, LoginActivity.class));
                        return true;
                    }
                } else {
                    if (BaseWebviewActivity.this.shouldOverrideUrl(webView, url)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any exception in the branches falls through to false, so the WebView then loads
                // the URL itself.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebviewActivity.this.onPageLoaded();
            if (webView.canGoBack()) {
                BaseWebviewActivity.this.onBackAvailable(view);
            }
            // The WebView is shown again only if no error was recorded since the last http(s) page
            // started.
            if (!hasError) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only http or https loads reset hasError, so an error stays recorded while other
            // scheme URLs start.
            if (url.contains("http://") || url.contains("https://")) {
                hasError = false;
            }
            BaseWebviewActivity.this.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The page is hidden and the error recorded, and the empty view gets a listener that
            // reloads the failing URL.
            view.setVisibility(View.INVISIBLE);
            hasError = true;
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadPage(view, failingUrl, v);
                }
            });
            BaseWebviewActivity.this.onLoadError(failingUrl);
        }

        final void reloadPage(WebView view, String failingUrl, View v) {
            // The current load is stopped before the failing URL is loaded again.
            webView.stopLoading();
            view.loadUrl(failingUrl);
        }
    };

    /**
     * param is unused; only the bridge's getters matter. For "get", the reply is a javascript:
     * call to the function named by the query key. For example, with key cb and a network type
     * string net, the page receives javascript:cb("net"). The page config is passed unquoted as
     * file content, and any other type gets undefined.
     */
    protected void handleJsCall(AppActionHandler jsBridge, String param) {
        if ("get".equals(jsBridge.getAction())) {
            if (jsBridge.getType().equals("pageConfig")) {
                String content = CommonUtils.readAssetFile(MyApplication.appContext, "webview_config.json");
                webView.loadUrl("javascript:" + jsBridge.getQueryKey() + "(" + content + ")");
            } else if ("networkType".equals(jsBridge.getType())) {
                String networkTypeParam = "javascript:" + jsBridge.getQueryKey() + "(\"" + DeviceInfo.getNetworkType(getApplicationContext()) + "\")";
                Log.e("javascript", networkTypeParam);
                webView.loadUrl(networkTypeParam);
            } else {
                //跨域访问不到，有3完的兼容类似，访问不到的不在此提,直接返回 undefined
                String param2 = "javascript:" + jsBridge.getQueryKey() + "(undefined)";
                webView.loadUrl(param2);
            }
        }
        // For "put", each type stores one field. topicId and commentCount also trigger
        // onDataChanged, and title and about each accept two type names.
        if ("put".equals(jsBridge.getAction())) {
            switch (jsBridge.getType()) {
                case "articleId":
                    articleId = jsBridge.getArticleId();
                    break;
                case "topicId":
                    topicId = jsBridge.getTopicId();
                    onDataChanged();
                    break;
                case "commentCount":
                    commentCount = "" + jsBridge.getCommentCount();
                    onDataChanged();
                    break;
                case "title":
                case "articleTitle":
                    title = jsBridge.getTitle();
                    break;
                case "about":
                case "articleAbout":
                    about = jsBridge.getAbout();
                    break;
                case "url":
                    url = jsBridge.getUrl();
                    break;
                case "shareInfo":
                    AppEntity.ArgumentsEntity shareInfo = jsBridge.getShareInfo();
                    ShareInfo info = buildShareInfo(shareInfo);
                    // A share message without a URL falls back to the page currently shown.
                    if (info.getPutUrl() == null) {
                        info.setPutUrl(webView.getUrl());
                    }
                    shareHelper.setShareInfo(info);
                    break;
            }
        }
    }

    /**
     * item0 to item4 map to type, title, description, URL and image. Empty title, description or
     * URL fall back to the page title, a "shared from" line naming the app, and the current URL. A
     * null argument gives a "browser" share built from those same fallbacks, with no image.
     */
    protected ShareInfo buildShareInfo(AppEntity.ArgumentsEntity info) {
        ShareInfo shareInfo = new ShareInfo();
        if (info != null) {
            shareInfo.setType(info.getItem0());
            shareInfo.setmTitle(StringUtils.isEmpty(info.getItem1()) ? webView.getTitle() : info.getItem1());
            shareInfo.setmDescription(StringUtils.isEmpty(info.getItem2()) ? "分享来自" + getString(R.string.newAppName) : info.getItem2());
            shareInfo.setPutUrl(StringUtils.isEmpty(info.getItem3()) ? webView.getUrl() : info.getItem3());
            shareInfo.setImage(info.getItem4());
        } else {
            shareInfo.setType("browser");
            shareInfo.setmTitle(webView.getTitle());
            shareInfo.setmDescription("分享来自" + getString(R.string.newAppName));
            shareInfo.setPutUrl(webView.getUrl());
        }
        return shareInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        // Unregistering happens before the WebView is destroyed, so no events arrive after this
        // activity ends.
        webView.destroy();
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden. Below that it is made visible again if a previous page had
            // hidden it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String titleValue) {
            super.onReceivedTitle(view, titleValue);
            // A null title becomes an empty string, so the toolbar is always given text.
            if (titleValue == null) {
                titleValue = "";
            }
            setToolbarTitle(titleValue);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI, so share flows it started can
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShare(String source, String platform) {
        // The request is handled only when the source matches this activity's toString, ignoring
        // case. A null platform opens the share dialog anchored to the root view. Known keys go
        // straight to a platform, while "wb" and unknown keys do nothing.
        if (toString().equalsIgnoreCase(source)) {
            if (platform == null) {
                shareHelper.show(R.id.rootWebViewAct);
            } else {
                switch (platform) {
                    case "wx_friend":
                        shareHelper.share(SHARE_MEDIA.WEIXIN);
                        break;
                    case "wx_timeline":
                        shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "qq":
                        shareHelper.share(SHARE_MEDIA.QQ);
                        break;
                    case "wb":
                        break;
                }
            }
        }
        Log.e("share", source + platform);
    }

}
