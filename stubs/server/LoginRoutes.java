package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the backend stand-in: the login area's paths (com.brasanix.login.api.LoginService).
 * Collections: users, smsCodes (the codes "sent", also printed, since no SMS leaves this
 * machine), wechatProfiles (WeChat users not yet bound to a phone), labels, communities (each
 * with the tagNames it is recommended for), communityMembers and devices.
 */
public class LoginRoutes implements StandInServer.Routes {

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.post("use/api/login/code/send", this::sendCode);
        server.post("use/api/login/phone", this::loginByPhone);
        server.post("use/api/login/wechat", this::loginByWechat);
        server.get("use/api/user/info", request -> result(profile(user(request.require("userId"), request.require("simt_token")))));
        server.get("cmt/api/interest/list", this::labels);
        server.post("cmt/api/interest/user/save", this::saveLabels);
        server.get("cmt/api/community/recommend", this::recommendCircles);
        server.post("cmt/api/communityMemberRelation/join/batch", this::joinCircles);
        server.post("amn/userPushMgsDevice/info/save", request -> {
            store.add("devices", request.json());
            return null;
        });
    }

    private Object sendCode(Request request) {
        String phone = request.require("phone");
        String type = request.require("type");
        request.require("ticket");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("300101", "请输入正确的手机号");
        }
        for (JsonObject old : store.findAll("smsCodes", "phone", phone)) {
            store.remove("smsCodes", old);
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        store.add("smsCodes", sms);
        System.out.println("[stand-in server] " + ("0".equals(request.param("isYY")) ? "voice" : "SMS")
                + " code for " + phone + ": " + Store.text(sms, "code"));
        return null;
    }

    /** The code sent last to this phone logs in, once; a new phone makes a new user. */
    private Object loginByPhone(Request request) {
        String phone = request.require("phone");
        String code = request.require("code");
        JsonObject sms = store.find("smsCodes", "phone", phone);
        if (sms == null || !code.equals(Store.text(sms, "code"))) {
            throw new ApiError("300102", "验证码错误");
        }
        store.remove("smsCodes", sms);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", store.nextId("users", "userId"));
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("headImgUrl", "");
            user.addProperty("sex", "0");
            user.addProperty("registerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            user.addProperty("isSendGift", "0");
            store.add("users", user);
        }
        String unionId = request.param("unionId");
        JsonObject wechat = store.find("wechatProfiles", "unionId", unionId);
        if (wechat != null) {
            // Binding a phone after a WeChat login: the WeChat ids and profile join the user.
            store.remove("wechatProfiles", wechat);
            for (String field : Arrays.asList("unionId", "openId", "nickName", "headImgUrl", "sex")) {
                if (Store.text(wechat, field) != null) {
                    user.add(field, wechat.get(field));
                }
            }
        }
        return loggedIn(user);
    }

    /** A known WeChat user logs in; an unknown one is kept and asked to bind a phone (isLogin "1"). */
    private Object loginByWechat(Request request) {
        String unionId = request.require("unionId");
        JsonObject user = store.find("users", "unionId", unionId);
        if (user != null) {
            return loggedIn(user);
        }
        JsonObject old = store.find("wechatProfiles", "unionId", unionId);
        if (old != null) {
            store.remove("wechatProfiles", old);
        }
        store.add("wechatProfiles", request.json());
        JsonObject result = new JsonObject();
        result.addProperty("isLogin", "1");
        result.addProperty("unionId", unionId);
        result.addProperty("openId", request.param("openId"));
        return result(result);
    }

    private Object loggedIn(JsonObject user) {
        user.addProperty("simt_token", UUID.randomUUID().toString());
        JsonObject result = new JsonObject();
        for (String field : Arrays.asList("userId", "simt_token", "openId", "unionId", "registerTime", "isSendGift")) {
            if (user.has(field)) {
                result.add(field, user.get(field));
            }
        }
        result.addProperty("isLogin", "0");
        return result(result);
    }

    /** The user this token was given to; any other token has timed out (the app goes to login). */
    private JsonObject user(String userId, String token) {
        JsonObject user = store.find("users", "userId", userId);
        if (user == null || !token.equals(Store.text(user, "simt_token"))) {
            throw new ApiError("40000", "token time out.");
        }
        return user;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("simt_token");
        return profile;
    }

    /** The labels, flagged where the user saved them before. */
    private Object labels(Request request) {
        JsonObject user = store.find("users", "userId", request.param("appUserid"));
        List<String> saved = split(user == null ? null : Store.text(user, "tagIds"));
        JsonArray labels = new JsonArray();
        for (JsonElement element : store.all("labels")) {
            JsonObject label = element.getAsJsonObject().deepCopy();
            label.addProperty("flag", saved.contains(Store.text(label, "id")));
            labels.add(label);
        }
        return result(labels);
    }

    private Object saveLabels(Request request) {
        JsonObject user = store.find("users", "userId", request.require("appUserid"));
        if (user == null) {
            throw new ApiError("300201", "用户不存在");
        }
        user.addProperty("tagIds", request.param("ids"));
        user.addProperty("tagNames", request.param("tagNames"));
        return null;
    }

    /** The circles that share a label with tagNames (all of them when it is empty), selected where the user is a member. */
    private Object recommendCircles(Request request) {
        List<String> tags = split(request.param("tagNames"));
        String userId = request.param("userId");
        JsonArray circles = new JsonArray();
        for (JsonElement element : store.all("communities")) {
            JsonObject circle = element.getAsJsonObject();
            if (tags.isEmpty() || split(Store.text(circle, "tagNames")).stream().anyMatch(tags::contains)) {
                JsonObject item = circle.deepCopy();
                item.addProperty("select", member(userId, Store.text(circle, "id")) != null);
                circles.add(item);
            }
        }
        return result(circles);
    }

    private Object joinCircles(Request request) {
        String userId = request.require("appUserid");
        for (String id : split(request.require("communityIds"))) {
            if (store.find("communities", "id", id) == null) {
                throw new ApiError("300301", "圈子不存在");
            }
            if (member(userId, id) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("appUserid", userId);
                member.addProperty("communityId", id);
                store.add("communityMembers", member);
            }
        }
        return null;
    }

    private JsonObject member(String userId, String communityId) {
        return store.find("communityMembers", "appUserid", userId, "communityId", communityId);
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? Arrays.<String>asList() : Arrays.asList(list.split(","));
    }

    private static JsonObject result(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }
}
