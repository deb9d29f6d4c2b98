/*
 * Shows an article page in a JavaScript-bridged WebView as the first row of a comment list, and
 * loads, pages and posts comments for that page's topic below it. onCreate builds the page URL and
 * seeds WebView cookies. initViews looks up the WebView once the list has laid out and hooks its
 * callbacks. When the page finishes loading, the first comment refresh starts, using the topic id
 * the page reported, and results are appended to CommentsAdapter. A bottom popup posts comments
 * and replies and inserts them into the list locally. EventBus events reload the page or open the
 * reply dialog, and share requests from the page or the share button go to ShareDialog.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.CommentListResponse;
import cn.pririrex.www.entities.CommentPostResponse;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.events.CommentEvent;
import cn.pririrex.www.events.RefreshEvent;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.JsInteractiveWebview;
import cn.pririrex.www.views.ShareDialog;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ArticleWebviewActivity extends SwipeRefreshActivity implements View.OnClickListener, AppActionHandler.ShareListener {

    /**
     * Share sheet for this page. Its ShareInfo comes from the page's share callback, or is built
     * from the WebView's own title and URL the first time the share button is pressed.
     */
    protected ShareDialog sharePopup;
    protected boolean flag;
    private Toolbar toolbar;
    /**
     * 从首页传过来的url参数
     */
    private String webviewParams = "";

    /**
     * 完整的webview url
     */
    private String url = " ";

    private JsInteractiveWebview webview;
    private FrameLayout maskLayout;

    /**
     * Count of hottest comments from the last refresh; with listCount it decides where a newly
     * posted comment is inserted.
     */
    private int hottestCount = 0;
    private int listCount = 0;

    /**
     * Root of the empty view from the layout, looked up in initViews.
     */
    protected View emptyView;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the intent has no extras, the exception is swallowed and webviewParams stays empty,
        // so url becomes the bare content-page constant.
        try {
            webviewParams = getIntent().getExtras().getString("webview_params");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // url must be complete before initCookies, which checks it and sets device cookies on it,
        // and before buildAdapter hands it to the WebView row.
        url = ApiConstants.WEBSITE_CONTENT_PAGE + webviewParams;
        super.onCreate(savedInstanceState);
        initCookies();
        initViews();
    }

    /**
     * Also called from the RefreshEvent handler before reload, so a login made after the page
     * opened reaches the page as cookies.
     */
    protected void initCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(true);
        // The uid and utk cookies are written only for a logged-in account, and they are set on
        // the ApiConstants.VIPCBETGAME address, not on url.
        if (UserManager.getInstance().isLoggedIn()) {
            UserAccount userAccount = (UserAccount) UserManager.getInstance().getUser();
            String uid = userAccount.get_id();
            String utk = userAccount.getToken();
            String uidString = "uid=" + uid + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String utkString = "utk=" + utk + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
            cookieManager.setCookie(ApiConstants.VIPCBETGAME, uidString);
            cookieManager.setCookie(ApiConstants.VIPCBETGAME, utkString);
        }
        // Visitor, device, channel and app cookies are written only when the page URL contains the
        // cookie domain, so pages on other hosts don't receive them.
        if (url != null && url.contains("portal.example")) {
            String vidString = "vid=" + CommonHelper.getUserVid() + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String imeiString = "imei=" + CommonUtils.getDeviceId2(getApplicationContext()) + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String chnlString = "chnl=" + CommonUtils.getUmengChannel(getApplicationContext()) + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String appString = "app=" + MyApplication.appName + "; Domain=.portal.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(url, vidString);
            cookieManager.setCookie(url, imeiString);
            cookieManager.setCookie(url, appString);
            cookieManager.setCookie(url, chnlString);
        }
        // From Lollipop (API 21) on, CookieManager.flush persists the cookies; older versions need
        // the CookieSyncManager created above to sync them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_article;
    }

    /**
     * The list always starts with one row, the WebView item at index 0; comment rows are appended
     * after it, so a size of 1 means no comments are shown yet.
     */
    public CommentsAdapter buildAdapter() {
        List<MultiItemEntity> data = new ArrayList<>();
        ArticleItem webviewItem = new ArticleItem();
        webviewItem.setLink(url);
        webviewItem.setItemType(CommentsAdapter.ITEM_TYPE_WEBVIEW);
        data.add(webviewItem);
        return new CommentsAdapter(data);
    }

    private int scrollOffset;
    private int scrollUpRange;

    @Override
    public Call<CommentListResponse> createRefreshCall() {
        // Resets the scroll target to the article row's height minus 420 px; for example, a 3000
        // px article gives 2580. ScrollOffsetListener then subtracts each scroll step from it.
        scrollUpRange = recyclerView.getChildAt(0).getMeasuredHeight() - 420;
        // The topic id comes from the page through the WebView, so a refresh only works once
        // webview is set and the page has reported its topic.
        return ApiClientManager.getInstance().getCommentService().getTopicCommentsFirst(webview.getTopicId());
    }

    @Override
    public Call<CommentListResponse> createLoadMoreCall() {
        // Paging continues from the id of the last comment already in the adapter.
        return ApiClientManager.getInstance()
                .getCommentService().getTopicCommentsNext(webview.getTopicId(), ((CommentsAdapter) adapter).getLastCommentId());
    }

    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {
        CommentListResponse data = (CommentListResponse) response.body();

        List<MultiItemEntity> itemList = data.getItemList(isRefresh);

        // hottestCount and listCount are taken on refresh, and a post adds one to listCount. The
        // insertion positions in the send handler depend on them, so load-more pages leave them
        // unchanged.
        if (isRefresh) {
            // For example, 3 hottest and 10 latest comments give hottestCount 3 and listCount 10.
            hottestCount = data.getHottest().size();
            listCount = data.getList().size();
        }
        ((CommentsAdapter) adapter).addData(itemList);
        // Binds the button that jumps between the article and the comments once comments exist; it
        // is rebound on every load.
        query.id(R.id.commentActionBarVoteBtn).clicked(this);
    }

    @Override
    public boolean hasNextPage(Response response) {
        // Residue is the number of comments the server still holds; any value above zero allows
        // another page.
        return ((CommentListResponse) response.body()).getResidue() > 0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    /**
     * Tracks scrolling of the list: scrollOffset is the total downward scroll from the top, and
     * scrollUpRange shrinks by the same amount, so it stays the distance left to the comment jump
     * target.
     */
    class ScrollOffsetListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            scrollUpRange -= dy;
        }
    }

    @Override
    protected boolean shouldAutoRefresh() {
        // The first refresh does not run on its own; it starts from the page-finished callback in
        // initViews.
        return false;
    }

    @Override
    protected boolean isDataKept() {
        return true;
    }


    /**
     * Order matters: the visitor id is requested first, EventBus registration comes before any
     * event can arrive, and the WebView lookup is posted so that it runs after the list has bound
     * row 0.
     */
    private void initViews() {
        ensureVisitorId();
        EventBus.getDefault().register(this);
        emptyView = findViewById(R.id.emptyViewRoot);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addOnScrollListener(new ScrollOffsetListener());
        // 共享弹窗
        WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
        sharePopup = new ShareDialog(activityWeakReference.get());
        maskLayout = (FrameLayout) findViewById(R.id.mask);
        bindActionButtons();

        toolbar = setupToolbar("", null, 0, false, R.id.rootWebViewAct);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.drawable.article_back);
        findViewById(R.id.toolbarRoot).setBackgroundResource(R.color.Transparent);
        findViewById(R.id.toolbarRoot).findViewById(R.id.topView).setBackgroundResource(R.color.halfblack);

        // Pull-to-refresh and load-more gestures are turned off, so comments are fetched only
        // through refreshData.
        disableRefresh();
        disableLoadMore();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The WebView exists only after the adapter has bound position 0, so it is fetched
                // here, after layout; if it is still unbound, webview stays null and no callbacks
                // are installed.
                webview = (JsInteractiveWebview) ((CommentsAdapter) adapter).getViewByPosition(recyclerView, 0, R.id.articleWebview);
                if (webview != null) {
                    webview.setJsWebviewListeners(new JsInteractiveWebview.JsWebviewListener() {
                        @Override
                        public void onTopicInfoLoaded() {
                            // Shows the page's comment count once the page has reported both a
                            // topic id and a count.
                            refreshCommentCount();
                        }

                        @Override
                        public void onPageFinished() {
                            // The progress bar hides when the page finishes, and the comment
                            // refresh starts only now, because it needs the topic id.
                            query.id(R.id.articleProgressBar).visibility(View.GONE);
                            refreshData();
                        }

                        @Override
                        public void onShareInfoReceived(AppEntity.ArgumentsEntity params) {
                            ShareInfo shareInfo = buildShareParams(params);
                            // Pages that don't send a share link fall back to the URL currently
                            // shown in the WebView.
                            if (shareInfo.getPutUrl() == null) {
                                shareInfo.setPutUrl(webview.getUrl());
                            }
                            sharePopup.setShareInfo(shareInfo);
                        }
                    });

                    webview.setShareListener(ArticleWebviewActivity.this);
                }
            }
        });
        // Fallback: the progress bar is hidden after 5 seconds even if the page never reports that
        // it has finished.
        query.id(R.id.articleProgressBar).getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                query.id(R.id.articleProgressBar).visibility(View.GONE);
            }
        }, 5000);
        // Logs the activity's toString(), the same string onShare compares against its source
        // argument.
        Log.e("ClassName", toString());
    }

    private void refreshCommentCount() {
        if (webview.getTopicId() != null && webview.getCommentCount() != null) {
            showCommentCount(webview.getCommentCount());
        }
    }

    /**
     * Page arguments map by position: item0 is the type, item1 the title, item2 the description,
     * item3 the link and item4 the image. Empty items fall back to the WebView's title, URL or a
     * default description. With null params, an article share is built entirely from the WebView.
     */
    private ShareInfo buildShareParams(AppEntity.ArgumentsEntity params) {
        ShareInfo info = new ShareInfo();
        if (params != null) {
            info.setType(params.getItem0());
            info.setmTitle(StringUtils.isEmpty(params.getItem1()) ? webview.getTitle() : params.getItem1());
            info.setmDescription(StringUtils.isEmpty(params.getItem2()) ? "分享来自示例应用" : params.getItem2());
            info.setPutUrl(StringUtils.isEmpty(params.getItem3()) ? webview.getUrl() : params.getItem3());
            info.setImage(params.getItem4());
        } else {
            info.setType("article");
            info.setmTitle(webview.getTitle());
            info.setmDescription(StringUtils.isEmpty(webview.getPageDescription()) ? "分享来自示例应用" : webview.getPageDescription());
            info.setPutUrl(webview.getUrl());
        }
        return info;
    }

    private void bindActionButtons() {
        query.id(R.id.commentActionBarShareBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a default share from the page only when the page has not supplied one, so
                // share data sent by the page is kept.
                if (sharePopup.getShareInfo() == null) {
                    sharePopup.setShareInfo(buildShareParams(null));
                }
                sharePopup.show(R.id.rootWebViewAct);
            }
        });
        // Tapping the action bar field opens the popup dialog instead of typing in place.
        query.id(R.id.commentActionBarEdt).getEditText().setOnTouchListener(editTouchListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentActionBarVoteBtn:
                try {
                    // Exceptions from the scroll, such as when the list has no child yet, are
                    // printed instead of being thrown out of the click handler.
                    scrollToNextComment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void showCommentCount(String countStr) {
        int countInt = Integer.valueOf(countStr);
        // Counts of 100 or more are shown as "99+"; for example, 150 shows "99+" and 42 shows
        // "42".
        if (countInt >= 100) {
            countStr = "99+";
        }
        query.id(R.id.commentCountText).text("" + countStr);
    }

    /**
     * 刷新页面
     */
    public void onEventMainThread(RefreshEvent event) {
        // Cookies are set again before the reload so that the reloaded page sees the current login
        // state.
        initCookies();
        webview.reload();
    }

    /**
     * A CommentEvent opens the dialog in reply mode; the event supplies the nickname, reply id and
     * the comment being replied to.
     */
    public void onEventMainThread(CommentEvent event) {
        showCommentDialog(true, event);
    }

    private void ensureVisitorId() {
        // 获取游客id
        String vid = PrefsUtils.getString(this, "vid");
        // The visitor id is fetched from the server only when none is stored. Otherwise the stored
        // id is copied onto the current user and saved.
        if (vid == null || "".equals(vid)) {
            ApiClientManager.getInstance().getUserService().fetchVisitorId().enqueue(
                    new ResponseCallback<JsonObject>() {
                        @Override
                        protected void onSuccess(Response<JsonObject> response) {
                            try {
                                JSONObject result = new JSONObject(response.body().toString());
                                String vid = null;
                                try {
                                    // If the response has no "vid" key, vid stays null, and that
                                    // null is still saved to the user and to preferences.
                                    vid = result.getString("vid");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                User _user = UserManager.getInstance().getUser();
                                _user.setVId(vid);
                                UserManager.getInstance().saveUser(_user);
                                PrefsUtils.putString(ArticleWebviewActivity.this, "vid", vid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } else {
            User _user = UserManager.getInstance().getUser();
            _user.setVId(vid);
            UserManager.getInstance().saveUser(_user);
        }
    }

    private View.OnTouchListener editTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On finger-up, the dialog opens and the touch is consumed; other actions return
            // false, so the field still handles them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showCommentDialog(false, null);
            } else {
                return false;
            }
            return true;
        }
    };

    /**
     * 显示评论弹窗
     */
    public void showCommentDialog(boolean isReply, CommentEvent event) {
        // Each call builds a new popup; the fourth PopupWindow argument makes it focusable so its
        // text field can take input.
        final EditText inputEdt = (EditText) findViewById(R.id.commentActionBarEdt);
        final LinearLayout view = (LinearLayout) View.inflate(ArticleWebviewActivity.this, R.layout.comment_dialog, null);
        final PopupWindow commentPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        commentPopupWindow.setTouchable(true);
        commentPopupWindow.setOutsideTouchable(true);
        final EditText editText = (EditText) view.findViewById(R.id.commentDialogEdt);
        commentPopupWindow.setAnimationStyle(R.style.alphaAnimation);
        // However the popup closes, the keyboard is hidden and the dimming mask removed; the mask
        // is shown just after the popup opens.
        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.toggleKeyboard(false, editText);
                maskLayout.setVisibility(View.GONE);
            }
        });
        commentPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopupWindow.showAtLocation((View) findViewById(R.id.rootWebViewAct), Gravity.BOTTOM, 0, 0);
        maskLayout.setVisibility(View.VISIBLE);

        final AQuery dialogQuery = new AQuery(view);
        // The reply hint needs a login and reply mode, because it reads the nickname from event,
        // which is null outside reply mode.
        if (UserManager.getInstance().isLoggedIn() && isReply) {
            dialogQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + event.getReplyNickname());    // 回复提示
        }
        // Guests see a tinted login link that opens LoginActivity and closes the popup; they can
        // still write a comment.
        if (!UserManager.getInstance().isLoggedIn()) {     //登录按钮
            SpannableString span = new SpannableString(getString(R.string.loginTips));
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dialogQuery.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(span).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ArticleWebviewActivity.this, LoginActivity.class));
                    commentPopupWindow.dismiss();
                }
            });
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Button btn = (Button) view.findViewById(R.id.commentDialogSendBtn);
                // The send button is enabled only while the field has text; an empty field
                // disables it and greys out its text.
                if (s.length() > 0) {
                    btn.setEnabled(true);
                    btn.setTextColor(getResources().getColor(R.color.ButtonTextColor));

                } else {
                    btn.setEnabled(false);
                    btn.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard toggle is called with the action bar's input field, not the popup's field.
        CommonUtils.toggleKeyboard(true, inputEdt);

        // 关闭弹窗
        View.OnClickListener closeDialog = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopupWindow.dismiss();
            }
        };
        // Tapping the popup's background closes it; the close button below does the same.
        view.setOnClickListener(closeDialog);

        // 发送
        dialogQuery.id(R.id.buttonRoot).clicked((View.OnClickListener) null);
        dialogQuery.id(R.id.commentDialogCloseBtn).clicked(closeDialog);
        dialogQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before validation, so text that is too short is lost
                // along with the toast.
                commentPopupWindow.dismiss();
                User user = UserManager.getInstance().getUser();
                HashMap<String, String> map = new HashMap<>();
                // Form fields: the visitor id and source are always sent; uid and utk are added
                // only when the user is a logged-in account.
                map.put("vid", user.getVId());
                map.put("source", "android");
                if (user instanceof UserAccount) {
                    map.put("uid", ((UserAccount) user).get_id());
                    map.put("utk", ((UserAccount) user).getToken());
                }
                map.put("topicId", webview.getTopicId());
                String inputText = editText.getText().toString().trim();
                // The trimmed text must have at least 3 characters; for example, "ab " trims to
                // "ab" (length 2) and only shows the toast.
                if (inputText.length() > 2) {
                    map.put("content", inputText);
                    if (isReply) {
                        map.put("replyId", event.getReplyId());
                    }
                    // The second argument tells the server whether today's comment reward can
                    // still be granted; the reward result is handled after success.
                    ApiClientManager.getInstance().getCommentExtraService().postComment(map, BeanAssignmentToast.canRewardDailyComment(ArticleWebviewActivity.this)).enqueue(new ResponseCallback<CommentPostResponse>() {
                        @Override
                        protected void onSuccess(Response<CommentPostResponse> response) {
                            super.onSuccess(response);
                            CommentInfo info = toCommentInfo(response.body());
                            // 刷新评论数量
                            int newCount = Integer.valueOf(webview.getCommentCount()) + 1;
                            // The count is raised locally instead of reloading the page; for
                            // example, "99" becomes 100, which the label then shows as "99+".
                            webview.setCommentCount("" + newCount);
                            showCommentCount("" + newCount);
                            // Only the WebView row is present, so a "最新评论" header row is appended,
                            // then the new comment.
                            if (((CommentsAdapter) adapter).getData().size() == 1) {
                                // 当前列表为空
                                ((CommentsAdapter) adapter).addData(new ArticleItem("最新评论", "", "2"));
                                ((CommentsAdapter) adapter).addData(info);
                            } else {
                                // A reply is inserted at index 2 when there are no hottest
                                // comments, or at hottestCount + 3 otherwise; for example, 3
                                // hottest comments put it at index 6. It carries the replied
                                // comment's thread, built by attachReply.
                                if (isReply) {
                                    // 回复
                                    if (hottestCount == 0) {
                                        ((CommentsAdapter) adapter).addData(2, attachReply(event.getReplyComment(), info));
                                    } else {
                                        ((CommentsAdapter) adapter).addData(hottestCount + 2 + 1, attachReply(event.getReplyComment(), info));
                                    }
                                } else {
                                    // 评论
                                    if (hottestCount == 0) {
                                        // With no hottest comments and some latest ones, the
                                        // comment goes to index 2. With neither, row 1 is removed
                                        // and a "最新评论" header plus the comment are appended.
                                        if (listCount > 0) {
                                            ((CommentsAdapter) adapter).addData(2, info);
                                        } else {
                                            ((CommentsAdapter) adapter).remove(1);
                                            ((CommentsAdapter) adapter).addData(new ArticleItem("最新评论", "", "2"));
                                            ((CommentsAdapter) adapter).addData(info);
                                        }

                                    } else {
                                        ((CommentsAdapter) adapter).addData(hottestCount + 2 + 1, info);
                                    }
                                }
                            }
                            // Every successful post counts as one more latest comment, so the next
                            // post sees listCount > 0.
                            listCount++;
                            BeanAssignmentToast.rewardDailyComment(getApplicationContext(), response.body().getAssignmentProxy());
                            ToastUtils.show(getApplicationContext(), "评论成功");
                        }
                    });
                } else {
                    ToastUtils.show(ArticleWebviewActivity.this, "评论最少需要三个字喔~");
                }
            }
        });
    }

    /**
     * Mutates and returns newReplyInfo: its replies become the original comment's existing
     * replies, followed by one entry made from the original comment itself.
     */
    private CommentInfo attachReply(CommentInfo originInfo, CommentInfo newReplyInfo) {
        List<CommentInfo.Reply> replies = new ArrayList<>();
        CommentInfo.Reply info = new CommentInfo.Reply();
        info.set_id(originInfo.get_id());
        info.setContent(originInfo.getContent());
        info.setNickname(originInfo.getNickname());

        if (originInfo.getReplies() != null && originInfo.getReplies().size() > 0) {
            replies.addAll(originInfo.getReplies());
        }
        replies.add(info);
        newReplyInfo.setReplies(replies);
        return newReplyInfo;
    }

    /**
     * Copies the server's post response field by field into the CommentInfo type that the adapter
     * displays.
     */
    private CommentInfo toCommentInfo(CommentPostResponse body) {
        CommentInfo info = new CommentInfo();
        info.set_id(body.get_id());
        info.setContent(body.getContent());
        info.setNickname(body.getNickname());
        info.setSubmitTime(body.getSubmitTime());
        info.setSource(body.getSource());
        info.setType(body.getType());
        info.setUid(body.getUid());
        info.setTopicId(body.getTopicId());
        info.setAvatar(body.getAvatar());
        return info;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the activity, even when the WebView has its own history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that shares started from ShareDialog receive
        // their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews; the WebView is destroyed only if the post in
        // initViews found it.
        EventBus.getDefault().unregister(this);
        if (webview != null) {
            webview.destroy();
        }
    }

    @Override
    public void onShare(String source, String platform) {
        // Handles only requests whose source equals this activity's toString(), so other instances
        // ignore them. A null platform opens the share sheet, while "wb" and unknown platforms do
        // nothing.
        if (this.toString().equalsIgnoreCase(source)) {
            if (platform == null) {
                sharePopup.show(R.id.rootWebViewAct);
            } else {
                switch (platform) {
                    case "wx_friend":
                        sharePopup.share(SHARE_MEDIA.WEIXIN);
                        break;
                    case "wx_timeline":
                        sharePopup.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case "qq":
                        sharePopup.share(SHARE_MEDIA.QQ);
                        break;
                    case "wb":
                        break;
                    default:
                        break;
                }
            }
        }
        Log.e("share", source + platform);
    }

    // 在文章与评论区之间滚动
    private void scrollToNextComment() throws Exception {
        // Near or inside the comments (offset at least the article height minus 300 px), it jumps
        // to 200 px from the top and glides up to 0; for example, offset 2800 with a 3000 px
        // article scrolls by -2600, then by -200. Otherwise it jumps by scrollUpRange and glides
        // 200 px further down. scrollUpRange is 0 until the first refresh sets it.
        if (scrollOffset >= recyclerView.getChildAt(0).getMeasuredHeight() - 300) {
            recyclerView.scrollBy(0, -scrollOffset + 200);
            recyclerView.smoothScrollBy(0, -200);
        } else {
            recyclerView.scrollBy(0, scrollUpRange);
            recyclerView.smoothScrollBy(0, 200);
        }
    }
}
