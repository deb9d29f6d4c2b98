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

        // web pages
        s.on("GET", WEB + "i/article/{_id}", page("articles"));
    }
}
