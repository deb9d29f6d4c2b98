package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The home tab and its news. News articles ("news") carry the lists they are in:
 * feed (top, football, basketball, column, sport, digit), sport (a league/category tab id),
 * column (a column id), category ("sport.nba", a lottery category or panel id), game (a lottery
 * game id). Pages are PAGE_SIZE records after the one a "next/{id}" names, with the count left as
 * residue. The recommendation feeds (top news, videos) hand each device (imei) the next batch,
 * from the start again when the body says refresh 1. Comments ("comments") belong to a topic.
 */
final class Home {

    /** A page of the records whose fields have the path parameters' values: {list, residue}. */
    static JsonObject page(StandInServer.Request r, String collection) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject rec : r.server.records(collection)) {
            boolean match = true;
            for (java.util.Map.Entry<String, String> p : r.path.entrySet()) {
                match &= p.getKey().equals(r.cursor) || StandInServer.same(rec.get(p.getKey()), p.getValue());
            }
            if (match) {
                found.add(rec);
            }
        }
        return page(r, found);
    }

    /** {list, residue}: a page of the records, after the one the cursor names. */
    static JsonObject page(StandInServer.Request r, List<JsonObject> found) {
        int from = 0;
        if (r.cursor != null) {
            for (int i = 0; i < found.size(); i++) {
                if (StandInServer.same(found.get(i).get("_id"), r.params.get(r.cursor))) {
                    from = i + 1;
                }
            }
        }
        int size = r.params.containsKey("size") ? Integer.parseInt(r.params.get("size")) : StandInServer.PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            list.add(found.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("residue", Math.max(0, found.size() - from - size));
        return o;
    }

    /** A page of news with, on the first page, the given collections' records of the same list. */
    static StandInServer.Handler news(String... firstPageSections) {
        return r -> {
            JsonObject o = page(r, "news");
            if (r.cursor == null) {
                for (String section : firstPageSections) {
                    String[] s = section.split("=");
                    o.add(s[0], (JsonElement) StandInServer.list(s[1]).answer(r));
                }
            }
            return o;
        };
    }

    /** A page of a game's expert articles: its news whose category, where they carry one, includes experts. */
    static StandInServer.Handler experts() {
        return r -> {
            List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject rec : r.server.records("news")) {
                if (StandInServer.same(rec.get("game"), r.path.get("game"))
                        && (!rec.has("category") || StandInServer.same(rec.get("category"), "experts"))) {
                    found.add(rec);
                }
            }
            return page(r, found);
        };
    }

    /** A page of news headed by the record (of collection, field id = the path parameter) they belong to. */
    static StandInServer.Handler headed(String field, String collection, String param) {
        return r -> {
            JsonObject o = page(r, "news");
            for (JsonObject rec : r.server.records(collection)) {
                if (StandInServer.same(rec.get("id"), r.path.get(param))) {
                    o.add(field, rec);
                }
            }
            return o;
        };
    }

    /** A page of a column's ("parts") news with the column's name, banner and description beside it. */
    static StandInServer.Handler part() {
        return r -> {
            JsonObject o = page(r, "news");
            for (JsonObject rec : r.server.records("parts")) {
                if (StandInServer.same(rec.get("_id"), r.path.get("part"))) {
                    for (String field : new String[]{"part", "banner", "desc"}) {
                        if (rec.has(field)) {
                            o.add(field, rec.get(field));
                        }
                    }
                }
            }
            return o;
        };
    }

    /**
     * A signed-in user's score of a site (body: site, exp, ana, wid, comment), newest first in the
     * site's score list with its overall (the mean), time and the user's nickname.
     */
    static StandInServer.Handler siteScore() {
        return StandInServer.own(r -> {
            JsonObject rec = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                rec.add(e.getKey(), e.getValue());
            }
            rec.addProperty("_id", r.server.newId());
            double overall = (rec.get("exp").getAsInt() + rec.get("ana").getAsInt() + rec.get("wid").getAsInt()) / 3.0;
            rec.addProperty("overall", String.format(java.util.Locale.ROOT, "%.1f", overall));
            rec.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonObject user = new JsonObject();
            user.add("nickname", r.user().get("nickname"));
            rec.add("user", user);
            r.server.records("siteScores").add(0, rec);
            return rec;
        });
    }

    /**
     * The handler's answer (a copy) with each "image" and "preview" path made a URL on the image host,
     * for the screens that load it as it comes (the pop-up advert, the album's download, the invite
     * card, a room's moments).
     */
    static StandInServer.Handler images(StandInServer.Handler handler) {
        return r -> {
            Object answer = handler.answer(r);
            if (!(answer instanceof JsonElement)) {
                return answer;
            }
            JsonElement copy = new com.google.gson.JsonParser().parse(answer.toString());
            complete(copy, r.server.url() + "/image/");
            return copy;
        };
    }

    private static void complete(JsonElement e, String host) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> complete(v, host));
        } else if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if ((f.getKey().equals("image") || f.getKey().equals("preview")) && f.getValue().isJsonPrimitive() && !f.getValue().getAsString().isEmpty()
                        && !f.getValue().getAsString().contains("://")) {
                    f.setValue(new com.google.gson.JsonPrimitive(host + f.getValue().getAsString()));
                } else {
                    complete(f.getValue(), host);
                }
            }
        }
    }

    /**
     * A recommendation feed (POST {refresh, imei}): the next PAGE_SIZE records of the feed for this
     * device, from the first with refresh 1; the first batch also has the feed's other sections.
     */
    static StandInServer.Handler feed(String collection, String feed, String... firstSections) {
        return r -> {
            String imei = r.body.has("imei") ? r.body.get("imei").getAsString() : "";
            boolean refresh = r.body.has("refresh") && r.body.get("refresh").getAsInt() == 1;
            JsonObject read = null;
            for (JsonObject rec : r.server.records("feedReads")) {
                if (StandInServer.same(rec.get("feed"), feed) && StandInServer.same(rec.get("imei"), imei)) {
                    read = rec;
                }
            }
            if (read == null) {
                read = new JsonObject();
                read.addProperty("feed", feed);
                read.addProperty("imei", imei);
                read.addProperty("from", 0);
                r.server.records("feedReads").add(read);
            }
            int from = refresh ? 0 : read.get("from").getAsInt();
            List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonObject rec : r.server.records(collection)) {
                if (!rec.has("feed") || StandInServer.same(rec.get("feed"), feed)) {
                    all.add(rec);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + StandInServer.PAGE_SIZE, all.size()); i++) {
                list.add(all.get(i));
            }
            read.addProperty("from", from + list.size());
            JsonObject o = new JsonObject();
            o.add("list", list);
            if (from == 0) {
                for (String section : firstSections) {
                    String[] s = section.split("=");
                    o.add(s[0], new JsonArray());
                    for (JsonObject rec : r.server.records(s[1])) {
                        o.getAsJsonArray(s[0]).add(rec);
                    }
                }
            }
            return o;
        };
    }

    /**
     * The digit-lottery news home: its recommended articles (feed digit), the games
     * ("digitGames", {game: {_id, name}}) and panels ("digitPanels", {queryId, title, articles})
     * that head the category tabs, and the draw card ("digitCards", {type, model}, the last one).
     */
    static StandInServer.Handler digitIndex() {
        return r -> {
            r.path.put("feed", "digit");
            JsonObject o = page(r, "news");
            o.add("recommend", o.remove("list"));
            o.add("extract", (JsonElement) StandInServer.list("digitGames").answer(r));
            o.add("panel", (JsonElement) StandInServer.list("digitPanels").answer(r));
            for (JsonObject card : r.server.records("digitCards")) {
                o.add("card", card);
            }
            return o;
        };
    }

    /**
     * A topic's first comments: the hottest (up to 3 liked ones, most liked first) and the newest
     * page of all; later pages continue after the comment named.
     */
    static StandInServer.Handler comments() {
        return r -> {
            JsonObject o = page(r, "comments");
            if (r.cursor == null) {
                List<JsonObject> liked = new java.util.ArrayList<>();
                for (JsonObject c : r.server.records("comments")) {
                    if (StandInServer.same(c.get("topicId"), r.path.get("topicId")) && c.has("wonderful") && c.get("wonderful").getAsInt() > 0) {
                        liked.add(c);
                    }
                }
                liked.sort((a, b) -> b.get("wonderful").getAsInt() - a.get("wonderful").getAsInt());
                JsonArray hottest = new JsonArray();
                for (int i = 0; i < Math.min(3, liked.size()); i++) {
                    hottest.add(liked.get(i));
                }
                o.add("hottest", hottest);
            }
            return o;
        };
    }

    /**
     * Posts a comment (form: topicId, content, vid, source, uid and utk when signed in, replyId
     * for a reply): the newest of its topic, by the signed-in user's nickname or as a visitor, a
     * reply quoting the chain of the comment it answers.
     */
    static StandInServer.Handler postComment() {
        return r -> {
            String content = r.body.has("content") ? r.body.get("content").getAsString() : "";
            if (content.trim().length() < 3) {
                throw new StandInServer.Status(400, "content too short");
            }
            JsonObject c = new JsonObject();
            c.addProperty("_id", r.server.newId());
            c.addProperty("topicId", r.body.get("topicId").getAsString());
            c.addProperty("content", content);
            c.add("source", r.body.get("source"));
            c.addProperty("nickname", "游客");
            c.addProperty("wonderful", 0);
            c.addProperty("submitTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            for (JsonObject u : r.server.records("users")) {
                if (r.body.has("uid") && StandInServer.same(u.get("_id"), r.body.get("uid").getAsString())
                        && r.body.has("utk") && StandInServer.same(u.get("token"), r.body.get("utk").getAsString())) {
                    c.add("uid", u.get("_id"));
                    c.add("nickname", u.get("nickname"));
                    c.add("avatar", u.get("avatar"));
                }
            }
            for (JsonObject replied : r.server.records("comments")) {
                if (r.body.has("replyId") && StandInServer.same(replied.get("_id"), r.body.get("replyId").getAsString())) {
                    JsonArray replies = new JsonArray();
                    if (replied.has("replies")) {
                        replies.addAll(replied.getAsJsonArray("replies"));
                    }
                    JsonObject quote = new JsonObject();
                    quote.add("_id", replied.get("_id"));
                    quote.add("nickname", replied.get("nickname"));
                    quote.add("content", replied.get("content"));
                    replies.add(quote);
                    c.add("replies", replies);
                }
            }
            r.server.records("comments").add(0, c);
            return c;
        };
    }

    /** A like of a comment: its count goes up by one. */
    static StandInServer.Handler like() {
        return r -> {
            for (JsonObject c : r.server.records("comments")) {
                if (StandInServer.same(c.get("_id"), r.path.get("commentId"))) {
                    c.addProperty("wonderful", (c.has("wonderful") ? c.get("wonderful").getAsInt() : 0) + 1);
                    JsonObject o = new JsonObject();
                    o.addProperty("ok", 1);
                    return o;
                }
            }
            return null;
        };
    }

    /**
     * The article page (web i/article/{_id}): title and content; its script puts the topic id and
     * the comment count into the app through the page bridge (sapp:// + Base64 of the action).
     */
    static StandInServer.Handler articlePage() {
        return r -> {
            String html = (String) StandInServer.page("articles").answer(r);
            JsonObject article = (JsonObject) StandInServer.one("articles").answer(r);
            if (html == null || !article.has("topicId")) {
                return html;
            }
            String topicId = article.get("topicId").getAsString();
            int count = 0;
            for (JsonObject c : r.server.records("comments")) {
                count += StandInServer.same(c.get("topicId"), topicId) ? 1 : 0;
            }
            StringBuilder script = new StringBuilder("<script>var q=[");
            String[][] puts = {{"topicId", topicId}, {"commentCount", String.valueOf(count)}};
            for (String[] put : puts) {
                String json = "{\"action\":\"put\",\"type\":\"" + put[0] + "\",\"arguments\":{\"item0\":\"" + put[1] + "\"}}";
                script.append("'sapp://").append(java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8))).append("',");
            }
            script.append("];q.forEach(function(u,i){setTimeout(function(){location.href=u;},i*50);});</script>");
            return html.replace("</body>", script + "</body>");
        };
    }

    /** The live state of the home match cards asked for (body {list: [{type, matchId}]}). */
    static StandInServer.Handler cardStates() {
        return r -> {
            JsonArray states = new JsonArray();
            for (JsonElement asked : r.body.getAsJsonArray("list")) {
                for (JsonObject card : r.server.records("homeCards")) {
                    JsonObject model = card.getAsJsonObject("model");
                    if (StandInServer.same(model.get("matchId"), asked.getAsJsonObject().get("matchId").getAsString())) {
                        states.add(model);
                    }
                }
            }
            return states;
        };
    }

    /** The adverts of the spaces asked for (body {spaces: [a, b, c]}): firstItem, secondItem, thirdItem. */
    static StandInServer.Handler advertsBySpaces() {
        return r -> {
            String[] names = {"firstItem", "secondItem", "thirdItem"};
            JsonObject o = new JsonObject();
            JsonArray spaces = r.body.getAsJsonArray("spaces");
            for (int i = 0; i < Math.min(3, spaces.size()); i++) {
                for (JsonObject ad : r.server.records("adverts")) {
                    if (StandInServer.same(ad.get("space"), spaces.get(i).getAsString()) && !o.has(names[i])) {
                        o.add(names[i], ad);
                    }
                }
            }
            return o;
        };
    }
}
