package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The live lobby and match rooms. Matches ("liveMatches") are LiveMatchInfo records:
 * type, model (matchId, matchTime "yyyy-MM-dd HH:mm" or daysAgo and hour, matchState, scores, hot ...), room, signals.
 * The lobby pages them by day (PAGE_DAYS days that have matches); bookings ("bookmarks") are kept
 * by type, key and imei. A room ("rooms": id, chatCount, vote {h, g}, switches) has its chat
 * ("liveChats") and live commentary ("liveCommentary"), records of rid, i (id, newest the
 * highest), n, vid, f (host), selected, t, c {m}, d.
 */
final class Live {

    static final int PAGE_DAYS = 3;

    /** A match's day; a model with daysAgo and hour gets its matchTime counted back from today. */
    private static String day(JsonObject match) {
        JsonObject model = match.getAsJsonObject("model");
        if (model.has("daysAgo")) {
            model.addProperty("matchTime", Results.time(model));
            model.addProperty("displayMatchTime", model.get("matchTime").getAsString().substring(5));
        }
        return model.get("matchTime").getAsString().substring(0, 10);
    }

    private static boolean onTab(JsonObject match, String tag) {
        if ("hot".equals(tag)) {
            JsonObject model = match.getAsJsonObject("model");
            return model.has("hot") && model.get("hot").getAsBoolean();
        }
        if ("lottery".equals(tag)) {
            return "ticai".equals(match.get("type").getAsString()) || "fucai".equals(match.get("type").getAsString());
        }
        return tag.equals(match.get("type").getAsString());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** 今天 / 明天 / 昨天, else the weekday. */
    static String dateDesc(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long diff = (f.parse(day).getTime() - f.parse(today()).getTime()) / 86400000L;
            if (diff == 0) {
                return "今天";
            } else if (diff == 1) {
                return "明天";
            } else if (diff == -1) {
                return "昨天";
            }
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (Exception e) {
            return "";
        }
    }

    /** The tab's matches by day, days in order, matches by time. */
    private static TreeMap<String, List<JsonObject>> days(StandInServer.Request r, String tag) {
        TreeMap<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject m : r.server.records("liveMatches")) {
            if (onTab(m, tag)) {
                days.computeIfAbsent(day(m), k -> new ArrayList<>()).add(m);
            }
        }
        for (List<JsonObject> l : days.values()) {
            l.sort((a, b) -> a.getAsJsonObject("model").get("matchTime").getAsString()
                    .compareTo(b.getAsJsonObject("model").get("matchTime").getAsString()));
        }
        return days;
    }

    private static JsonObject dayItem(String day, List<JsonObject> matches) {
        JsonObject item = new JsonObject();
        item.addProperty("date", day);
        item.addProperty("dateDesc", dateDesc(day));
        JsonArray list = new JsonArray();
        matches.forEach(list::add);
        item.add("matches", list);
        return item;
    }

    /**
     * PagedMatchList of home/v2/{tag}/date/{date}/{prevNext}: "next" gives PAGE_DAYS days from the
     * cursor on ("today" is today), with next the first day left and prev the first day given (when
     * earlier days exist); "prev" gives the PAGE_DAYS days before the cursor, nearest first, prev
     * the earliest given (when earlier days exist).
     */
    static StandInServer.Handler page() {
        return r -> {
            TreeMap<String, List<JsonObject>> days = days(r, r.path.get("tag"));
            String cursor = "today".equals(r.path.get("date")) ? today() : r.path.get("date");
            boolean next = "next".equals(r.path.get("prevNext"));
            List<String> keys = new ArrayList<>(next ? days.tailMap(cursor, true).keySet() : days.headMap(cursor, false).descendingKeySet());
            List<String> page = keys.subList(0, Math.min(PAGE_DAYS, keys.size()));
            JsonObject answer = new JsonObject();
            JsonArray items = new JsonArray();
            for (String d : page) {
                items.add(dayItem(d, days.get(d)));
            }
            answer.add("items", items);
            if (next && keys.size() > page.size()) {
                answer.addProperty("next", keys.get(page.size()));
            }
            String first = next ? (page.isEmpty() ? cursor : page.get(0)) : (page.isEmpty() ? cursor : page.get(page.size() - 1));
            if (days.lowerKey(first) != null) {
                answer.addProperty("prev", first);
            }
            return answer;
        };
    }

    /** PagedMatchList of home/v2/{tag}/status: today's matches and every match in play, by day. */
    static StandInServer.Handler status() {
        return r -> {
            JsonArray items = new JsonArray();
            days(r, r.path.get("tag")).forEach((d, matches) -> {
                List<JsonObject> live = new ArrayList<>();
                for (JsonObject m : matches) {
                    if (d.equals(today()) || m.getAsJsonObject("model").get("matchState").getAsInt() > 0) {
                        live.add(m);
                    }
                }
                if (!live.isEmpty()) {
                    items.add(dayItem(d, live));
                }
            });
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        };
    }

    static JsonObject match(StandInServer.Request r, String type, String matchId) {
        for (JsonObject m : r.server.records("liveMatches")) {
            if (type.equals(m.get("type").getAsString())
                    && matchId.equals(m.getAsJsonObject("model").get("matchId").getAsString())) {
                day(m);
                return m;
            }
        }
        return null;
    }

    /** The LiveMatchInfo of a match of the type (null type: the {type} path parameter). */
    static StandInServer.Handler match(String type) {
        return r -> match(r, type != null ? type : r.path.get("type"), r.path.getOrDefault("matchId", r.path.get("id")));
    }

    /** The model (BaseMatchInfo) of a match: its score and state. */
    static StandInServer.Handler score(String type) {
        return r -> {
            JsonObject m = (JsonObject) match(type).answer(r);
            return m == null ? null : m.get("model");
        };
    }

    /** The signals of a match (an empty list when it has none). */
    static StandInServer.Handler signals(String type) {
        return r -> {
            JsonObject m = (JsonObject) match(type).answer(r);
            return m == null ? null : m.has("signals") ? m.get("signals") : new JsonArray();
        };
    }

    /** bookmark/{type}/{key}: books (remove "false") or unbooks the match for the imei; ok 0 when there is no such match. */
    static StandInServer.Handler bookmark() {
        return r -> {
            JsonObject answer = new JsonObject();
            if (match(r, r.path.get("type"), r.path.get("key")) == null) {
                answer.addProperty("ok", 0);
                return answer;
            }
            String imei = r.body.has("imei") ? r.body.get("imei").getAsString() : "";
            List<JsonObject> bookmarks = r.server.records("bookmarks");
            bookmarks.removeIf(b -> b.get("type").getAsString().equals(r.path.get("type"))
                    && b.get("key").getAsString().equals(r.path.get("key")) && b.get("imei").getAsString().equals(imei));
            if (!"true".equals(r.body.has("remove") ? r.body.get("remove").getAsString() : "")) {
                JsonObject b = new JsonObject();
                b.addProperty("type", r.path.get("type"));
                b.addProperty("key", r.path.get("key"));
                b.addProperty("imei", imei);
                bookmarks.add(0, b);
            }
            answer.addProperty("ok", 1);
            return answer;
        };
    }

    // ---- rooms ----

    private static JsonObject room(StandInServer.Request r) {
        for (JsonObject room : r.server.records("rooms")) {
            if (room.get("id").getAsString().equals(r.path.get("rid"))) {
                return room;
            }
        }
        return null;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    /** A room's messages, newest first, those the filter keeps (2 selected, 3 host) with an id in (after, before). */
    private static JsonArray messages(StandInServer.Request r, String collection, int after, int before, int filter, int max) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : r.server.records(collection)) {
            int i = m.get("i").getAsInt();
            if (m.get("rid").getAsString().equals(r.path.get("rid")) && i > after && i < before
                    && (filter != 2 || flag(m, "selected")) && (filter != 3 || flag(m, "f"))) {
                found.add(m);
            }
        }
        found.sort((a, b) -> b.get("i").getAsInt() - a.get("i").getAsInt());
        JsonArray list = new JsonArray();
        found.stream().limit(max).forEach(list::add);
        return list;
    }

    private static int param(StandInServer.Request r, String name, int none) {
        return r.params.containsKey(name) ? Integer.parseInt(r.params.get(name)) : none;
    }

    /**
     * room/{rid}/messages?filter&after&afterLive: the room, and the chat and commentary after the
     * ids the app has (-1: the latest page).
     */
    static StandInServer.Handler poll() {
        return r -> {
            JsonObject answer = new JsonObject();
            int after = param(r, "after", -1);
            int afterLive = param(r, "afterLive", -1);
            int filter = param(r, "filter", 1);
            answer.add("chat", messages(r, "liveChats", after, Integer.MAX_VALUE, filter, after < 0 ? StandInServer.PAGE_SIZE : Integer.MAX_VALUE));
            answer.add("live", messages(r, "liveCommentary", afterLive, Integer.MAX_VALUE, 1, afterLive < 0 ? StandInServer.PAGE_SIZE : Integer.MAX_VALUE));
            answer.add("room", room(r));
            return answer;
        };
    }

    /** room/{rid}/{chat|live}/before/{id}: the page older than a message, {list}. */
    static StandInServer.Handler before(String collection) {
        return r -> {
            JsonObject answer = new JsonObject();
            answer.add("list", messages(r, collection, -1, Integer.parseInt(r.path.get("id")), param(r, "filter", 1), StandInServer.PAGE_SIZE));
            return answer;
        };
    }

    /** room/{rid}/{chat|live}/page/{page}: a history page, newest first, {items}. */
    static StandInServer.Handler history(String collection) {
        return r -> {
            JsonArray all = messages(r, collection, -1, Integer.MAX_VALUE, 1, Integer.MAX_VALUE);
            JsonArray items = new JsonArray();
            int from = (Integer.parseInt(r.path.get("page")) - 1) * StandInServer.PAGE_SIZE;
            for (int i = Math.max(from, 0); i < Math.min(from + StandInServer.PAGE_SIZE, all.size()); i++) {
                items.add(all.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        };
    }

    private static JsonObject ok(int ok, String m) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", ok);
        if (m != null) {
            answer.addProperty("m", m);
        }
        return answer;
    }

    /**
     * A chat message posted to room/{rid}/messages ({uid?, utk?, vid, rid, t, c:{m}, reply?}); the
     * room must have its chat open, and a signed-in user when its login switch is on.
     */
    static StandInServer.Handler post() {
        return r -> {
            JsonObject room = room(r);
            if (room == null) {
                return null;
            }
            JsonObject switches = room.has("switches") ? room.getAsJsonObject("switches") : new JsonObject();
            JsonObject user = r.user();
            if (switches.has("chatSwitch") && !flag(switches, "chatSwitch")) {
                return ok(0, "聊天室已关闭");
            }
            if (flag(switches, "loginSwitch") && user == null) {
                return ok(0, "请先登录");
            }
            int last = 0;
            for (JsonObject m : r.server.records("liveChats")) {
                if (m.get("rid").getAsString().equals(r.path.get("rid"))) {
                    last = Math.max(last, m.get("i").getAsInt());
                }
            }
            JsonObject message = new JsonObject();
            for (String k : new String[]{"vid", "t", "c"}) {
                if (r.body.has(k)) {
                    message.add(k, r.body.get(k));
                }
            }
            message.addProperty("rid", r.path.get("rid"));
            message.addProperty("i", last + 1);
            message.addProperty("n", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "游客");
            message.addProperty("d", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
            if (r.body.has("reply")) {
                message.add("un", r.body.getAsJsonObject("reply").get("n"));
            }
            r.server.records("liveChats").add(0, message);
            room.addProperty("chatCount", (room.has("chatCount") ? room.get("chatCount").getAsInt() : 0) + 1);
            return ok(1, null);
        };
    }

    /** A vote for a side posted to room/{rid}/vote ({rid, h:"1"} or {rid, g:"1"}). */
    static StandInServer.Handler vote() {
        return r -> {
            JsonObject room = room(r);
            if (room == null) {
                return null;
            }
            JsonObject vote = room.has("vote") ? room.getAsJsonObject("vote") : new JsonObject();
            for (String side : new String[]{"h", "g"}) {
                if (r.body.has(side)) {
                    vote.addProperty(side, (vote.has(side) ? vote.get(side).getAsInt() : 0) + 1);
                }
            }
            room.add("vote", vote);
            return ok(1, null);
        };
    }

    // ---- bets ----

    /** The signed-in user's record (cookies uid, utk) without its password; 401 without one. */
    static StandInServer.Handler user() {
        return r -> {
            JsonObject info = StandInServer.copy(signedIn(r));
            info.remove("password");
            return info;
        };
    }

    /** The signed-in user's record, or 401. */
    private static JsonObject signedIn(StandInServer.Request r) {
        JsonObject user = r.user();
        if (user == null) {
            throw new StandInServer.Status(401, "not signed in");
        }
        return user;
    }

    /**
     * users/sign: the day's sign-in of the signed-in user, once a day: the prize of the day of the
     * streak ("signPrizes" prizes[signCombo % 7].base) goes to the user's caidou.
     */
    static StandInServer.Handler sign() {
        return r -> {
            JsonObject user = signedIn(r);
            JsonObject answer = new JsonObject();
            if (today().equals(user.has("signDate") ? user.get("signDate").getAsString() : "")) {
                answer.addProperty("status", "fail");
                return answer;
            }
            int combo = user.has("signCombo") ? user.get("signCombo").getAsInt() : 0;
            int prize = 0;
            for (JsonObject p : r.server.records("signPrizes")) {
                JsonArray prizes = p.getAsJsonArray("prizes");
                prize = prizes.size() == 0 ? 0 : prizes.get(combo % prizes.size()).getAsJsonObject().get("base").getAsInt();
            }
            user.addProperty("caidou", (user.has("caidou") ? user.get("caidou").getAsLong() : 0) + prize);
            user.addProperty("signCombo", combo + 1);
            user.addProperty("alreadySign", true);
            user.addProperty("signDate", today());
            answer.addProperty("status", "ok");
            return answer;
        };
    }

    /**
     * A bet posted to bets/{betType} ({_id, selection {desc, caidou, id}}): taken while the bet is
     * open (state 0), for at least 100 彩豆 that the user has; the stake leaves the user's caidou and
     * the bet counts one more ("betRecords" keeps it).
     */
    static StandInServer.Handler bet() {
        return r -> {
            JsonObject user = signedIn(r);
            JsonObject answer = new JsonObject();
            JsonObject bet = null;
            for (JsonObject b : r.server.records("bets")) {
                if (b.get("_id").getAsString().equals(r.body.get("_id").getAsString())) {
                    bet = b;
                }
            }
            JsonObject selection = r.body.getAsJsonObject("selection");
            long stake = selection.get("caidou").getAsLong();
            long caidou = user.has("caidou") ? user.get("caidou").getAsLong() : 0;
            if (bet == null || bet.get("state").getAsInt() != 0 || stake < 100 || stake > caidou) {
                answer.addProperty("status", "fail");
                return answer;
            }
            user.addProperty("caidou", caidou - stake);
            bet.addProperty("count", (bet.has("count") ? bet.get("count").getAsInt() : 0) + 1);
            JsonObject record = new JsonObject();
            record.addProperty("uid", user.get("_id").getAsString());
            record.addProperty("betType", r.path.get("betType"));
            record.add("_id", bet.get("_id"));
            record.add("selection", selection);
            r.server.records("betRecords").add(0, record);
            answer.addProperty("status", "ok");
            return answer;
        };
    }
}
