package server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the live quiz server (cn.pririrex.www.functions.live_competition): a socket.io
 * server (Engine.IO 3, namespace /qa) on the HTTP server's port + 1 (AppConfig.LIVE), plus the
 * QaApi answers the generic handlers can't give. Records: qaRooms (_id, state 1 waiting, 2
 * running, 3 over, time: seconds from the first entry to the start, pause: seconds a result and
 * an explanation stay, default 5, bonus: the money the winners share), qaQuestions (rid, q, o
 * options, a the right one, ms seconds to answer, e explanation), qaUsers (uid, code, cardsCount,
 * invited), qaChats (the chat, newest first), qaRanks (one RankListInfo).
 *
 * A round plays the room's questions in record order. Who is signed in (cookies uid and utk) and
 * in the room when it starts plays, later comers watch. A wrong or missing answer uses one revive
 * card a round if the player has one, else ends the player's game; the players left at the end
 * share the bonus, which goes into qaRanks.
 */
public class QuizServer {
    private static final ObjectMapper JACKSON = new ObjectMapper();
    private static final Gson GSON = new Gson();

    private final StandInServer stand;
    private final SocketIOServer io;
    private final SocketIONamespace qa;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "quiz");
        t.setDaemon(true);
        return t;
    });
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<String, Round> rounds = new LinkedHashMap<>();

    private static class Player {
        String rid, uid, vid, name, avatar;
        boolean alive, revived;
        int answer = -1;
    }

    private static class Round {
        JsonObject room;
        List<JsonObject> questions = new ArrayList<>();
        long startAt;
        int index = -1;
        boolean open;
    }

    QuizServer(StandInServer stand, int port) {
        this.stand = stand;
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        config.setPort(port);
        io = new SocketIOServer(config);
        qa = io.addNamespace("/qa");
        qa.addEventListener("/room/enter", Map.class, (c, d, ack) -> enter(c, json(d)));
        qa.addEventListener("/answer", Map.class, (c, d, ack) -> answer(c, json(d), ack));
        qa.addEventListener("/qa/chat/message/create", Map.class, (c, d, ack) -> chat(c, json(d), ack));
        qa.addEventListener("/qa/room/login", Map.class, (c, d, ack) -> login(json(d), ack));
        qa.addDisconnectListener(this::leave);
        io.start();
    }

    void stop() {
        io.stop();
        timer.shutdownNow();
    }

    // ---- REST (QaApi) ----

    /** qa/mine: the signed-in user's quiz record (invite code, revive cards). */
    static StandInServer.Handler mine() {
        return StandInServer.own(r -> qaUser(r.server, r.params.get("uid")));
    }

    /** qa/revived: a friend's invite code gives the user one revive card, once. */
    static StandInServer.Handler revived() {
        return StandInServer.own(r -> {
            JsonObject me = qaUser(r.server, r.params.get("uid"));
            JsonObject result = new JsonObject();
            String code = r.body.has("code") ? r.body.get("code").getAsString() : "";
            JsonObject friend = null;
            for (JsonObject u : r.server.records("qaUsers")) {
                if (StandInServer.same(u.get("code"), code) && u != me) {
                    friend = u;
                }
            }
            if (me.get("invited").getAsBoolean() || friend == null) {
                result.addProperty("ok", 0);
                result.addProperty("message", friend == null ? "邀请码无效" : "已领取过复活卡");
            } else {
                me.addProperty("invited", true);
                me.addProperty("cardsCount", me.get("cardsCount").getAsInt() + 1);
                result.addProperty("ok", 1);
                result.addProperty("message", "领取成功");
            }
            result.add("cardsCount", me.get("cardsCount"));
            return result;
        });
    }

    /** The handler's work answered with {"ok":1} (bookmarks). */
    static StandInServer.Handler ok(StandInServer.Handler handler) {
        return r -> {
            handler.answer(r);
            JsonObject o = new JsonObject();
            o.addProperty("ok", 1);
            return o;
        };
    }

    /** The quiz record of a user, created with an invite code and no cards on first use. */
    private static JsonObject qaUser(StandInServer s, String uid) {
        for (JsonObject u : s.records("qaUsers")) {
            if (StandInServer.same(u.get("uid"), uid)) {
                return u;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("_id", s.newId());
        u.addProperty("uid", uid);
        u.addProperty("code", "Q" + u.get("_id").getAsString());
        u.addProperty("cardsCount", 0);
        u.addProperty("invited", false);
        s.records("qaUsers").add(u);
        return u;
    }

    // ---- socket events ----

    private void enter(SocketIOClient client, JsonObject data) {
        synchronized (stand) {
            String rid = data.get("rid").getAsString();
            JsonObject room = record("qaRooms", "_id", rid);
            if (room == null) {
                return;
            }
            Player p = new Player();
            p.rid = rid;
            StandInServer.Request cookies = new StandInServer.Request(stand, "GET", "");
            String cookie = client.getHandshakeData().getHttpHeaders().get("Cookie");
            for (String pair : (cookie == null ? "" : cookie.replace(" ", "")).split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            JsonObject user = cookies.user();
            p.vid = cookies.cookies.get("vid");
            p.uid = user == null ? null : user.get("_id").getAsString();
            p.name = user != null && user.has("nickname") ? user.get("nickname").getAsString() : "游客";
            p.avatar = user != null && user.has("avatar") ? user.get("avatar").getAsString() : "";
            // the same account in the room on another connection: that one is closed
            for (Map.Entry<UUID, Player> e : players.entrySet()) {
                if (p.uid != null && p.uid.equals(e.getValue().uid) && rid.equals(e.getValue().rid)) {
                    JsonObject finish = new JsonObject();
                    finish.addProperty("show", true);
                    send(e.getKey(), "/qa/room/finish", finish);
                }
            }
            players.put(client.getSessionId(), p);
            int state = room.get("state").getAsInt();
            Round round = rounds.get(rid);
            if (round != null && round.room != room) {
                rounds.remove(rid); // the records were replaced: that round is over
                round = null;
            }
            if (round == null && (state == 1 || state == 2)) {
                round = start(rid, room);
            }
            JsonObject enter = new JsonObject();
            enter.addProperty("time", round == null ? 0 : Math.max(0, (round.startAt - System.currentTimeMillis() + 999) / 1000));
            enter.addProperty("zg", p.alive);
            enter.addProperty("showQuestion", round != null && round.open);
            JsonArray chat = new JsonArray();
            for (JsonObject m : stand.records("qaChats")) {
                if (StandInServer.same(m.get("rid"), rid) && chat.size() < 50) {
                    chat.add(m);
                }
            }
            enter.add("chat", chat);
            enter.add("room", room);
            sendState(rid, room);
            enter.add("onlineCount", room.get("onlineCount"));
            client.sendEvent("/room/enter", node(enter));
        }
    }

    private void leave(SocketIOClient client) {
        synchronized (stand) {
            Player p = players.remove(client.getSessionId());
            if (p != null) {
                sendState(p.rid, record("qaRooms", "_id", p.rid));
            }
        }
    }

    private void answer(SocketIOClient client, JsonObject data, AckRequest ack) {
        synchronized (stand) {
            Player p = players.get(client.getSessionId());
            Round round = p == null ? null : rounds.get(p.rid);
            String error = null;
            if (p == null || !p.alive) {
                error = "您已不能答题";
            } else if (round == null || !round.open || data.get("i").getAsInt() != round.index + 1) {
                error = "本题答题时间已过";
            } else if (p.answer >= 0) {
                error = "您已答过本题";
            } else {
                p.answer = data.get("oi").getAsInt();
            }
            ack.sendAckData(node(status(error)));
        }
    }

    private void chat(SocketIOClient client, JsonObject data, AckRequest ack) {
        synchronized (stand) {
            Player p = players.get(client.getSessionId());
            JsonObject c = data.getAsJsonObject("c");
            String m = c == null || !c.has("m") ? "" : c.get("m").getAsString();
            if (p == null || m.trim().isEmpty()) {
                ack.sendAckData(node(status(p == null ? "请先进入直播间" : "请输入内容")));
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("_id", stand.newId());
            message.addProperty("i", Integer.parseInt(message.get("_id").getAsString()));
            message.addProperty("vid", p.vid);
            message.addProperty("rid", p.rid);
            message.addProperty("t", 0);
            message.addProperty("n", p.name);
            message.addProperty("a", p.avatar);
            message.addProperty("d", new SimpleDateFormat("HH:mm").format(new Date()));
            JsonObject content = new JsonObject();
            content.addProperty("m", m);
            message.add("c", content);
            stand.records("qaChats").add(0, message);
            ack.sendAckData(node(status(null)));
            for (UUID id : clients(p.rid)) {
                send(id, "/qa/chat/message", message);
            }
        }
    }

    /** Takes a chat message back (as a moderator of the real service would). */
    public void removeMessage(int i) {
        synchronized (stand) {
            for (JsonObject m : new ArrayList<>(stand.records("qaChats"))) {
                if (m.get("i").getAsInt() == i) {
                    stand.records("qaChats").remove(m);
                    JsonObject remove = new JsonObject();
                    remove.addProperty("i", i);
                    for (UUID id : clients(m.get("rid").getAsString())) {
                        send(id, "/qa/chat/message/remove", remove);
                    }
                }
            }
        }
    }

    private void login(JsonObject data, AckRequest ack) {
        synchronized (stand) {
            JsonObject user = record("users", "_id", data.has("uid") ? data.get("uid").getAsString() : null);
            JsonObject answer = status(user == null ? "登录失败" : null);
            if (user != null) {
                JsonObject cards = qaUser(stand, user.get("_id").getAsString());
                answer.add("code", cards.get("code"));
                answer.add("cardsCount", cards.get("cardsCount"));
            }
            ack.sendAckData(node(answer));
        }
    }

    // ---- the round ----

    private Round start(String rid, JsonObject room) {
        Round round = new Round();
        round.room = room;
        for (JsonObject q : stand.records("qaQuestions")) {
            if (StandInServer.same(q.get("rid"), rid)) {
                round.questions.add(q);
            }
        }
        int wait = room.has("time") ? room.get("time").getAsInt() : 0;
        round.startAt = System.currentTimeMillis() + wait * 1000L;
        rounds.put(rid, round);
        later(rid, round, wait, () -> {
            boolean waiting = room.get("state").getAsInt() == 1;
            for (UUID id : clients(rid)) {
                players.get(id).alive = waiting && players.get(id).uid != null;
            }
            room.addProperty("state", 2);
            sendState(rid, room);
            ask(rid, room, round, 0);
        });
        return round;
    }

    private void ask(String rid, JsonObject room, Round round, int index) {
        if (index >= round.questions.size()) {
            finish(rid, room);
            return;
        }
        round.index = index;
        round.open = true;
        JsonObject q = round.questions.get(index);
        for (UUID id : clients(rid)) {
            Player p = players.get(id);
            p.answer = -1;
            JsonObject question = question(round, 0);
            question.addProperty("zg", p.alive);
            send(id, "/question", question);
        }
        later(rid, round, q.get("ms").getAsInt(), () -> reveal(rid, room, round));
    }

    private void reveal(String rid, JsonObject room, Round round) {
        round.open = false;
        JsonObject q = round.questions.get(round.index);
        int right = q.get("a").getAsInt();
        int[] counts = new int[q.getAsJsonArray("o").size()];
        for (UUID id : clients(rid)) {
            int answer = players.get(id).answer;
            if (answer >= 0 && answer < counts.length) {
                counts[answer]++;
            }
        }
        for (UUID id : clients(rid)) {
            Player p = players.get(id);
            JsonObject result = question(round, 1);
            result.addProperty("a", right);
            result.add("c", GSON.toJsonTree(counts));
            result.addProperty("oi", p.answer);
            result.addProperty("zg", p.alive);
            int cards = p.uid == null ? 0 : qaUser(stand, p.uid).get("cardsCount").getAsInt();
            if (p.alive && p.answer != right) {
                if (!p.revived && cards > 0) {
                    qaUser(stand, p.uid).addProperty("cardsCount", --cards);
                    p.revived = true;
                    result.addProperty("revive", true);
                } else {
                    p.alive = false;
                }
            }
            result.addProperty("cardCount", cards);
            send(id, "/question/result", result);
        }
        int pause = room.has("pause") ? room.get("pause").getAsInt() : 5;
        later(rid, round, pause, () -> {
            JsonObject wiki = new JsonObject();
            wiki.add("q", q.get("q"));
            wiki.add("e", q.get("e"));
            wiki.addProperty("ms", pause);
            wiki.addProperty("last", round.index == round.questions.size() - 1);
            for (UUID id : clients(rid)) {
                send(id, "/question/explain", wiki);
            }
            later(rid, round, pause, () -> ask(rid, room, round, round.index + 1));
        });
    }

    private void finish(String rid, JsonObject room) {
        List<Player> winners = new ArrayList<>();
        for (UUID id : clients(rid)) {
            if (players.get(id).alive) {
                winners.add(players.get(id));
            }
        }
        double total = room.has("bonus") ? room.get("bonus").getAsDouble() : 0;
        String bonus = String.format("%.2f", total / Math.max(1, winners.size()));
        JsonObject rank = new JsonObject();
        rank.addProperty("count", winners.size());
        rank.addProperty("bonus", bonus);
        JsonArray names = new JsonArray();
        JsonArray list = new JsonArray();
        for (Player p : winners) {
            names.add(p.name);
            JsonObject item = new JsonObject();
            item.addProperty("uid", p.uid);
            item.addProperty("bonus", bonus);
            item.addProperty("avatar", p.avatar);
            item.addProperty("nickname", p.name);
            list.add(item);
        }
        rank.add("list", names);
        for (UUID id : clients(rid)) {
            send(id, "/qa/room/rank", rank);
        }
        rounds.remove(rid);
        room.addProperty("state", 3);
        sendState(rid, room);
        // the rank list: this round as the last one, the winners' bonus added to the overall list
        List<JsonObject> ranks = stand.records("qaRanks");
        if (ranks.isEmpty()) {
            ranks.add(new JsonObject());
        }
        JsonObject previous = new JsonObject();
        previous.addProperty("count", winners.size());
        previous.addProperty("bonus", winners.isEmpty() ? "" : bonus);
        previous.add("list", list);
        ranks.get(0).add("previous", previous);
        List<JsonObject> overall = new ArrayList<>();
        JsonArray old = ranks.get(0).has("total") ? ranks.get(0).getAsJsonArray("total") : new JsonArray();
        for (JsonElement e : old) {
            overall.add(e.getAsJsonObject());
        }
        for (JsonElement e : list) {
            JsonObject found = null;
            for (JsonObject o : overall) {
                found = StandInServer.same(o.get("uid"), e.getAsJsonObject().get("uid").getAsString()) ? o : found;
            }
            if (found == null) {
                overall.add(GSON.fromJson(e, JsonObject.class));
            } else {
                found.addProperty("bonus", String.format("%.2f", found.get("bonus").getAsDouble() + Double.parseDouble(bonus)));
            }
        }
        overall.sort((a, b) -> Double.compare(b.get("bonus").getAsDouble(), a.get("bonus").getAsDouble()));
        ranks.get(0).add("total", GSON.toJsonTree(overall));
    }

    // ---- helpers ----

    private JsonObject question(Round round, int t) {
        JsonObject q = round.questions.get(round.index);
        JsonObject question = new JsonObject();
        question.addProperty("t", t);
        question.addProperty("i", round.index + 1);
        question.addProperty("n", round.questions.size());
        question.add("q", q.get("q"));
        question.add("o", q.get("o"));
        question.add("ms", q.get("ms"));
        return question;
    }

    /** Updates the room's online count and tells the room its state. */
    private void sendState(String rid, JsonObject room) {
        List<UUID> ids = clients(rid);
        room.addProperty("onlineCount", ids.size());
        JsonObject state = new JsonObject();
        state.add("state", room.get("state"));
        state.addProperty("onlineCount", ids.size());
        for (UUID id : ids) {
            send(id, "/qa/room/state", state);
        }
    }

    private List<UUID> clients(String rid) {
        List<UUID> ids = new ArrayList<>();
        for (Map.Entry<UUID, Player> e : players.entrySet()) {
            if (e.getValue().rid.equals(rid)) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    private void send(UUID id, String event, JsonObject data) {
        SocketIOClient client = qa.getClient(id);
        if (client != null) {
            client.sendEvent(event, node(data));
        }
    }

    /** Runs a step of a round later, unless the round is over by then. */
    private void later(String rid, Round round, int seconds, Runnable task) {
        timer.schedule(() -> {
            synchronized (stand) {
                if (rounds.get(rid) == round) {
                    task.run();
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    private JsonObject record(String collection, String field, String value) {
        for (JsonObject r : stand.records(collection)) {
            if (StandInServer.same(r.get(field), value)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject status(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", error == null ? 1 : 0);
        o.addProperty("m", error == null ? "" : error);
        return o;
    }

    private static JsonObject json(Map<?, ?> data) {
        return GSON.toJsonTree(data).getAsJsonObject();
    }

    private static Object node(JsonObject o) {
        try {
            return JACKSON.readTree(o.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
