package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in: the personal pages' paths (com.brasanix.personal.api.ApiService).
 * The user is the one LoginRoutes keeps in "users", found by userId and token. Collections:
 * addresses, follows, blacklist, wechatAccounts, feedbackTypes, feedbacks, kefu, signs,
 * pointTasks, pointFlows, prizes, drawWinners, drawRecords, walletFlows, incomes, rechargeOrders,
 * vipLevels, giftPacks, vipOrders, invitations, commentMsgs, comments, replies, pointGoods,
 * pointOrders; appVersions, the main screen's, decides the version check.
 */
public class PersonalRoutes implements StandInServer.Routes {

    private static final String PHONE = "1\\d{10}";
    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        // profile
        server.get("use/api/user/center", r -> result(center(me(r))));
        server.post("use/api/user/info/update", this::updateInfo);
        server.post("use/api/user/birthday/save", this::saveBirthday);
        server.post("use/api/user/wechat/card/save", r -> {
            JsonObject user = me(r);
            user.addProperty("wxCard", r.require("relationBizDesc"));
            JsonObject reward = new JsonObject();
            reward.addProperty("updateTotal", 0);
            reward.addProperty("currentPoints", num(user, "points"));
            return result(reward);
        });
        server.post("use/api/user/idcard/auth", this::idCardAuth);
        // settings
        server.get("amn/api/app/version", this::version);
        server.get("use/api/blacklist/list", r -> result(page(users(me(r), "blacklist", "userId", "targetUserId"), r)));
        server.post("use/api/blacklist/save", this::saveBlacklist);
        server.get("amn/api/feedback/types", r -> result(store.all("feedbackTypes")));
        server.post("amn/api/feedback/save", this::saveFeedback);
        server.get("use/api/wechat/list", r -> result(mine("wechatAccounts", me(r))));
        server.post("use/api/wechat/main", this::mainWechat);
        server.post("use/api/wechat/unbind", this::unbindWechat);
        server.post("use/api/wechat/bind", this::bindWechat);
        server.get("amn/api/kefu/wechat", r -> result(store.all("kefu")));
        // social
        server.get("use/api/follow/list", r -> result(page(follows(r.require("appUserid"), false), r)));
        server.get("use/api/fans/list", r -> result(page(follows(r.require("appUserid"), true), r)));
        server.post("use/api/follow/save", this::saveFollow);
        server.post("use/api/fans/read", r -> {
            me(r);
            return null;
        });
        server.get("use/api/follow/anchor/list", this::followedAnchors);
        server.get("amn/api/msg/comment/list", r -> result(page(mine("commentMsgs", me(r)), r)));
        server.get("amn/api/msg/unread", r -> result(new JsonPrimitive(unread(me(r), r.require("msgType")))));
        server.get("amn/api/msg/comment/info", this::commentInfo);
        server.get("amn/api/msg/comment/replies", r -> result(page(list("replies", "pid", r.require("pid")), r)));
        server.post("amn/api/msg/comment/save", this::saveComment);
        server.get("amn/api/invite/rank", r -> result(store.all("inviteRank")));
        server.get("amn/api/invite/my", r -> result(page(invited(me(r)), r)));
        server.get("amn/api/invite/rule", r -> result(first("inviteRules")));
        server.post("amn/api/invite/reward/receive", this::receiveInviteReward);
        server.get("amn/api/invite/friends", r -> result(invited(me(r))));
        server.get("amn/api/banner/poster", r -> result(store.all("posters")));
        server.get("amn/api/invite/share/config", this::shortUrl);
        // points and rewards
        server.get("amn/api/sign/list", r -> {
            JsonObject user = me(r);
            JsonObject data = result(signDays(user));
            data.addProperty("isSign", signedToday(user) ? 1 : 0);
            data.addProperty("nextPoints", Math.min(signRun(user) + 1, 7) * 5);
            data.addProperty("isPushNotify", num(user, "isPushNotify"));
            return data;
        });
        server.post("amn/api/sign/do", this::signIn);
        server.post("amn/api/sign/notify", r -> {
            JsonObject user = me(r);
            user.addProperty("isPushNotify", Integer.parseInt(r.require("isPushNotify")));
            JsonObject state = new JsonObject();
            state.addProperty("isPushNotify", num(user, "isPushNotify"));
            return result(state);
        });
        server.get("amn/api/points/tasks", this::pointTasks);
        server.get("amn/api/points/detail", r -> result(pointDays(me(r), r)));
        server.get("amn/api/points/rank/week", r -> result(rank()));
        server.get("amn/api/points/rank/month", r -> result(rank()));
        server.get("amn/api/draw/prizes", r -> {
            JsonObject data = result(store.all("prizes"));
            data.addProperty("times", num(me(r), "drawTimes"));
            return data;
        });
        server.post("amn/api/draw/do", this::draw);
        server.get("amn/api/draw/winners", r -> result(store.all("drawWinners")));
        server.get("amn/api/draw/record/list", r -> result(page(mine("drawRecords", me(r)), r)));
        server.get("amn/api/draw/record/info", this::drawRecordGoods);
        server.post("amn/api/draw/record/address", this::drawRecordAddress);
        server.get("amn/api/draw/exchange/ratio", r -> {
            JsonObject ratio = new JsonObject();
            ratio.addProperty("ratio", 100);
            return result(ratio);
        });
        server.post("amn/api/draw/exchange", this::exchangeDrawTimes);
        server.get("amn/api/draw/times", r -> result(store.all("drawWays")));
        server.post("mall/api/points/order/create", this::createPointOrder);
        server.get("mall/api/points/order/info", r -> result(pointOrder(me(r), r.require("orderId"))));
        server.post("mall/api/points/order/submit", this::submitPointOrder);
        // membership
        server.get("pay/api/vip/center", this::vipCenter);
        server.get("pay/api/vip/gift", this::vipGift);
        server.get("pay/api/vip/history", r -> result(mine("vipOrders", me(r))));
        server.post("pay/api/order/status", this::orderStatus);
        // wallet
        server.get("pay/api/wallet/info", this::wallet);
        server.get("pay/api/wallet/member", this::memberInfo);
        server.post("pay/api/wallet/recharge", this::recharge);
        server.get("pay/api/wallet/flow/types", r -> result(store.all("walletFlowTypes")));
        server.get("pay/api/wallet/flow/list", this::walletFlows);
        server.get("pay/api/wallet/flow/info", r -> result(owned("walletFlows", "id", r.require("id"), me(r))));
        server.get("pay/api/wallet/income/list", this::incomes);
        server.get("pay/api/wallet/withdraw/info", r -> result(owned("incomes", "bizId", r.require("bizId"), me(r))));
        server.get("pay/api/wallet/income", r -> result(aliInfo(me(r))));
        server.post("pay/api/wallet/withdraw", this::withdraw);
        server.post("pay/api/wallet/alipay/bind", r -> {
            JsonObject user = me(r);
            user.addProperty("txAliAccount", r.require("txAliAccount"));
            user.addProperty("txAliNickName", r.require("txAliAccount"));
            return result(aliInfo(user));
        });
        server.post("pay/api/wallet/password/save", this::savePayPassword);
        server.post("pay/api/wallet/password/check", r -> {
            checkPayPassword(me(r), r.require("paymentPassword"));
            return result(new JsonPrimitive("验证成功"));
        });
        server.post("pay/api/wallet/password/code/check", r -> {
            me(r);
            return result(new JsonPrimitive(codeMatches(r.require("phone"), r.require("code"))));
        });
        // addresses
        server.get("use/api/address/list", r -> result(mine("addresses", me(r))));
        server.get("use/api/address/info", r -> result(owned("addresses", "id", r.require("id"), me(r))));
        server.get("use/api/address/default", r -> result(defaultAddress(me(r))));
        server.post("use/api/address/save", r -> result(new JsonPrimitive(Store.text(saveAddress(me(r), r, new JsonObject()), "id"))));
        server.post("use/api/address/update", r -> {
            JsonObject user = me(r);
            saveAddress(user, r, owned("addresses", "id", r.require("id"), user));
            return null;
        });
        server.post("use/api/address/default/set", r -> {
            JsonObject user = me(r);
            makeDefault(user, owned("addresses", "id", r.require("id"), user));
            return result(new JsonPrimitive("设置成功"));
        });
        server.post("use/api/address/delete", this::deleteAddress);
    }

    // ---- the user

    /** The user this token was given to; any other token has timed out (the app goes to login). */
    private JsonObject me(Request request) {
        JsonObject user = store.find("users", "userId", request.require("userId"));
        if (user == null || !request.require("simt_token").equals(Store.text(user, "simt_token"))) {
            throw new ApiError("40000", "token time out.");
        }
        return user;
    }

    private JsonObject center(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("simt_token");
        String userId = Store.text(user, "userId");
        info.addProperty("followTotal", String.valueOf(store.findAll("follows", "followerUserid", userId).size()));
        info.addProperty("fansTotal", String.valueOf(store.findAll("follows", "starUserid", userId).size()));
        info.addProperty("dynamicTotal", or(user, "dynamicTotal", "0"));
        info.addProperty("collectCount", or(user, "collectCount", "0"));
        info.addProperty("signMsgCount", signedToday(user) ? "0" : "1");
        for (String count : new String[]{"waitPayOrderCount", "waitSendOrderCount", "waitReceiveOrderCount", "recedeOrderCount"}) {
            info.addProperty(count, or(user, count, "0"));
        }
        info.addProperty("points", String.valueOf(num(user, "points")));
        info.addProperty("isOpenWallet", or(user, "isOpenWallet", "0"));
        info.addProperty("isOwner", or(user, "isOwner", "0"));
        info.addProperty("isOfficial", or(user, "isOfficial", "0"));
        info.addProperty("isSetBirthday", or(user, "isSetBirthday", "0"));
        info.addProperty("invitationCode", or(user, "invitationCode", "ZM" + userId));
        JsonObject level = vipLevel(user);
        info.addProperty("vipLevelDesc", level == null ? "" : Store.text(level, "vipLevelName"));
        return info;
    }

    private Object updateInfo(Request request) {
        JsonObject user = me(request);
        String nickName = request.param("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty() || nickName.length() > 16) {
                throw new ApiError("300401", "昵称为1到16个字");
            }
            user.addProperty("nickName", nickName.trim());
        }
        String sex = request.param("sex");
        if (sex != null && !sex.matches("[012]")) {
            throw new ApiError("300402", "性别不正确");
        }
        for (String field : new String[]{"manifesto", "sex", "headImgUrl"}) {
            if (request.param(field) != null) {
                user.addProperty(field, request.param(field));
            }
        }
        return result(new JsonPrimitive("修改成功"));
    }

    private Object saveBirthday(Request request) {
        JsonObject user = me(request);
        if ("1".equals(Store.text(user, "isSetBirthday"))) {
            throw new ApiError("300403", "生日只能设置一次");
        }
        String birthday = request.require("birthday");
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || birthday.compareTo(today()) > 0) {
            throw new ApiError("300404", "生日不正确");
        }
        user.addProperty("birthday", birthday);
        user.addProperty("isSetBirthday", "1");
        return result(new JsonPrimitive("设置成功"));
    }

    /** Real name check before a live room: an 18 character id card number. */
    private Object idCardAuth(Request request) {
        JsonObject user = me(request);
        String name = request.require("name");
        String idCard = request.require("idCard");
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new ApiError("300405", "身份证号码不正确");
        }
        user.addProperty("realName", name);
        user.addProperty("isAnchor", "1");
        return result(new JsonPrimitive("认证成功"));
    }

    // ---- settings

    private Object version(Request request) {
        JsonObject latest = first("appVersions");
        for (JsonElement element : store.all("appVersions")) {
            if (compareVersions(Store.text(element.getAsJsonObject(), "version"), Store.text(latest, "version")) > 0) {
                latest = element.getAsJsonObject();
            }
        }
        latest = latest.deepCopy();
        String current = request.param("v_");
        latest.addProperty("haveVersion", current != null && compareVersions(Store.text(latest, "version"), current) > 0 ? 1 : 0);
        return result(latest);
    }

    private Object saveBlacklist(Request request) {
        JsonObject user = me(request);
        String target = request.require("targetUserId");
        List<JsonObject> entries = pairs("blacklist", "userId", Store.text(user, "userId"), "targetUserId", target);
        if ("2".equals(request.require("status"))) {
            if (entries.isEmpty()) {
                throw new ApiError("300411", "该用户不在黑名单中");
            }
            entries.forEach(entry -> store.remove("blacklist", entry));
        } else if (entries.isEmpty()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", Store.text(user, "userId"));
            entry.addProperty("targetUserId", target);
            store.add("blacklist", entry);
        }
        return null;
    }

    private Object saveFeedback(Request request) {
        JsonObject user = me(request);
        String type = request.require("type");
        if (store.find("feedbackTypes", "dictCode", type) == null) {
            throw new ApiError("300421", "反馈类型不存在");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", Store.text(user, "userId"));
        feedback.addProperty("type", type);
        feedback.addProperty("content", request.require("content"));
        feedback.addProperty("images", request.param("images"));
        store.add("feedbacks", feedback);
        return null;
    }

    private Object mainWechat(Request request) {
        JsonObject user = me(request);
        JsonObject account = owned("wechatAccounts", "openId", request.require("openId"), user);
        for (JsonObject other : mine("wechatAccounts", user)) {
            other.addProperty("initStatus", 1);
        }
        account.addProperty("initStatus", 0);
        return null;
    }

    /** Binds a WeChat account with a code the user's phone received; each account once. */
    private Object bindWechat(Request request) {
        JsonObject user = me(request);
        if (!codeMatches(Store.text(user, "phone"), request.require("code"))) {
            throw new ApiError("300432", "验证码错误");
        }
        String openId = request.require("openId");
        if (store.find("wechatAccounts", "openId", openId) != null) {
            throw new ApiError("300433", "此微信账号已绑定");
        }
        JsonObject account = new JsonObject();
        account.addProperty("userId", Store.text(user, "userId"));
        account.addProperty("openId", openId);
        account.addProperty("unionId", request.param("unionId"));
        account.addProperty("nickname", request.param("nickname"));
        account.addProperty("headImgUrl", or(request, "headImgUrl", ""));
        account.addProperty("initStatus", mine("wechatAccounts", user).isEmpty() ? 0 : 1);
        store.add("wechatAccounts", account);
        return null;
    }

    private Object unbindWechat(Request request) {
        JsonObject user = me(request);
        JsonObject account = owned("wechatAccounts", "openId", request.require("openId"), user);
        if (mine("wechatAccounts", user).size() == 1) {
            throw new ApiError("300431", "至少保留一个微信账号");
        }
        store.remove("wechatAccounts", account);
        return null;
    }

    // ---- social

    /** The users followed by userId, or (fans) the users who follow userId, as the follow lists show them. */
    private List<JsonObject> follows(String userId, boolean fans) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject follow : store.findAll("follows", fans ? "starUserid" : "followerUserid", userId)) {
            String otherId = Store.text(follow, fans ? "followerUserid" : "starUserid");
            JsonObject other = store.find("users", "userId", otherId);
            if (other == null) {
                continue;
            }
            boolean back = !pairs("follows", "followerUserid", fans ? userId : otherId, "starUserid", fans ? otherId : userId).isEmpty();
            JsonObject item = new JsonObject();
            item.addProperty("userId", otherId);
            item.addProperty("userName", Store.text(other, "nickName"));
            item.addProperty("userHeadImgUrl", or(other, "headImgUrl", ""));
            item.addProperty("fansNum", store.findAll("follows", "starUserid", otherId).size());
            item.addProperty("dynamicNum", Integer.parseInt(or(other, "dynamicTotal", "0")));
            item.addProperty("followStatus", back ? "both" : fans ? "fans" : "follow");
            item.addProperty("isRedDot", fans && !"1".equals(Store.text(follow, "read")) ? 1 : 0);
            found.add(item);
        }
        return found;
    }

    private Object saveFollow(Request request) {
        JsonObject user = me(request);
        String userId = Store.text(user, "userId");
        String star = request.require("starUserid");
        if (star.equals(userId)) {
            throw new ApiError("300441", "不能关注自己");
        }
        if (store.find("users", "userId", star) == null) {
            throw new ApiError("300442", "用户不存在");
        }
        List<JsonObject> existing = pairs("follows", "followerUserid", userId, "starUserid", star);
        if ("1".equals(request.require("isCancel"))) {
            existing.forEach(follow -> store.remove("follows", follow));
        } else if (existing.isEmpty()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("followerUserid", userId);
            follow.addProperty("starUserid", star);
            store.add("follows", follow);
        }
        return null;
    }

    private Object followedAnchors(Request request) {
        List<JsonObject> anchors = new ArrayList<>();
        for (JsonObject follow : store.findAll("follows", "followerUserid", request.require("appUserid"))) {
            JsonObject star = store.find("users", "userId", Store.text(follow, "starUserid"));
            if (star != null && "1".equals(Store.text(star, "isAnchor"))) {
                JsonObject item = new JsonObject();
                item.addProperty("starUserid", Store.text(star, "userId"));
                item.addProperty("nickName", Store.text(star, "nickName"));
                item.addProperty("headImgUrl", or(star, "headImgUrl", ""));
                item.addProperty("isLive", or(star, "isLive", "0"));
                anchors.add(item);
            }
        }
        return result(page(anchors, request));
    }

    private int unread(JsonObject user, String msgType) {
        int count = 0;
        for (JsonObject msg : mine("commentMsgs", user)) {
            if (msgType.equalsIgnoreCase(Store.text(msg, "msgType")) && "0".equals(Store.text(msg, "isRead"))) {
                count++;
            }
        }
        return count;
    }

    private Object commentInfo(Request request) {
        JsonObject comment = store.find("comments", "id", request.require("commentId"));
        if (comment == null) {
            throw new ApiError("300451", "评论已删除");
        }
        JsonObject info = comment.deepCopy();
        List<JsonObject> replies = list("replies", "pid", Store.text(comment, "id"));
        JsonArray firstReplies = new JsonArray();
        replies.stream().limit(2).forEach(firstReplies::add);
        JsonObject child = new JsonObject();
        child.add("list", firstReplies);
        child.addProperty("total", replies.size());
        info.add("childComment", child);
        return result(info);
    }

    private Object saveComment(Request request) {
        JsonObject user = me(request);
        String content = request.require("comment");
        if (content.trim().isEmpty()) {
            throw new ApiError("300452", "评论内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.nextId("replies", "id"));
        reply.addProperty("pid", request.require("commentPid"));
        reply.addProperty("userId", Store.text(user, "userId"));
        reply.addProperty("nickName", Store.text(user, "nickName"));
        reply.addProperty("content", content);
        store.add("replies", reply);
        JsonObject saved = new JsonObject();
        saved.addProperty("commentId", Integer.parseInt(Store.text(reply, "id")));
        saved.addProperty("updateTotal", 0);
        saved.addProperty("currentPoints", num(user, "points"));
        return result(saved);
    }

    private List<JsonObject> invited(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invitation : store.findAll("invitations", "inviterId", Store.text(user, "userId"))) {
            JsonObject friend = store.find("users", "userId", Store.text(invitation, "userId"));
            JsonObject item = invitation.deepCopy();
            if (friend != null) {
                item.addProperty("nickName", Store.text(friend, "nickName"));
                item.addProperty("headImgUrl", or(friend, "headImgUrl", ""));
                item.addProperty("phone", Store.text(friend, "phone"));
                item.addProperty("isAnchor", or(friend, "isAnchor", "0"));
            }
            found.add(item);
        }
        return found;
    }

    /** The reward of the invitations not yet received: 100 points each. */
    private Object receiveInviteReward(Request request) {
        JsonObject user = me(request);
        int count = 0;
        for (JsonObject invitation : store.findAll("invitations", "inviterId", Store.text(user, "userId"))) {
            if (!"1".equals(Store.text(invitation, "received"))) {
                invitation.addProperty("received", "1");
                count++;
            }
        }
        if (count == 0) {
            throw new ApiError("300461", "暂无可领取的奖励");
        }
        addPoints(user, count * 100, "邀请好友奖励");
        JsonObject reward = new JsonObject();
        reward.addProperty("points", count * 100);
        return result(reward);
    }

    /** The short address of a long one, the same for the same address (the poster's copied link). */
    private Object shortUrl(Request request) {
        me(request);
        String url = request.require("url");
        JsonObject link = store.find("shortUrls", "url", url);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("url", url);
            link.addProperty("code", store.nextId("shortUrls", "code"));
            store.add("shortUrls", link);
        }
        JsonObject data = new JsonObject();
        data.addProperty("shortUrl", Store.text(link, "code"));
        return data;
    }

    // ---- points and rewards

    private boolean signedToday(JsonObject user) {
        return !pairs("signs", "userId", Store.text(user, "userId"), "date", today()).isEmpty();
    }

    /** The seven days of the current sign in run: the days signed in a row up to today, then the next ones. */
    private JsonArray signDays(JsonObject user) {
        int run = signRun(user);
        JsonArray days = new JsonArray();
        int start = run == 0 ? 0 : (run - 1) / 7 * 7;
        for (int day = start + 1; day <= start + 7; day++) {
            JsonObject item = new JsonObject();
            item.addProperty("code", day + "天");
            item.addProperty("complete", day <= run ? "1" : "0");
            days.add(item);
        }
        return days;
    }

    /** How many days in a row, up to today or yesterday, the user signed in. */
    private int signRun(JsonObject user) {
        long dayMillis = 24L * 60 * 60 * 1000;
        long day = System.currentTimeMillis();
        if (!signedToday(user)) {
            day -= dayMillis;
        }
        int run = 0;
        while (!pairs("signs", "userId", Store.text(user, "userId"), "date", date(new Date(day))).isEmpty()) {
            run++;
            day -= dayMillis;
        }
        return run;
    }

    private Object signIn(Request request) {
        JsonObject user = me(request);
        if (signedToday(user)) {
            throw new ApiError("300471", "今天已签到，明天再来吧！");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", Store.text(user, "userId"));
        sign.addProperty("date", today());
        store.add("signs", sign);
        int points = Math.min(signRun(user), 7) * 5;
        addPoints(user, points, "签到");
        user.addProperty("drawTimes", num(user, "drawTimes") + 1);
        JsonObject reward = new JsonObject();
        reward.addProperty("points", points);
        reward.addProperty("message", "签到成功，获得" + points + "积分和1次抽奖机会");
        return result(reward);
    }

    private Object pointTasks(Request request) {
        JsonObject user = me(request);
        List<String> groups = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : store.all("pointTasks")) {
            String group = Store.text(element.getAsJsonObject(), "group");
            if (!groups.contains(group)) {
                groups.add(group);
                JsonArray tasks = new JsonArray();
                for (JsonObject task : store.findAll("pointTasks", "group", group)) {
                    JsonObject item = task.deepCopy();
                    int done = "SIGN_IN".equals(Store.text(task, "actionCode")) && signedToday(user) ? 1 : 0;
                    item.addProperty("completeTimes", done);
                    item.addProperty("isComplete", done >= num(task, "times"));
                    tasks.add(item);
                }
                JsonObject title = new JsonObject();
                title.addProperty("title", group);
                title.add("list", tasks);
                list.add(title);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("points", num(user, "points"));
        data.add("list", list);
        return result(data);
    }

    /** The user's points flows, newest first, one group a day. */
    private List<JsonObject> pointDays(JsonObject user, Request request) {
        List<JsonObject> flows = mine("pointFlows", user);
        Collections.reverse(flows);
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject flow : page(flows, request)) {
            String day = Store.text(flow, "timeView").substring(0, 10);
            JsonObject group = days.isEmpty() ? null : days.get(days.size() - 1);
            if (group == null || !day.equals(Store.text(group, "timeView"))) {
                group = new JsonObject();
                group.addProperty("timeView", day);
                group.add("flow", new JsonArray());
                days.add(group);
            }
            group.getAsJsonArray("flow").add(flow);
        }
        return days;
    }

    private JsonArray rank() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement element : store.all("users")) {
            users.add(element.getAsJsonObject());
        }
        users.sort((a, b) -> num(b, "points") - num(a, "points"));
        JsonArray rank = new JsonArray();
        for (JsonObject user : users) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", Store.text(user, "userId"));
            item.addProperty("nickName", Store.text(user, "nickName"));
            item.addProperty("headImgUrl", or(user, "headImgUrl", ""));
            item.addProperty("points", String.valueOf(num(user, "points")));
            rank.add(item);
        }
        return rank;
    }

    /** One draw: costs a draw chance; the prize is the next in turn of the prizes. */
    private Object draw(Request request) {
        JsonObject user = me(request);
        int times = num(user, "drawTimes");
        if (times <= 0) {
            throw new ApiError("300481", "抽奖次数不足");
        }
        user.addProperty("drawTimes", times - 1);
        JsonArray prizes = store.all("prizes");
        JsonObject prize = prizes.get(mine("drawRecords", user).size() % prizes.size()).getAsJsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("drawRecords", "id"));
        record.addProperty("userId", Store.text(user, "userId"));
        record.addProperty("type", Store.text(prize, "type"));
        record.addProperty("detail", Store.text(prize, "reward"));
        record.addProperty("imgUrl", Store.text(prize, "imgUrl"));
        record.addProperty("barcode", Store.text(prize, "params"));
        record.addProperty("createTime", now());
        record.addProperty("status", "goods".equals(Store.text(prize, "type")) ? 2 : 1);
        store.add("drawRecords", record);
        if ("point".equals(Store.text(prize, "type"))) {
            addPoints(user, num(prize, "number"), "抽奖");
        }
        JsonObject won = prize.deepCopy();
        won.addProperty("record_id", Store.text(record, "id"));
        return result(won);
    }

    private Object drawRecordGoods(Request request) {
        JsonObject record = owned("drawRecords", "id", request.require("recordId"), me(request));
        JsonObject goods = new JsonObject();
        goods.addProperty("imgUrl", Store.text(record, "imgUrl"));
        goods.addProperty("goodsName", Store.text(record, "detail"));
        JsonArray list = new JsonArray();
        list.add(goods);
        return result(list);
    }

    /** The address a won goods prize is sent to; the prize then waits for delivery. */
    private Object drawRecordAddress(Request request) {
        JsonObject user = me(request);
        JsonObject record = owned("drawRecords", "id", request.require("recordId"), user);
        if (num(record, "status") != 2) {
            throw new ApiError("300482", "该奖品已确认地址");
        }
        JsonObject address = owned("addresses", "id", request.require("addressId"), user);
        record.addProperty("addressId", Store.text(address, "id"));
        record.addProperty("status", 3);
        return result(new JsonPrimitive(true));
    }

    /** Buys draw chances with points, 100 points each. */
    private Object exchangeDrawTimes(Request request) {
        JsonObject user = me(request);
        int count = Integer.parseInt(request.require("points"));
        if (count <= 0) {
            throw new ApiError("300483", "兑换次数不正确");
        }
        if (num(user, "points") < count * 100) {
            throw new ApiError("300484", "积分不足");
        }
        addPoints(user, -count * 100, "兑换抽奖次数");
        user.addProperty("drawTimes", num(user, "drawTimes") + count);
        JsonObject exchanged = new JsonObject();
        exchanged.addProperty("currentPoints", num(user, "points"));
        exchanged.addProperty("updateTotal", count);
        return result(exchanged);
    }

    /** A points shop exchange: the goods' points are kept back until the order is submitted. */
    private Object createPointOrder(Request request) {
        JsonObject user = me(request);
        JsonObject goods = store.find("pointGoods", "goodsCode", request.require("goodsCode"));
        if (goods == null) {
            throw new ApiError("300491", "商品不存在");
        }
        int count = Integer.parseInt(request.require("num"));
        int cost = num(goods, "integral") * count;
        if (count <= 0 || num(user, "points") < cost) {
            throw new ApiError("300492", "积分不足");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "P" + System.currentTimeMillis());
        order.addProperty("userId", Store.text(user, "userId"));
        order.addProperty("goodsCode", Store.text(goods, "goodsCode"));
        order.addProperty("num", count);
        order.addProperty("integral", cost);
        order.addProperty("status", "created");
        store.add("pointOrders", order);
        return result(order);
    }

    private JsonObject pointOrder(JsonObject user, String orderId) {
        JsonObject order = owned("pointOrders", "orderId", orderId, user);
        JsonObject goods = store.find("pointGoods", "goodsCode", Store.text(order, "goodsCode"));
        JsonObject item = new JsonObject();
        item.addProperty("productId", Store.text(goods, "goodsCode"));
        item.addProperty("name", Store.text(goods, "name"));
        item.addProperty("imgProduct", Store.text(goods, "imgProduct"));
        item.addProperty("remarkProduct", Store.text(goods, "remarkProduct"));
        item.addProperty("num", num(order, "num"));
        JsonArray goodsList = new JsonArray();
        goodsList.add(item);
        JsonObject pack = new JsonObject();
        pack.add("goodsList", goodsList);
        JsonArray packList = new JsonArray();
        packList.add(pack);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", orderId);
        info.addProperty("integral", num(order, "integral"));
        info.add("packList", packList);
        return info;
    }

    private Object submitPointOrder(Request request) {
        JsonObject user = me(request);
        JsonObject order = owned("pointOrders", "orderId", request.require("orderId"), user);
        if (!"created".equals(Store.text(order, "status"))) {
            throw new ApiError("300493", "订单已提交");
        }
        for (String field : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
            order.addProperty(field, request.require(field));
        }
        order.addProperty("status", "paid");
        addPoints(user, -num(order, "integral"), "积分兑换");
        return null;
    }

    // ---- membership

    /** The user's VIP level: the highest whose minimum the recharged money reaches, or null. */
    private JsonObject vipLevel(JsonObject user) {
        JsonObject found = null;
        for (JsonElement element : store.all("vipLevels")) {
            JsonObject level = element.getAsJsonObject();
            if (money(user, "rechargedMoney") >= Double.parseDouble(Store.text(level, "amount"))) {
                found = level;
            }
        }
        return found;
    }

    private JsonObject nextVipLevel(JsonObject user) {
        JsonObject level = vipLevel(user);
        int sort = level == null ? 0 : num(level, "vipLevelSort");
        for (JsonElement element : store.all("vipLevels")) {
            if (num(element.getAsJsonObject(), "vipLevelSort") > sort) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object vipCenter(Request request) {
        JsonObject user = me(request);
        JsonObject level = vipLevel(user);
        JsonObject next = nextVipLevel(user);
        JsonObject center = new JsonObject();
        center.addProperty("nickName", Store.text(user, "nickName"));
        center.addProperty("vipLevelId", level == null ? 0 : num(level, "id"));
        center.addProperty("nowVipLevelName", level == null ? "" : Store.text(level, "vipLevelName"));
        center.addProperty("nowVipLevelCardImg", level == null ? "" : Store.text(level, "vipLevelCardImg"));
        center.addProperty("nowVipLevelSort", level == null ? 0 : num(level, "vipLevelSort"));
        center.addProperty("nextVipLevelSort", next == null ? 0 : num(next, "vipLevelSort"));
        center.addProperty("nextVipLevelName", next == null ? "" : Store.text(next, "vipLevelName"));
        center.addProperty("nextLevelVipNeedMoney", next == null ? "" : Store.text(next, "amount"));
        center.addProperty("vipOrderCost", money(user, "rechargedMoney"));
        center.addProperty("isHighestGrade", next == null ? 1 : 0);
        center.add("list", store.all("vipLevels"));
        return result(center);
    }

    private Object vipGift(Request request) {
        JsonObject next = nextVipLevel(me(request));
        JsonObject gift = new JsonObject();
        gift.addProperty("vipLevelName", next == null ? "" : Store.text(next, "vipLevelName"));
        gift.addProperty("vipLevelCardImg", next == null ? "" : Store.text(next, "vipLevelCardImg"));
        gift.add("giftPackerList", next == null ? new JsonArray() : store.all("giftPacks"));
        return result(gift);
    }

    /** The payment's outcome for a recharge or VIP order: "1" paid. */
    private Object orderStatus(Request request) {
        JsonObject user = me(request);
        String orderId = request.require("orderId");
        JsonObject order = store.find("rechargeOrders", "orderId", orderId);
        if (order == null || !Store.text(user, "userId").equals(Store.text(order, "userId"))) {
            throw new ApiError("300501", "订单不存在");
        }
        String payStatus = request.require("payStatus");
        if ("1".equals(payStatus) && !"1".equals(Store.text(order, "payStatus"))) {
            // Only the payment service may mark an order paid; the app's word alone leaves it unpaid.
            payStatus = Store.text(order, "payStatus");
        }
        JsonObject status = new JsonObject();
        status.addProperty("orderId", orderId);
        status.addProperty("payStatus", payStatus);
        return result(status);
    }

    // ---- wallet

    private Object wallet(Request request) {
        JsonObject user = me(request);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("totalAmount", String.format("%.2f", money(user, "balance")));
        wallet.addProperty("isOpenWallet", or(user, "isOpenWallet", "0"));
        wallet.addProperty("minVipLevelName", Store.text(store.all("vipLevels").get(0).getAsJsonObject(), "vipLevelName"));
        return result(wallet);
    }

    private Object memberInfo(Request request) {
        JsonObject user = me(request);
        JsonObject next = nextVipLevel(user);
        JsonObject level = vipLevel(user);
        JsonObject info = new JsonObject();
        info.addProperty("isOpenWallet", or(user, "isOpenWallet", "0"));
        info.addProperty("isHighestGrade", next == null ? "1" : "0");
        info.addProperty("nextVipLevelName", next == null ? "" : Store.text(next, "vipLevelName"));
        info.addProperty("nextLevelVipNeedMoney", next == null ? "0"
                : String.valueOf(Double.parseDouble(Store.text(next, "amount")) - money(user, "rechargedMoney")));
        info.addProperty("nowVipLevelMinRechargedMoney", level == null ? "1" : Store.text(level, "minRecharge"));
        info.addProperty("totalAmount", String.format("%.2f", money(user, "balance")));
        return result(info);
    }

    /** A recharge order waits for the payment service: it stays unpaid until that says otherwise. */
    private Object recharge(Request request) {
        JsonObject user = me(request);
        String channel = request.require("payChanel");
        if (!channel.equals("WX") && !channel.equals("ALI")) {
            throw new ApiError("300511", "不支持的支付方式");
        }
        double cost;
        try {
            cost = Double.parseDouble(request.require("payCost"));
        } catch (NumberFormatException e) {
            throw new ApiError("300512", "充值金额不正确");
        }
        if (cost <= 0) {
            throw new ApiError("300512", "充值金额不正确");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("userId", Store.text(user, "userId"));
        order.addProperty("payChanel", channel);
        order.addProperty("payCost", cost);
        order.addProperty("payStatus", "0");
        store.add("rechargeOrders", order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", Store.text(order, "orderId"));
        return result(result);
    }

    private Object walletFlows(Request request) {
        JsonObject user = me(request);
        String type = request.param("flowType");
        String start = request.param("startTime");
        String end = request.param("endTime");
        List<JsonObject> flows = new ArrayList<>();
        for (JsonObject flow : mine("walletFlows", user)) {
            String time = Store.text(flow, "updateTime");
            if ((type == null || type.isEmpty() || type.equals(Store.text(flow, "flowType")))
                    && (start == null || start.isEmpty() || time.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || time.compareTo(end) <= 0)) {
                flows.add(flow);
            }
        }
        JsonObject data = result(page(flows, request));
        data.addProperty("page", Integer.parseInt(or(request, "page", "1")));
        return data;
    }

    private Object incomes(Request request) {
        JsonObject user = me(request);
        String year = request.param("queryYear");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject income : mine("incomes", user)) {
            if (year == null || Store.text(income, "createTime").startsWith(year)) {
                found.add(income);
            }
        }
        JsonObject data = result(page(found, request));
        data.addProperty("page", Integer.parseInt(or(request, "page", "1")));
        return data;
    }

    private JsonObject aliInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("availAmount", String.format("%.2f", money(user, "income")));
        info.addProperty("txAliAccount", or(user, "txAliAccount", ""));
        info.addProperty("txAliNickName", or(user, "txAliNickName", ""));
        return info;
    }

    /** A withdrawal to the bound Alipay account: no more than the income, waiting for review. */
    private Object withdraw(Request request) {
        JsonObject user = me(request);
        if (Store.text(user, "txAliAccount") == null) {
            throw new ApiError("300521", "请绑定支付宝账号");
        }
        double amount = Double.parseDouble(request.require("amount"));
        if (amount <= 0 || amount > money(user, "income")) {
            throw new ApiError("300522", "可提现余额不足");
        }
        user.addProperty("income", money(user, "income") - amount);
        JsonObject income = new JsonObject();
        income.addProperty("userId", Store.text(user, "userId"));
        income.addProperty("bizId", store.nextId("incomes", "bizId"));
        income.addProperty("planCode", "TX" + System.currentTimeMillis());
        income.addProperty("amountStr", String.format("%.2f", amount));
        income.addProperty("paymentType", 0);
        income.addProperty("flowType", 10);
        income.addProperty("flowTypeName", "提现到支付宝");
        income.addProperty("statusName", "审核中");
        income.addProperty("createTime", now());
        income.addProperty("updateTime", now());
        store.add("incomes", income);
        return result(new JsonPrimitive("提交成功"));
    }

    /**
     * Sets the payment password (sent encrypted, kept as it came): the first time; with the old
     * one; or with a code the user's phone received.
     */
    private Object savePayPassword(Request request) {
        JsonObject user = me(request);
        String type = request.require("type");
        String password = request.require("newPaymentPassword");
        switch (type) {
            case "first_set_password":
                if (Store.text(user, "payPassword") != null) {
                    throw new ApiError("300531", "已设置支付密码");
                }
                break;
            case "set_new_payment_password":
                checkPayPassword(user, request.require("oldPaymentPassword"));
                break;
            case "regain_payment_password":
                if (!codeMatches(Store.text(user, "phone"), request.require("code"))) {
                    throw new ApiError("300532", "验证码错误");
                }
                store.remove("smsCodes", store.find("smsCodes", "phone", Store.text(user, "phone")));
                break;
            default:
                throw new ApiError("300533", "类型不正确");
        }
        user.addProperty("payPassword", password);
        user.addProperty("isOpenWallet", "1");
        return result(new JsonPrimitive("设置成功"));
    }

    private void checkPayPassword(JsonObject user, String password) {
        if (Store.text(user, "payPassword") == null) {
            throw new ApiError("300534", "还未设置支付密码");
        }
        if (!password.equals(Store.text(user, "payPassword"))) {
            throw new ApiError("300535", "支付密码错误");
        }
    }

    private boolean codeMatches(String phone, String code) {
        JsonObject sms = store.find("smsCodes", "phone", phone);
        return sms != null && code.equals(Store.text(sms, "code"));
    }

    // ---- addresses

    private JsonObject defaultAddress(JsonObject user) {
        for (JsonObject address : mine("addresses", user)) {
            if (num(address, "defaultAddress") == 0) {
                return address;
            }
        }
        return null;
    }

    /** Checks and saves an address (new, or the one given); the first one is the default (0). */
    private JsonObject saveAddress(JsonObject user, Request request, JsonObject address) {
        String name = request.require("name").trim();
        String phone = request.require("phone").trim();
        if (!phone.matches(PHONE)) {
            throw new ApiError("300541", "手机号码格式不正确");
        }
        String province = request.require("province");
        String detail = request.require("address").trim();
        boolean isNew = !address.has("id");
        if (isNew) {
            address.addProperty("id", Integer.parseInt(store.nextId("addresses", "id")));
            address.addProperty("userId", Store.text(user, "userId"));
            store.add("addresses", address);
        }
        address.addProperty("name", name);
        address.addProperty("phone", phone);
        address.addProperty("province", province);
        address.addProperty("city", or(request, "city", ""));
        address.addProperty("district", or(request, "district", ""));
        address.addProperty("address", detail);
        boolean first = mine("addresses", user).size() == 1;
        if (first || "0".equals(request.param("defaultAddress"))) {
            makeDefault(user, address);
        } else if (isNew) {
            address.addProperty("defaultAddress", 1);
        }
        return address;
    }

    private void makeDefault(JsonObject user, JsonObject address) {
        for (JsonObject other : mine("addresses", user)) {
            other.addProperty("defaultAddress", 1);
        }
        address.addProperty("defaultAddress", 0);
    }

    private Object deleteAddress(Request request) {
        JsonObject user = me(request);
        JsonObject address = owned("addresses", "id", request.require("id"), user);
        store.remove("addresses", address);
        List<JsonObject> rest = mine("addresses", user);
        if (num(address, "defaultAddress") == 0 && !rest.isEmpty()) {
            makeDefault(user, rest.get(0));
        }
        return null;
    }

    // ---- helpers

    private void addPoints(JsonObject user, int points, String action) {
        user.addProperty("points", num(user, "points") + points);
        JsonObject flow = new JsonObject();
        flow.addProperty("userId", Store.text(user, "userId"));
        flow.addProperty("actionName", action);
        flow.addProperty("points", Math.abs(points));
        flow.addProperty("addOrReduce", points < 0 ? 0 : 1);
        flow.addProperty("platform", "1");
        flow.addProperty("timeView", now());
        store.add("pointFlows", flow);
    }

    /** The items of a collection that belong to the user. */
    private List<JsonObject> mine(String name, JsonObject user) {
        return store.findAll(name, "userId", Store.text(user, "userId"));
    }

    /** The item of the user with this value, or the error the app shows. */
    private JsonObject owned(String name, String field, String value, JsonObject user) {
        for (JsonObject item : mine(name, user)) {
            if (value.equals(Store.text(item, field))) {
                return item;
            }
        }
        throw new ApiError("300551", "记录不存在");
    }

    private List<JsonObject> list(String name, String field, String value) {
        return store.findAll(name, field, value);
    }

    private List<JsonObject> pairs(String name, String field1, String value1, String field2, String value2) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.findAll(name, field1, value1)) {
            if (value2.equals(Store.text(item, field2))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The users a relation of this user points at (the black list), as its items show them. */
    private List<JsonObject> users(JsonObject user, String name, String ownerField, String targetField) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.findAll(name, ownerField, Store.text(user, "userId"))) {
            JsonObject target = store.find("users", "userId", Store.text(item, targetField));
            if (target != null) {
                JsonObject shown = new JsonObject();
                shown.addProperty("userId", Store.text(target, "userId"));
                shown.addProperty("nickName", Store.text(target, "nickName"));
                shown.addProperty("headImgUrl", or(target, "headImgUrl", ""));
                found.add(shown);
            }
        }
        return found;
    }

    private JsonObject first(String name) {
        return store.all(name).get(0).getAsJsonObject();
    }

    /** The page ("page" from 1, "limit" 20 unless given) of a list. */
    private static List<JsonObject> page(List<JsonObject> items, Request request) {
        int page = Integer.parseInt(or(request, "page", "1"));
        int limit = Integer.parseInt(or(request, "limit", "20"));
        int from = Math.min(items.size(), Math.max(0, (page - 1) * limit));
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    private static String or(Request request, String name, String fallback) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String or(JsonObject item, String field, String fallback) {
        String value = Store.text(item, field);
        return value == null ? fallback : value;
    }

    private static int num(JsonObject item, String field) {
        String value = Store.text(item, field);
        return value == null ? 0 : (int) Double.parseDouble(value);
    }

    private static double money(JsonObject item, String field) {
        String value = Store.text(item, field);
        return value == null ? 0 : Double.parseDouble(value);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i].replaceAll("\\D.*", "")) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static String today() {
        return date(new Date());
    }

    private static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject result(Object value) {
        JsonObject data = new JsonObject();
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add((JsonElement) item);
            }
            data.add("result", array);
        } else if (value != null) {
            data.add("result", (JsonElement) value);
        }
        return data;
    }
}
