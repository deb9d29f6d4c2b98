/*
 * Interprets JSON command messages and turns them into app navigation or stored values.
 * dispatchAction parses each message. An image preview opens the image browser, and a "page"
 * action opens a screen, live room, browser or download. A "put" action records a named value in
 * fields the host reads back through getters, and a "get" action keeps the requested key in
 * queryKey. The handler keeps its state between messages, so values from earlier "put" messages
 * remain for later reads. Every screen starts with FLAG_ACTIVITY_NEW_TASK, so a non-Activity
 * context can launch it.
 */
package cn.pririrex.www.handler;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.entrance.TrendCollectionActivity;
import cai88.fc3d.TrendCharts3DActivity;
import cai88.pl3.TrendChartsPaiLieSanActivity;
import cai88.pl5.TrendChartsPaiLieWuActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.FeedBackActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.NumberLotteryHelperActivity;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.AppImageEntity;
import cn.pririrex.www.functions.home.columns.ColumnsDetailActivity;
import cn.pririrex.www.functions.home.lotteryresult.ResultLobbyActivity;
import cn.pririrex.www.functions.image_browser.NewImageBrowserActivity;
import cn.pririrex.www.functions.image_browser.NewImageDataInfo;
import cn.pririrex.www.functions.image_browser.NewsAlbumImageBrowserActivity;
import cn.pririrex.www.functions.live_competition.MainDatiActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomForSpecialEventActivity;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;
import cn.pririrex.www.functions.recharge.RechargeActivity;
import cn.pririrex.www.functions.userassignment.AssigmentListActivity;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.ApkDownloader;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class AppActionHandler {
    private String topicId = null;
    private String articleId = null;
    /**
     * Stays 0 until a "put" message of type commentCount arrives.
     */
    private int commentCount;
    private String action = null;
    private String type = null;
    private String title = null;
    private String about = null;
    private String url;
    /**
     * Holds item0 of the latest "get" message, which the host reads through getQueryKey.
     */
    private String queryKey;
    /**
     * The Context-only constructor does not set this, so supply a message through setJson or
     * executeJson before dispatching.
     */
    private String json = "";
    private ShareListener shareListener;
    private Gson gson;
    private Context context;
    private WebView webView;
    /**
     * Whole argument object of the last "shareInfo" put, kept as received.
     */
    private AppEntity.ArgumentsEntity shareInfo;
    /**
     * 0 means browser links always open a new screen; any other value lets "in" links load into
     * webView.
     */
    private int displayMode;
    /**
     * Full form, used when links may load into an existing WebView; displayMode chooses that
     * behaviour.
     */
    public AppActionHandler(String json, Context context,WebView webView,int displayMode){
        this.json = json;
        this.context = context;
        this.webView = webView;
        this.displayMode = displayMode;
        gson = new Gson();
    }
    /**
     * Context-only form: webView is null and displayMode is 0, which keeps every browser link away
     * from the WebView.
     */
    public AppActionHandler(Context context){
        this.context = context;
        this.webView = null;
        this.displayMode = 0;
        gson = new Gson();
    }
    /**
     * Runs the message held in json, taken from the constructor or from setJson.
     */
    public void execute(){
        dispatchAction();
    }
    /**
     * Replaces the stored message and dispatches it at once; field values left by earlier messages
     * stay.
     */
    public void executeJson(String json){
        this.json = json;
        dispatchAction();
    }
    // parses the JSON message and runs the action it describes
    private void dispatchAction(){
        // These locals shadow the url and title fields, so a "page" message never changes what
        // getUrl or getTitle return.
        String url = null;
        String title = "";
        try {
            String string = "";
            // Checks the raw type member before any entity mapping. A missing type yields null,
            // which does not equal the primitive, so such messages take the AppEntity branch.
            if(new JsonPrimitive("previewImages").equals(new JsonParser().parse(json).getAsJsonObject().get("type"))){
                AppImageEntity entity = gson.fromJson(json, AppImageEntity.class);
                NewImageDataInfo dataInfo = new NewImageDataInfo();
                // item1 is the index of the image shown first, and item0 is the list of image
                // URLs.
                dataInfo.setPosition(entity.getArguments().getItem1());
                dataInfo.setReadOnly(true);
                List<NewImageDataInfo.ImageInfo> urlsList = new ArrayList<>();
                NewImageDataInfo.ImageInfo image;
                for (int i = 0; i < entity.getArguments().getItem0().size(); i++) {
                    image = new NewImageDataInfo.ImageInfo();
                    image.setUrl(entity.getArguments().getItem0().get(i));
                    urlsList.add(image);
                }
                dataInfo.setImages(urlsList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imageInfo", dataInfo);
                context.startActivity(new Intent(context, NewImageBrowserActivity.class).putExtras(bundle));
            }else{
                AppEntity entity = gson.fromJson(json, AppEntity.class);
                action = entity.getAction();
                type = entity.getType();
                // Without arguments, url and title are both null, so a "page" message falls to
                // openLiveOrBrowser with an empty param.
                if(entity.getArguments() != null){
                    title = entity.getArguments().getItem0();
                    url = entity.getArguments().getItem1();
                    string = entity.getArguments().getItem2();
                }else{
                    url = null;
                    title = null;
                }
                // A non-empty item1 together with a non-empty item2 means a download whose
                // extension is item2. A non-empty item1 alone is passed as the param, for example
                // a match id for a live room. An empty item1 still opens the screen, with an empty
                // param.
                if(entity.getAction().equals("page")){
                    if(url != null && url.length() > 0){
                        if(string != null && string.length() > 0)
                            downloadFile(entity.getType(), title, url, string);
                        else
                            openLiveOrBrowser(entity.getType(), title, url);
                    }else
                        openLiveOrBrowser(entity.getType(), title, "");
                }else if(entity.getAction().equals("put")){
                    // The type names which field receives item0; for example, type "articleId"
                    // with item0 "42" sets articleId to "42".
                    storeArgument(entity.getType(), entity.getArguments());
                }else if(entity.getAction().equals("get")){
                    // title here is the local copy of item0, so only queryKey changes.
                    queryKey = title;
                }
            }
        }catch (Exception e1){
            // Any failure is printed and the message is dropped; this covers malformed JSON, a
            // missing action and a screen that cannot start.
            e1.printStackTrace();
        }
    }
    /**
     * Only type "download" does anything. param is the file extension, and when it equals "apk" in
     * any case, true is passed as ApkDownloader's second argument. The file name is "vipc_" plus
     * the current millisecond time plus the extension, so a call at millisecond 1000 with "zip"
     * saves "vipc_1000.zip".
     */
    public void downloadFile(String type,String title,String url,String param){
        switch (type){
            case "download":
                new ApkDownloader(context,"apk".equalsIgnoreCase(param)).download(title,url,"vipc_" + System.currentTimeMillis() + "." + param);
                break;
        }
    }
    /**
     * Maps a screen name to an Activity launch, with param as that screen's id or option; an
     * unknown type starts nothing. Several cases share the Bundle created at the top of this call.
     */
    public void openScreen(String type,String param){
        Bundle bundle = new Bundle();
        int index = 0;
        int payType = 1;
        switch (type){
            // site and game open the same detail screen for channel param and differ only in the
            // starting page index, 1 or 0.
            case "site":
                Intent intentS = new Intent(context, DetailMainActivity.class);
                intentS.putExtra("channel_id",param);
                intentS.putExtra("page_index",1);
                intentS.addFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentS);
                break;
            case "game":
                Intent intentG = new Intent(context, DetailMainActivity.class);
                intentG.putExtra("channel_id",param);
                intentG.putExtra("page_index",0);
                intentG.addFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentG);
                break;
            case "article":
                // Besides opening the article, this records param as the handler's url, which
                // getUrl then returns.
                setUrl(param);
                bundle.putString("webview_params", param);
                context.startActivity(new Intent(context, ArticleWebviewActivity.class).putExtras(bundle).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "login":
                // login and signup open the same screen; only the boolean differs, and it is true
                // for signup.
                bundle.putBoolean("toast_weclcome_reg", false);
                bundle.putString("reg_params", param);
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                break;
            case "signup":
                bundle.putBoolean("toast_weclcome_reg", true);
                bundle.putString("reg_params", param);
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                break;
            case "column":
                context.startActivity(new Intent(context, ColumnsDetailActivity.class).putExtra("id", param).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "results":
                Intent intentR = new Intent(context, ResultLobbyActivity.class);
                intentR.putExtras(new Bundle());
                intentR.addFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentR);
                break;
            case "games":
                context.startActivity(new Intent(context, DiscoveryActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "sites":
                Intent intentSS = new Intent(context, DiscoveryActivity.class);
                Bundle bundle1 = new Bundle();
                // sites reuses the discovery screen with game=false, while games opens it with no
                // extras.
                bundle1.putBoolean("game",false);
                intentSS.putExtras(bundle1);
                intentSS.addFlags(FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSS);
                break;
            case "suggest":
                context.startActivity(new Intent(context, FeedBackActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "trend":
                // param is first turned into an index, and the index then picks the chart
                // Activity. An unrecognised param gives -1, which matches no case, so nothing
                // opens; for example, "pl3" gives 2 and opens the PaiLieSan chart with its fixed
                // codes.
                switch(param){
                    case "ssq":
                        index = 0;
                        break;
                    case "dlt":
                        index = 1;
                        break;
                    case "pl3":
                        index = 2;
                        break;
                    case "pl5":
                        index = 3;
                        break;
                    case "fc3d":
                        index = 4;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index){
                    case 0:
                        context.startActivity(new Intent(context, TrendChartsSsqActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("gamecode","ssq")
                                .putExtra("playcode","001-00-01"));
                        break;
                    case 1:
                        context.startActivity(new Intent(context, TrendChartsDaletouActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("gamecode","ChaoJiDaLeTou")
                                .putExtra("playcode","113-00-01"));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, TrendChartsPaiLieSanActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("gamecode","PaiLieSan")
                                .putExtra("playcode","108-01-01"));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, TrendChartsPaiLieWuActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("gamecode","PaiLieWu")
                                .putExtra("playcode","109-00-01"));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, TrendCharts3DActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("gamecode","3d")
                                .putExtra("playcode","002-01-01"));
                        break;
                }
                break;
            case "trends":
                context.startActivity(new Intent(context, TrendCollectionActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "singles":
                // Only "jczq" and "jclq" open the match screen, the latter with defaultLive 1; any
                // other param does nothing.
                if("jczq".equals(param))
                    context.startActivity(new Intent(context, MatchRecommendActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                else if("jclq".equals(param))
                    context.startActivity(new Intent(context, MatchRecommendActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtra("defaultLive",1));
                break;
            case "checkup":
                // "ssq" opens the helper on its default page and "dlt" opens it with
                // viewpager_position 1; any other param does nothing.
                if("ssq".equals(param))
                    context.startActivity(new Intent(context, NumberLotteryHelperActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                else if("dlt".equals(param))
                    context.startActivity(new Intent(context, NumberLotteryHelperActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtra("viewpager_position",1));
                break;
            case "payMall":
                context.startActivity(new Intent(context, RechargeActivity.class)
                        .addFlags(FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("payType", "jd".equals(param)?payType:0));
                break;
            case "userTask":
                // A signed-out user is sent to login instead of the task list.
                if(!UserManager.getInstance().isLoggedIn())
                    context.startActivity(new Intent(context,LoginActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                else
                    context.startActivity(new Intent(context, AssigmentListActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "liveQA":
                context.startActivity(new Intent(context,MainDatiActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                break;
            case "pictures":
                context.startActivity(new Intent(context,NewsAlbumImageBrowserActivity.class)
                        .addFlags(FLAG_ACTIVITY_NEW_TASK).putExtra("articleId",param));
                break;
            case "share":
                // Without a registered listener, a share request is ignored. The listener receives
                // the context's toString as source and param as info, and any exception it throws
                // is printed here.
                if (shareListener != null) {
                    try {
                        shareListener.onShare(context.toString(), param);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * Called for every "page" message. It first passes task and title to openScreen, so a page
     * type such as "site" opens that screen with title as its param. It then handles the two types
     * openScreen has no case for: for "live", title is the room kind and param the match id; for
     * "browser", title is the URL and param says where to open it.
     */
    public void openLiveOrBrowser(String task,String title,String param){
        int i = 0;
        openScreen(task,title);
        Bundle bundle = new Bundle();
        switch (task){
            case "live":
                bundle.putString("type", title);
                bundle.putString("matchId", param);
                // "ticai" and "fucai" map to the digit lottery room, "room" maps to the special
                // event room, and any other kind goes to the general live room.
                switch (title){
                    case "room":
                        i = 2;
                        break;
                    case "fucai":
                        i = 1;
                        break;
                    case "ticai":
                        i = 0;
                        break;
                    default:
                        i = -1;
                        break;
                }
                Intent intent;
                switch(i){
                    case 0:
                    case 1:
                        intent = new Intent(context, LiveRoomDigitLotteryActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
                        break;
                    case 2:
                        // The special event room always receives type "other", replacing the
                        // "room" value put into the bundle above.
                        bundle.putString("type", "other");
                        intent = new Intent(context, LiveRoomForSpecialEventActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
                        break;
                    default:
                        intent = new Intent(context, LiveRoomActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
                        break;
                }
                context.startActivity(intent);
                break;
            case "browser":
                // With displayMode 0 there may be no WebView, so both "in" and unknown values open
                // a new browser screen, and only "out" goes to openIntentUri.
                if(displayMode == 0){
                    if ("in".equalsIgnoreCase(param)) {
                        bundle.putString("webview_params", title);
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                    } else if ("out".equalsIgnoreCase(param)) {
                        openIntentUri(title);
                    } else {
                        bundle.putString("webview_params", title);
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                    }
                }else{
                    if ("in".equalsIgnoreCase(param)) {
                        // Loads into the host's WebView; reaching this line needs the
                        // four-argument constructor, since the other one sets displayMode to 0.
                        webView.loadUrl(title);
                    } else if ("out".equalsIgnoreCase(param)) {
                        openIntentUri(title);
                    } else {
                        bundle.putString("webview_params", title);
                        context.startActivity(new Intent(context, BrowserWebviewActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK).putExtras(bundle));
                    }
                }
                break;
        }
    }
    /**
     * Parses str as an intent: URI, then drops any explicit component and selector and adds
     * CATEGORY_BROWSABLE. The result can therefore only start an activity that handles it as a
     * browsable link. A malformed URI is printed and nothing opens, while other failures, such as
     * no matching activity, reach the caller.
     */
    public void openIntentUri(String str){
        Intent previewIntent = null;
        try {
            previewIntent = new Intent();
            previewIntent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
            previewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            previewIntent.setComponent(null);
            previewIntent.setSelector(null);
            previewIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(previewIntent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes item0 of the arguments into the field named by key, and unknown keys are ignored.
     * articleTitle and title both set title, and articleAbout and about both set about.
     * commentCount is parsed as an int, so a non-numeric value throws and dispatchAction drops the
     * message.
     */
    private void storeArgument(String key, AppEntity.ArgumentsEntity arguments){
        switch (key){
            case "articleId":
                articleId = arguments.getItem0();
                break;
            case "topicId":
                topicId = arguments.getItem0();
                break;
            case "commentCount":
                commentCount = Integer.parseInt(arguments.getItem0());
                break;
            case "articleTitle":
                title = arguments.getItem0();
                break;
            case "articleAbout":
                about = arguments.getItem0();
                break;
            case "url":
                url = arguments.getItem0();
                break;
            case "title":
                title = arguments.getItem0();
                break;
            case "about":
                about = arguments.getItem0();
                break;
            // shareInfo keeps the whole arguments object rather than only item0.
            case "shareInfo":
                shareInfo = arguments;
                break;
        }
    }
    public String getTopicId() {
        return topicId;
    }
    public String getArticleId() {
        return articleId;
    }
    public int getCommentCount() {
        return commentCount;
    }
    public String getAction() {
        return action;
    }
    public String getType() {
        return type;
    }
    /**
     * Set only through storeArgument, since dispatchAction's own title is a local variable.
     */
    public String getTitle() {
        return title;
    }
    public String getAbout() {
        return about;
    }
    public String getQueryKey() {
        return queryKey;
    }
    /**
     * Set by a "url" put or by opening an "article" screen, whichever happened last.
     */
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getJson() {
        return json;
    }
    public void setJson(String json) {
        this.json = json;
    }
    public AppEntity.ArgumentsEntity getShareInfo() {
        return shareInfo;
    }
    public interface ShareListener{
        void onShare(String source,String info);
    }
    public void setShareListener(ShareListener listener){
        shareListener = listener;
    }
}
