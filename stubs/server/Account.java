/*
 * Builds the request handlers for the account endpoints. Each handler is a lambda that reads the
 * JSON body and path of a StandInServer.Request and changes the server's record lists in place, so
 * a later request sees what an earlier one stored. A refusal is thrown as a StandInServer.Status
 * carrying the HTTP code and message, and sometimes a JSON body. Sign-in, registration and the
 * binding handlers all end in authInfo, which gives the user a lasting utk once, adds a new nutk
 * on every call and leaves out the password. Handlers wrapped in StandInServer.own change the
 * account given by r.user().
 */
package server;

import static server.StandInServer.same;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Account endpoints. Records: users (_id, mobile, password, nickname, token = utk, nutk, third),
 * codes (mobile, code, type: the SMS codes sent; a test reads them), captchas (mobile, code, uri: a mobile that must
 * first pass an image captcha; uri, if any, stands for the captcha image's address), tokens (nutk, uid, expires: ms since 1970, none = never).
 */
class Account {

    /** Stores a new 4-digit code for the body's mobile; asks for the image captcha first where one is recorded. */
    static StandInServer.Handler sendCode(String type) {
        return r -> {
            String mobile = str(r.body, "mobile");
            for (JsonObject c : r.server.records("captchas")) {
                if (same(c.get("mobile"), mobile) && !same(c.get("code"), str(r.body, "imageVerifyCode"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("message", "请输入图片验证码");
                    o.addProperty("imageVerifyUri", c.has("uri") ? c.get("uri").getAsString() : r.server.url() + "/auth/captcha");
                    StandInServer.Status answer = new StandInServer.Status(400, "请输入图片验证码");
                    answer.body = o;
                    throw answer;
                }
            }
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("code", String.valueOf(1000 + (int) (Math.random() * 9000)));
            code.addProperty("type", type);
            r.server.records("codes").add(0, code);
            System.err.println("stand-in server: SMS to " + mobile + ": code " + code.get("code").getAsString()); // the stand-in stands for the SMS too
            return ok(null);
        };
    }

    /** Signs in by mobile and code (way "sms"), mobile and password ("password"), or stored token ("token"). */
    static StandInServer.Handler login(String way) {
        return r -> {
            JsonObject user = null;
            if (way.equals("token")) {
                for (JsonObject t : r.server.records("tokens")) {
                    if (same(t.get("nutk"), str(r.body, "nutk")) && (!t.has("expires") || t.get("expires").getAsLong() > System.currentTimeMillis())) {
                        user = byField(r, "_id", t.get("uid").getAsString());
                    }
                }
                if (user == null) {
                    throw new StandInServer.Status(401, "登录已过期，请重新登录");
                }
            } else {
                user = byField(r, "mobile", str(r.body, "mobile"));
                if (user == null) {
                    throw new StandInServer.Status(400, "该手机号未注册，请先注册");
                }
                if (way.equals("sms") ? !takeCode(r) : !same(user.get("password"), str(r.body, "password"))) {
                    throw new StandInServer.Status(400, way.equals("sms") ? "验证码错误" : "密码错误");
                }
            }
            return authInfo(r, user);
        };
    }

    /** Registers the mobile with the password when the code sent to it matches. */
    static StandInServer.Handler register() {
        return r -> {
            if (byField(r, "mobile", str(r.body, "mobile")) != null) {
                throw new StandInServer.Status(400, "该手机号已注册");
            }
            if (!takeCode(r)) {
                throw new StandInServer.Status(400, "验证码错误");
            }
            JsonObject user = new JsonObject();
            user.addProperty("_id", r.server.newId());
            user.addProperty("mobile", str(r.body, "mobile"));
            user.addProperty("password", str(r.body, "password"));
            user.addProperty("nickname", "用户" + user.get("_id").getAsString());
            r.server.records("users").add(0, user);
            return authInfo(r, user);
        };
    }

    /** Sets the password of the body's mobile (reset: by code; change: the signed-in user, by code). */
    static StandInServer.Handler password() {
        return r -> {
            JsonObject user = byField(r, "mobile", str(r.body, "mobile"));
            if (user == null || !takeCode(r)) {
                throw new StandInServer.Status(400, "验证码错误");
            }
            user.addProperty("password", str(r.body, "password"));
            return ok(authInfo(r, user));
        };
    }

    /** Signs in with a third-party identity (uid); a new identity becomes a new user. */
    static StandInServer.Handler thirdLogin() {
        return r -> {
            String third = r.path.get("third");
            for (JsonObject u : r.server.records("users")) {
                if (u.has("third") && u.getAsJsonObject("third").has(third + "Uid")
                        && same(u.getAsJsonObject("third").get(third + "Uid"), str(r.body, "uid"))) {
                    return authInfo(r, u);
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("_id", r.server.newId());
            user.addProperty("nickname", str(r.body, "name"));
            user.add("third", new JsonObject());
            bindThird(user, third, r.body);
            r.server.records("users").add(0, user);
            return authInfo(r, user);
        };
    }

    /** Binds a third-party identity to the signed-in user. */
    static StandInServer.Handler bind() {
        return StandInServer.own(r -> {
            JsonObject user = r.user();
            if (!user.has("third")) {
                user.add("third", new JsonObject());
            }
            bindThird(user, r.path.get("third"), r.body);
            return ok(authInfo(r, user));
        });
    }

    /** Binds the body's mobile to the signed-in user when the code sent to it matches (and sets the password, if given). */
    static StandInServer.Handler mobile() {
        return StandInServer.own(r -> {
            JsonObject holder = byField(r, "mobile", str(r.body, "mobile"));
            if (holder != null && holder != r.user()) {
                throw new StandInServer.Status(400, "该手机号已绑定其他账号");
            }
            if (!takeCode(r)) {
                throw new StandInServer.Status(400, "验证码错误");
            }
            r.user().addProperty("mobile", str(r.body, "mobile"));
            if (str(r.body, "password") != null && !str(r.body, "password").isEmpty()) {
                r.user().addProperty("password", str(r.body, "password"));
            }
            return ok(authInfo(r, r.user()));
        });
    }

    /** Changes the signed-in user's nickname. */
    static StandInServer.Handler nickname() {
        return StandInServer.own(r -> {
            r.user().addProperty("nickname", str(r.body, "nickname"));
            JsonObject o = ok(authInfo(r, r.user()));
            o.addProperty("statusCode", 200);
            return o;
        });
    }

    private static void bindThird(JsonObject user, String third, JsonObject body) {
        user.getAsJsonObject("third").addProperty(third + "Uid", str(body, "uid"));
        user.getAsJsonObject("third").addProperty(third + "Name", str(body, "name"));
    }

    /** The user as AuthInfo, with a new stored sign-in token (nutk). */
    private static JsonObject authInfo(StandInServer.Request r, JsonObject user) {
        if (!user.has("token")) {
            user.addProperty("token", "t" + r.server.newId());
        }
        JsonObject token = new JsonObject();
        token.addProperty("nutk", "n" + r.server.newId());
        token.addProperty("uid", user.get("_id").getAsString());
        r.server.records("tokens").add(token);
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password")) {
                info.add(e.getKey(), e.getValue());
            }
        }
        info.addProperty("utk", user.get("token").getAsString());
        info.addProperty("nutk", token.get("nutk").getAsString());
        info.addProperty("hasPassword", user.has("password"));
        return info;
    }

    /** Whether the body's messageCode is the last code sent to its mobile; a code serves once. */
    private static boolean takeCode(StandInServer.Request r) {
        for (JsonObject c : r.server.records("codes")) {
            if (same(c.get("mobile"), str(r.body, "mobile"))) {
                boolean match = same(c.get("code"), str(r.body, "messageCode"));
                if (match) {
                    r.server.records("codes").remove(c);
                }
                return match;
            }
        }
        return false;
    }

    private static JsonObject byField(StandInServer.Request r, String field, String value) {
        for (JsonObject u : r.server.records("users")) {
            if (value != null && same(u.get(field), value)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject ok(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", 1);
        if (user != null) {
            o.add("user", user);
        }
        return o;
    }

    private static String str(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }
}
