package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The community circle. Posts ("posts": CircleBasePostItemInfo fields; type 1 a chat,
 * chatType its circle, hotLevel and commentTime its sort keys), the hot page's head ("circleHome":
 * topic, chatTypes), likes ("likes": postId, uid, wonderful 1 or -1, one a user and post),
 * comments ("comments": postId; a reply quotes the comment it answers in replies), follows
 * ("interests": uid follows target), topics ("topics": type, name), users ("users"), the users'
 * match attitudes ("betInfos", by date). Lists are pages of 20 after the record "next/" names,
 * with the rest counted as residue; each post carries the signed-in user's like (myWonder).
 */
final class Circle {

    /** The signed-in user, or 401. */
    private static JsonObject user(StandInServer.Request r) {
        JsonObject user = r.user();
        if (user == null) {
            throw new StandInServer.Status(401, "not signed in");
        }
        return user;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonObject status(String status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject post(StandInServer.Request r, String id) {
        for (JsonObject p : r.server.records("posts")) {
            if (StandInServer.same(p.get("_id"), id)) {
                return p;
            }
        }
        return null;
    }

    private static boolean follows(StandInServer.Request r, String uid, String target) {
        for (JsonObject i : r.server.records("interests")) {
            if (StandInServer.same(i.get("uid"), uid) && StandInServer.same(i.get("target"), target)) {
                return true;
            }
        }
        return false;
    }

    /** A copy of a post with the signed-in user's like. */
    private static JsonObject mine(StandInServer.Request r, JsonObject post) {
        JsonObject copy = copy(post);
        JsonObject user = r.user();
        int myWonder = 0;
        for (JsonObject like : r.server.records("likes")) {
            if (user != null && StandInServer.same(like.get("postId"), text(post, "_id"))
                    && StandInServer.same(like.get("uid"), text(user, "_id"))) {
                myWonder = like.get("wonderful").getAsInt();
            }
        }
        copy.addProperty("myWonder", myWonder);
        return copy;
    }

    /** {list, residue, total}: a page of the records, after the one the cursor names. */
    private static JsonObject page(StandInServer.Request r, List<JsonObject> found, boolean posts) {
        JsonObject o = Home.page(r, found);
        if (posts) {
            JsonArray list = o.getAsJsonArray("list");
            for (int i = 0; i < list.size(); i++) {
                list.set(i, mine(r, list.get(i).getAsJsonObject()));
            }
        }
        o.addProperty("total", found.size());
        return o;
    }

    private static List<JsonObject> posts(StandInServer.Request r, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : r.server.records("posts")) {
            if (which.test(p)) {
                found.add(p);
            }
        }
        return found;
    }

    private static boolean chat(JsonObject p) {
        return p.has("type") && p.get("type").getAsInt() == 1;
    }

    /** The chats, with the circle's roof topic (and, when asked, its chat types) on the first page. */
    static StandInServer.Handler chats(boolean withChatTypes) {
        return r -> {
            JsonObject o = page(r, posts(r, Circle::chat), true);
            if (r.cursor == null && !r.server.records("circleHome").isEmpty()) {
                JsonObject home = r.server.records("circleHome").get(0);
                o.add("topic", home.get("topic"));
                if (withChatTypes) {
                    o.add("chatTypes", home.get("chatTypes"));
                }
            }
            return o;
        };
    }

    /** A circle's chats: newest first (s=_id, the records' order), or by s (commentTime, hotLevel), highest first. */
    static StandInServer.Handler chatType() {
        return r -> {
            String type = r.path.get("chatType");
            String key = r.params.getOrDefault("s", "_id");
            List<JsonObject> found = posts(r, p -> chat(p) && StandInServer.same(p.get("chatType"), type));
            if (!"_id".equals(key)) {
                found.sort(Comparator.comparing((JsonObject p) -> p.has(key) ? p.get(key).getAsDouble() : 0).reversed());
            }
            return page(r, found, true);
        };
    }

    /** The chats of a user (path uid), of a topic (body topic), or of the users the signed-in one follows. */
    static StandInServer.Handler userChats() {
        return r -> page(r, posts(r, p -> chat(p) && StandInServer.same(p.get("uid"), r.path.get("uid"))), true);
    }

    static StandInServer.Handler topicChats() {
        return r -> page(r, posts(r, p -> chat(p) && StandInServer.same(p.get("topic"), text(r.body, "topic"))), true);
    }

    static StandInServer.Handler interestPosts() {
        return r -> {
            String uid = text(user(r), "_id");
            return page(r, posts(r, p -> follows(r, uid, text(p, "uid"))), true);
        };
    }

    /** One post (a chat or a plan). */
    static StandInServer.Handler detail() {
        return r -> {
            JsonObject p = post(r, r.path.get("_id"));
            return p == null ? null : mine(r, p);
        };
    }

    /** Like (wonderful 1) or dislike (-1) a post, once a user: PostInfo. */
    static StandInServer.Handler wonder() {
        return r -> {
            String uid = text(user(r), "_id");
            JsonObject p = post(r, r.path.get("postId"));
            if (p == null) {
                return null;
            }
            for (JsonObject like : r.server.records("likes")) {
                if (StandInServer.same(like.get("postId"), r.path.get("postId")) && StandInServer.same(like.get("uid"), uid)) {
                    return status("fail", 400, "已经评价过了");
                }
            }
            int value = r.body.has("wonderful") ? r.body.get("wonderful").getAsInt() : 0;
            if (value != 1 && value != -1) {
                return status("fail", 400, "wonderful must be 1 or -1");
            }
            JsonObject like = new JsonObject();
            like.addProperty("postId", r.path.get("postId"));
            like.addProperty("uid", uid);
            like.addProperty("wonderful", value);
            r.server.records("likes").add(like);
            String field = value == 1 ? "wonderful" : "unWonderful";
            p.addProperty(field, (p.has(field) ? p.get(field).getAsInt() : 0) + 1);
            JsonObject o = status("ok", 200, "");
            o.add("wonderful", p.get("wonderful"));
            return o;
        };
    }

    /** A post's comments (path postId), newest first. */
    static StandInServer.Handler comments() {
        return r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : r.server.records("comments")) {
                if (StandInServer.same(c.get("postId"), r.path.get("postId"))) {
                    found.add(c);
                }
            }
            return page(r, found, false);
        };
    }

    /** A comment (body content, replyId) by the signed-in user; the post counts it. */
    static StandInServer.Handler postComment() {
        return r -> {
            JsonObject user = user(r);
            JsonObject p = post(r, r.path.get("postId"));
            if (p == null) {
                return null;
            }
            if (text(r.body, "content").trim().isEmpty()) {
                return status("fail", 400, "content is empty");
            }
            JsonObject c = new JsonObject();
            c.addProperty("_id", r.server.newId());
            c.addProperty("postId", r.path.get("postId"));
            c.addProperty("uid", text(user, "_id"));
            c.addProperty("nickname", text(user, "nickname"));
            c.addProperty("avatar", text(user, "avatar"));
            c.addProperty("content", text(r.body, "content"));
            c.addProperty("submitTime", System.currentTimeMillis());
            c.add("userTitle", new JsonObject());
            for (JsonObject replied : r.server.records("comments")) {
                if (StandInServer.same(replied.get("_id"), text(r.body, "replyId"))) {
                    JsonArray replies = new JsonArray();
                    JsonObject quoted = copy(replied);
                    quoted.remove("replies");
                    replies.add(quoted);
                    c.add("replies", replies);
                }
            }
            r.server.records("comments").add(0, c);
            p.addProperty("commentCount", (p.has("commentCount") ? p.get("commentCount").getAsInt() : 0) + 1);
            p.addProperty("commentTime", System.currentTimeMillis());
            return status("ok", 200, "");
        };
    }

    /** A new chat of the signed-in user (body type chat, chatType, content, topic): ClientInfoResponse. */
    static StandInServer.Handler send() {
        return r -> {
            JsonObject user = user(r);
            if (text(r.body, "content").trim().isEmpty()) {
                return status("fail", 400, "content is empty");
            }
            JsonObject p = new JsonObject();
            p.addProperty("_id", r.server.newId());
            p.addProperty("type", "chat".equals(text(r.body, "type")) ? 1 : 2);
            for (String field : new String[]{"chatType", "content", "topic"}) {
                if (r.body.has(field)) {
                    p.add(field, r.body.get(field));
                }
            }
            p.addProperty("uid", text(user, "_id"));
            p.addProperty("nickname", text(user, "nickname"));
            p.addProperty("avatar", text(user, "avatar"));
            p.addProperty("submitTime", System.currentTimeMillis());
            p.add("userTitle", new JsonObject());
            r.server.records("posts").add(0, p);
            return status("ok", 200, "");
        };
    }

    /** Deletes a post of the signed-in user. */
    static StandInServer.Handler delete() {
        return r -> {
            JsonObject p = post(r, r.path.get("_id"));
            if (p == null) {
                return null;
            }
            if (!StandInServer.same(p.get("uid"), text(user(r), "_id"))) {
                return status("fail", 403, "not yours");
            }
            r.server.records("posts").remove(p);
            return status("ok", 200, "");
        };
    }

    /** Follow (or, cancel, stop following) the user of the path. */
    static StandInServer.Handler follow(boolean cancel) {
        return r -> {
            String uid = text(user(r), "_id");
            String target = r.path.get("uid");
            r.server.records("interests").removeIf(i -> StandInServer.same(i.get("uid"), uid) && StandInServer.same(i.get("target"), target));
            if (!cancel) {
                JsonObject i = new JsonObject();
                i.addProperty("_id", r.server.newId());
                i.addProperty("uid", uid);
                i.addProperty("target", target);
                r.server.records("interests").add(0, i);
            }
            return status("ok", 200, "");
        };
    }

    private static JsonObject userRecord(StandInServer.Request r, String uid) {
        for (JsonObject u : r.server.records("users")) {
            if (StandInServer.same(u.get("_id"), uid)) {
                return u;
            }
        }
        return new JsonObject();
    }

    /** CircleUserInfo of the path's user: counts of fans and followed users, followed by the signed-in one. */
    static StandInServer.Handler userInfo() {
        return r -> {
            String uid = r.path.get("uid");
            JsonObject u = userRecord(r, uid);
            int fans = 0;
            int interests = 0;
            for (JsonObject i : r.server.records("interests")) {
                fans += StandInServer.same(i.get("target"), uid) ? 1 : 0;
                interests += StandInServer.same(i.get("uid"), uid) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("nickname", text(u, "nickname"));
            o.addProperty("avatar", text(u, "avatar"));
            o.addProperty("fansCount", fans);
            o.addProperty("interestCount", interests);
            JsonObject me = r.user();
            o.addProperty("isInterest", me != null && follows(r, text(me, "_id"), uid));
            return o;
        };
    }

    /**
     * users/detail (CircleMessageManagerInfo) of the signed-in user: the message and new-fans counts
     * of "userDetails", the fans, followed users and chats counted as their lists are.
     */
    static StandInServer.Handler userDetail() {
        return r -> {
            JsonObject detail = (JsonObject) StandInServer.one("userDetails").answer(r);
            detail = detail == null ? new JsonObject() : copy(detail);
            JsonObject news = detail.has("news") ? detail.getAsJsonObject("news") : new JsonObject();
            JsonObject counts = (JsonObject) userInfo().answer(r);
            news.add("fansCount", counts.get("fansCount"));
            news.add("interestCount", counts.get("interestCount"));
            news.addProperty("postCount", posts(r, p -> chat(p) && StandInServer.same(p.get("uid"), r.path.get("uid"))).size());
            detail.add("news", news);
            return detail;
        };
    }

    /** FocusFansInfo: the fans (type fans) or followed users (type interests) of the path's user, newest first. */
    static StandInServer.Handler focusFans() {
        return r -> {
            boolean fans = "fans".equals(r.path.get("type"));
            String uid = r.path.get("uid");
            JsonObject me = r.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : r.server.records("interests")) {
                if (StandInServer.same(i.get(fans ? "target" : "uid"), uid)) {
                    String other = text(i, fans ? "uid" : "target");
                    JsonObject u = userRecord(r, other);
                    JsonObject row = new JsonObject();
                    row.add("_id", i.get("_id"));
                    row.addProperty("uid", other);
                    row.addProperty("nickname", text(u, "nickname"));
                    row.addProperty("avatar", text(u, "avatar"));
                    row.addProperty("unfoucus", me == null || !follows(r, text(me, "_id"), other));
                    found.add(row);
                }
            }
            return page(r, found, false);
        };
    }

    /** Users to follow: those with chats whom the signed-in user does not follow (all of them for a guest). */
    static StandInServer.Handler recommend() {
        return r -> {
            JsonObject me = r.user();
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : posts(r, Circle::chat)) {
                String uid = text(p, "uid");
                if (!seen.contains(uid) && (me == null || (!uid.equals(text(me, "_id")) && !follows(r, text(me, "_id"), uid)))) {
                    seen.add(uid);
                    JsonObject u = userRecord(r, uid);
                    JsonObject row = new JsonObject();
                    row.addProperty("_id", uid);
                    row.addProperty("uid", uid);
                    row.addProperty("nickname", text(p, "nickname"));
                    row.addProperty("avatar", text(p, "avatar"));
                    row.addProperty("recommendInfo", text(u, "recommendInfo"));
                    row.add("userTitle", p.has("userTitle") ? p.get("userTitle") : new JsonObject());
                    list.add(row);
                }
            }
            return list;
        };
    }

    /** The topic names of a type (topic/{type}). */
    static StandInServer.Handler topics() {
        return r -> {
            JsonArray names = new JsonArray();
            for (JsonObject t : r.server.records("topics")) {
                if (StandInServer.same(t.get("type"), r.path.get("type"))) {
                    names.add(t.get("name"));
                }
            }
            return names;
        };
    }

    /** Plans ("posts" of a category, sport or digit; recommend true for the experts' picks; lottery ssq, dlt ...). */
    static StandInServer.Handler plans(String category) {
        return r -> page(r, posts(r, p -> StandInServer.same(p.get("category"), category)), true);
    }

    /** The experts' picks of a category under the circle's broadcast (CircleProRecommendInfos). */
    static StandInServer.Handler recommend(String category) {
        return r -> {
            JsonObject o = page(r, posts(r, p -> StandInServer.same(p.get("category"), category) && p.has("recommend")
                    && p.get("recommend").getAsBoolean()), true);
            if (!r.server.records("circleHome").isEmpty()) {
                o.add("broadcast", r.server.records("circleHome").get(0).get("broadcast"));
            }
            return o;
        };
    }

    /** A user's plans of a category with the user's rank ("ranks": uid, sport or ssq/dlt/bluemaster). */
    static StandInServer.Handler userPlans(String category) {
        return r -> {
            String uid = r.path.get("uid");
            JsonObject o = page(r, posts(r, p -> StandInServer.same(p.get("category"), category) && StandInServer.same(p.get("uid"), uid)), true);
            for (JsonObject rank : r.server.records("ranks")) {
                if (StandInServer.same(rank.get("uid"), uid)) {
                    o.add("rank", rank);
                }
            }
            return o;
        };
    }

    /** The plans of one lottery (solutions/list/{lottery}). */
    static StandInServer.Handler collection() {
        return r -> page(r, posts(r, p -> StandInServer.same(p.get("lottery"), r.path.get("lottery"))), true);
    }
}
