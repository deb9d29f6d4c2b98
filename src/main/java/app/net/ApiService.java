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
import cn.pririrex.www.entities.LiveMatchDataInfo;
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

/**
 * All paths here are relative, so the same interface hits whichever host its Retrofit was built
 * for: community, comment, user, tes, df, grounder or live. Methods returning Call must be
 * executed or enqueued by the caller. Any other return type must be served by the RxJava call
 * adapter registered in ApiClientManager, which subscribes on the io scheduler.
 */
public interface ApiService {

    @GET("index/digit")
    Call<HomeData> getDigitIndex();

    @GET("lottery/{game}/first")
    Call<LotteryInfo> getLotteryFirstPage(@Path("game") String game);

    /**
     * 获取数字彩单场赛事详情
     *
     * @param gameType ssq,dlt
     * @param issue,   期号
     */
    @GET("digit/{type}/{matchId}?made=code")
    rx.g<LiveMatchInfo> getDigitMatch(@Path("type") String gameType,
                                      @Path("matchId") String issue);


    /**
     * 获取数字彩当日数据
     *
     * @param game, 游戏名
     */
    @GET("issues/digit/{type}")
    Call<IssueStatus> getDigitIssues(@Path("type") String game);

    @POST("home/bookmark/status")
    rx.g<PagedMatchList> postBookmarkStatus();

    @GET
    Call<JsonObject> getJsonObjectByUrl(@Url String url);

    @GET
    Call<JsonObject> fetchJsonObjectByUrl(@Url String url);

    @GET
    Call<JsonArray> getJsonArrayByUrl(@Url String url);

    /**
     * 作用：获取方案列表
     */
    @GET("solutions/list/{type}")
    Call<CirclePostListResult> getSolutionList(@Path("type") String type);

    /**
     * Path values are bound by the annotation name, not the parameter name, so "type" fills
     * {ChannelId}.
     */
    @GET("settings/global/android/{ChannelId}")
    Call<GlobalSettings> getGlobalSettings(@Path("ChannelId") String type);

    @GET("topic/{type}")
    Call<String[]> getTopicTypes(@Path("type") String type);

    /**
     * 返回订阅文章的列表
     */
    @GET("user_subscriptions/article/next/{articleId}")
    rx.g<SubscribeArticlesInfo> getNextSubscribedArticles(@Path("articleId") String articleId);

    @GET("articles/query/{category}/first")
    Call<HomeData> getFirstArticlesByCategory(@Path("category") String category);

    @GET("games/{category}/articles/experts/first")
    Call<HomeData> getFirstExpertArticles(@Path("category") String category);

    @GET("article_index/sport/next/{id}")
    Call<RecommendList> getNextSportArticleIndex(@Path("id") String id);

    /**
     * {category} is glued to "sport" with no slash, so a category of "1" gives
     * "articles/sport1/first".
     */
    @GET("articles/sport{category}/first")
    Call<RecommendList> getFirstSportArticles(@Path("category") String category);

    @GET("v3/article_index/index/next/{nextId}")
    Call<MainTopNewsInfo> getNextTopNews(@Path("nextId") String nextId);

    /**
     * 作用：获取赛事状态
     * tag：赛程所需的参数
     */
    @GET("home/v2/{tag}/status?made=code")
    rx.g<PagedMatchList> getHomeStatus(@Path("tag") String tag);


    @GET("signals/{type}/prev")
    rx.g<MessageList> getPrevSignals(@Path("type") String type);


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

    @POST("suggests")
    Call<JsonObject> postSuggestion(@Body JsonObject suggestion);

    /**
     * The declared type is Object, so Gson serializes the body by the runtime class of the value
     * passed in.
     */
    @POST("solutions")
    Call<ClientInfoResponse> postSolution(@Body Object solution);

    /**
     * Each distinct time value makes a distinct URL, e.g. "v4/foo.json?time=1700". A new timestamp
     * therefore never matches a URL already in the OkHttp cache.
     */
    @GET("v4/{domain}.json")
    Call<WebConfig> getWebConfig(@Path("domain") String domain, @Query("time") long timestamp);

    @POST("comment/{commentId}/wonderful")
    Call<JsonObject> postBookmark(@Path("commentId") String id, @Body JsonObject data);

    /**
     * The boolean is written as "assignment_proxy=true" or "assignment_proxy=false" on every call.
     */
    @POST("bets/{betType}")
    Call<BetResult> postBet(@Path("betType") String cupGame, @Body JsonObject data, @Query("assignment_proxy") boolean isAssignmentProxy);

    /**
     * Map entries are sent as a form body. Retrofit rejects the request if any key or value is
     * null.
     */
    @FormUrlEncoded
    @PUT("statistics/android")
    Call<StatisticsInfo> putStatistics(@FieldMap HashMap<String, String> map);

    @GET("chats")
    rx.g<CirclePostListResult> getChats();

    @GET("basketball/{issue}/odds/sf")
    rx.g<CompanyOdds[]> getBasketballOddsSf(@Path("issue") String issue);

    /**
     * companyId is written into the path as a decimal number.
     */
    @GET("basketball/{issue}/odds/sf/{companyId}")
    rx.g<MatchDetailOddsSfInfo> getBasketballOddsSfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    @PUT("posts/{postId}/wonderful")
    rx.g<PostInfo> putPostWonderful(@Path("postId") String postId, @Body PostInfo body);


    @POST("comments/{postId}")
    rx.g<ApiStatus> postComment(@Path("postId") String postId, @Body CommentBody body);

    @GET("users/{uid}/solutions/sport/next/{lastId}")
    rx.g<CircleSheetPlanInfo> getSportPlansNext(@Path("uid") String uid, @Path("lastId") String lastId);

    @POST("bookmark/{type}/{key}")
    rx.g<BookmarkResult> postTypedBookmark(@Path("type") String type, @Path("key") String key, @Body JsonObject body);

    /**
     * Parameters are bound by name, so the path order uid/type/next/lastId holds even though the
     * arguments come as uid, lastId, type.
     */
    @GET("users/{uid}/{type}/next/{lastId}")
    rx.g<FocusFansInfo> getFocusFansNext(@Path("uid") String uid, @Path("lastId") String lastId, @Path("type") String type);

    @PUT("sites/scores")
    Call<JsonObject> putSiteScores(@Body JsonObject body);

    @POST("lottery/{type}/checkup")
    Call<NumberLotteryCheckUpInfo> postLotteryCheckup(@Path("type") String cup_game, @Body JsonObject postParams);

    /**
     * Form fields come from the map. A null key or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("users")
    Call<UserAccount> postUser(@FieldMap HashMap<String, String> map);

    @GET("solutions/sport")
    rx.g<CirclePostListResult> getSportSolutions();

    @GET("basketball/{issue}")
    rx.g<MatchDetailBbAnalyseInfo> getBasketballAnalyse(@Path("issue") String issue);

    @GET("basketball/{issue}/odds/rfsf/{companyId}")
    rx.g<MatchDetailOddsRfsfInfo> getBasketballOddsRfsfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    @GET("users/{uid}/solutions/digit/next/{lastId}")
    rx.g<CircleSheetPlanDigitInfo> getDigitPlansNext(@Path("uid") String uid, @Path("lastId") String lastId);

    /**
     * All three path values fill separate segments. Retrofit encodes any "/" inside a value, so a
     * value cannot add segments.
     */
    @GET("home/v2/{tag}/date/{date}/{prevNext}")
    rx.g<PagedMatchList> getHomeByDate(@Path("tag") String tag, @Path("date") String date, @Path("prevNext") String prevNext);

    @POST("v2/fangan")
    Call<JsonObject> postFangan(@Body JsonObject fangan);

    @GET("solutions/digit")
    rx.g<CirclePostListResult> getDigitSolutions();

    @GET("basketball/{issue}/history/app")
    rx.g<MatchDetailBbHistoryInfo> getBasketballHistory(@Path("issue") String issue);

    @GET("basketball/{issue}/odds/dxf/{companyId}")
    rx.g<MatchDetailOddsDxfInfo> getBasketballOddsDxfCompany(@Path("issue") String issue, @Path("companyId") int companyId);

    @POST("topic/chats/next/{chatId}")
    rx.g<CirclePostListResult> postTopicChatsNext(@Path("chatId") String chatId, @Body JsonObject body);

    @GET("users/{uid}/chats/next/{chatId}")
    rx.g<CirclePostListResult> getUserChatsNext(@Path("uid") String uid, @Path("chatId") String chatId);

    /**
     * page is an int and appears in the path as its decimal value.
     */
    @GET("room/{roomId}/live/page/{page}")
    Call<LiveMessageGroup> getRoomLivePage(@Path("roomId") String roomId, @Path("page") int page);

    @GET("recommend/digit")
    rx.g<CircleProRecommendInfos> getDigitRecommend();

    @POST("topic/chats")
    rx.g<CirclePostListResult> postTopicChat(@Body JsonObject body);

    @GET("basketball/{issue}/live/app")
    rx.g<MatchDetailBbLiveInfo> getBasketballLive(@Path("issue") String issue);

    @GET("comments/{postId}/next/{commentId}")
    rx.g<CirclePostCommentList> getCommentsNext(@Path("postId") String postId, @Path("commentId") String commentId);

    @GET("room/{roomId}/chat/page/{page}")
    Call<LiveMessageItemList> getRoomChatPage(@Path("roomId") String roomId, @Path("page") int page);

    @GET("recommend/sport")
    rx.g<CircleProRecommendInfos> getSportRecommend();

    @POST("user_subscriptions/subscriptions")
    rx.g<SubscribeArticlesInfo> postSubscription(@Body JsonObject postParams);

    @GET("basketball/{issue}/odds/rfsf")
    rx.g<RfOdds[]> getBasketballOddsRfsf(@Path("issue") String issue);

    @GET("notices/{type}/next/{id}")
    rx.g<CircleMessageInfos> getNoticesNext(@Path("type") String type, @Path("id") String id);

    @GET("users/interests/posts")
    rx.g<CirclePostListResult> getInterestPosts();

    @PUT("user_subscriptions/subscriptions")
    rx.g<ApiStatus> putSubscription(@Body JsonObject postParams);

    @GET("basketball/{issue}/odds/dxf")
    rx.g<DxfOdds[]> getBasketballOddsDxf(@Path("issue") String issue);


    @GET("users/{uid}/{type}")
    rx.g<FocusFansInfo> getUserFocus(@Path("uid") String uid, @Path("type") String type);

    @GET("users/interests/recommend")
    rx.g<List<CircleRecommendFocusInfo>> getRecommendedFocus();

    @GET("chats/next/{chatId}")
    rx.g<CirclePostListResult> getChatsNext(@Path("chatId") String chatId);

    @GET("solutions/list/jczq/{issue}/next/{lastId}")
    rx.g<CirclePostListResult> getJczqSolutionsNext(@Path("issue") String issue, @Path("lastId") String id);


    /**
     * 作用：获取所有的站点列表
     */
    @GET("sites/all")
    Call<List<NavigationInfo>> getSites();

    @GET("topic/{topicId}/next/{commentId}")
    Call<CommentListResponse> getTopicCommentsNext(@Path("topicId") String topicId, @Path("commentId") String commentId);

    @GET("solutions/sport/next/{planId}")
    rx.g<CirclePostListResult> getSportSolutionsNext(@Path("planId") String planId);

    @GET("games/all")
    Call<List<NavigationInfo>> getGames();

    @GET("lottery/{game}/next/{issue}")
    Call<LotteryInfo> getLotteryIssue(@Path("game") String type, @Path("issue") String lastIssue);

    @GET("solutions/digit/next/{planId}")
    rx.g<CirclePostListResult> getDigitSolutionsNext(@Path("planId") String planId);

    @GET("lottery/skills")
    Call<List<LotterySkillInfo>> getLotterySkills();

    /**
     * Same endpoint as getLotteryByDateInfo. Only the type Gson maps the response into differs.
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<LotteryInfo> getLotteryByDate(@Path("game") String type, @Path("date") String date);

    @GET("users/{uid}/solutions/sport")
    rx.g<CircleSheetPlanInfo> getUserSportSolutions(@Path("uid") String uid);

    /**
     * Same endpoint as postVisitorJson. This one parses into VidInfo, the other keeps the raw
     * JsonObject. Neither sends a body.
     */
    @POST("visitor")
    Call<VidInfo> postVisitor();

    @GET("v2/lottery/{game}/date/{date}")
    Call<LotteryDateInfo> getLotteryByDateInfo(@Path("game") String type, @Path("date") String date);

    @GET("users/{uid}/solutions/digit")
    rx.g<CircleSheetPlanDigitInfo> getUserDigitSolutions(@Path("uid") String uid);

    @GET("lottery/hall4")
    Call<ResultLobbyInfo> getHallResults();

    @GET("lottery/{game}/issue/{issue}")
    Call<JsonObject> getLotteryIssueInfo(@Path("game") String game, @Path("issue") String issue);

    @GET("users/{uid}/info")
    rx.g<CircleUserInfo> getUserInfo(@Path("uid") String uid);

    @GET("settings/apps")
    Call<JsonArray> getAppSettings();

    /**
     * Same endpoint as getLotteryDateObject. This one expects a JSON array, that one a JSON
     * object, so the wrong choice fails at parse time.
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonArray> getLotteryDateJson(@Path("type") String type, @Path("date") String date);

    /**
     * This PUT sends an empty body. The whole request is identified by uid in the path.
     */
    @PUT("users/interests/{uid}")
    rx.g<ApiStatus> putInterest(@Path("uid") String uid);

    @GET("welcome")
    Call<SplashConfig[]> getWelcome();

    @GET("lottery/{type}/date/{date}")
    Call<JsonObject> getLotteryDateObject(@Path("type") String type, @Path("date") String date);

    @PUT("users/interests/{uid}/cancel")
    rx.g<ApiStatus> putInterestCancel(@Path("uid") String uid);

    @POST("visitor")
    Call<JsonObject> postVisitorJson();

    /**
     * The first path segment comes wholly from the caller. Slashes inside type are encoded, so
     * type must be a single segment.
     */
    @GET("{type}/{id}")
    Call<JsonObject> getTypeById(@Path("type") String type, @Path("id") String id);

    /*
     * 作用：获取用户聊天列表
     */
    @GET("users/{uid}/chats")
    rx.g<CirclePostListResult> getUserChats(@Path("uid") String uid);

    /**
     * 作用：获取方案列表的更多
     */
    @GET("solutions/list/{type}/next/{id}")
    Call<CirclePostListResult> getSolutionListNext(@Path("type") String type, @Path("id") String id);

    /**
     * get post keywords
     */
    @GET("settings/keywords")
    rx.g<IdList> getKeywords();

    /**
     * 返回频道首页列表的更多
     */
    @GET("users/interests/posts/next/{postId}")
    rx.g<CirclePostListResult> getInterestPostsNext(@Path("postId") String postId);

    /**
     * 返回订阅文章的列表
     */
    @GET("user_subscriptions/article/first")
    rx.g<SubscribeArticlesInfo> getFirstSubscribedArticles();

    /**
     * 获取方案评论列表
     */
    @GET("comments/{postId}")
    rx.g<CirclePostCommentList> getComments(@Path("postId") String postId);

    /**
     * Same endpoint as getQxcTrend. The response type decides which game's trend shape Gson
     * expects.
     */
    @GET("v2/lottery/{game}/trend/{issue}")
    rx.g<TrendSsqInfo> getSsqTrend(@Path("game") String game, @Path("issue") String issue);

    /**
     * 返回文章列表
     */
    @GET("user_subscriptions/subscriptions/list")
    rx.g<SubscribeArticlesInfo> getSubscriptionList();

    @GET("notices/{type}")
    rx.g<CircleMessageInfos> getNotices(@Path("type") String type);

    @GET("v2/lottery/{game}/trend/{issue}")
    rx.g<TrendQxcInfo> getQxcTrend(@Path("game") String game, @Path("issue") String issue);

    @GET("users/info")
    Call<UserSignInfo> getUserInfoBean();

    @GET("articles/query/{category}/next/{articleId}")
    Call<HomeData> getArticlesNext(@Path("category") String category, @Path("articleId") String articleId);

    /**
     * 作用：删除方案
     * id：方案的id值
     */
    @PUT("solutions/{id}/delete")
    rx.g<ApiStatus> deleteSolution(@Path("id") String id);

    @GET("sign_prizes")
    Call<GetCaidouInfo> getSignPrizes();

    @GET("games/{category}/articles/experts/next/{articleId}")
    Call<HomeData> getExpertArticlesNext(@Path("category") String category, @Path("articleId") String articleId);

    /**
     * 作用：删除话题
     * id：话题的id值
     */
    @PUT("chats/{id}/delete")
    rx.g<ApiStatus> deleteChat(@Path("id") String id);

    @PUT("users/sign")
    Call<BetResult> signUser();


    @GET("bets/{type}/{matchId}")
    Call<LiveBetInfo> getBetDetail(@Path("type") String type, @Path("matchId") String matchId);

    @GET("solutions/{id}")
    rx.g<CircleBasePostItemInfo> getSolution(@Path("id") String id);


    @GET("v2/articles/sport/tabs")
    Call<SportArticleTabs> getSportTabs();

    // 竞彩足球最新方案列表, issue：赛事期号
    @GET("solutions/list/jczq/{issue}")
    rx.g<CirclePostListResult> getJczqSolutions(@Path("issue") String issue);

    @POST("home/bookmark/date/{date}/{prevNext}")
    rx.g<PagedMatchList> postBookmarkByDate(@Path("date") String date, @Path("prevNext") String prevNext);

    @GET("articles/sport{category}/next/{id}")
    Call<RecommendList> getSportArticlesNext(@Path("category") String category, @Path("id") String id);

    @GET("chats/{chatId}")
    rx.g<CircleBasePostItemInfo> getChat(@Path("chatId") String id);

    @GET("article_index/sport")
    Call<RecommendList> getSportArticleIndex();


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
    rx.g<CircleMatchRecList> getBetInfos(@Path("date") String issue);


    @GET("v3/article_index/index")
    Call<MainTopNewsInfo> getArticleIndex();

    @GET("v3/index/sporttery")
    Call<NewCompetitionInfo> getSportteryIndex();

    @GET("lottery/dcsfgg/date/{time}")
    Call<DcsfggInfo> getDcsfggByDate(@Path("time") String time);

    @GET("{type}/{matchId}")
    rx.g<LiveMatchInfo> getMatch(@Path("type") String type, @Path("matchId") String issue);

    @GET("v2/index/industry")
    Call<IndustryIndexInfo> getIndustryIndex();

    @GET("topic/{topicId}/first")
    Call<CommentListResponse> getTopicCommentsFirst(@Path("topicId") String topicId);

    /**
     * The fixed query "made=code" is sent on every call. Only {type} and {matchId} vary.
     */
    @GET("{type}/{matchId}/live?made=code")
    rx.g<LiveMatchDataInfo> getMatchLive(@Path("type") String type, @Path("matchId") String matchId);
}
