package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The trend charts' actions (cai88 UrlConfig, form posts): the draws of a game ("draws": name,
 * issue, code, date, sCode) with the omission of every slot of the game's chart layout, computed
 * issue by issue: 0 where the issue drew it, else one more than the issue before.
 */
final class Trends {

    /** The handler with the posted form fields as parameters (filters). */
    static StandInServer.Handler form(StandInServer.Handler handler) {
        return r -> {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                r.params.put(e.getKey(), e.getValue().getAsString());
            }
            return handler.answer(r);
        };
    }

    /** {model: {omissionList: {list}, detailsList: {list}}} of the last "count" draws (all for 0), oldest first. */
    static StandInServer.Handler proxy() {
        return r -> {
            List<JsonObject> draws = new ArrayList<>(r.server.find("draws", r));
            draws.sort((a, b) -> a.get("issue").getAsString().compareTo(b.get("issue").getAsString()));
            int count = Integer.parseInt(r.params.getOrDefault("count", "0"));
            int[] omission = null;
            JsonArray omissions = new JsonArray();
            JsonArray details = new JsonArray();
            for (int i = 0; i < draws.size(); i++) {
                JsonObject draw = draws.get(i);
                String game = draw.get("name").getAsString();
                String code = draw.get("code").getAsString();
                List<Integer> hits = hits(game, code);
                omission = omission == null ? new int[slots(game)] : omission;
                StringBuilder text = new StringBuilder();
                for (int s = 0; s < omission.length; s++) {
                    omission[s] = hits.contains(s) ? 0 : omission[s] + 1;
                    text.append(s == 0 ? "" : ",").append(omission[s]);
                }
                if (count > 0 && i < draws.size() - count) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("issue", draw.get("issue").getAsString());
                row.addProperty("code", code);
                row.addProperty("omission", text.toString());
                omissions.add(row);
                JsonObject detail = new JsonObject();
                detail.addProperty("IssueNumber", draw.get("issue").getAsString());
                detail.addProperty("BaseCode", code.replace(",", ""));
                detail.addProperty("SpecialCode", draw.has("sCode") ? draw.get("sCode").getAsString() : "");
                detail.addProperty("GameName", game);
                details.add(detail);
            }
            JsonObject model = new JsonObject();
            model.add("omissionList", list(omissions));
            model.add("detailsList", list(details));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.add("model", model);
            return answer;
        };
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("list", rows);
        return o;
    }

    /** The number of slots of a game's layout. */
    static int slots(String game) {
        int[] layout = layout(game);
        return layout[0] + layout[1] * layout[2];
    }

    /**
     * {first, positions, numbers a position, lowest number}: ssq and dlt have a front zone of
     * "first" numbers and a back zone; the digit, 11x5 and klsf games one block a position and one
     * for a number drawn at any position; k3 the sums 3-18, then faces, pairs and triples.
     */
    private static int[] layout(String game) {
        switch (game) {
            case "ssq":
                return new int[]{33, 1, 16, 1};
            case "ChaoJiDaLeTou":
                return new int[]{35, 1, 12, 1};
            case "3d":
            case "PaiLieSan":
                return new int[]{0, 4, 10, 0};
            case "PaiLieWu":
            case "018":
            case "006":
                return new int[]{0, 6, 10, 0};
            case "klsf":
            case "cqklsf":
                return new int[]{0, 9, 20, 1};
            case "024":
            case "023":
            case "022":
            case "k3":
            case "jxk3":
            case "gxk3":
                return new int[]{16, 3, 6, 1};
            default: // the 11x5 games
                return new int[]{0, 6, 11, 1};
        }
    }

    /** The slots a draw hits. */
    static List<Integer> hits(String game, String code) {
        int[] layout = layout(game);
        List<Integer> hits = new ArrayList<>();
        String[] zones = code.split("[+|]");
        String[] numbers = zones[0].split(",");
        if (layout[1] == 1) { // two zones
            for (String n : numbers) {
                hits.add(Integer.parseInt(n) - 1);
            }
            for (String n : zones[1].split(",")) {
                hits.add(layout[0] + Integer.parseInt(n) - 1);
            }
        } else if (layout[0] == 16) { // k3
            int sum = 0;
            for (String n : numbers) {
                sum += Integer.parseInt(n);
                hits.add(16 + Integer.parseInt(n) - 1);
            }
            hits.add(sum - 3);
            for (String n : numbers) {
                int same = 0;
                for (String m : numbers) {
                    same += m.equals(n) ? 1 : 0;
                }
                hits.add(same >= 2 ? 22 + Integer.parseInt(n) - 1 : -1);
                hits.add(same == 3 ? 28 + Integer.parseInt(n) - 1 : -1);
            }
        } else { // one block a position, the last for any position
            int any = (layout[1] - 1) * layout[2];
            for (int p = 0; p < numbers.length; p++) {
                int slot = Integer.parseInt(numbers[p]) - layout[3];
                if (p < layout[1] - 1) {
                    hits.add(p * layout[2] + slot);
                }
                hits.add(any + slot);
            }
        }
        return hits;
    }

    /**
     * v2/lottery/{game}/trend/{issue}: the last "issue" draws (a number; any other value, e.g.
     * "year", all of them), newest first, as TrendSsqInfo (zones red and blue; qlc red its seven
     * numbers, blue its special one) or, for qxc, TrendQxcInfo (zones "0"-"6", the digit of each
     * position). Each row: numbers, the omission of every number of each zone after it (0 =
     * drawn), the numbers drawn in the issue before too (comboNumbers), span, zone and parity
     * ratios; summary: per number of the rows hits, current and largest omission, longest run,
     * average omission; all: the same over every draw.
     */
    static StandInServer.Handler trend() {
        return r -> {
            String game = r.path.get("game");
            List<JsonObject> draws = new ArrayList<>(Results.draws(r.server, game));
            java.util.Collections.reverse(draws);
            boolean qxc = "qxc".equals(game);
            String[] zones = qxc ? new String[]{"0", "1", "2", "3", "4", "5", "6"} : new String[]{"red", "blue"};
            int[] sizes = qxc ? new int[]{10, 10, 10, 10, 10, 10, 10}
                    : "dlt".equals(game) ? new int[]{35, 12} : "qlc".equals(game) ? new int[]{30, 30} : new int[]{33, 16};
            int low = qxc ? 0 : 1;
            String issue = r.path.get("issue");
            int from = issue.matches("\\d+") ? Math.max(0, draws.size() - Integer.parseInt(issue)) : 0;
            int[][][] window = new int[zones.length][][];
            int[][][] all = new int[zones.length][][];
            for (int z = 0; z < zones.length; z++) {
                window[z] = new int[sizes[z]][5];
                all[z] = new int[sizes[z]][5];
            }
            List<JsonObject> rows = new ArrayList<>();
            List<List<Integer>> before = null;
            for (int i = 0; i < draws.size(); i++) {
                String code = draws.get(i).get("code").getAsString();
                List<List<Integer>> drawn = zoneNumbers(code, qxc);
                JsonObject row = new JsonObject();
                row.addProperty("_id", game + draws.get(i).get("issue").getAsString());
                row.addProperty("game", game);
                row.addProperty("issue", draws.get(i).get("issue").getAsString());
                row.add("numbers", Results.split(code));
                JsonObject rowMiss = new JsonObject();
                JsonObject combo = new JsonObject();
                for (int z = 0; z < zones.length; z++) {
                    JsonArray m = new JsonArray();
                    JsonArray c = new JsonArray();
                    for (int n = 0; n < sizes[z]; n++) {
                        boolean hit = drawn.get(z).contains(n + low);
                        count(all[z][n], hit);
                        m.add(all[z][n][4]);
                        if (i >= from) {
                            count(window[z][n], hit);
                        }
                    }
                    for (int n : drawn.get(z)) {
                        if (before != null && before.get(z).contains(n)) {
                            c.add(n);
                        }
                    }
                    rowMiss.add(zones[z], m);
                    combo.add(zones[z], c);
                }
                before = drawn;
                if (i < from) {
                    continue;
                }
                row.add("miss", rowMiss);
                row.add("comboNumbers", combo);
                List<Integer> front = qxc ? new ArrayList<>() : drawn.get(0);
                if (qxc) {
                    for (List<Integer> d : drawn) {
                        front.addAll(d);
                    }
                }
                int odd = 0, big = 0, max = 0, min = Integer.MAX_VALUE;
                int[] area = new int[3];
                for (int n : front) {
                    odd += n % 2;
                    big += n >= 5 ? 1 : 0;
                    max = Math.max(max, n);
                    min = Math.min(min, n);
                    area[Math.min(2, (n - 1) * 3 / Math.max(sizes[0], 1))]++;
                }
                row.addProperty("distance", max - min);
                row.addProperty("areaRatio", area[0] + ":" + area[1] + ":" + area[2]);
                row.addProperty("parityRatio", odd + ":" + (front.size() - odd));
                row.addProperty("dxRatio", big + ":" + (front.size() - big));
                rows.add(0, row);
            }
            JsonObject answer = new JsonObject();
            answer.add("trend", new com.google.gson.Gson().toJsonTree(rows));
            answer.add("summary", summary(game, draws, zones, window, all, draws.size() - from, low, qxc));
            answer.add("all", summary(game, draws, zones, all, all, draws.size(), low, qxc));
            return answer;
        };
    }

    /** The numbers of each zone of a draw ("a,b|c"); qxc: each position its own zone. */
    private static List<List<Integer>> zoneNumbers(String code, boolean qxc) {
        List<List<Integer>> zones = new ArrayList<>();
        String[] parts = qxc ? code.split(",") : code.split("[|+]");
        for (String part : parts) {
            List<Integer> numbers = new ArrayList<>();
            for (String n : part.split(",")) {
                numbers.add(Integer.parseInt(n.trim()));
            }
            zones.add(numbers);
        }
        return zones;
    }

    /** Counts one issue into a number's figures {hits, largest omission, current run of hits, longest run, current omission}. */
    private static void count(int[] f, boolean hit) {
        f[0] += hit ? 1 : 0;
        f[4] = hit ? 0 : f[4] + 1;
        f[1] = Math.max(f[1], f[4]);
        f[2] = hit ? f[2] + 1 : 0;
        f[3] = Math.max(f[3], f[2]);
    }

    private static JsonObject summary(String game, List<JsonObject> draws, String[] zones, int[][][] figures,
                                      int[][][] all, int issues, int low, boolean qxc) {
        JsonObject summary = new JsonObject();
        summary.addProperty("game", game);
        summary.addProperty("issueCount", String.valueOf(issues));
        summary.addProperty("lastIssue", draws.isEmpty() ? "" : draws.get(draws.size() - 1).get("issue").getAsString());
        for (int z = 0; z < zones.length; z++) {
            JsonArray numbers = new JsonArray();
            for (int n = 0; n < figures[z].length; n++) {
                int[] f = figures[z][n];
                JsonObject e = new JsonObject();
                e.addProperty("number", qxc ? String.valueOf(n + low) : String.format("%02d", n + low));
                e.addProperty("hit", f[0]);
                e.addProperty("miss", all[z][n][4]);
                e.addProperty("missMax", f[1]);
                e.addProperty("comboMax", f[3]);
                e.addProperty("missAvg", (issues - f[0]) / (f[0] + 1));
                numbers.add(e);
            }
            summary.add(zones[z], numbers);
        }
        return summary;
    }

    /**
     * lottery/{type}/checkup {"numbers": [reds..., blues...]} (ssq 6+1, dlt 5+2): the pick against
     * every past draw. details: the prize levels 一等奖-六等奖 with how often the pick would have won
     * each, the last time and that draw's numbers; per number its current and largest omission and
     * its share of the draws (p); the issue is the one after the last draw. The score falls by 20
     * for each past 一/二/三等奖 and rises with the numbers not overdue (omission at most their
     * average).
     */
    static StandInServer.Handler checkup() {
        return r -> {
            String game = r.path.get("type");
            boolean dlt = "dlt".equals(game);
            int reds = dlt ? 5 : 6;
            List<String> picked = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("numbers")) {
                picked.add(e.getAsString());
            }
            List<JsonObject> draws = Results.draws(r.server, game);
            int[] count = new int[6];
            String[] last = new String[6];
            String[] lastNumbers = new String[6];
            int[] hits = new int[picked.size()];
            int[] miss = new int[picked.size()];
            int[] missMax = new int[picked.size()];
            int[] run = new int[picked.size()]; // misses in a row: their longest run is the same read newest first
            boolean[] seen = new boolean[picked.size()];
            for (JsonObject draw : draws) { // newest first
                String[] zones = draw.get("code").getAsString().split("[|+]");
                List<String> front = java.util.Arrays.asList(zones[0].split(","));
                List<String> back = java.util.Arrays.asList(zones[1].split(","));
                int f = 0, b = 0;
                for (int i = 0; i < picked.size(); i++) {
                    boolean hit = (i < reds ? front : back).contains(picked.get(i));
                    f += hit && i < reds ? 1 : 0;
                    b += hit && i >= reds ? 1 : 0;
                    hits[i] += hit ? 1 : 0;
                    seen[i] |= hit;
                    miss[i] += seen[i] ? 0 : 1;
                    run[i] = hit ? 0 : run[i] + 1;
                    missMax[i] = Math.max(missMax[i], run[i]);
                }
                int level = level(dlt, f, b);
                if (level > 0) {
                    count[level - 1]++;
                    if (last[level - 1] == null) {
                        last[level - 1] = draw.get("date").getAsString() + " 00:00:00";
                        lastNumbers[level - 1] = draw.get("code").getAsString();
                    }
                }
            }
            String[] names = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
            JsonArray details = new JsonArray();
            for (int l = 0; l < 6; l++) {
                JsonObject d = new JsonObject();
                d.addProperty("name", names[l]);
                d.addProperty("count", String.valueOf(count[l]));
                d.addProperty("lastTime", last[l] == null ? "" : last[l]);
                d.add("lastNumbers", lastNumbers[l] == null ? new JsonArray() : Results.split(lastNumbers[l]));
                details.add(d);
            }
            JsonArray missText = new JsonArray(), maxText = new JsonArray(), p = new JsonArray();
            int warm = 0;
            for (int i = 0; i < picked.size(); i++) {
                missText.add(String.valueOf(miss[i]));
                maxText.add(String.valueOf(missMax[i]));
                p.add(String.format(java.util.Locale.US, "%.1f%%", draws.isEmpty() ? 0.0 : hits[i] * 100.0 / draws.size()));
                warm += miss[i] <= (draws.size() - hits[i]) / (hits[i] + 1) ? 1 : 0;
            }
            int score = Math.max(0, Math.min(100, 40 + 60 * warm / picked.size() - 20 * (count[0] + count[1] + count[2])));
            JsonObject answer = new JsonObject();
            String lastIssue = draws.isEmpty() ? "0" : draws.get(0).get("issue").getAsString();
            answer.addProperty("issue", String.valueOf(Long.parseLong(lastIssue) + 1));
            answer.addProperty("game", game);
            answer.add("numbers", r.body.getAsJsonArray("numbers"));
            answer.addProperty("score", score);
            answer.add("details", details);
            answer.add("miss", missText);
            answer.add("missMax", maxText);
            answer.add("p", p);
            return answer;
        };
    }

    /** The prize level (1-6, 0 none) of f front and b back numbers matched: ssq 6+1, dlt 5+2. */
    static int level(boolean dlt, int f, int b) {
        if (dlt) {
            return f == 5 && b == 2 ? 1 : f == 5 && b == 1 ? 2 : f == 5 || f == 4 && b == 2 ? 3
                    : f == 4 && b == 1 || f == 3 && b == 2 ? 4 : f == 4 || f == 3 && b == 1 || f == 2 && b == 2 ? 5
                    : f == 3 || f == 1 && b == 2 || f == 2 && b == 1 || f == 0 && b == 2 ? 6 : 0;
        }
        return f == 6 && b == 1 ? 1 : f == 6 ? 2 : f == 5 && b == 1 ? 3 : f == 5 || f == 4 && b == 1 ? 4
                : f == 4 || f == 3 && b == 1 ? 5 : b == 1 ? 6 : 0;
    }
}
