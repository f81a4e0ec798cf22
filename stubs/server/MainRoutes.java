package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: the main screen's paths (com.brasanix.zimeihui.api.MainApi: the
 * version check, the home pop-up, the unread counts, the push device token) and the messaging
 * pages' paths (com.tencent.qcloud.tim.uikit.http.BaseApiService: customer service, group
 * members and applications, the WeChat consultant, points for chat tasks).
 * Collections: appVersions (the newest decides whether the app's "v_" is out of date),
 * homePopWindows (each with its startTime and endTime), messages (toUserId, category interaction,
 * notice or focus, read), deviceTokens, vipCards, sellers (the customer service and WeChat
 * consultant a user is served by, the one marked default for everyone else), sellerBindings,
 * communityGroups (a circle's IM group: communityGroupImId, communityId, ownerId), pointsTasks and
 * pointsRecords; users, communities and their members are the other areas'.
 */
public class MainRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.get("amn/api/appVersion/force/update", this::versionCheck);
        server.get("amn/app/package/{version}", request -> new StandInServer.Raw("application/vnd.android.package-archive",
                ("package " + request.param("version")).getBytes()));
        server.get("cmt/api/activityInfo/homePopWindow", this::homePopWindow);
        server.get("mag/api/message/query/unread/num/interaction/v2", this::unreadCounts);
        server.post("amn/userPushMgsDevice/token/save", this::saveDeviceToken);
        server.get("use/api/initUserVipcard/transferVipinfo", this::transferVipInfo);
        server.get("cmt/api/communityMemberRelation/operateNewMemberType", this::watchNewMember);

        server.get("mag/api/im/service/user/info", this::serviceUser);
        server.post("mag/api/im/read/update", request -> {
            store.add("imReadMarks", request.json());
            return null;
        });
        server.get("use/api/seller/wechat/info", request -> result(sellerWechat(request.require("appUserid"))));
        server.post("use/api/seller/wechat/bind", this::bindSellerWechat);
        server.post("amn/api/pointsTask/update", this::pointsTask);
        server.get("cmt/api/communityGroupIm/community", request -> result(community(request.require("communityGroupImId"))));
        server.get("cmt/api/communityGroupIm/member/list", this::groupMembers);
        server.post("cmt/api/communityGroupIm/member/remove", this::removeGroupMember);
        server.post("cmt/api/communityGroupIm/member/join", this::joinGroup);
        server.post("cmt/api/communityGroupIm/apply/users", this::applicants);
        server.post("mag/api/message/save", this::saveMessage);
    }

    /** haveVersion 1 when the newest version is above the app's own ("v_"), compared part by part. */
    private Object versionCheck(Request request) {
        JsonObject newest = null;
        for (JsonElement element : store.all("appVersions")) {
            JsonObject version = element.getAsJsonObject();
            if (newest == null || compareVersions(Store.text(version, "version"), Store.text(newest, "version")) > 0) {
                newest = version;
            }
        }
        JsonObject answer = new JsonObject();
        boolean newer = newest != null && compareVersions(Store.text(newest, "version"), request.param("v_")) > 0;
        answer.addProperty("haveVersion", newer ? 1 : 0);
        if (newer) {
            answer.addProperty("version", Store.text(newest, "version"));
            answer.addProperty("forceUpdate", newest.get("forceUpdate").getAsInt());
            answer.addProperty("updateContent", Store.text(newest, "updateContent"));
            answer.addProperty("packageAddressUrl", StandInServer.baseUrl() + "amn/app/package/" + Store.text(newest, "version"));
        }
        return result(answer);
    }

    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length && left[i].matches("\\d+") ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && right[i].matches("\\d+") ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    /** The pop-up running now; none (no result) when none is. */
    private Object homePopWindow(Request request) {
        request.require("appUserid");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonElement element : store.all("homePopWindows")) {
            JsonObject pop = element.getAsJsonObject();
            if (now.compareTo(Store.text(pop, "startTime")) >= 0 && now.compareTo(Store.text(pop, "endTime")) < 0) {
                return result(pop);
            }
        }
        return null;
    }

    private Object unreadCounts(Request request) {
        int interaction = 0;
        int notice = 0;
        int focus = 0;
        for (JsonObject message : store.findAll("messages", "toUserId", request.require("userId"))) {
            if (!message.get("read").getAsBoolean()) {
                String category = Store.text(message, "category");
                interaction += "interaction".equals(category) ? 1 : 0;
                notice += "notice".equals(category) ? 1 : 0;
                focus += "focus".equals(category) ? 1 : 0;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("interactionCount", interaction);
        counts.addProperty("noticeCount", notice);
        counts.addProperty("focusCount", focus);
        return result(counts);
    }

    /** One device a token: a token saved again moves to the user who saved it last. */
    private Object saveDeviceToken(Request request) {
        String token = request.require("deviceToken");
        JsonObject old = store.find("deviceTokens", "deviceToken", token);
        if (old != null) {
            store.remove("deviceTokens", old);
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceToken", token);
        device.addProperty("deviceType", request.param("deviceType"));
        device.addProperty("userId", request.param("userId"));
        store.add("deviceTokens", device);
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return data;
    }

    /** The VIP cards bought under this phone before the account existed pass to the user. */
    private Object transferVipInfo(Request request) {
        int moved = 0;
        for (JsonObject card : store.findAll("vipCards", "phone", request.require("phone"))) {
            if (Store.text(card, "userId") == null && request.param("userId") != null) {
                card.addProperty("userId", request.param("userId"));
                moved++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transferred", moved);
        return result(answer);
    }

    /** A new member has seen the circle's welcome: the member is no longer shown as new. */
    private Object watchNewMember(Request request) {
        JsonObject member = member(request.require("appUserid"), request.require("communityId"));
        if (member == null) {
            throw new ApiError("300302", "不是圈子成员");
        }
        member.addProperty("newMemberType", "0");
        return null;
    }

    private JsonObject seller(String userId) {
        JsonObject binding = store.find("sellerBindings", "appUserid", userId);
        JsonObject seller = binding == null ? null : store.find("sellers", "sellerIMId", Store.text(binding, "sellerIMId"));
        return seller != null ? seller : store.find("sellers", "default", "true");
    }

    /** The customer service of the user whose IM id this is (the IM id is the user id). */
    private Object serviceUser(Request request) {
        JsonObject seller = seller(request.require("imUserId"));
        if (seller == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"sellerIMId", "sellerIMNickname", "sellerIMHeadimgUrl", "sellerIMOnlineStatus", "offlineSendMsg"}) {
            answer.add(field, seller.get(field));
        }
        answer.addProperty("bindWechatNoStatus", store.find("sellerBindings", "appUserid", request.param("imUserId")) == null ? "0" : "1");
        return result(answer);
    }

    /** The consultant the user added on WeChat (isBind 1), else the one recommended. */
    private JsonObject sellerWechat(String userId) {
        JsonObject seller = seller(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("isBind", store.find("sellerBindings", "appUserid", userId) == null ? "0" : "1");
        for (String field : new String[]{"sellerWechatNo", "sellerWechatNickname", "sellerWechatHeadImg", "sellerWechatCodeImg"}) {
            answer.add(field, seller.get(field));
        }
        return answer;
    }

    private Object bindSellerWechat(Request request) {
        String userId = request.require("appUserid");
        JsonObject seller = store.find("sellers", "sellerWechatNo", request.require("wechatNo"));
        if (seller == null) {
            throw new ApiError("300501", "顾问微信号不存在");
        }
        JsonObject old = store.find("sellerBindings", "appUserid", userId);
        if (old != null) {
            store.remove("sellerBindings", old);
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("appUserid", userId);
        binding.addProperty("sellerIMId", Store.text(seller, "sellerIMId"));
        store.add("sellerBindings", binding);
        return null;
    }

    /** A task's points go to the user once a day; updateTotal is what this call added. */
    private Object pointsTask(Request request) {
        String userId = request.require("relationBizId");
        String action = request.require("actionCode");
        JsonObject task = store.find("pointsTasks", "actionCode", action);
        if (task == null) {
            throw new ApiError("300601", "没有这个任务");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int total = 0;
        boolean doneToday = false;
        for (JsonObject record : store.findAll("pointsRecords", "userId", userId)) {
            total += record.get("points").getAsInt();
            doneToday |= action.equals(Store.text(record, "actionCode")) && today.equals(Store.text(record, "day"));
        }
        int added = doneToday ? 0 : task.get("points").getAsInt();
        if (added > 0) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("actionCode", action);
            record.addProperty("day", today);
            record.addProperty("points", added);
            store.add("pointsRecords", record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("currentPoints", total + added);
        answer.addProperty("updateTotal", added);
        return result(answer);
    }

    private JsonObject group(String groupId) {
        JsonObject group = store.find("communityGroups", "communityGroupImId", groupId);
        if (group == null) {
            throw new ApiError("300303", "群聊不存在");
        }
        return group;
    }

    /** The circle whose group chat this is. */
    private JsonObject community(String groupId) {
        JsonObject group = group(groupId);
        JsonObject community = store.find("communities", "id", Store.text(group, "communityId"));
        if (community == null) {
            throw new ApiError("300301", "圈子不存在");
        }
        JsonObject answer = community.deepCopy();
        answer.addProperty("communityGroupImId", groupId);
        return answer;
    }

    private JsonObject profile(String userId) {
        JsonObject user = store.find("users", "userId", userId);
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", userId);
        profile.addProperty("member_Account", userId);
        profile.addProperty("nickName", user == null ? userId : Store.text(user, "nickName"));
        profile.addProperty("headImgUrl", user == null ? "" : Store.text(user, "headImgUrl"));
        profile.addProperty("noteCount", user == null || !user.has("noteCount") ? 0 : user.get("noteCount").getAsInt());
        profile.addProperty("fansCount", user == null || !user.has("fansCount") ? 0 : user.get("fansCount").getAsInt());
        return profile;
    }

    /** The owner, then one page of the other members in the order they joined. */
    private Object groupMembers(Request request) {
        JsonObject group = group(request.require("communityGroupImId"));
        int page = Integer.parseInt(request.require("pageNum"));
        int size = Integer.parseInt(request.require("pageSize"));
        JsonArray members = new JsonArray();
        List<JsonObject> all = store.findAll("communityMembers", "communityId", Store.text(group, "communityId"));
        all.removeIf(member -> Store.text(group, "ownerId").equals(Store.text(member, "appUserid")));
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            members.add(profile(Store.text(all.get(i), "appUserid")));
        }
        JsonObject data = result(members);
        data.add("communityOwner", profile(Store.text(group, "ownerId")));
        return data;
    }

    private Object removeGroupMember(Request request) {
        JsonObject group = group(request.require("communityGroupImId"));
        if (!Store.text(group, "ownerId").equals(request.require("appUserid"))) {
            throw new ApiError("300304", "只有群主可以移除成员");
        }
        JsonObject member = member(request.require("removeAppUserid"), Store.text(group, "communityId"));
        if (member == null) {
            throw new ApiError("300302", "不是圈子成员");
        }
        store.remove("communityMembers", member);
        return null;
    }

    private Object joinGroup(Request request) {
        String userId = request.require("appUserid");
        JsonObject group = group(request.require("communityGroupImId"));
        if (member(userId, Store.text(group, "communityId")) == null) {
            JsonObject member = new JsonObject();
            member.addProperty("appUserid", userId);
            member.addProperty("communityId", Store.text(group, "communityId"));
            store.add("communityMembers", member);
        }
        return null;
    }

    /** The applicants' profiles, in the order of the ids asked for. */
    private Object applicants(Request request) {
        JsonElement ids = request.json().get("idsList");
        if (ids == null || !ids.isJsonArray()) {
            throw new ApiError("300100", "缺少参数idsList");
        }
        JsonArray profiles = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            profiles.add(profile(id.getAsString()));
        }
        return result(profiles);
    }

    /** A notice to a user (an answered group application): one more unread notice. */
    private Object saveMessage(Request request) {
        JsonObject message = new JsonObject();
        message.addProperty("toUserId", request.require("sendTo"));
        message.addProperty("fromUserId", request.require("sendFrom"));
        message.addProperty("msgType", request.require("msgType"));
        message.addProperty("themeId", request.param("themeId"));
        message.addProperty("themeType", request.param("themeType"));
        message.addProperty("category", "notice");
        message.addProperty("read", false);
        store.add("messages", message);
        return null;
    }

    private JsonObject member(String userId, String communityId) {
        return store.find("communityMembers", "appUserid", userId, "communityId", communityId);
    }

    private static JsonObject result(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }
}
