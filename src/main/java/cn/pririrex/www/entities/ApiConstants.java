/*
 * Collects the server base addresses and the request paths the app builds its network calls from.
 * Bases such as MAIN_SERVER are computed once, when the class initializes, by joining an AppConfig
 * host value with "/api/" or a page path. The relative paths are strings meant to be appended to
 * one of those bases. Tokens such as ":uid", ":type" and ":postId" inside a path are placeholders
 * that the caller must replace before sending. The constants declared with full addresses are used
 * as they are, with no base in front.
 */
package cn.pririrex.www.entities;

public class ApiConstants {
	/**
	 * These bases are non-final statics, each read from AppConfig once at class load. Reassigning
	 * one later affects only code that reads the field afterwards. Strings already concatenated
	 * from it keep the old value.
	 */
	public static String MAIN_SERVER =AppConfig.DC+"/api/";
	public static String COMMENT_SERVER =AppConfig.COMMENT+"/api/";
	public static String WEBSITE_CONTENT_PAGE = AppConfig.WEB+"/i/article/";
	public static String IMAGE_SERVER = AppConfig.WEB_IMAGE;
	public static String COMMUNITY_MAIN = AppConfig.COMMUNITY+"/api/";
	public static String BET_ODDS_MAIN = AppConfig.DF+"/api/";
	/**
	 * A fixed absolute address that is not built from AppConfig, so it does not follow changes to
	 * the AppConfig hosts.
	 */
	public static String LIVE_ROOM_NESTED_URL="https://lottery.example/app/live/";
	/**
	 * Relative paths from here on have no leading slash, so they join cleanly onto a base that
	 * ends in "/api/".
	 */
	public static final String STATISTICS ="statistics/android";
	public static final String SUBSCRIBE = "navigation/";
	public static final String CHOICE_APP_DOWNLOAD = "settings/apps";
	public static final String CHOICE = "choiceness/";
	public static final String NEWS = "articles/";
	public static final String COMMENT = "comment/";
	public static final String EXPLOREMENU = "settings/explore";
	public static final String ACTIVITY = "activity/";
	public static final String SPORT = "sporttery/";
	public static final String DIGIT= "digit/";
	public static final String GAMES = "games/";
	public static final String TOPIC = "topic/";
	public static final String LOTTERY_FIRST ="index/digit";
	public static final String COMPETITION_FIRST ="index/sporttery";
	public static final String RECOMMENDATION_FIRST = "index/recommend";
	public static final String RECOMMENDATION_CHANNEL= "settings/recommend/android/";
	public static final String INDUSTRY ="industry/";
	public static final String INDUSTRY_ARTICLES = "industry.data/";
	/**
	 * The "v2/" prefix sends this request to a versioned path under the same base as the other
	 * index paths.
	 */
	public static final String INDUSTRY_FIRST = "v2/index/industry";
	/**
	 * Unlike the paths around it, this one begins with a slash. The string it is appended to must
	 * therefore not end in one, or the result carries a double separator.
	 */
	public static final String INTEREST = "/interests";
	
	/**
	 * Base for the four addresses that follow, which are concatenated from it at class load. For
	 * example, MAIN_JCMALL becomes this value plus "/mall".
	 */
	public static String MAIN_JC_SERVER = "https://jc.lottery.example";
	public static String MAIN_JCMALL = MAIN_JC_SERVER+"/mall";
	/**
	 * The query string is attached straight to the host, so this base has no trailing slash.
	 */
	public static String VIPCBETGAME = MAIN_JC_SERVER+"?channel=lottery&fr=p0116";
	public static String JCMALL_README = MAIN_JC_SERVER+"/read_mall";
	/**
	 * The PARTS_ paths share the "parts/" prefix and differ only in the last segment.
	 */
	public static final String PARTS_DIGIT = "parts/digit";
	public static final String PARTS_EXPERT = "parts/expert";
	public static final String PARTS_MATCH = "parts/match";
	public static final String PARTS_ORIGINAL = "parts/original";

	/**
	 * Ends in a slash, so a further page segment is appended to it.
	 */
	public static String RED_PACKET=AppConfig.WEB+"/zt/20180620/";
	
	public static String MAIN_DAREN= "https://daren.lottery.example/";
	/**
	 * FEED_BACK is final but built from the non-final MAIN_DAREN at class load. If MAIN_DAREN is
	 * later reassigned, FEED_BACK keeps the earlier host.
	 */
	public static final String FEED_BACK= MAIN_DAREN+"member/PushList.html?tid=92";

	public static String INDEX="settings/index/android/";
	public static String VISITOR="visitor";
	public static String WELCOME = "welcome";
	/**
	 * From here the values are complete page addresses on AppConfig.WEB rather than API paths.
	 * Most of them carry an "fr=android" query parameter.
	 */
	public static String SSQ_ANALYSE = AppConfig.WEB + "/trends?fr=android";//双色球，图表，分布，趋势
	public static String DLT_ANALYSE = AppConfig.WEB + "/dlt/trend?fr=android";//大乐透
	public static String FC3D_ANALYSE = AppConfig.WEB + "/fc3d/trend?fr=android";//福彩3D
	public static String LOTTERY_ASSISTANT = AppConfig.WEB+"/ssq/checkup";//彩票助手，双色球
	public static String SSQ_ZONE = AppConfig.WEB + "/ssq?fr=android";
	public static String MATCH_LIVE = AppConfig.WEB + "/jczq/lives?fr=android";//比赛大事件
	public static String LEAGUE_DATA = AppConfig.WEB + "/jczq/leagues?fr=android";//联赛数据
	public static String JC_TOOLS_COLUMNS = AppConfig.WEB + "/sporttery/tools?fr=android&in=sporttery";//竞彩工具专栏
	public static String JC_TOOLS = AppConfig.WEB + "/sporttery/tools";//竞彩工具入口
	public static String EXPERT_NEWS = AppConfig.WEB + "/columns/expert?fr=android";//大咖专栏
	public static String EXPERT_NEWS_SPORTTERY = AppConfig.WEB + "/columns/expert?in=sporttery";//大咖专栏（竞彩）
	public static String VIPC_CN = AppConfig.WEB + "/";//首页
	public static String MY_PLANS = AppConfig.WEB + "/user/orders";//我的计划
	public static String SALE_SCALE = AppConfig.WEB + "/industry/sales?fr=android";
	/**
	 * Final, unlike most bases here, and built from AppConfig.GAMEBLE with the same "/api/"
	 * ending.
	 */
	public static final String CHARTS = AppConfig.GAMEBLE+"/api/";
	public static String JCZQ_ANALYSE = AppConfig.WEB + "/jczq/singles?fr=android";
	public static String JCLQ_ANALYSE = AppConfig.WEB + "/jclq/singles?fr=android";
	public static String SUMMARY = AppConfig.WEB + "/industry/columns";//行业动态
	public static String TOUZHUZHAN= AppConfig.WEB + "/column/touzhuzhan";

	/**
	 * Ends in "url=", so the target address becomes the value of that query parameter. A target
	 * holding "&" or "#" has to be URL-encoded, or it is split into separate parameters or a
	 * fragment.
	 */
	public static String REDIRECT=AppConfig.WEB+"/redirect?url=";

	// 数据库部分
	public static String FOOTBALL_SINGLE = AppConfig.WEB + "/jczq/single/";	//足篮彩单场
	public static String BASKETBALL_SINGLE= AppConfig.WEB + "/jclq/single/";

	public static String JC_BUY = AppConfig.WEB + "/jczq/buys?fr=android";//竞彩投注
	public static String JC_ODD = AppConfig.WEB + "/jczq/tools/bd?fr=android";//必发指数
	public static String JC_INDEX = AppConfig.WEB + "/jczq/tools/lr?fr=android";//凯利指数

	public static String LOTTERY_COLUMS = AppConfig.WEB + "/columns/digit?fr=android";//彩票专栏
	public static String LOTTERY_POCK_NUM = AppConfig.WEB + "/ssq/excluder?fr=android";//排除码工具

	public static final String ABOUT = "about";
	public static final String COMMENTS = "scores/";
	public static final String EXPERTS = "experts/";
	public static final String SITES = "sites/";
	public static final String RELATIONSHIP = "community/user/relationship/count/";
	public static final String RESULTLOBBY = "lottery/";
	/**
	 * These paths already begin with "api/", so they suit a base that does not itself end in
	 * "/api/".
	 */
	public static final String DLT_PLAN = "api/gamble/solution/dlt";
	/**
	 * ":uid" must be replaced with a user id. The "next/" form ends in a slash so a further
	 * segment can follow it for the following page.
	 */
	public static final String FANS_FIRST = "community/users/:uid/fans/first";
	public static final String FANS_NEXT = "community/users/:uid/fans/next/";
	public static final String FC3D_ISSUES = "issues/digit/fc3d";
	public static final String PL3_ISSUES = "issues/digit/pl3";
	public static final String SSQ_ISSUES = "issues/digit/ssq";
	public static final String FANS_CHECK = "community/users/interests/check";
	public static final String HOT_CIRCLES = "community/posts/hot/";//热门帖子
	public static final String ATTENTION_FIRST = "community/users/:uid/interests/first";
	public static final String ATTENTION_NEXT = "community/users/:uid/interests/next/";
	public static final String SMS_PASSWORD = "sms/password";
	public static final String SSQ_PLAN = "api/gamble/solution/ssq";
	public static final String MYINFO = "community/myInfo";
	public static final String CARDS="cards/";
	public static final String LOGIN="login";
	public static final String REGISTER="sms/register";
	public static final String USERS = "users";
	public static final String MOBILE = "users/mobile/";
	public static final String USERS_PASSWORD ="users/password";
	public static final String SKILL = "skill/";
	public static final String FILE = "file/";

	public static final String COMMUNITY = "community/";
	public static final String COMMUNITY_COMMENTS = "comments/";
	public static final String COMMUNITY_IMAGE = "image/";
	public static final String CIRCLE_HOME_PAGE_FIRST = "community/users/:uid/posts/first";
	public static final String CIRCLE_HOME_PAGE_NEXT = "community/users/:uid/posts/next/";
	public static final String CIRCLE_INTEREST = "community/user/:type/recommend";
	public static final String CIRCLE_STATISTICS = "community/posts/count";
	public static final String CIRCLE_POST_FIRST = "community/posts/:type/first";
	public static final String CIRCLE_POST_NEXT = "community/posts/:type/next/";
	public static final String CIRCLE_POST_DETAIL = "community/posts/";
	public static final String SOCCER_ISSUES = "issues/jczq";
	public static final String BASKETBALL_ISSUES = "issues/jclq";
	public static final String DALETOU_ISSUES = "issues/digit/dlt";
	/**
	 * Absolute addresses, used as is rather than appended to a base.
	 */
	public static final String DLT_CHECK= "https://df.lottery.example/api/lottery/dlt/checkup";   //大乐透检票助手
	public static final String SSQ_CHECK= "https://df.lottery.example/api/lottery/ssq/checkup";   //双色球检票助手
    /**
     * These result paths end in "date/", so a date segment is appended to them.
     */
    public static final String SOCCER_LOTTERY_RESULT = "lottery/jczq/date/";//足球竞彩开奖详情
	public static final String BASKETBALL_LOTTERY_RESULT ="lottery/jclq/date/";
	public static final String DCSFGG_LOTTERY_RESULT ="lottery/dcsfgg/date/";
    public static final String SOCCER_DC_LOTTERY_RESULT = "lottery/dc/date/";//足球单场开奖详情
    public static final String SOCCER_LIVE = "now/football/";
    public static final String BASKETBALL_LIVE = "now/basketball/";
	public static final String SOCCER_RECOMMEND = "football/schedule/date/";
	public static final String BASKETBALL_RECOMMEND = "basketball/schedule/date/";
	/**
	 * ":postId" must be replaced with the post's id. As with the other first/next pairs, the
	 * "next/" form takes a further segment.
	 */
	public static final String CIRCLE_POST_DETAIL_COMMENT_FIRST = "community/comments/:postId/first";
	public static final String CIRCLE_POST_DETAIL_COMMENT_NEXT = "community/comments/:postId/next/";
    public static final String CIRCLE_POST_DETAIL_SEND_COMMENT = "community/comments";
	public static final String DELETE_POST = "community/posts/";
	public static final String FEEDBACK ="suggests";

	public static final String QXC_TREND = "https://lottery.example/qxc/trend?fr=android"; 				//七星彩走势图

	/**
	 * An absolute address of a JSON file, not joined with any base.
	 */
	public static final String GET_TEST_ADDRESS="https://test.lottery.example/tools/address.json";

	/**
	 * Ends in "#", so anything appended to it becomes the URL fragment rather than part of the
	 * path.
	 */
	public static String CALLBACK_URL=AppConfig.WEB+"/user#";
	public static String DATABASE_FOOTBALL_LEAGUE_DETAIL=AppConfig.WEB+"/league/";
	public static final String USER_FOCUS="community/user/interests/";
	/**
	 * Both templates need ":uid" replaced. The cancel form differs only by its "/cancel" suffix.
	 */
	public static final String USER_ATTENTION="community/user/interests/:uid";
	public static final String USER_ATTENTION_CANCEL="community/user/interests/:uid/cancel";

}
