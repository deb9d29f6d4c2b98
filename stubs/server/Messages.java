package server;

import static server.StandInServer.same;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Messages and subscriptions. The message center's notices: replies to the user's comments
 * ("replyNotices") and the user's own comments ("commentNotices"), MessageItemInfo fields plus uid, the user
 * they are for; pages of 20 after the record "next/" names, the rest counted as residue. Reading the first page
 * of replies marks them read (the user's userDetails messageCount becomes 0). Subscriptions: the topic groups
 * offered ("subscriptionGroups": title, list of {_id, name, desc, avatar}), the users' picks ("subscriptions":
 * uid, _id, name), the topics' articles ("subscriptionArticles": RecommendInfo fields plus topic, a topic _id;
 * submitTime "yyyy-MM-dd HH:mm:ss").
 */
final class Messages {

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** A page of the notices of the user the body names (uid and utk); 401 when it names none. */
    static StandInServer.Handler notices(String collection) {
        return r -> {
            String uid = null;
            for (JsonObject u : r.server.records("users")) {
                if (same(u.get("_id"), str(r.body, "uid")) && same(u.get("token"), str(r.body, "utk"))) {
                    uid = str(u, "_id");
                }
            }
            if (uid == null) {
                throw new StandInServer.Status(401, "not signed in");
            }
            if (r.cursor == null && collection.equals("replyNotices")) {
                for (JsonObject d : r.server.records("userDetails")) {
                    if (same(d.get("uid"), uid)) {
                        d.addProperty("messageCount", 0);
                    }
                }
            }
            r.path.put("uid", uid);
            return Home.page(r, collection);
        };
    }

    /**
     * The signed-in user's subscribed articles, a page after the articleId "next/" names, with count the
     * articles of today; list: the groups to choose from.
     */
    static StandInServer.Handler articles() {
        return StandInServer.own(r -> {
            List<String> topics = new ArrayList<>();
            for (JsonObject s : r.server.records("subscriptions")) {
                if (same(s.get("uid"), r.path.get("uid"))) {
                    topics.add(str(s, "_id"));
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : r.server.records("subscriptionArticles")) {
                if (topics.contains(str(a, "topic"))) {
                    found.add(a);
                }
            }
            int from = 0;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int count = 0;
            for (int i = 0; i < found.size(); i++) {
                if (r.cursor != null && same(found.get(i).get("articleId"), r.params.get(r.cursor))) {
                    from = i + 1;
                }
                count += str(found.get(i), "submitTime").startsWith(today) ? 1 : 0;
            }
            JsonArray articles = new JsonArray();
            for (int i = from; i < Math.min(from + StandInServer.PAGE_SIZE, found.size()); i++) {
                articles.add(found.get(i));
            }
            JsonArray groups = new JsonArray();
            r.server.records("subscriptionGroups").forEach(groups::add);
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            o.add("list", groups);
            o.add("articles", articles);
            return o;
        });
    }

    /** Replaces the signed-in user's picks with the body's subscriptions ({_id, name} each); answers the articles. */
    static StandInServer.Handler subscribe() {
        return StandInServer.own(r -> {
            String uid = r.path.get("uid");
            List<JsonObject> picks = r.server.records("subscriptions");
            picks.removeIf(s -> same(s.get("uid"), uid));
            for (JsonElement e : r.body.getAsJsonArray("subscriptions")) {
                JsonObject pick = new JsonObject();
                pick.addProperty("uid", uid);
                pick.add("_id", e.getAsJsonObject().get("_id"));
                pick.add("name", e.getAsJsonObject().get("name"));
                picks.add(pick);
            }
            return articles().answer(r);
        });
    }
}
