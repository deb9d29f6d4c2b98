package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The lottery tab's match recommendations. A sport's page ("lotteryHomes", one a sport:
 * sport, topic, parts, advert, dr) heads its matches ("footballMatches", "basketballMatches":
 * SoccerRecommendInfo / BasketballRecommendInfo fields plus date "yyyy-MM-dd", or daysAgo and hour
 * counted from today), grouped by day.
 * The older match lists read the same matches: those of a day, those of today.
 */
final class Lottery {

    private static String date(JsonObject match) {
        return match.has("date") || match.has("daysAgo") ? Results.date(match) : "";
    }

    /** The match as the app reads it: one given by daysAgo gets its date and matchTime (that day, its hour). */
    private static JsonObject dated(JsonObject match) {
        if (!match.has("daysAgo")) {
            return match;
        }
        JsonObject m = StandInServer.copy(match);
        m.addProperty("date", date(match));
        m.addProperty("matchTime", Results.time(match));
        return m;
    }

    /** MatchHomeModel of home/lottery/{sport}: the sport's page and its matches by day, days in order. */
    static StandInServer.Handler home() {
        return r -> {
            String sport = r.path.get("sport");
            JsonObject o = new JsonObject();
            for (JsonObject rec : r.server.records("lotteryHomes")) {
                if (StandInServer.same(rec.get("sport"), sport)) {
                    rec.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                }
            }
            TreeMap<String, JsonArray> days = new TreeMap<>();
            for (JsonObject m : r.server.records(sport + "Matches")) {
                days.computeIfAbsent(date(m), k -> new JsonArray()).add(dated(m));
            }
            JsonArray schedule = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("date", day.getKey());
                group.add("list", day.getValue());
                schedule.add(group);
            }
            o.add("schedule", schedule);
            return o;
        };
    }

    /** The matches of the path's date, else of today (the older lists, {sport}/schedule/date/{date}, now/{sport}/). */
    static StandInServer.Handler today(String collection) {
        return r -> {
            String today = r.path.getOrDefault("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            JsonArray list = new JsonArray();
            for (JsonObject m : r.server.records(collection)) {
                if (today.equals(date(m))) {
                    list.add(dated(m));
                }
            }
            return list;
        };
    }
}
