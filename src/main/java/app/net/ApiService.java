/*
 * Declares Retrofit endpoints as relative paths with HTTP verbs and path, query, body and form
 * bindings. ApiClientManager turns this interface into proxies against several base URLs, so a
 * method's full URL depends on which manager getter produced the proxy. Methods returning Call are
 * run by the caller with execute or enqueue. rx.Observable methods go through the manager's RxJava
 * adapter and subscribe on the io scheduler. Gson maps bodies and typed responses, while
 * JsonObject and JsonArray returns keep the raw tree. Many lists come in pairs: a first-page
 * endpoint and a "next/{id}" endpoint that takes the id of the last item already shown.
 */
package app.net;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.GetCaidouInfo;
import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.entities.MainTopNewsInfo;
import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;
import cn.pririrex.www.entities.MatchDetailBbLiveInfo;
import cn.pririrex.www.entities.MatchDetailOddsDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsRfsfInfo;
import cn.pririrex.www.entities.MatchDetailOddsSfInfo;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.entities.NewCompetitionInfo;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.LiveMessageItemList;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.entities.PostInfo;
import cn.pririrex.www.entities.CircleMatchRecList;
import cn.pririrex.www.entities.CirclePostCommentList;
import cn.pririrex.www.entities.CommentBody;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.HomeData;
import cn.pririrex.www.entities.LotteryDateInfo;
import cn.pririrex.www.entities.BetResult;
import cn.pririrex.www.entities.UserSignInfo;
import cn.pririrex.www.entities.PagedMatchList;
import cn.pririrex.www.entities.BaseMatchInfo;
import cn.pririrex.www.entities.LiveMessageGroup;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.IssueStatus;
import cn.pririrex.www.entities.IndustryIndexInfo;
import cn.pririrex.www.entities.RecommendList;
import cn.pririrex.www.entities.RfOdds;
import cn.pririrex.www.entities.CompanyOdds;
import cn.pririrex.www.entities.DxfOdds;
import cn.pririrex.www.entities.MessageList;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.LotteryInfo;
import cn.pririrex.www.entities.DcsfggInfo;
import cn.pririrex.www.entities.IdList;
import cn.pririrex.www.entities.SportArticleTabs;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.GlobalSettings;
import cn.pririrex.www.entities.AvatarTokenRequest;
import cn.pririrex.www.entities.QiniuToken;
import cn.pririrex.www.entities.ImageTokenRequest;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.entities.CommentListResponse;
import cn.pririrex.www.entities.BookmarkResult;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Resolved against the creating Retrofit's base URL; from getCommunityService this requests
     * AppConfig.COMMUNITY + "/api/index/digit".
     */
    @GET("index/digit")
    Call<HomeData> getDigitIndex();

    /**
     * The game value replaces {game} and is URL-encoded, so "ssq" yields lottery/ssq/first;
     * getResultsBefore continues from an issue.
     */
    @GET("lottery/{game}/first")
    Call<LotteryInfo> getResults(@Path("game") String game);

    /**
     * 获取数字彩单场赛事详情
     *
     * @param gameType ssq,dlt
     * @param issue,   期号
     */
    @GET("digit/{type}/{matchId}?made=code")
    rx.Observable<LiveMatchInfo> getMatchInfo(@Path("type") String gameType,
                                      @Path("matchId") String issue);


    /**
     * 获取数字彩当日数据
     *
     * @param game, 游戏名
     */
    @GET("issues/digit/{type}")
    Call<IssueStatus> getIssueStatus(@Path("type") String game);

    @POST("home/bookmark/status")
    rx.Observable<PagedMatchList> getBookmarkLiveMatches();

    /**
     * An absolute url replaces the base URL entirely, and a relative one is resolved against it.
     * The response must be a JSON object or Gson fails the call.
     */
    @GET
    Call<JsonObject> getJsonByUrl(@Url String url);

    /**
     * Same contract as getJsonByUrl.
     */
    @GET
    Call<JsonObject> getPage(@Url String url);

    /**
     * Here the response must be a top-level JSON array.
     */
    @GET
    Call<JsonArray> getOriginalArticles(@Url String url);

    /**
     * 作用：获取方案列表
     */
    @GET("solutions/list/{type}")
    Call<CirclePostListResult> getLotteryCollection(@Path("type") String type);

    /**
     * Only the channel segment varies; the "android" segment is fixed.
     */
    @GET("settings/global/android/{ChannelId}")
    Call<GlobalSettings> getGlobalSettings(@Path("ChannelId") String channelId);

    /**
     * Gson reads the response as a JSON array of strings.
     */
    @GET("topic/{type}")
    Call<String[]> getTopics(@Path("type") String type);

    /**
     * 返回订阅文章的列表
     */
    @GET("user_subscriptions/article/next/{articleId}")
    rx.Observable<SubscribeArticlesInfo> getMoreSubscribeArticles(@Path("articleId") String articleId);

    /**
     * First page; getArticlesNext continues with the last article id seen.
     */
    @GET("articles/query/{category}/first")
    Call<HomeData> getFirstArticlesByCategory(@Path("category") String category);

    /**
     * First page; getExpertArticlesNext continues from the last article id.
     */
    @GET("games/{category}/articles/experts/first")
    Call<HomeData> getFirstExpertArticles(@Path("category") String category);

    /**
     * Continues the list from getSportsNews after the given id.
     */
    @GET("article_index/sport/next/{id}")
    Call<RecommendList> getMoreSportsNews(@Path("id") String id);

    /**
     * The category is joined to "sport" with no separator, so "x" requests articles/sportx/first.
     * A "/" inside the value is encoded, not treated as a path break. getMoreSportsNewsByCategory
     * continues it.
     */
    @GET("articles/sport{category}/first")
    Call<RecommendList> getSportsNewsByCategory(@Path("category") String category);

    /**
     * Continues the list started by getArticleIndex.
     */
    @GET("v3/article_index/index/next/{nextId}")
    Call<MainTopNewsInfo> getNextTopNews(@Path("nextId") String nextId);

    /**
     * 作用：获取赛事状态
     * tag：赛程所需的参数
     */
    @GET("home/v2/{tag}/status?made=code")
    rx.Observable<PagedMatchList> getTabLiveMatches(@Path("tag") String tag);


    @GET("signals/{type}/prev")
    rx.Observable<MessageList> getPlayBackData(@Path("type") String type);


    /**
     * 获取足彩，篮彩赛程的日期列表
     *
     * @param type basketball/football
     */
    @GET("{params}/schedule/selectDate")
    Call<String[]> getScheduleDates(@Path("params") String type);


    /**
     * 获取竞彩篮球赛程数据-v2
     *
     * @param date 日期 yyyyMMdd
     */
    @GET("v2/basketball/schedule/date/{date}")
    Call<List<BasketballRecommendInfo>> getBasketballScheduleByDate(@Path("date") String date);


    /**
     * 获取竞彩足球赛程数据-v2
     *
     * @param date 日期 yyyyMMdd
     */
    @GET("v2/football/schedule/date/{date}")
    Call<List<SoccerRecommendInfo>> getSoccerSchedule(@Path("date") String date);


    //生成七牛TOKEN
    @POST("file/main/avatar/token")
    Call<List<QiniuToken>> requestAvatarToken(@Body AvatarTokenRequest request);

    //生成七牛TOKEN
    @POST("file/community/image/token")
    Call<List<QiniuToken>> requestImageToken(@Body ImageTokenRequest request);

    /**
     * The JsonObject is written as the body unchanged.
     */
    @POST("suggests")
    Call<JsonObject> postSuggestion(@Body JsonObject suggestion);

    /**
     * Declared as Object, so Gson serializes the argument by its runtime class.
     */
    @POST("solutions")
    Call<ClientInfoResponse> postCircle(@Body Object solution);

    /**
     * Each distinct time value yields a distinct URL; for example, domain "a" and timestamp 5 give
     * v4/a.json?time=5. The shared HTTP cache is keyed by URL, so it will not return a response
     * stored for a different value.
     */
    @GET("v4/{domain}.json")
    Call<WebConfig> getWebConfig(@Path("domain") String domain, @Query("time") long timestamp);

    @POST("comment/{commentId}/wonderful")
    Call<JsonObject> supportComment(@Path("commentId") String id, @Body JsonObject data);

    /**
     * The boolean is written as text, so false adds ?assignment_proxy=false after the bet-type
     * path.
     */
    @POST("bets/{betType}")
    Call<BetResult> placeBet(@Path("betType") String betType, @Body JsonObject data, @Query("assignment_proxy") boolean isAssignmentProxy);

    /**
     * Each map entry becomes one form field of a PUT body. Retrofit rejects a null map, key or
     * value when building the request.
     */
    @FormUrlEncoded
    @PUT("statistics/android")
    Call<StatisticsInfo> postStatistics(@FieldMap HashMap<String, String> map);

    @GET("chats")
    rx.Observable<CirclePostListResult> getChats();

    /**
     * Per-company summary; getBasketballOddsSfCompany gives one company's detail, with its int id
     * written into the path as decimal text.
     */
    @GET("basketball/{issue}/odds/sf")
    rx.Observable<CompanyOdds[]> getBasketballOddsSf(@Path("issue") String issue);

    @GET("basketball/{issue}/odds/sf/{companyId}")
    rx.Observable<MatchDetailOddsSfInfo> getBasketballOddsSfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    /**
     * PUT with the PostInfo serialized as the body.
     */
    @PUT("posts/{postId}/wonderful")
    rx.Observable<PostInfo> wonderPost(@Path("postId") String postId, @Body PostInfo body);


    @POST("comments/{postId}")
    rx.Observable<ApiStatus> createComment(@Path("postId") String postId, @Body CommentBody body);

    /**
     * Continues getUserSportPlans after lastId.
     */
    @GET("users/{uid}/solutions/sport/next/{lastId}")
    rx.Observable<CircleSheetPlanInfo> getUserSportPlansMore(@Path("uid") String uid, @Path("lastId") String lastId);

    @POST("bookmark/{type}/{key}")
    rx.Observable<BookmarkResult> postTypedBookmark(@Path("type") String type, @Path("key") String key, @Body JsonObject body);

    /**
     * Binding goes by annotation name, not parameter order, so ("7", "42", "x") requests
     * users/7/x/next/42. Continues getFocusFansList.
     */
    @GET("users/{uid}/{type}/next/{lastId}")
    rx.Observable<FocusFansInfo> getMoreFocusFansList(@Path("uid") String uid, @Path("lastId") String lastId, @Path("type") String type);

    @PUT("sites/scores")
    Call<JsonObject> putSiteScores(@Body JsonObject body);

    @POST("lottery/{type}/checkup")
    Call<NumberLotteryCheckUpInfo> postCheckUp(@Path("type") String gameType, @Body JsonObject postParams);

    /**
     * Fields are sent form-encoded as a POST body, under the same null rules as postStatistics.
     */
    @FormUrlEncoded
    @POST("users")
    Call<UserAccount> postUser(@FieldMap HashMap<String, String> map);

    /**
     * First page; getMoreSportPosts continues after a plan id.
     */
    @GET("solutions/sport")
    rx.Observable<CirclePostListResult> getSportPlans();

    @GET("basketball/{issue}")
    rx.Observable<MatchDetailBbAnalyseInfo> getBasketballAnalyse(@Path("issue") String issue);

    /**
     * Company detail paired with the getBasketballOddsRfsf summary.
     */
    @GET("basketball/{issue}/odds/rfsf/{companyId}")
    rx.Observable<MatchDetailOddsRfsfInfo> getBasketballOddsRfsfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    @GET("users/{uid}/solutions/digit/next/{lastId}")
    rx.Observable<CircleSheetPlanDigitInfo> getUserDigitPlansMore(@Path("uid") String uid, @Path("lastId") String lastId);

    /**
     * Takes the same tag as getTabLiveMatches; prevNext fills the last path segment after the
     * date.
     */
    @GET("home/v2/{tag}/date/{date}/{prevNext}")
    rx.Observable<PagedMatchList> getTabMatches(@Path("tag") String tag, @Path("date") String date, @Path("prevNext") String prevNext);

    @POST("v2/fangan")
    Call<JsonObject> savePlan(@Body JsonObject fangan);

    /**
     * First page; getMoreDigitPosts continues after a plan id.
     */
    @GET("solutions/digit")
    rx.Observable<CirclePostListResult> getDigitPlans();

    @GET("basketball/{issue}/history/app")
    rx.Observable<MatchDetailBbHistoryInfo> getBasketballHistory(@Path("issue") String issue);

    /**
     * Company detail paired with the getBasketballOddsDxf summary.
     */
    @GET("basketball/{issue}/odds/dxf/{companyId}")
    rx.Observable<MatchDetailOddsDxfInfo> getBasketballOddsDxfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    /**
     * Continues getTopicPosts after chatId; both take a JsonObject body.
     */
    @POST("topic/chats/next/{chatId}")
    rx.Observable<CirclePostListResult> getTopicPostsMore(@Path("chatId") String chatId, @Body JsonObject body);

    /**
     * Continues getUserChats after chatId.
     */
    @GET("users/{uid}/chats/next/{chatId}")
    rx.Observable<CirclePostListResult> getUserChatsMore(@Path("uid") String uid, @Path("chatId") String chatId);

    /**
     * The int page is written into the path as decimal text; getRoomChatPage pages the chat the
     * same way.
     */
    @GET("room/{roomId}/live/page/{page}")
    Call<LiveMessageGroup> getRoomLivePage(@Path("roomId") String roomId, @Path("page") int page);

    @GET("recommend/digit")
    rx.Observable<CircleProRecommendInfos> getDigitRecommends();

    @POST("topic/chats")
    rx.Observable<CirclePostListResult> getTopicPosts(@Body JsonObject body);

    @GET("basketball/{issue}/live/app")
    rx.Observable<MatchDetailBbLiveInfo> getBasketballLive(@Path("issue") String issue);

    /**
     * Continues getPostComments after commentId.
     */
    @GET("comments/{postId}/next/{commentId}")
    rx.Observable<CirclePostCommentList> getMorePostComments(@Path("postId") String postId, @Path("commentId") String commentId);

    @GET("room/{roomId}/chat/page/{page}")
    Call<LiveMessageItemList> getRoomChatPage(@Path("roomId") String roomId, @Path("page") int page);

    @GET("recommend/sport")
    rx.Observable<CircleProRecommendInfos> getSportRecommends();

    /**
     * Same path as putSubscription; only the verb and result type differ.
     */
    @POST("user_subscriptions/subscriptions")
    rx.Observable<SubscribeArticlesInfo> postSubscriptions(@Body JsonObject postParams);

    @GET("basketball/{issue}/odds/rfsf")
    rx.Observable<RfOdds[]> getBasketballOddsRfsf(@Path("issue") String issue);

    /**
     * Continues getNotices after the given id.
     */
    @GET("notices/{type}/next/{id}")
    rx.Observable<CircleMessageInfos> getNoticesNext(@Path("type") String type, @Path("id") String id);

    @GET("users/interests/posts")
    rx.Observable<CirclePostListResult> getMyFocusPosts();

    @PUT("user_subscriptions/subscriptions")
    rx.Observable<ApiStatus> putSubscription(@Body JsonObject postParams);

    @GET("basketball/{issue}/odds/dxf")
    rx.Observable<DxfOdds[]> getBasketballOddsDxf(@Path("issue") String issue);


    @GET("users/{uid}/{type}")
    rx.Observable<FocusFansInfo> getFocusFansList(@Path("uid") String uid, @Path("type") String type);

    /**
     * Retrofit keeps the generic List type, so Gson parses a JSON array into the list.
     */
    @GET("users/interests/recommend")
    rx.Observable<List<CircleRecommendFocusInfo>> getRecommendFocus();

    /**
     * Continues getChats after chatId.
     */
    @GET("chats/next/{chatId}")
    rx.Observable<CirclePostListResult> getChatsNext(@Path("chatId") String chatId);

    /**
     * The Java parameter id is bound to {lastId}; continues getJczqSolutions for the same issue.
     */
    @GET("solutions/list/jczq/{issue}/next/{lastId}")
    rx.Observable<CirclePostListResult> getJczqSolutionsNext(@Path("issue") String issue, @Path("lastId") String id);


    /**
     * 作用：获取所有的站点列表
     */
    @GET("sites/all")
    Call<List<NavigationInfo>> getLotteryNavigations();

    /**
     * Continues getTopicCommentsFirst after commentId.
     */
    @GET("topic/{topicId}/next/{commentId}")
    Call<CommentListResponse> getTopicCommentsNext(@Path("topicId") String topicId, @Path("commentId") String commentId);

    @GET("solutions/sport/next/{planId}")
    rx.Observable<CirclePostListResult> getMoreSportPosts(@Path("planId") String planId);

    @GET("games/all")
    Call<List<NavigationInfo>> getHomeNavigations();

    /**
     * lastIssue fills {issue}; continues the results that getResults starts for a game.
     */
    @GET("lottery/{game}/next/{issue}")
    Call<LotteryInfo> getResultsBefore(@Path("game") String game, @Path("issue") String lastIssue);

    @GET("solutions/digit/next/{planId}")
    rx.Observable<CirclePostListResult> getMoreDigitPosts(@Path("planId") String planId);

    @GET("lottery/skills")
    Call<List<LotterySkillInfo>> getLotterySkills();

    /**
     * Same endpoint as getKuai3Results. Only the type Gson maps the response into differs.
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<LotteryInfo> getHighFrequencyResults(@Path("game") String game, @Path("date") String date);

    @GET("users/{uid}/solutions/sport")
    rx.Observable<CircleSheetPlanInfo> getUserSportPlans(@Path("uid") String uid);

    /**
     * Same endpoint as fetchVisitorId. This one parses into VidInfo, the other keeps the raw
     * JsonObject. Neither sends a body.
     */
    @POST("visitor")
    Call<VidInfo> fetchVid();

    @GET("v2/lottery/{game}/date/{date}")
    Call<LotteryDateInfo> getKuai3Results(@Path("game") String game, @Path("date") String date);

    @GET("users/{uid}/solutions/digit")
    rx.Observable<CircleSheetPlanDigitInfo> getUserDigitPlans(@Path("uid") String uid);

    @GET("lottery/hall4")
    Call<ResultLobbyInfo> getHallResults();

    @GET("lottery/{game}/issue/{issue}")
    Call<JsonObject> getResultDetail(@Path("game") String game, @Path("issue") String issue);

    @GET("users/{uid}/info")
    rx.Observable<CircleUserInfo> getUserProfile(@Path("uid") String uid);

    @GET("settings/apps")
    Call<JsonArray> getRecommendApps();

    /**
     * Same path template as getLotteryDateObject and the fixed-type getDcsfggResults; suits only a
     * response that is a top-level array.
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonArray> getMatchResults(@Path("type") String type, @Path("date") String date);

    /**
     * PUT with no body, so an empty body is sent; putInterestCancel differs only by the /cancel
     * suffix.
     */
    @PUT("users/interests/{uid}")
    rx.Observable<ApiStatus> putInterest(@Path("uid") String uid);

    @GET("welcome")
    Call<SplashConfig[]> getWelcome();

    /**
     * Object form of the lottery/{type}/date/{date} path; a top-level array response makes Gson
     * fail the call.
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonObject> getLotteryDateObject(@Path("type") String type, @Path("date") String date);

    @PUT("users/interests/{uid}/cancel")
    rx.Observable<ApiStatus> putInterestCancel(@Path("uid") String uid);

    @POST("visitor")
    Call<JsonObject> fetchVisitorId();

    /**
     * The whole relative path comes from two caller values, each encoded as a single segment.
     */
    @GET("{type}/{id}")
    Call<JsonObject> getTypeById(@Path("type") String type, @Path("id") String id);

    /*
     * 作用：获取用户聊天列表
     */
    @GET("users/{uid}/chats")
    rx.Observable<CirclePostListResult> getUserChats(@Path("uid") String uid);

    /**
     * 作用：获取方案列表的更多
     */
    @GET("solutions/list/{type}/next/{id}")
    Call<CirclePostListResult> getLotteryCollectionNext(@Path("type") String type, @Path("id") String id);

    /**
     * get post keywords
     */
    @GET("settings/keywords")
    rx.Observable<IdList> getSearchList();

    /**
     * 返回频道首页列表的更多
     */
    @GET("users/interests/posts/next/{postId}")
    rx.Observable<CirclePostListResult> getMyFocusPostsMore(@Path("postId") String postId);

    /**
     * 返回订阅文章的列表
     */
    @GET("user_subscriptions/article/first")
    rx.Observable<SubscribeArticlesInfo> getSubscribeArticles();

    /**
     * 获取方案评论列表
     */
    @GET("comments/{postId}")
    rx.Observable<CirclePostCommentList> getPostComments(@Path("postId") String postId);

    /**
     * Same path as getQxcTrend; the caller picks the method whose result type matches the game.
     */
    @GET("v2/lottery/{game}/trend/{issue}")
    rx.Observable<TrendSsqInfo> getSsqTrend(@Path("game") String game, @Path("issue") String issue);

    /**
     * 返回文章列表
     */
    @GET("user_subscriptions/subscriptions/list")
    rx.Observable<SubscribeArticlesInfo> getSubscriptionList();

    @GET("notices/{type}")
    rx.Observable<CircleMessageInfos> getNotices(@Path("type") String type);

    @GET("v2/lottery/{game}/trend/{issue}")
    rx.Observable<TrendQxcInfo> getQxcTrend(@Path("game") String game, @Path("issue") String issue);

    @GET("users/info")
    Call<UserSignInfo> getSignInfo();

    @GET("articles/query/{category}/next/{articleId}")
    Call<HomeData> getArticlesNext(@Path("category") String category, @Path("articleId") String articleId);

    /**
     * 作用：删除方案
     * id：方案的id值
     */
    @PUT("solutions/{id}/delete")
    rx.Observable<ApiStatus> deleteSolution(@Path("id") String id);

    @GET("sign_prizes")
    Call<GetCaidouInfo> getSignPrizes();

    @GET("games/{category}/articles/experts/next/{articleId}")
    Call<HomeData> getExpertArticlesNext(@Path("category") String category, @Path("articleId") String articleId);

    /**
     * 作用：删除话题
     * id：话题的id值
     */
    @PUT("chats/{id}/delete")
    rx.Observable<ApiStatus> deleteChat(@Path("id") String id);

    /**
     * PUT without a body, so an empty body is sent.
     */
    @PUT("users/sign")
    Call<BetResult> signUser();


    @GET("bets/{type}/{matchId}")
    Call<LiveBetInfo> getBetDetail(@Path("type") String type, @Path("matchId") String matchId);

    @GET("solutions/{id}")
    rx.Observable<CircleBasePostItemInfo> getPostDetail(@Path("id") String id);


    @GET("v2/articles/sport/tabs")
    Call<SportArticleTabs> getSportArticleTabs();

    // 竞彩足球最新方案列表, issue：赛事期号
    @GET("solutions/list/jczq/{issue}")
    rx.Observable<CirclePostListResult> getJczqSolutions(@Path("issue") String issue);

    /**
     * POST without a body; date and prevNext fill the path the same way as in getTabMatches.
     */
    @POST("home/bookmark/date/{date}/{prevNext}")
    rx.Observable<PagedMatchList> getBookmarkMatches(@Path("date") String date, @Path("prevNext") String prevNext);

    /**
     * Joined onto "sport" like getSportsNewsByCategory, which it continues after id.
     */
    @GET("articles/sport{category}/next/{id}")
    Call<RecommendList> getMoreSportsNewsByCategory(@Path("category") String category, @Path("id") String id);

    @GET("chats/{chatId}")
    rx.Observable<CircleBasePostItemInfo> getChatDetail(@Path("chatId") String chatId);

    @GET("article_index/sport")
    Call<RecommendList> getSportsNews();


    /**
     * 获取数字彩竞猜数据
     *
     * @param gameType ssq,dlt,qxc
     * @param expect,  期号
     */
    @GET("bets/digit/{type}/{date}")
    Call<LiveBetInfo> getDigitBets(@Path("type") String gameType, @Path("date") String expect);


    /**
     * 作用：投注选号的详细信息
     * date:对应的时间 如 20160507
     */
    @GET("betinfos/jczq/{date}")
    rx.Observable<CircleMatchRecList> getBetInfos(@Path("date") String date);


    @GET("v3/article_index/index")
    Call<MainTopNewsInfo> getArticleIndex();

    @GET("v3/index/sporttery")
    Call<NewCompetitionInfo> getSportteryIndex();

    /**
     * Fixes {type} of the lottery/{type}/date/{date} template to dcsfgg and maps the response to
     * DcsfggInfo.
     */
    @GET("lottery/dcsfgg/date/{time}")
    Call<DcsfggInfo> getDcsfggResults(@Path("time") String time);

    /**
     * Same two segments as getMatchScore, without its "/live?made=code" tail.
     */
    @GET("{type}/{matchId}")
    rx.Observable<LiveMatchInfo> getLiveMatch(@Path("type") String type, @Path("matchId") String matchId);

    @GET("v2/index/industry")
    Call<IndustryIndexInfo> getIndustryIndex();

    @GET("topic/{topicId}/first")
    Call<CommentListResponse> getTopicCommentsFirst(@Path("topicId") String topicId);

    /**
     * The fixed made=code query is part of the template, so Retrofit adds it to every request.
     */
    @GET("{type}/{matchId}/live?made=code")
    rx.Observable<BaseMatchInfo> getMatchScore(@Path("type") String type, @Path("matchId") String matchId);
}
