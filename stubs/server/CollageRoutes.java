/*
 * Answers the group-buying, message, share-log, zero-price and app-start paths by reading and
 * writing JSON collections in the Store handed to register. register must run before any handler
 * or placeGroupOrder, since each of them reads the store field it sets. me resolves the caller
 * from userId (or userid) and requires simt_token to equal the user's stored token, otherwise
 * throwing ApiError 40000, and every per-user handler starts with it. A group's state is never
 * stored: status derives it on each call from the member count against limitActorNum (2 when
 * unset), then endTime against the clock, so 2 members with a limit of 2 read 1 even after the
 * end, while 1 member past endTime reads 2. placeGroupOrder adds the buyer to a new or existing
 * group, records the groupId on the order, and writes the join and success messages that unread,
 * messages and readAll later list and mark as read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the backend stand-in: group buying (the api/pt and api/groupon paths of
 * com.brasanix.zimeihui.api.ShopApi and MainApi) and the zero-price activities (MainRoutes serves
 * MainApi's other paths). Seed data: seed/shop.json (collageActivities, collageGroups,
 * collageMessages, zeroActivities).
 *
 * A group is started by a group order (orderType 5, isJoin 1) and joined by another (isJoin 0 with
 * its groupId); every order placed counts as a member until the group has limitActorNum members,
 * when it succeeds (grouponStatus 1); a group ending before that fails (2). Members get a message
 * when they join and when their group succeeds.
 */
public class CollageRoutes implements StandInServer.Routes {

    static final long GROUP_HOURS = 24;

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.post("api/pt/getgrouplist.json", this::activities);
        server.post("api/pt/gethotgrouplist.json", request -> ShopRoutes.page(request, hot()));
        server.post("api/pt/getMainPD.json", this::ongoingGroups);
        server.post("api/pt/getsubPDinfo.json", this::standards);
        server.post("api/pt/getgroupinfo.json", this::groupInfo);
        server.post("api/pt/Verification.json", this::verify);
        server.post("api/pt/indetifynewman.json", this::newMember);
        server.post("api/pt/IdentifyGroup.json", this::identifyGroup);
        server.post("api/groupon/order/detail.json", this::orderStatus);
        server.post("api/groupon/order/list.json", this::myGroups);
        server.post("api/groupon/msg/list.json", this::messages);
        server.post("api/groupon/msg/countUnreadNum.json", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("unreadNum", unread(me(request)).size());
            return ShopRoutes.result(count);
        });
        server.post("api/groupon/msg/updateUnreadMsgStatus.json", this::readAll);
        server.post("api/groupon/coupon/checkFirstAndSend.json", this::firstGroupCoupon);
        server.post("api/groupon/log/saveShareLog.json", request -> log("collageShares", request));
        server.post("api/vote/log/saveShareLog.json", request -> log("voteShares", request));
        server.post("api/fx/content/materials/wx/incr", request -> log("materialShares", request));
        server.get("ash/api/zero/selectZeroActivityAll", this::zeroActivities);
        server.get("app/start", this::appStart);
    }

    JsonObject me(Request request) {
        JsonObject user = store.find("users", "userId", ShopRoutes.first(request.param("userId"), request.param("userid")));
        String token = request.param("simt_token");
        if (user == null || token == null || !token.equals(Store.text(user, "simt_token"))) {
            throw new ApiError("40000", "token time out.");
        }
        return user;
    }

    JsonObject activity(String activityId) {
        JsonObject activity = store.find("collageActivities", "activityId", activityId);
        if (activity == null) {
            throw new ApiError("300601", "拼团活动不存在");
        }
        return activity;
    }

    /** The activities of a group type (an empty type: the new users' ones), or of a product. */
    private Object activities(Request request) {
        String type = request.param("GroupType");
        String code = request.param("VirtualCode");
        JsonArray found = new JsonArray();
        for (JsonElement element : store.all("collageActivities")) {
            JsonObject activity = element.getAsJsonObject();
            boolean matches = code != null && !code.isEmpty() ? code.equals(Store.text(activity, "virtualGoodsCode"))
                    : java.util.Objects.equals(ShopRoutes.first(type), ShopRoutes.first(Store.text(activity, "groupType")));
            if (matches) {
                found.add(withJoined(activity));
            }
        }
        JsonObject data = pageNo(request, found);
        return data;
    }

    JsonArray hot() {
        JsonArray found = new JsonArray();
        for (JsonObject activity : store.findAll("collageActivities", "isHot", "1")) {
            found.add(withJoined(activity));
        }
        return found;
    }

    /** An activity as a list shows it: with the number who joined its groups. */
    JsonObject withJoined(JsonObject activity) {
        JsonObject item = activity.deepCopy();
        int joined = 0;
        for (JsonObject group : store.findAll("collageGroups", "activityId", Store.text(activity, "activityId"))) {
            joined += group.getAsJsonArray("members").size();
        }
        item.addProperty("showActorNum", joined + ShopRoutes.number(Store.text(activity, "showActorNum"), 0));
        item.remove("groupType");
        return item;
    }

    /** pageNo/pageSize paging, as the group-buying paths take it. */
    static JsonObject pageNo(Request request, JsonArray items) {
        int page = ShopRoutes.number(request.param("pageNo"), 1);
        int size = ShopRoutes.number(request.param("pageSize"), 10);
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            part.add(items.get(i));
        }
        return ShopRoutes.result(part);
    }

    /** A group's state by its members and the clock: 1 success, 0 going on, 2 failed. */
    static int status(JsonObject group, JsonObject activity, long now) {
        int members = group.getAsJsonArray("members").size();
        if (members >= ShopRoutes.number(Store.text(activity, "limitActorNum"), 2)) {
            return 1;
        }
        return now < group.get("endTime").getAsLong() ? 0 : 2;
    }

    /** The groups of an activity still going on, for the "join a group" list. */
    private Object ongoingGroups(Request request) {
        JsonObject activity = activity(request.require("activityId"));
        JsonArray groups = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject group : store.findAll("collageGroups", "activityId", Store.text(activity, "activityId"))) {
            if (status(group, activity, now) == 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(group, "groupId"));
                item.addProperty("starterNickName", Store.text(group, "starterNickName"));
                item.addProperty("starterHeadImageUrl", Store.text(group, "starterHeadImageUrl"));
                item.addProperty("limitActorNum", ShopRoutes.number(Store.text(activity, "limitActorNum"), 2));
                item.addProperty("realActorNum", group.getAsJsonArray("members").size());
                item.addProperty("endTime", group.get("endTime").getAsLong());
                item.addProperty("lastTimeLong", -1);
                groups.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("groupList", groups);
        return ShopRoutes.result(answer);
    }

    /** The standards of an activity's product, at the group price. */
    private Object standards(Request request) {
        JsonObject activity = activity(request.require("activityId"));
        JsonArray list = new JsonArray();
        int stock = 0;
        int id = 0;
        for (JsonObject sku : store.findAll("shopSkus", "virtualGoodsCode", Store.text(activity, "virtualGoodsCode"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", ++id);
            item.addProperty("goodsCode", Store.text(sku, "goodsCode"));
            item.addProperty("imgUrl", Store.text(sku, "imgUrl"));
            item.addProperty("specifications", Store.text(sku, "specifications"));
            item.addProperty("islimitOne", ShopRoutes.number(Store.text(activity, "limitOne"), 0));
            item.addProperty("selectNum", 1);
            item.addProperty("activityInventory", ShopRoutes.number(Store.text(sku, "inventory"), 0));
            item.addProperty("activityPrice", activity.get("activityPrice").getAsDouble());
            item.addProperty("oldPrice", activity.get("oldPrice").getAsDouble());
            list.add(item);
            stock += ShopRoutes.number(Store.text(sku, "inventory"), 0);
        }
        JsonObject answer = new JsonObject();
        answer.add("goodlist", list);
        answer.addProperty("stock", Math.min(stock, ShopRoutes.number(Store.text(activity, "totalActivityInventory"), stock)));
        answer.addProperty("priceRange", activity.get("activityPrice").getAsDouble());
        answer.addProperty("oldPrice", activity.get("oldPrice").getAsDouble());
        return ShopRoutes.result(answer);
    }

    /** A group (by groupId, or the group of a group order) with the activity's other groups. */
    private Object groupInfo(Request request) {
        JsonObject group = store.find("collageGroups", "groupId", request.param("groupId"));
        if (group == null) {
            JsonObject order = store.find("shopOrders", "orderId", request.param("orderId"));
            group = order == null ? null : store.find("collageGroups", "groupId", Store.text(order, "groupId"));
        }
        if (group == null) {
            throw new ApiError("300602", "拼团不存在");
        }
        JsonObject activity = activity(Store.text(group, "activityId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("activityId", ShopRoutes.number(Store.text(activity, "activityId"), 0));
        detail.addProperty("activityPrice", activity.get("activityPrice").getAsDouble());
        detail.addProperty("oldPrice", (int) activity.get("oldPrice").getAsDouble());
        detail.addProperty("goodsName", Store.text(activity, "productName"));
        detail.addProperty("sellingPointsDesc", Store.text(activity, "productDesc"));
        detail.addProperty("imgUrl", Store.text(activity, "img"));
        detail.addProperty("virtualGoodsCode", Store.text(activity, "virtualGoodsCode"));
        detail.addProperty("activityType", Store.text(activity, "groupType"));
        detail.addProperty("groupId", Store.text(group, "groupId"));
        detail.addProperty("limitActorNum", ShopRoutes.number(Store.text(activity, "limitActorNum"), 2));
        detail.addProperty("realActorNum", group.getAsJsonArray("members").size());
        detail.addProperty("grouponStatus", status(group, activity, System.currentTimeMillis()));
        detail.addProperty("starterUserId", Store.text(group, "starterUserId"));
        detail.addProperty("starterNickName", Store.text(group, "starterNickName"));
        detail.addProperty("starterHeadImageUrl", Store.text(group, "starterHeadImageUrl"));
        JsonArray actors = new JsonArray(); // the members besides the starter, as the page shows them
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (!member.getAsString().equals(Store.text(group, "starterUserId"))) {
                JsonObject user = store.find("users", "userId", member.getAsString());
                JsonObject actor = new JsonObject();
                actor.addProperty("nickName", user == null ? "" : Store.text(user, "nickName"));
                actor.addProperty("headImageUrl", user == null ? "" : Store.text(user, "headImgUrl"));
                actors.add(actor);
            }
        }
        detail.addProperty("actorUserInfo", actors.toString());
        detail.addProperty("endTime", group.get("endTime").getAsLong());
        detail.addProperty("currentTime", System.currentTimeMillis());
        detail.addProperty("orderid", ShopRoutes.first(request.param("orderId"), ""));
        detail.addProperty("saleOrderExist", "y");
        JsonObject pd = new JsonObject();
        pd.add("0", detail); // the page reads the detail under the key "0"
        JsonArray others = new JsonArray();
        for (JsonObject other : store.findAll("collageActivities", "isHot", "1")) {
            if (!Store.text(other, "activityId").equals(Store.text(activity, "activityId"))) {
                others.add(withJoined(other));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("PDinfo", pd);
        answer.add("GroupList", others);
        return ShopRoutes.result(answer);
    }

    /** Whether the user may join this activity's group: not twice the same group, not a full one. */
    private Object verify(Request request) {
        JsonObject user = me(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("isJoin", 1);
        JsonObject group = store.find("collageGroups", "groupId", request.param("groupId"));
        if (group != null) {
            JsonObject activity = activity(Store.text(group, "activityId"));
            if (group.getAsJsonArray("members").toString().contains("\"" + Store.text(user, "userId") + "\"")) {
                answer.addProperty("isJoin", 0);
                answer.addProperty("reason", "您已参加过该团");
            } else if (status(group, activity, System.currentTimeMillis()) != 0) {
                answer.addProperty("isJoin", 0);
                answer.addProperty("reason", "该团已结束");
            }
        }
        return ShopRoutes.result(answer);
    }

    /** A new user has placed no order before the one asked about. */
    private Object newMember(Request request) {
        JsonObject user = me(request);
        int before = 0;
        for (JsonObject order : store.findAll("shopOrders", "userId", Store.text(user, "userId"))) {
            if (!Store.text(order, "orderId").equals(request.param("orderid"))) {
                before++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isNewMan", before == 0 ? 1 : 0);
        return ShopRoutes.result(answer);
    }

    /** Whether a product's group buying is open: it has an activity with stock left. */
    private Object identifyGroup(Request request) {
        JsonObject answer = new JsonObject();
        boolean open = false;
        for (JsonObject activity : store.findAll("collageActivities", "virtualGoodsCode", request.require("VirtualCode"))) {
            open |= ShopRoutes.number(Store.text(activity, "totalActivityInventory"), 0) > 0;
        }
        answer.addProperty("isOpen", open);
        return ShopRoutes.result(answer);
    }

    /** The group state of an order: whether it is a group order, and how its group stands. */
    private Object orderStatus(Request request) {
        JsonObject order = store.find("shopOrders", "orderId", request.require("orderId"));
        JsonObject answer = new JsonObject();
        JsonObject group = order == null ? null : store.find("collageGroups", "groupId", Store.text(order, "groupId"));
        if (group == null) {
            answer.addProperty("isGrouponOrder", "0");
            answer.addProperty("grouponStatus", -1);
            return ShopRoutes.result(answer);
        }
        JsonObject activity = activity(Store.text(group, "activityId"));
        long left = group.get("endTime").getAsLong() - System.currentTimeMillis();
        answer.addProperty("isGrouponOrder", "1");
        answer.addProperty("grouponOrderId", Store.text(order, "orderId"));
        answer.addProperty("grouponStatus", status(group, activity, System.currentTimeMillis()));
        answer.addProperty("leftActorNum", String.valueOf(Math.max(0, ShopRoutes.number(Store.text(activity, "limitActorNum"), 2)
                - group.getAsJsonArray("members").size())));
        answer.addProperty("leftTime", String.valueOf(Math.max(0, left)));
        return ShopRoutes.result(answer);
    }

    /**
     * Puts a group order in its group: isJoin 0 joins groupId, anything else starts a group of the
     * activity. Called by ShopRoutes when a group order is placed.
     */
    void placeGroupOrder(JsonObject user, JsonObject order, Request request) {
        JsonObject activity = activity(request.require("activityId"));
        JsonObject group;
        if ("0".equals(request.param("isJoin"))) {
            group = store.find("collageGroups", "groupId", request.require("groupId"));
            if (group == null || status(group, activity, System.currentTimeMillis()) != 0) {
                throw new ApiError("300603", "该团已结束");
            }
        } else {
            group = new JsonObject();
            group.addProperty("groupId", "PT" + store.nextId("collageGroups", "number"));
            group.addProperty("number", store.nextId("collageGroups", "number"));
            group.addProperty("activityId", Store.text(activity, "activityId"));
            group.addProperty("starterUserId", Store.text(user, "userId"));
            group.addProperty("starterNickName", Store.text(user, "nickName"));
            group.addProperty("starterHeadImageUrl", Store.text(user, "headImgUrl"));
            group.addProperty("endTime", System.currentTimeMillis() + GROUP_HOURS * 3600_000L);
            group.add("members", new JsonArray());
            store.add("collageGroups", group);
        }
        group.getAsJsonArray("members").add(Store.text(user, "userId"));
        order.addProperty("groupId", Store.text(group, "groupId"));
        message(Store.text(user, "userId"), "参团成功", "您已参加" + Store.text(activity, "productName") + "的拼团", "share", Store.text(group, "groupId"), Store.text(activity, "img"));
        if (status(group, activity, System.currentTimeMillis()) == 1) {
            for (JsonElement member : group.getAsJsonArray("members")) {
                message(member.getAsString(), "拼团成功", Store.text(activity, "productName") + "拼团成功，将尽快为您发货", "detail", Store.text(group, "groupId"), Store.text(activity, "img"));
            }
        }
    }

    void message(String userId, String title, String content, String type, String groupId, String img) {
        JsonObject message = new JsonObject();
        message.addProperty("id", store.nextId("collageMessages", "id"));
        message.addProperty("userId", userId);
        message.addProperty("msgTitle", title);
        message.addProperty("msgContent", content);
        message.addProperty("msgDataType", type);
        message.addProperty("relationDataId", groupId);
        message.addProperty("relationDataImgUrl", img);
        message.addProperty("createTimeStr", ShopRoutes.now());
        message.addProperty("read", "0");
        store.add("collageMessages", message);
    }

    /** The user's group orders: all (no status) or going on (0), succeeded (1), failed (2). */
    private Object myGroups(Request request) {
        JsonObject user = me(request);
        String wanted = request.param("grouponOrderStatus");
        JsonArray found = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject order : store.findAll("shopOrders", "userId", Store.text(user, "userId"))) {
            JsonObject group = store.find("collageGroups", "groupId", Store.text(order, "groupId"));
            if (group == null) {
                continue;
            }
            JsonObject activity = activity(Store.text(group, "activityId"));
            int status = status(group, activity, now);
            if (wanted == null || wanted.equals(String.valueOf(status))) {
                JsonObject item = new JsonObject();
                item.addProperty("grouponOrderId", Store.text(order, "orderId"));
                item.addProperty("saleOrderId", Store.text(order, "orderId"));
                item.addProperty("saleOrderExist", "y");
                item.addProperty("grouponStatus", String.valueOf(status));
                item.addProperty("grouponStatusStr", status == 1 ? "拼团成功" : status == 0 ? "拼团中" : "拼团失败");
                item.addProperty("activityPrice", activity.get("activityPrice").getAsDouble());
                item.addProperty("oldPrice", activity.get("oldPrice").getAsDouble());
                item.addProperty("orderAmount", ShopRoutes.money(order, "payAmount").doubleValue());
                item.addProperty("orderTime", Store.text(order, "createTime"));
                item.addProperty("virtualGoodsName", Store.text(activity, "productName"));
                item.addProperty("virtualGoodsImg", Store.text(activity, "img"));
                item.addProperty("virtualSellingPointsDesc", Store.text(activity, "productDesc"));
                item.addProperty("specifications", Store.text(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "remarkProduct"));
                item.addProperty("limitActorNum", Store.text(activity, "limitActorNum"));
                found.add(item);
            }
        }
        JsonObject list = new JsonObject();
        list.add("data", ShopRoutes.page(request, found).getAsJsonArray("result"));
        list.addProperty("total", String.valueOf(found.size()));
        list.addProperty("pageNo", ShopRoutes.first(request.param("pageNo"), "1"));
        list.addProperty("pageSize", ShopRoutes.first(request.param("pageSize"), "20"));
        JsonObject answer = new JsonObject();
        answer.add("orderList", list);
        return ShopRoutes.result(answer);
    }

    List<JsonObject> unread(JsonObject user) {
        List<JsonObject> mine = store.findAll("collageMessages", "userId", Store.text(user, "userId"));
        mine.removeIf(message -> !"0".equals(Store.text(message, "read")));
        return mine;
    }

    private Object messages(Request request) {
        JsonObject user = me(request);
        JsonArray found = new JsonArray();
        List<JsonObject> mine = store.findAll("collageMessages", "userId", Store.text(user, "userId"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            found.add(mine.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("data", pageNo(request, found).getAsJsonArray("result"));
        list.addProperty("total", found.size());
        JsonObject answer = new JsonObject();
        answer.add("msgList", list);
        return ShopRoutes.result(answer);
    }

    private Object readAll(Request request) {
        for (JsonObject message : unread(me(request))) {
            message.addProperty("read", "1");
        }
        return null;
    }

    /** A user's first group order earns the first-group coupon, once. */
    private Object firstGroupCoupon(Request request) {
        JsonObject user = me(request);
        JsonObject answer = new JsonObject();
        JsonObject coupon = store.find("shopCoupons", "giveOnFirstGroup", "true");
        boolean had = false;
        for (JsonObject mine : store.findAll("shopUserCoupons", "userId", Store.text(user, "userId"))) {
            had |= coupon != null && Store.text(coupon, "id").equals(Store.text(mine, "couponId"));
        }
        if (coupon != null && !had && store.find("shopOrders", "orderId", request.require("grouponOrderId")) != null) {
            answer.add("coupon", ShopRoutes.give(store, coupon, user));
            // The app shows the days the coupon has left when isSendCoupon is empty.
            String until = Store.text(coupon, "availableDate").split("至")[1];
            answer.addProperty("expireDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(until)));
        }
        answer.addProperty("isSendCoupon", answer.has("coupon") ? "" : "0");
        return ShopRoutes.result(answer);
    }

    /** Keeps what a share or report sent, to be counted. */
    private Object log(String collection, Request request) {
        JsonObject entry = new JsonObject();
        request.params.forEach(entry::addProperty);
        store.add(collection, entry);
        return ShopRoutes.result("true");
    }

    private Object zeroActivities(Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject zero : store.findAll("zeroActivities", "zeroStatus", ShopRoutes.first(request.param("status"), "0"))) {
            found.add(zero);
        }
        return ShopRoutes.result(found);
    }

    /** The customer service address the app keeps for the session. */
    private Object appStart(Request request) {
        log("appStarts", request);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "");
        answer.addProperty("ownUid", ShopRoutes.first(request.param("userId"), ""));
        return ShopRoutes.result(answer);
    }

}
