package server;

import static server.StandInServer.create;
import static server.StandInServer.list;
import static server.StandInServer.one;
import static server.StandInServer.orEmpty;
import static server.StandInServer.own;
import static server.StandInServer.page;
import static server.StandInServer.save;
import static server.StandInServer.wrap;

/**
 * The stand-in server's route table: one line an endpoint, path = host prefix (AppConfig) + the
 * Retrofit base ("api/", daren "outer/", push and stat none) + the interface's path, with
 * "{name}" for a path parameter named after the record field it selects. Records: records/NAME.json.
 */
class Routes {
    static final String DC = "/dc/api/";
    static final String SETTING = "/setting/api/";
    static final String PUSH = "/push/";
    static final String WEB = "/web/";
    static final String LIVE = "/live/api/";
    static final String BETAPI = "/betapi/api/";
    static final String SPORT = "/sport/api/";
    static final String GROUNDER = "/grounder/api/";
    static final String ARS = "/ars/api/";
    static final String CMS = "/cms/api/";
    static final String COMMENT = "/comment/api/";
    static final String DF = "/df/api/";
    static final String COMMUNITY = "/community/api/";
    static final String AUTH = "/auth/api/";
    static final String PAY = "/pay/api/";

    static void addTo(StandInServer s) {
        // start-up: splash, check info and update, visitor id, statistics, push, adverts, user counts
        s.on("GET", SETTING + "startup/application/{app}", one("startups"));
        s.on("GET", SETTING + "app/{appName}/settings/android/{channelId}", one("settings"));
        s.on("GET", SETTING + "advert/{appName}/{channel}/{space}", wrap("content", one("adverts")));
        s.on("POST", SETTING + "advert/space/{space}", Home.images(wrap("content", one("adverts"))));
        s.on("POST", SETTING + "advert/space/{space}/list", wrap("list", list("adverts")));
        s.on("POST", DC + "visitor", create("visitors", "vid"));
        s.on("PUT", DC + "statistics/android", save("statistics", "imei"));
        s.on("GET", DC + "users/detail", own(Circle.userDetail()));
        s.on("GET", PUSH + "pushConfig/imei/{imei}", one("pushConfigs"));
        s.on("POST", PUSH + "pushConfig/imei/{imei}", save("pushConfigs", "imei"));
        s.on("POST", PUSH + "pushBind/imei/{imei}", save("pushBinds", "imei"));
        s.on("POST", PUSH + "pushRelation/imei/{imei}", save("pushRelations", "imei"));
        // settings' app recommendation wall, the feedback form
        s.on("GET", DC + "settings/apps", list("apps"));
        s.on("POST", DC + "suggests", create("suggests", "_id"));

        // account: codes sent, sign-in by code, password, token and third party, registration, passwords
        s.on("POST", AUTH + "v2/verification/message/register", Account.sendCode("register"));
        s.on("POST", AUTH + "v2/verification/message/password", Account.sendCode("password"));
        s.on("POST", AUTH + "v2/verification/message/connected", Account.sendCode("connected"));
        // This stub always answers the same SVG, which shows only the word captcha and takes
        // nothing from the request, whereas a real captcha endpoint serves a new challenge image
        // each time.
        s.on("GET", "/auth/captcha", r -> "<svg xmlns='http://www.w3.org/2000/svg'><text y='20'>captcha</text></svg>");
        s.on("POST", AUTH + "v2/auth/login/sms", Account.login("sms"));
        s.on("POST", AUTH + "v2/auth/login/password", Account.login("password"));
        s.on("POST", AUTH + "user/info", Account.login("token"));
        s.on("POST", AUTH + "v2/auth/register", Account.register());
        s.on("PUT", AUTH + "v2/auth/password", Account.password());
        s.on("PUT", AUTH + "user/password", Account.password());
        s.on("POST", AUTH + "auth/{third}/login", Account.thirdLogin());
        s.on("POST", AUTH + "user/bind/{third}", Account.bind());
        s.on("PUT", AUTH + "user/nickname", Account.nickname());
        s.on("PUT", AUTH + "user/mobile", Account.mobile());

        // wallet and tasks: balances, shop tiles, pay types, unpaid orders and their page, diamond and
        // bean histories; the bean tasks, one done, and the endpoints that do one when asked with assignment_proxy
        s.on("GET", PAY + "orderlist", Wallet.shop());
        s.on("GET", PAY + "RechargeConfig", Wallet.payTypes());
        s.on("POST", PAY + "Recharge", Wallet.order());
        s.on("GET", "/pay/order/{_id}", Wallet.orderPage());
        s.on("POST", PAY + "RechargeSearch", Wallet.orderStatus());
        s.on("GET", PAY + "Blank", Wallet.account());
        s.on("GET", PAY + "UserInfo", Wallet.account());
        s.on("GET", PAY + "MoneyHistory", Wallet.history("moneyHistory"));
        s.on("GET", PAY + "IntegrationHistory", Wallet.history("integrationHistory"));
        s.on("GET", AUTH + "assignments", Wallet.assignments());
        s.on("POST", AUTH + "assignments/{id}/finished", Wallet.finish());


        // trend charts: the issue on sale, the omission of the last issues; the directory's ad type
        s.on("POST", BETAPI + "getgame.action", Trends.form(wrap("model", wrap("entity", one("games")))));
        s.on("POST", BETAPI + "proxy.action", Trends.form(Trends.proxy()));
        s.on("GET", SETTING + "sdk/space/{space}/application/{application}", one("sdkSpaces"));
        // trend tabs (qlc, dlt, qxc), number check-up and its saved plan, lottery skills
        s.on("GET", DF + "v2/lottery/{game}/trend/{issue}", Trends.trend());
        s.on("POST", DF + "lottery/{type}/checkup", Trends.checkup());
        s.on("POST", DF + "v2/fangan", create("plans", "_id"));
        s.on("GET", DC + "lottery/skills", list("skills"));

        // draw results: the hall, a game's pages of draws, its draws of a day, one draw,
        // sporttery matches of a day, 胜负过关 by issue (the app puts the issue where the path says date)
        s.on("GET", DC + "lottery/hall4", Results.hall());
        s.on("GET", DC + "lottery/{game}/first", Results.first());
        s.on("GET", DC + "lottery/{game}/next/{issue}", Results.next());
        s.on("GET", DC + "v2/lottery/{game}/date/{date}", Results.byDate());
        s.on("GET", DC + "lottery/{game}/issue/{issue}", Results.detail());
        s.on("GET", DC + "lottery/dcsfgg/date/{issue}", Results.dcsfgg());
        s.on("GET", DC + "lottery/{type}/date/{date}", Results.matches());

        // live quiz (the socket side: QuizServer)
        s.on("GET", LIVE + "qa/home", one("qaRooms"));
        s.on("GET", LIVE + "qa/room/{_id}/base", one("qaRooms"));
        s.on("POST", LIVE + "bookmark/qa/{qaId}", QuizServer.ok(save("qaBookmarks", "qaId", "imei")));
        s.on("POST", LIVE + "qa/mine", Home.images(QuizServer.mine()));
        s.on("POST", LIVE + "qa/revived", QuizServer.revived());
        s.on("GET", LIVE + "qa/rank", one("qaRanks"));

        // live lobby: start tab, matches by day, scores, pinned strip, bookings
        s.on("GET", ARS + "visitor/imei/{imei}/tags", one("visitorTags"));
        s.on("GET", LIVE + "home/v2/{tag}/date/{date}/{prevNext}", Live.page());
        s.on("GET", LIVE + "home/v2/{tag}/status", Live.status());
        s.on("GET", LIVE + "home/recommend/articles/tab/{tab}", wrap("list", list("pinnedItems")));
        s.on("POST", LIVE + "bookmark/{type}/{key}", Live.bookmark());
        // match rooms: the match, its score, signals, the special event, the draw rooms
        s.on("GET", LIVE + "football/{matchId}", Live.match("football"));
        s.on("GET", LIVE + "basketball/{matchId}", Live.match("basketball"));
        s.on("GET", LIVE + "football/{matchId}/live", Live.score("football"));
        s.on("GET", LIVE + "basketball/{matchId}/live", Live.score("basketball"));
        s.on("GET", LIVE + "football/{id}/signals", Live.signals("football"));
        s.on("GET", LIVE + "basketball/{id}/signals", Live.signals("basketball"));
        s.on("GET", LIVE + "digit/{type}/{matchId}", Live.match(null));
        s.on("GET", LIVE + "digit/{type}/{id}/signals", Live.signals(null));
        s.on("GET", "/api/room/type/other/key/{id}/info", Live.match("other"));
        s.on("GET", LIVE + "signals/{type}/prev", wrap("list", list("playbacks")));
        s.on("GET", LIVE + "other/{id}/signals", Live.signals("other"));
        // room chat and live commentary: polled, posted, older pages, history
        s.on("GET", LIVE + "room/{rid}/messages", Live.poll());
        s.on("POST", LIVE + "room/{rid}/messages", Live.post());
        s.on("POST", LIVE + "room/{rid}/vote", Live.vote());
        s.on("GET", LIVE + "room/{rid}/chat/before/{id}", Live.before("liveChats"));
        s.on("GET", LIVE + "room/{rid}/live/before/{id}", Live.before("liveCommentary"));
        s.on("GET", LIVE + "room/{rid}/chat/page/{page}", Live.history("liveChats"));
        s.on("GET", LIVE + "room/{rid}/live/page/{page}", Live.history("liveCommentary"));
        // room tabs: football status timeline, situation, events, line-ups (empty for a match without them)
        s.on("GET", SPORT + "football/matchId/{id}/process", orEmpty(one("footballProcesses"), "{\"list\": []}"));
        s.on("GET", LIVE + "football/{id}/situation/V3", Home.images(orEmpty(one("situations"), "{}")));
        s.on("GET", LIVE + "basketball/{id}/situation/V3", Home.images(orEmpty(one("situations"), "{}")));
        s.on("GET", SPORT + "{type}/matchId/{id}/live", one("matchDetails"));
        s.on("GET", SPORT + "{type}/matchId/{id}/line_up", orEmpty(one("lineUps"), "{}"));
        // 彩豆 bets: a match's bets, a draw's bets, placing one, the user's balance
        s.on("GET", GROUNDER + "bets/{type}/{matchId}", wrap("list", list("bets")));
        s.on("GET", GROUNDER + "bets/digit/{type}/{date}", wrap("list", list("bets")));
        s.on("POST", GROUNDER + "bets/{betType}", Wallet.proxy("jc_bet", Live.bet()));
        s.on("GET", GROUNDER + "users/info", Live.user());
        s.on("GET", GROUNDER + "sign_prizes", one("signPrizes"));
        s.on("PUT", GROUNDER + "users/sign", Live.sign());

        // home tab: top news and video feeds, match card scores, adverts of three spaces,
        // football/basketball news and their tabs, league news, columns, sports headlines, digit-lottery news
        s.on("POST", ARS + "v/2/recommend/list", Home.feed("news", "top", "banners=homeBanners", "cards=homeCards"));
        s.on("POST", ARS + "video/list", Home.feed("videos", "video"));
        s.on("POST", LIVE + "match/cards/status", Home.cardStates());
        s.on("POST", SETTING + "v2/advert/query", Home.advertsBySpaces());
        s.on("GET", CMS + "v/2/home/{feed}/first", Home.news("tabs=homeTabs"));
        s.on("GET", CMS + "v/2/home/{feed}/next/{lastArticleId}", Home.news());
        s.on("GET", CMS + "v/2/sports/{sport}/first", Home.headed("category", "homeTabs", "sport"));
        s.on("GET", CMS + "v/2/sports/{sport}/next/{lastArticleId}", Home.news());
        s.on("GET", CMS + "home/{feed}/first", Home.news("parts=columns"));
        s.on("GET", CMS + "home/{feed}/next/{lastArticleId}", Home.news());
        s.on("GET", CMS + "columns/{column}/first", Home.headed("column", "columns", "column"));
        s.on("GET", CMS + "columns/{column}/next/{lastArticleId}", Home.news());
        s.on("GET", CMS + "parts/sport/list", list("columns"));
        s.on("GET", DC + "v2/articles/sport/tabs", wrap("tabs", list("sportTabs")));
        s.on("GET", DC + "article_index/{feed}", Home.news());
        s.on("GET", DC + "article_index/{feed}/next/{id}", Home.news());
        s.on("GET", DC + "articles/{category}/first", Home.news());
        s.on("GET", DC + "articles/{category}/next/{id}", Home.news());
        s.on("GET", DC + "index/digit", Home.digitIndex());
        s.on("GET", DC + "articles/query/{category}/first", Home.news());
        s.on("GET", DC + "articles/query/{category}/next/{articleId}", Home.news());
        s.on("GET", DC + "games/{game}/articles/experts/first", Home.experts());
        s.on("GET", DC + "games/{game}/articles/experts/next/{articleId}", Home.experts());
        // a site's activity and a game's skill articles (category activity, skill), a site's scores by page number
        s.on("GET", DC + "sites/{site}/articles/{category}/first", Home.news());
        s.on("GET", DC + "sites/{site}/articles/{category}/next/{articleId}", Home.news());
        s.on("GET", DC + "games/{game}/articles/{category}/first", Home.news());
        s.on("GET", DC + "games/{game}/articles/{category}/next/{articleId}", Home.news());
        s.on("GET", DC + "sites/{site}/scores/next/{page}", r -> {
            r.cursor = null;
            return wrap("list", list("siteScores")).answer(r);
        });
        // article comments: a topic's first (hottest and newest) and next pages, posting, liking
        s.on("GET", COMMENT + "topic/{topicId}/first", Home.comments());
        s.on("GET", COMMENT + "topic/{topicId}/next/{commentId}", Home.comments());
        s.on("POST", COMMENT + "comment", Wallet.proxy("comment", Home.postComment()));
        s.on("POST", COMMENT + "comment/{commentId}/wonderful", Home.like());
        s.on("GET", CMS + "articles/raw/{_id}", Home.images(wrap("article", one("albums"))));
        // games and sites navigation (page 0 games, 1 sites) and a game's or site's details
        s.on("GET", DC + "games/all", list("navGames"));
        s.on("GET", DC + "sites/all", list("navSites"));
        s.on("GET", DC + "games/{_id}", one("navGames"));
        s.on("GET", DC + "sites/{_id}", one("navSites"));
        s.on("GET", DC + "sites/{site}/scores/first", wrap("list", list("siteScores")));
        s.on("PUT", DC + "sites/scores", Home.siteScore());
        // news lists: a game's articles (also articles/{category} above: industry.data), the original/expert
        // columns with their articles, a column's articles headed by its name, banner and description
        s.on("GET", DC + "parts/{kind}", list("parts"));
        s.on("GET", DC + "part/{part}/articles/first", Home.part());
        s.on("GET", DC + "part/{part}/articles/next/{lastArticleId}", Home.part());
        // search: the hot keywords
        s.on("GET", DC + "settings/keywords", one("keywords"));
        // discovery: its page (daily matches, prize winners, links), the experts' picks by tab (竞足, 数字)
        s.on("GET", GROUNDER + "vipc/explorer/v2", one("discoveries"));
        s.on("GET", "/daren/outer/GetVipc3.action", wrap("model", one("darens")));

        // lottery tab: a sport's match recommendations; the older match lists of a day, of today
        s.on("GET", CMS + "home/lottery/{sport}", Lottery.home());
        s.on("GET", DF + "football/schedule/date/{date}", Lottery.today("footballMatches"));
        s.on("GET", DF + "basketball/schedule/date/{date}", Lottery.today("basketballMatches"));
        s.on("GET", DF + "now/football/{end}", Lottery.today("footballMatches")); // asked with a trailing slash

        // community circle: hot page, chat types, the circle's chats, a user's, a topic's, the followed
        // users'; a post, likes, comments, sending, deleting; follows, user sheets, fans and followed lists;
        // topics, match attitudes; plans: the experts' picks, the plan lists, a user's plans with ranks, a lottery's plans
        s.on("GET", COMMUNITY + "chats/hot", Circle.chats(true));
        s.on("GET", COMMUNITY + "chats/hot/next/{id}", Circle.chats(true));
        s.on("GET", COMMUNITY + "chats/chatType/{chatType}", Circle.chatType());
        s.on("GET", COMMUNITY + "chats/chatType/{chatType}/next/{id}", Circle.chatType());
        s.on("GET", COMMUNITY + "chats", Circle.chats(false));
        s.on("GET", COMMUNITY + "chats/next/{chatId}", Circle.chats(false));
        s.on("GET", COMMUNITY + "users/{uid}/chats", Circle.userChats());
        s.on("GET", COMMUNITY + "users/{uid}/chats/next/{chatId}", Circle.userChats());
        s.on("POST", COMMUNITY + "topic/chats", Circle.topicChats());
        s.on("POST", COMMUNITY + "topic/chats/next/{chatId}", Circle.topicChats());
        s.on("GET", COMMUNITY + "users/interests/posts", Circle.interestPosts());
        s.on("GET", COMMUNITY + "users/interests/posts/next/{postId}", Circle.interestPosts());
        s.on("GET", COMMUNITY + "users/interests/recommend", Circle.recommend());
        s.on("GET", COMMUNITY + "recommend/sport", Circle.recommend("sport"));
        s.on("GET", COMMUNITY + "recommend/digit", Circle.recommend("digit"));
        s.on("GET", COMMUNITY + "solutions/sport", Circle.plans("sport"));
        s.on("GET", COMMUNITY + "solutions/digit", Circle.plans("digit"));
        s.on("GET", COMMUNITY + "solutions/sport/next/{planId}", Circle.plans("sport"));
        s.on("GET", COMMUNITY + "solutions/digit/next/{planId}", Circle.plans("digit"));
        s.on("GET", COMMUNITY + "users/{uid}/solutions/sport", Circle.userPlans("sport"));
        s.on("GET", COMMUNITY + "users/{uid}/solutions/digit", Circle.userPlans("digit"));
        s.on("GET", COMMUNITY + "users/{uid}/solutions/sport/next/{lastId}", Circle.userPlans("sport"));
        s.on("GET", COMMUNITY + "users/{uid}/solutions/digit/next/{lastId}", Circle.userPlans("digit"));
        s.on("GET", COMMUNITY + "solutions/list/{lottery}", Circle.collection());
        s.on("GET", COMMUNITY + "solutions/list/{lottery}/next/{id}", Circle.collection());
        s.on("GET", COMMUNITY + "chats/{_id}", Circle.detail());
        s.on("GET", COMMUNITY + "solutions/{_id}", Circle.detail());
        s.on("PUT", COMMUNITY + "posts/{postId}/wonderful", Circle.wonder());
        s.on("GET", COMMUNITY + "comments/{postId}", Circle.comments());
        s.on("GET", COMMUNITY + "comments/{postId}/next/{commentId}", Circle.comments());
        s.on("POST", COMMUNITY + "comments/{postId}", Circle.postComment());
        s.on("POST", COMMUNITY + "solutions", Circle.send());
        s.on("PUT", COMMUNITY + "chats/{_id}/delete", Circle.delete());
        s.on("PUT", COMMUNITY + "solutions/{_id}/delete", Circle.delete());
        s.on("PUT", COMMUNITY + "users/interests/{uid}", Circle.follow(false));
        s.on("PUT", COMMUNITY + "users/interests/{uid}/cancel", Circle.follow(true));
        s.on("GET", COMMUNITY + "users/{uid}/info", Circle.userInfo());
        s.on("GET", COMMUNITY + "users/{uid}/{type}", Circle.focusFans());
        s.on("GET", COMMUNITY + "users/{uid}/{type}/next/{lastId}", Circle.focusFans());
        s.on("GET", COMMUNITY + "topic/{type}", Circle.topics());
        s.on("GET", COMMUNITY + "betinfos/jczq/{date}", wrap("list", list("betInfos")));

        // messages and subscriptions: the message center's replies and comments, subscribed articles
        s.on("POST", COMMENT + "notice/reply/first", Messages.notices("replyNotices"));
        s.on("POST", COMMENT + "notice/reply/next/{lastCommentId}", Messages.notices("replyNotices"));
        s.on("POST", COMMENT + "notice/comments/first", Messages.notices("commentNotices"));
        s.on("POST", COMMENT + "notice/comments/next/{lastCommentId}", Messages.notices("commentNotices"));
        s.on("GET", DC + "user_subscriptions/article/first", Messages.articles());
        s.on("GET", DC + "user_subscriptions/article/next/{articleId}", Messages.articles());
        s.on("POST", DC + "user_subscriptions/subscriptions", Messages.subscribe());

        // sports database: leagues, stat types, player rankings and details, team rank and
        // statistics, a basketball league's day and month calendar, a football league's rounds
        s.on("GET", SPORT + "matches/center", Database.leagues());
        s.on("GET", SPORT + "basketball/players/tech/type", Database.statTypes("basketball"));
        s.on("GET", SPORT + "football/players/tech/type", Database.statTypes("football"));
        s.on("GET", SPORT + "basketball/leagues/{leagueId}/players/tech/{type}", Database.playersTech());
        s.on("GET", SPORT + "football/leagues/{leagueId}/players/tech/{type}", Database.playersTech());
        s.on("GET", SPORT + "basketball/players/{playerId}", Database.player());
        s.on("GET", SPORT + "basketball/leagues/{leagueId}/rank", Database.teamRank());
        s.on("GET", SPORT + "basketball/leagues/{leagueId}/team_tech", Database.teamStats("normal"));
        s.on("GET", SPORT + "basketball/leagues/{leagueId}/let_goal", Database.teamStats("letGoal"));
        s.on("GET", SPORT + "basketball/leagues/{leagueId}/big_small", Database.teamStats("bigSmall"));
        s.on("GET", SPORT + "matches/basketball/leagues/{leagueId}/schedule/{date}", Database.schedule());
        s.on("GET", SPORT + "matches/basketball/leagues/{leagueId}/match_count/{date}/{position}", Database.matchCount());
        s.on("GET", SPORT + "matches/football/leagues/{leagueId}/fixture", Database.fixture());

        // web pages
        s.on("GET", WEB + "i/article/{_id}", Home.articlePage());
    }
}
