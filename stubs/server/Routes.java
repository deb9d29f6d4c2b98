package server;

import static server.StandInServer.create;
import static server.StandInServer.list;
import static server.StandInServer.one;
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

    static void addTo(StandInServer s) {
        // start-up: splash, check info and update, visitor id, statistics, push, adverts, user counts
        s.on("GET", SETTING + "startup/application/{app}", one("startups"));
        s.on("GET", SETTING + "app/{appName}/settings/android/{channelId}", one("settings"));
        s.on("GET", SETTING + "advert/{appName}/{channel}/{space}", wrap("content", one("adverts")));
        s.on("POST", SETTING + "advert/space/{space}", wrap("content", one("adverts")));
        s.on("POST", SETTING + "advert/space/{space}/list", wrap("list", list("adverts")));
        s.on("POST", DC + "visitor", create("visitors", "vid"));
        s.on("PUT", DC + "statistics/android", save("statistics", "imei"));
        s.on("GET", DC + "users/detail", own(one("userDetails")));
        s.on("GET", PUSH + "pushConfig/imei/{imei}", one("pushConfigs"));
        s.on("POST", PUSH + "pushConfig/imei/{imei}", save("pushConfigs", "imei"));
        s.on("POST", PUSH + "pushBind/imei/{imei}", save("pushBinds", "imei"));
        s.on("POST", PUSH + "pushRelation/imei/{imei}", save("pushRelations", "imei"));
        // settings' app recommendation wall, the feedback form
        s.on("GET", DC + "settings/apps", list("apps"));
        s.on("POST", DC + "suggests", create("suggests", "_id"));


        // trend charts: the issue on sale, the omission of the last issues; the directory's ad type
        s.on("POST", BETAPI + "getgame.action", Trends.form(wrap("model", wrap("entity", one("games")))));
        s.on("POST", BETAPI + "proxy.action", Trends.form(Trends.proxy()));
        s.on("GET", SETTING + "sdk/space/{space}/application/{application}", one("sdkSpaces"));

        // live quiz (the socket side: QuizServer)
        s.on("GET", LIVE + "qa/home", one("qaRooms"));
        s.on("GET", LIVE + "qa/room/{_id}/base", one("qaRooms"));
        s.on("POST", LIVE + "bookmark/qa/{qaId}", QuizServer.ok(save("qaBookmarks", "qaId", "imei")));
        s.on("POST", LIVE + "qa/mine", QuizServer.mine());
        s.on("POST", LIVE + "qa/revived", QuizServer.revived());
        s.on("GET", LIVE + "qa/rank", one("qaRanks"));

        // web pages
        s.on("GET", WEB + "i/article/{_id}", page("articles"));
    }
}
