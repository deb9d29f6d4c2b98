package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.utils.CommonUtils;

/**
 * The article page's web view. The page talks to the app through "sapp://" + Base64(action JSON)
 * addresses, run by an AppActionHandler: it puts its topic id, comment count, description and
 * share data, opens pages, and asks to share ("share", item0 the platform or empty for the
 * dialog). The listeners hear when the topic info or share data arrive and when the page has
 * loaded or failed.
 */
public class JsInteractiveWebview extends WebView {

    public interface JsWebviewListener {
        void onTopicInfoLoaded();

        void onPageFinished();

        void onShareInfoReceived(AppEntity.ArgumentsEntity params);
    }

    public interface JsWebviewErrorListener {
        void onPageLoaded();

        void onPageError();
    }

    private AppActionHandler jsBridge;
    private JsWebviewListener listener;
    private JsWebviewErrorListener errorListener;
    private AppActionHandler.ShareListener shareListener;
    private String topicId;
    /**
     * A text value that starts at "0", so the screen can show a count before the page sends one.
     */
    private String commentCount = "0";
    private String description;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so it only describes the page loading
     * now.
     */
    private boolean hasError;

    public JsInteractiveWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        jsBridge = new AppActionHandler(null, context, this, 0);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Adds " appName/versionName/channel" to the default user agent, so the page's scripts and
        // server can recognise the app.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + MyApplication.appName + "/"
                + CommonUtils.getVersionName(context) + "/" + CommonUtils.getUmengChannel(context));
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("sapp://")) {
                    String json;
                    AppEntity entity;
                    try {
                        json = new String(Base64.decode(url.substring(url.indexOf("sapp://") + 7), Base64.DEFAULT));
                        JsonObject call = new JsonParser().parse(json).getAsJsonObject();
                        // "previewImages" calls are not mapped to AppEntity. With entity null they
                        // take the else branch, and the raw JSON goes to the handler.
                        entity = new JsonPrimitive("previewImages").equals(call.get("type")) ? null : new Gson().fromJson(call, AppEntity.class);
                    } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
                        // Returning true on a bad payload still stops the WebView from trying to
                        // load the sapp address.
                        return true;
                    }
                    if (entity != null && "share".equals(entity.getType())) {
                        if (shareListener != null) {
                            // A null or empty item0 becomes null, which per the class comment
                            // means letting the user pick the platform.
                            String platform = entity.getArguments() != null ? entity.getArguments().getItem0() : null;
                            shareListener.onShare(getContext().toString(), platform == null || platform.length() == 0 ? null : platform);
                        }
                    } else {
                        // onJsCall must come after executeJson, because it reads the action, type
                        // and values that executeJson has just parsed.
                        jsBridge.executeJson(json);
                        onJsCall();
                    }
                    return true;
                }
                // false lets the WebView load every other address itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hasError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageLoaded is held back when an error was reported for this page, but
                // onPageFinished below fires either way.
                if (errorListener != null && !hasError) {
                    errorListener.onPageLoaded();
                }
                if (listener != null) {
                    listener.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasError = true;
                if (errorListener != null) {
                    errorListener.onPageError();
                }
            }
        });
    }

    private void onJsCall() {
        String type = jsBridge.getType();
        // Only "put" actions with a type change state here. Other actions are fully handled by
        // executeJson.
        if ("put".equals(jsBridge.getAction()) && type != null) {
            switch (type) {
                case "topicId":
                    // topicId and commentCount break out of the switch to the onTopicInfoLoaded
                    // call below, while the other cases return without it.
                    topicId = jsBridge.getTopicId();
                    break;
                case "commentCount":
                    // The count is kept as text, for example 12 becomes "12".
                    commentCount = "" + jsBridge.getCommentCount();
                    break;
                case "about":
                case "articleAbout":
                    // The description is stored without telling the listener, so it is read later
                    // through getPageDescription.
                    description = jsBridge.getAbout();
                    return;
                case "shareInfo":
                    if (listener != null) {
                        // Share data goes to the listener as it arrives and is not stored, so a
                        // listener set later never receives it.
                        listener.onShareInfoReceived(jsBridge.getShareInfo());
                    }
                    return;
                default:
                    return;
            }
            if (listener != null) {
                listener.onTopicInfoLoaded();
            }
        }
    }

    public String getTopicId() {
        return topicId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPageDescription() {
        return description;
    }

    public void setJsWebviewListeners(JsWebviewListener listener) {
        this.listener = listener;
    }

    public void setJsWebviewErrorListener(JsWebviewErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setShareListener(AppActionHandler.ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
