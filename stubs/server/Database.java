package server;

import static server.StandInServer.copy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The sports database. Leagues ("leagues": sport, leagueId, leagueName, season, logo,
 * desc); their matches ("leagueMatches": leagueId, round for football, matchId, matchTime
 * "yyyy-MM-dd HH:mm" or daysAgo and hour, home, guest, scores, matchState ...); basketball teams ("leagueTeams":
 * leagueId, name, conference east/west (else none), win, lose, recent, and the team statistics
 * score, loseScore, rebound, assist, interrupt, blockShot, letGoal {win, gone, lose}, bigSmall
 * {da, gone, xiao}); players ("leaguePlayers": leagueId, playerId, name, team, avatar ... and a
 * field a stat type, e.g. score "27.1", with season and history for the detail page); stat types
 * ("statTypes": sport, value, name). Ranks, percentages and orders are computed here.
 */
final class Database {

    private static String text(JsonObject rec, String field) {
        return rec.has(field) && !rec.get(field).isJsonNull() ? rec.get(field).getAsString() : "";
    }

    private static double number(JsonObject rec, String field) {
        try {
            return Double.parseDouble(text(rec, field).replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> of(StandInServer.Request r, String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : r.server.records(collection)) {
            if (value.equals(text(rec, field))) {
                found.add(rec);
            }
        }
        return found;
    }

    /** A match's time: its matchTime, or the day daysAgo counts back from today and its hour. */
    private static String time(JsonObject match) {
        return match.has("matchTime") ? text(match, "matchTime") : Results.time(match);
    }

    private static JsonObject answer(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        return o;
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0.0%" : String.format(Locale.US, "%.1f%%", part * 100 / whole);
    }

    /** LeagueList of matches/center: the leagues by sport. */
    static StandInServer.Handler leagues() {
        return r -> {
            JsonObject o = new JsonObject();
            for (String sport : new String[]{"football", "basketball"}) {
                JsonArray list = new JsonArray();
                of(r, "leagues", "sport", sport).forEach(list::add);
                o.add(sport, list);
            }
            return o;
        };
    }

    /** StatTypeList of {sport}/players/tech/type. */
    static StandInServer.Handler statTypes(String sport) {
        return r -> {
            JsonArray types = new JsonArray();
            of(r, "statTypes", "sport", sport).forEach(types::add);
            return answer("types", types);
        };
    }

    /** PlayerTechListInfo: the league's players that have the stat, highest first, ranked, value the stat. */
    static StandInServer.Handler playersTech() {
        return r -> {
            String type = r.path.get("type");
            List<JsonObject> players = new ArrayList<>();
            for (JsonObject p : of(r, "leaguePlayers", "leagueId", r.path.get("leagueId"))) {
                if (p.has(type)) {
                    players.add(p);
                }
            }
            players.sort(Comparator.comparingDouble((JsonObject p) -> number(p, type)).reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < players.size(); i++) {
                JsonObject p = copy(players.get(i));
                p.addProperty("rank", String.valueOf(i + 1));
                p.addProperty("value", text(p, type));
                list.add(p);
            }
            return answer("list", list);
        };
    }

    /** MatchDataInfo of basketball/players/{playerId}: the player, his season and history. */
    static StandInServer.Handler player() {
        return r -> {
            List<JsonObject> found = of(r, "leaguePlayers", "playerId", r.path.get("playerId"));
            if (found.isEmpty()) {
                return null;
            }
            JsonObject p = found.get(0);
            JsonObject o = answer("detail", p);
            o.add("season", p.get("season"));
            o.add("history", p.get("history"));
            return o;
        };
    }

    /** LeagueTeamList: each conference by winning rate, with rank, rate and games behind its first. */
    static StandInServer.Handler teamRank() {
        return r -> {
            TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject t : of(r, "leagueTeams", "leagueId", r.path.get("leagueId"))) {
                String group = text(t, "conference");
                groups.computeIfAbsent(group.isEmpty() ? "list" : group, k -> new ArrayList<>()).add(t);
            }
            JsonObject o = new JsonObject();
            groups.forEach((group, teams) -> {
                teams.sort(Comparator.comparingDouble((JsonObject t) -> -number(t, "win") / Math.max(1, number(t, "win") + number(t, "lose"))));
                JsonArray list = new JsonArray();
                for (int i = 0; i < teams.size(); i++) {
                    JsonObject t = teams.get(i);
                    double behind = ((number(teams.get(0), "win") - number(t, "win")) + (number(t, "lose") - number(teams.get(0), "lose"))) / 2;
                    JsonObject row = new JsonObject();
                    row.addProperty("rank", String.valueOf(i + 1));
                    row.addProperty("name", text(t, "name"));
                    row.addProperty("win", (int) number(t, "win"));
                    row.addProperty("lose", (int) number(t, "lose"));
                    row.addProperty("winPercent", percent(number(t, "win"), number(t, "win") + number(t, "lose")));
                    row.addProperty("shengcha", String.valueOf(behind));
                    row.addProperty("recent", text(t, "recent"));
                    list.add(row);
                }
                o.add(group, list);
            });
            return o;
        };
    }

    /**
     * LeagueStatistics of team_tech ("normal": by score), let_goal ("letGoal": win / gone / lose,
     * by winning rate) and big_small ("bigSmall": da / gone / xiao, by 大分 rate): highest first, ranked.
     */
    static StandInServer.Handler teamStats(String kind) {
        return r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : of(r, "leagueTeams", "leagueId", r.path.get("leagueId"))) {
                JsonObject row;
                if ("normal".equals(kind)) {
                    row = copy(t);
                    row.addProperty("order", number(t, "score"));
                } else if (t.has(kind)) {
                    row = copy(t.getAsJsonObject(kind));
                    String first = "letGoal".equals(kind) ? "win" : "da";
                    String last = "letGoal".equals(kind) ? "lose" : "xiao";
                    double count = number(row, first) + number(row, "gone") + number(row, last);
                    row.addProperty("name", text(t, "name"));
                    row.addProperty("matchCount", String.valueOf((int) count));
                    row.addProperty("letGoal".equals(kind) ? "winPercent" : "daPercent", percent(number(row, first), count));
                    row.addProperty("order", count == 0 ? 0 : number(row, first) / count);
                } else {
                    continue;
                }
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble((JsonObject row) -> number(row, "order")).reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).remove("order");
                rows.get(i).addProperty("rank", i + 1);
                list.add(rows.get(i));
            }
            return answer("list", list);
        };
    }

    /** BasketballSchedule of a league's day (yyyy-MM-dd): its matches by time. */
    static StandInServer.Handler schedule() {
        return r -> {
            List<JsonObject> day = new ArrayList<>();
            for (JsonObject m : of(r, "leagueMatches", "leagueId", r.path.get("leagueId"))) {
                if (time(m).startsWith(r.path.get("date"))) {
                    day.add(m);
                }
            }
            day.sort(Comparator.comparing((JsonObject m) -> time(m)));
            JsonArray list = new JsonArray();
            day.forEach(list::add);
            return answer("list", list);
        };
    }

    /**
     * RoundSchedule of a football league's season: the matches of the round asked, or, with none
     * asked, of the current round (the first with a match not over, else the last); rounds is the
     * highest round.
     */
    static StandInServer.Handler fixture() {
        return r -> {
            String season = r.params.getOrDefault("season", "");
            List<JsonObject> matches = new ArrayList<>();
            int rounds = 0;
            int current = Integer.MAX_VALUE;
            for (JsonObject m : of(r, "leagueMatches", "leagueId", r.path.get("leagueId"))) {
                if (season.isEmpty() || !m.has("season") || season.equals(text(m, "season"))) {
                    matches.add(m);
                    rounds = Math.max(rounds, (int) number(m, "round"));
                    if (number(m, "matchState") >= 0) {
                        current = Math.min(current, (int) number(m, "round"));
                    }
                }
            }
            String round = r.params.getOrDefault("round", "");
            if (round.isEmpty()) {
                round = String.valueOf(current == Integer.MAX_VALUE ? rounds : current);
            }
            matches.sort(Comparator.comparing((JsonObject m) -> time(m)));
            JsonArray list = new JsonArray();
            for (JsonObject m : matches) {
                if (round.equals(text(m, "round"))) {
                    JsonObject dated = StandInServer.copy(m);
                    dated.addProperty("matchTime", time(m));
                    list.add(dated);
                }
            }
            JsonObject o = answer("list", list);
            o.addProperty("curRound", round);
            o.addProperty("rounds", String.valueOf(rounds));
            return o;
        };
    }

    /**
     * MatchCountHolder of match_count/{date}/{position}: for the month date (yyyy-MM) and the months
     * before and after it (pre, list, next), each day of the league with matches and their count.
     */
    static StandInServer.Handler matchCount() {
        return r -> {
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
            JsonObject o = new JsonObject();
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(month.parse(r.path.get("date")));
                c.add(Calendar.MONTH, -1);
                for (String group : new String[]{"pre", "list", "next"}) {
                    String key = month.format(c.getTime());
                    TreeMap<String, Integer> days = new TreeMap<>();
                    for (JsonObject m : of(r, "leagueMatches", "leagueId", r.path.get("leagueId"))) {
                        if (time(m).startsWith(key)) {
                            days.merge(time(m).substring(0, 10), 1, Integer::sum);
                        }
                    }
                    JsonArray matches = new JsonArray();
                    days.forEach((day, count) -> {
                        JsonObject d = new JsonObject();
                        d.addProperty("date", day);
                        d.addProperty("count", count);
                        matches.add(d);
                    });
                    JsonObject g = answer("matches", matches);
                    g.addProperty("key", key);
                    o.add(group, g);
                    c.add(Calendar.MONTH, 1);
                }
            } catch (java.text.ParseException e) {
                throw new StandInServer.Status(400, "month yyyy-MM");
            }
            return o;
        };
    }
}
