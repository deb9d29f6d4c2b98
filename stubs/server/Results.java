package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The draw results. The draws are those of the trend charts ("draws": name, issue,
 * code "a,b|c", date, sCode, luckyBlue) and of the games they lack ("resultDraws", same fields),
 * named here by the codes of the result pages (GAMES); a draw's sale,
 * pool, prize rows and pool matches, when known, are in "drawPrizes" (name, issue, sale, pool,
 * luckyBlue, details, matches). Sporttery results ("matchResults": type jczq/jclq/dc, date, issue,
 * match, league, teams, concede, full and half scores, sp; a day given as "daysAgo" counts back
 * from today) and 胜负过关 ("dcsfgg": issue, date, no, events, teams, concede, score, sp) are kept
 * as the app reads them.
 */
final class Results {

    /** draws name, game code of the result pages, name shown, draw days, hall group. */
    static final String[][] GAMES = {
            {"ssq", "ssq", "双色球", "每周二、四、日开奖", "digit"},
            {"ChaoJiDaLeTou", "dlt", "大乐透", "每周一、三、六开奖", "digit"},
            {"3d", "fc3d", "福彩3D", "每日开奖", "digit"},
            {"PaiLieSan", "pl3", "排列三", "每日开奖", "digit"},
            {"PaiLieWu", "pl5", "排列五", "每日开奖", "digit"},
            {"qxc", "qxc", "七星彩", "每周二、五、日开奖", "digit"},
            {"qlc", "qlc", "七乐彩", "每周一、三、五开奖", "digit"},
            {"15x5", "15x5", "华东15选5", "每日开奖", "digit"},
            {"df61", "df61", "东方6+1", "每周一、三、六开奖", "digit"},
            {"nyfc36x7", "nyfc36x7", "南粤风采36选7", "每日开奖", "digit"},
            {"jstc7ws", "jstc7ws", "江苏七位数", "每周二、五、日开奖", "digit"},
            {"hn4j1", "hn4j1", "海南4+1", "每日开奖", "digit"},
            {"szfc", "szfc", "深圳风采", "每周二、五、日开奖", "digit"},
            {"shttcx4", "shttcx4", "上海天天彩选4", "每日开奖", "digit"},
            {"gdhcy", "gdhcy", "广东好彩1", "每日开奖", "digit"},
            {"nyfc26x5", "nyfc26x5", "南粤风采26选5", "每日开奖", "digit"},
            {"sfc", "sfc", "胜负彩", "每周开奖", "sporttery"},
            {"scjqc", "scjqc", "四场进球", "每周开奖", "sporttery"},
            {"lcbqc", "lcbqc", "六场半全场", "每周开奖", "sporttery"},
            {"bozhong31", "bozhong31", "山东11选5", "每10分钟开奖", "11x5"},
            {"106", "106", "广东11选5", "每10分钟开奖", "11x5"},
            {"sh115", "sh115", "上海11选5", "每10分钟开奖", "11x5"},
            {"xj115", "xj115", "新疆11选5", "每10分钟开奖", "11x5"},
            {"k3", "k3", "江苏快3", "每10分钟开奖", "k3"},
            {"jxk3", "jxk3", "江西快3", "每10分钟开奖", "k3"},
            {"gxk3", "gxk3", "广西快3", "每10分钟开奖", "k3"},
            {"018", "018", "重庆时时彩", "每10分钟开奖", "ssc"},
            {"klsf", "klsf", "广东快乐十分", "每10分钟开奖", "klsf"},
            {"cqklsf", "cqklsf", "重庆快乐十分", "每10分钟开奖", "klsf"},
    };

    /** The sporttery games of the hall: their name and the collection their matches are in. */
    static final String[][] SPORTTERY = {
            {"jczq", "竞彩足球"}, {"jclq", "竞彩篮球"}, {"dc", "北京单场"}, {"dcsfgg", "胜负过关"},
    };

    static String[] game(String code) {
        for (String[] g : GAMES) {
            if (g[1].equals(code) || g[0].equals(code)) {
                return g;
            }
        }
        return null;
    }

    /** The draws of a game of the result pages, newest first. */
    static List<JsonObject> draws(StandInServer server, String code) {
        String[] game = game(code);
        List<JsonObject> found = new ArrayList<>();
        for (String collection : new String[]{"draws", "resultDraws"}) {
            for (JsonObject d : server.records(collection)) {
                if (game != null && game[0].equals(d.get("name").getAsString())) {
                    found.add(d);
                }
            }
        }
        found.sort((a, b) -> b.get("issue").getAsString().compareTo(a.get("issue").getAsString()));
        return found;
    }

    /** A match's day: its date, or today less its daysAgo. */
    static String date(JsonObject match) {
        if (match.has("date")) {
            return match.get("date").getAsString();
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -match.get("daysAgo").getAsInt());
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** A match's time given by daysAgo and hour: that day, at that hour. */
    static String time(JsonObject match) {
        return date(match) + " " + match.get("hour").getAsString();
    }

    static JsonArray split(String text) {
        JsonArray array = new JsonArray();
        for (String n : text.split("[,|+]")) {
            array.add(n);
        }
        return array;
    }

    /** A draw as the lists show it (ListItem / Kuai3Result). */
    private static JsonObject item(JsonObject draw) {
        String[] game = game(draw.get("name").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("_id", game[1] + draw.get("issue").getAsString());
        item.addProperty("game", game[1]);
        item.addProperty("name", game[2]);
        item.addProperty("cycle", game[3]);
        item.addProperty("issue", draw.get("issue").getAsString());
        item.add("numbers", split(draw.get("code").getAsString()));
        item.addProperty("time", draw.get("date").getAsString());
        if (draw.has("sCode")) {
            item.add("sjh", split(draw.get("sCode").getAsString()));
        }
        if (draw.has("luckyBlue")) {
            item.add("luckyBlue", draw.get("luckyBlue"));
        }
        return item;
    }

    private static JsonObject prizes(StandInServer server, JsonObject draw) {
        for (JsonObject p : server.records("drawPrizes")) {
            if (p.get("name").getAsString().equals(draw.get("name").getAsString())
                    && p.get("issue").getAsString().equals(draw.get("issue").getAsString())) {
                return p;
            }
        }
        return null;
    }

    /** {residue: the older draws left, list: one page} of the draws after index "from". */
    private static JsonObject page(List<JsonObject> draws, int from) {
        JsonArray list = new JsonArray();
        int to = Math.min(from + StandInServer.PAGE_SIZE, draws.size());
        for (int i = from; i < to; i++) {
            list.add(item(draws.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("residue", draws.size() - to);
        page.add("list", list);
        return page;
    }

    /** lottery/{game}/first: the latest page of a game's draws. */
    static StandInServer.Handler first() {
        return r -> page(draws(r.server, r.path.get("game")), 0);
    }

    /** lottery/{game}/next/{issue}: the page of draws older than the issue. */
    static StandInServer.Handler next() {
        return r -> {
            List<JsonObject> draws = draws(r.server, r.path.get("game"));
            int from = 0;
            while (from < draws.size() && draws.get(from).get("issue").getAsString().compareTo(r.path.get("issue")) >= 0) {
                from++;
            }
            return page(draws, from);
        };
    }

    /** v2/lottery/{game}/date/{date}: all draws of a game on one day. */
    static StandInServer.Handler byDate() {
        return r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : draws(r.server, r.path.get("game"))) {
                if (d.get("date").getAsString().startsWith(r.path.get("date"))) {
                    list.add(item(d));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("residue", 0);
            answer.add("list", list);
            return answer;
        };
    }

    /** lottery/{game}/issue/{issue}: one draw with its sale, pool, prize rows and matches. */
    static StandInServer.Handler detail() {
        return r -> {
            for (JsonObject d : draws(r.server, r.path.get("game"))) {
                if (d.get("issue").getAsString().equals(r.path.get("issue"))) {
                    JsonObject detail = item(d);
                    JsonObject prizes = prizes(r.server, d);
                    for (String k : new String[]{"sale", "pool", "luckyBlue", "details", "matches"}) {
                        if (prizes != null && prizes.has(k)) {
                            detail.add(k, prizes.get(k));
                        }
                    }
                    return detail;
                }
            }
            return null;
        };
    }

    /** lottery/{type}/date/{date}: the sporttery matches of a day. */
    static StandInServer.Handler matches() {
        return r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : r.server.records("matchResults")) {
                if (m.get("type").getAsString().equals(r.path.get("type")) && date(m).equals(r.path.get("date"))) {
                    list.add(m);
                }
            }
            return list;
        };
    }

    /** lottery/dcsfgg/date/{issue}: the issues there are and the matches of the one asked for. */
    static StandInServer.Handler dcsfgg() {
        return r -> {
            TreeSet<String> issues = new TreeSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject m : r.server.records("dcsfgg")) {
                issues.add(m.get("issue").getAsString());
                if (m.get("issue").getAsString().equals(r.path.get("issue"))) {
                    list.add(m);
                }
            }
            JsonArray issueList = new JsonArray();
            for (String issue : issues.descendingSet()) {
                issueList.add(issue);
            }
            JsonObject answer = new JsonObject();
            answer.add("issues", issueList);
            answer.add("list", list);
            return answer;
        };
    }

    /**
     * lottery/hall4: the latest draw of every game, the digit and pool games keyed by game under
     * "digit" and "sporttery" (with the sporttery games' latest day or issue, their match count
     * and finished count), the high-frequency ones in arrays "11x5", "k3", "ssc", "klsf".
     */
    static StandInServer.Handler hall() {
        return r -> {
            JsonObject hall = new JsonObject();
            hall.add("digit", new JsonObject());
            hall.add("sporttery", new JsonObject());
            for (String group : new String[]{"11x5", "k3", "ssc", "klsf"}) {
                hall.add(group, new JsonArray());
            }
            for (String[] g : GAMES) {
                List<JsonObject> draws = draws(r.server, g[1]);
                if (draws.isEmpty()) {
                    continue;
                }
                JsonElement group = hall.get(g[4]);
                if (group.isJsonArray()) {
                    group.getAsJsonArray().add(item(draws.get(0)));
                } else {
                    group.getAsJsonObject().add(g[1], item(draws.get(0)));
                }
            }
            for (String[] s : SPORTTERY) {
                List<JsonObject> matches = new ArrayList<>();
                for (JsonObject m : r.server.records(s[0].equals("dcsfgg") ? "dcsfgg" : "matchResults")) {
                    if (s[0].equals("dcsfgg") || s[0].equals(m.get("type").getAsString())) {
                        matches.add(m);
                    }
                }
                if (matches.isEmpty()) {
                    continue;
                }
                boolean byDay = s[0].startsWith("jc");
                String latest = "";
                for (JsonObject m : matches) {
                    String key = byDay ? date(m) : m.get("issue").getAsString();
                    latest = key.compareTo(latest) > 0 ? key : latest;
                }
                int total = 0;
                int finished = 0;
                for (JsonObject m : matches) {
                    if ((byDay ? date(m) : m.get("issue").getAsString()).equals(latest)) {
                        total++;
                        finished += m.has("full") || m.has("score") ? 1 : 0;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("game", s[0]);
                item.addProperty("name", s[1]);
                item.addProperty(byDay ? "time" : "issue", latest);
                item.addProperty("total", total);
                item.addProperty("finished", finished);
                hall.getAsJsonObject("sporttery").add(s[0], item);
            }
            return hall;
        };
    }
}
