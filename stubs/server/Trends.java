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
}
