/*
 * Answers wallet, shop, order, history and task requests from the record collections kept by each
 * request's server. Replies go through reply, which attaches the user's balances from wallet;
 * wallet adds an empty wallet to "wallets" the first time a user is seen, so even reading balances
 * can store a record. Task state lives only in "assignmentLogs": done counts one user's logs for a
 * task, counting only today's when "daily" is true or missing. complete refuses a task once that
 * count reaches "limit"; otherwise it logs the task, adds the reward to "integration" and puts a
 * history entry at the front. proxy runs the wrapped handler first and completes a task only when
 * assignment_proxy=true, a user is signed in and the reply's status is not "fail".
 */
package server;

import static server.StandInServer.copy;
import static server.StandInServer.same;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wallet and task endpoints, all for the signed-in user. Records: wallets (uid, money = diamonds,
 * integration = gold beans), shopItems (type "money" or "integration", name, value, img: the shop's tiles),
 * payTypes (list: the pay types offered), orders (made here; status 0 unpaid, 1 paid, 2 failed: the stand-in
 * takes no payment, so its own orders stay 0), moneyHistory and integrationHistory (uid, remark, time, money
 * (and integration for beans): the amount, balance), beanExpiries (uid, val, expire), assignments (_id = the
 * task's track, title, desc, reward in beans, limit, daily), assignmentLogs (uid, assignment, day: a task done).
 */
class Wallet {

    /** The wallet reply: statusCode 0, the model, the user's balances as addition. */
    private static JsonObject reply(StandInServer.Request r, JsonElement model) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 0);
        o.add("model", model);
        o.add("addition", wallet(r));
        return o;
    }

    /** The user's balances (a new empty wallet when none is recorded). */
    private static JsonObject wallet(StandInServer.Request r) {
        JsonObject wallet = null;
        for (JsonObject w : r.server.records("wallets")) {
            wallet = same(w.get("uid"), uid(r)) ? w : wallet;
        }
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("uid", uid(r));
            wallet.addProperty("money", 0);
            wallet.addProperty("integration", 0);
            r.server.records("wallets").add(wallet);
        }
        return wallet;
    }

    /** The balances alone (Blank, UserInfo). */
    static StandInServer.Handler account() {
        return StandInServer.own(r -> reply(r, null));
    }

    /** The shop's tiles, diamonds and beans, and the offered pay types. */
    static StandInServer.Handler shop() {
        return StandInServer.own(r -> {
            JsonObject model = new JsonObject();
            model.add("money", new JsonArray());
            model.add("integration", new JsonArray());
            for (JsonObject item : r.server.records("shopItems")) {
                model.getAsJsonArray(item.get("type").getAsString()).add(item);
            }
            return reply(r, model);
        });
    }

    static StandInServer.Handler payTypes() {
        return StandInServer.own(r -> reply(r, (JsonElement) StandInServer.one("payTypes").answer(r)));
    }

    /** Makes an unpaid order (status 0); its "pay page" is the stand-in's plain order page, which takes no payment. */
    static StandInServer.Handler order() {
        return StandInServer.own(r -> {
            JsonObject order = copy(r.body);
            order.addProperty("_id", r.server.newId());
            order.addProperty("uid", uid(r));
            order.addProperty("status", 0);
            r.server.records("orders").add(0, order);
            JsonObject info = new JsonObject();
            info.addProperty("status", 0);
            info.addProperty("type", "url");
            info.addProperty("state", r.server.url() + "/pay/order/" + order.get("_id").getAsString());
            return reply(r, info);
        });
    }

    /** The order page: its amount, "未支付", and a link back to the app's callback URL with the order id. */
    static StandInServer.Handler orderPage() {
        return r -> {
            JsonObject order = byId(r, "orders", r.path.get("_id"));
            return order == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单</title></head><body>"
                    + "<p>订单 " + r.path.get("_id") + "：" + order.get("money").getAsString() + " 元，未支付（替代服务器不收款）</p>"
                    + "<a href=\"" + order.get("callbackUrl").getAsString() + "action=recharge_ok&orderId=" + r.path.get("_id")
                    + "\">返回</a></body></html>";
        };
    }

    /** An order of the user with its status; statusCode 1 for an unknown one. */
    static StandInServer.Handler orderStatus() {
        return StandInServer.own(r -> {
            JsonObject order = byId(r, "orders", r.body.has("id") ? r.body.get("id").getAsString() : null);
            if (order == null || !same(order.get("uid"), uid(r))) {
                JsonObject o = new JsonObject();
                o.addProperty("statusCode", 1);
                o.addProperty("status", "订单不存在");
                return o;
            }
            return reply(r, order);
        });
    }

    /** A page (pn, from 1) of the user's history: list, pn, pageCount, nextPage (0 after the last), restricted. */
    static StandInServer.Handler history(String collection) {
        return StandInServer.own(r -> {
            int pn = Integer.parseInt(r.params.getOrDefault("pn", "1"));
            int pageCount = (r.server.find(collection, r).size() + StandInServer.PAGE_SIZE - 1) / StandInServer.PAGE_SIZE;
            JsonObject model = new JsonObject();
            model.add("list", (JsonElement) StandInServer.list(collection).answer(r));
            model.addProperty("pn", pn);
            model.addProperty("pageCount", pageCount);
            model.addProperty("nextPage", pn < pageCount ? pn + 1 : 0);
            JsonArray restricted = new JsonArray();
            for (JsonObject e : r.server.find("beanExpiries", r)) {
                restricted.add(e);
            }
            model.add("restricted", restricted);
            return reply(r, model);
        });
    }

    /** The tasks, each with count: the user's times done today (ever, for one that is not daily). */
    static StandInServer.Handler assignments() {
        return StandInServer.own(r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : r.server.records("assignments")) {
                JsonObject item = copy(a);
                item.addProperty("count", done(r, a));
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
    }

    /** The task of the path done once more. */
    static StandInServer.Handler finish() {
        return StandInServer.own(r -> {
            JsonObject o = new JsonObject();
            o.add("assignmentProxy", complete(r, r.path.get("id")));
            return o;
        });
    }

    /** An endpoint that, asked with assignment_proxy=true by a signed-in user, also does a task when it succeeds. */
    static StandInServer.Handler proxy(String assignment, StandInServer.Handler handler) {
        return r -> {
            Object answer = handler.answer(r);
            if ("true".equals(r.params.get("assignment_proxy")) && r.user() != null && answer instanceof JsonObject
                    && !same(((JsonObject) answer).get("status"), "fail")) {
                ((JsonObject) answer).add("assignmentProxy", complete(r, assignment));
            }
            return answer;
        };
    }

    /** Credits the task's beans (with a bean history entry) while the user is under its limit: ok 1, count = beans. */
    private static JsonObject complete(StandInServer.Request r, String id) {
        JsonObject result = new JsonObject();
        JsonObject a = byId(r, "assignments", id);
        if (a == null || done(r, a) >= a.get("limit").getAsInt()) {
            result.addProperty("ok", 0);
            result.addProperty("message", a == null ? "没有这个任务" : "任务已完成");
            return result;
        }
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid(r));
        log.addProperty("assignment", id);
        log.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        r.server.records("assignmentLogs").add(log);
        int reward = a.get("reward").getAsInt();
        JsonObject wallet = wallet(r);
        wallet.addProperty("integration", wallet.get("integration").getAsFloat() + reward);
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid(r));
        entry.add("remark", a.get("title"));
        entry.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entry.addProperty("money", reward);
        entry.addProperty("integration", reward);
        entry.add("balance", wallet.get("integration"));
        r.server.records("integrationHistory").add(0, entry);
        result.addProperty("ok", 1);
        result.addProperty("count", reward);
        result.addProperty("message", a.get("title").getAsString() + " +" + reward + "金豆");
        return result;
    }

    private static int done(StandInServer.Request r, JsonObject a) {
        boolean daily = !a.has("daily") || a.get("daily").getAsBoolean();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        for (JsonObject log : r.server.records("assignmentLogs")) {
            if (same(log.get("uid"), uid(r)) && same(log.get("assignment"), a.get("_id").getAsString())
                    && (!daily || same(log.get("day"), today))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject byId(StandInServer.Request r, String collection, String id) {
        for (JsonObject rec : r.server.records(collection)) {
            if (same(rec.get("_id"), id)) {
                return rec;
            }
        }
        return null;
    }

    private static String uid(StandInServer.Request r) {
        return r.user().get("_id").getAsString();
    }
}
