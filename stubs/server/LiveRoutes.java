package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: the live area's paths (com.android.live.http.BaseApiService).
 * Collections: liveshows (live now "2", a preview "0", ended "1"), goods (the catalog; userType
 * "2" for the mall's own goods), userGoods (each anchor's goods list, status "0" for goods taken
 * off), sellGoods (the goods on sale in a live show), liveEntries (each entry to a live, liveType
 * 1, or to its replay, 0, with its exit), follows and liveReports; users come from the login
 * area. A live room's members and mutes are the IM service's, read from the messaging stand-in as
 * the app's server reads them from that service.
 */
public class LiveRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.get("lsh/api/liveshow/info", request -> result(show(liveshow(request.require("id")), request.param("userId"))));
        server.get("lsh/api/liveshow/last", this::lastShow);
        server.post("lsh/api/liveshow/create", this::create);
        server.post("lsh/api/liveshow/push", this::onTheAir);
        server.post("lsh/api/liveshow/start", this::onTheAir);
        server.post("lsh/api/liveshow/delete", this::delete);
        server.post("lsh/api/liveshow/stop", this::stop);
        server.get("lsh/api/liveshow/stop/summary", this::summary);
        server.get("lsh/api/liveshow/stop/detail", this::summary);
        server.post("lsh/api/liveshow/hot", request -> add(liveshow(request.require("id")), "liveshowHot",
                "1".equals(request.param("addSubFlag")) ? 1 : -1));
        server.post("lsh/api/liveshow/entry", this::entry);
        server.post("lsh/api/liveshow/exit", this::exit);
        server.post("lsh/api/liveshow/share", request -> add(liveshow(request.require("liveshowId")), "shareNum", 1));
        server.post("lsh/api/liveshow/report", request -> store.add("liveReports", request.json()));
        server.get("lsh/api/liveshow/like", request -> result(liveshow(request.require("liveshowId")).get("liveshowThumbsUp")));
        server.post("lsh/api/liveshow/like/save", request -> add(liveshow(request.require("liveshowId")), "liveshowThumbsUp",
                Integer.parseInt(request.require("thumbsUpNum"))));
        server.post("lsh/api/follow/save", this::follow);
        server.get("lsh/api/room/member/list", this::members);
        server.get("lsh/api/room/member/shutted", this::shutted);
        server.get("lsh/api/goods/own", this::ownGoods);
        server.get("lsh/api/goods/own/search", this::searchOwnGoods);
        server.get("lsh/api/sell/goods", this::sellGoods);
        server.get("lsh/api/sell/choices", this::sellChoices);
        server.post("lsh/api/sell/add", this::addSell);
        server.post("lsh/api/sell/remove", this::removeSell);
    }

    private JsonObject liveshow(String id) {
        JsonObject liveshow = store.find("liveshows", "id", id);
        if (liveshow == null) {
            throw new ApiError("300401", "直播不存在");
        }
        return liveshow;
    }

    /** The live show as a viewer sees it: its anchor's name and picture, and the viewer's follow. */
    private JsonObject show(JsonObject liveshow, String viewer) {
        JsonObject show = liveshow.deepCopy();
        String anchor = Store.text(liveshow, "appUserid");
        JsonObject user = store.find("users", "userId", anchor);
        show.addProperty("compereName", user == null ? "" : Store.text(user, "nickName"));
        show.addProperty("compereHeadImgUrl", user == null ? "" : Store.text(user, "headImgUrl"));
        show.addProperty("isFollow", follow(anchor, viewer) == null ? "0" : "1");
        show.addProperty("userFollowCount", String.valueOf(store.findAll("follows", "starUserid", anchor).size()));
        return show;
    }

    private Object lastShow(Request request) {
        JsonObject last = null;
        for (JsonObject liveshow : store.findAll("liveshows", "appUserid", request.require("appUserid"))) {
            if (last == null || liveshow.get("id").getAsInt() > last.get("id").getAsInt()) {
                last = liveshow;
            }
        }
        return result(last == null ? JsonNull.INSTANCE : last);
    }

    /** A live show now (on the air, "2") or a preview ("0") of one at beginTime, with the goods chosen for it. */
    private Object create(Request request) {
        String anchor = request.require("appUserid");
        boolean preview = "1".equals(request.param("isPreLive"));
        JsonObject liveshow = new JsonObject();
        liveshow.addProperty("id", Integer.parseInt(store.nextId("liveshows", "id")));
        for (String field : new String[]{"liveshowName", "coverImgUrl", "coverImgWidth", "coverImgHeight", "screenType",
                "roomId", "liveshowAddress", "isRecording"}) {
            liveshow.addProperty(field, request.require(field));
        }
        liveshow.addProperty("appUserid", anchor);
        liveshow.addProperty("isPreLive", preview ? "1" : "0");
        liveshow.addProperty("liveshowStatus", preview ? "0" : "2");
        liveshow.addProperty("status", "1");
        liveshow.addProperty("beginTime", preview ? request.require("beginTime") : now());
        liveshow.addProperty("endTime", "");
        liveshow.addProperty("playbackAddress", "");
        liveshow.addProperty("liveCustomBaseCount", 0);
        for (String count : new String[]{"liveshowHot", "liveshowRealNum", "liveshowThumbsUp", "watchTimes", "shareNum"}) {
            liveshow.addProperty(count, "0");
        }
        store.add("liveshows", liveshow);
        JsonArray chosen = request.json().getAsJsonArray("goodsIds");
        for (JsonElement numIid : chosen == null ? new JsonArray() : chosen) {
            JsonObject goods = store.find("goods", "numIid", numIid.getAsString());
            if (goods == null) {
                throw new ApiError("300402", "商品不存在");
            }
            if (userGoods(anchor, numIid.getAsString()) == null) {
                JsonObject own = new JsonObject();
                own.addProperty("userId", anchor);
                own.addProperty("numIid", numIid.getAsString());
                own.addProperty("status", "1");
                store.add("userGoods", own);
            }
            sell(Store.text(liveshow, "id"), Store.text(goods, "id"));
        }
        return result(show(liveshow, anchor));
    }

    /** The anchor's push began: the show is on the air, with the address and room it gives. */
    private Object onTheAir(Request request) {
        JsonObject liveshow = liveshow(request.require("id"));
        for (String field : new String[]{"screenType", "liveshowAddress", "roomId", "liveshowName", "coverImgUrl",
                "coverImgWidth", "coverImgHeight", "liveshowUnique"}) {
            if (request.param(field) != null) {
                liveshow.addProperty(field, request.param(field));
            }
        }
        if ("0".equals(Store.text(liveshow, "liveshowStatus"))) {
            liveshow.addProperty("beginTime", now());
        }
        liveshow.addProperty("liveshowStatus", "2");
        return null;
    }

    /** Only its anchor deletes a preview, and only before it goes on the air. */
    private Object delete(Request request) {
        JsonObject liveshow = liveshow(request.require("id"));
        if (!Store.text(liveshow, "appUserid").equals(request.param("userId"))) {
            throw new ApiError("300403", "只能删除自己的直播预告");
        }
        if (!"0".equals(Store.text(liveshow, "liveshowStatus"))) {
            throw new ApiError("300404", "直播已开始，不能删除");
        }
        store.remove("liveshows", liveshow);
        for (JsonObject sell : store.findAll("sellGoods", "liveId", request.require("id"))) {
            store.remove("sellGoods", sell);
        }
        return null;
    }

    /** The show ends with the figures its anchor counted; a recorded one gets its replay. */
    private Object stop(Request request) {
        JsonObject liveshow = liveshow(request.require("id"));
        liveshow.addProperty("liveshowStatus", "1");
        liveshow.addProperty("endTime", now());
        liveshow.addProperty("maxOnlineNum", request.require("maxOnlineNum"));
        liveshow.addProperty("interactivityNum", request.require("interactivityNum"));
        liveshow.addProperty("watchTimes", request.require("watchTimes"));
        liveshow.addProperty("liveshowRealNum", request.require("liveShowRealNum"));
        if ("1".equals(Store.text(liveshow, "isRecording"))) {
            liveshow.addProperty("playbackAddress", "http://liveplay.example/record/" + Store.text(liveshow, "id") + ".mp4");
        }
        return null;
    }

    /**
     * The figures of an ended show: its duration in milliseconds, what the anchor counted, the
     * shares and follows it brought, and from the entries the share of viewers who stayed to the
     * end and the average stay, live and on the replay. Nothing is sold through this server.
     */
    private Object summary(Request request) {
        String id = request.require("liveshowId");
        JsonObject liveshow = liveshow(id);
        long begin = millis(Store.text(liveshow, "beginTime"));
        String endTime = Store.text(liveshow, "endTime");
        long end = endTime == null || endTime.isEmpty() ? System.currentTimeMillis() : millis(endTime);
        List<JsonObject> live = new ArrayList<>();
        List<JsonObject> replay = new ArrayList<>();
        for (JsonObject entry : store.findAll("liveEntries", "liveshowId", id)) {
            ("1".equals(Store.text(entry, "liveType")) ? live : replay).add(entry);
        }
        int stayed = 0;
        for (JsonObject entry : live) {
            String exit = Store.text(entry, "exitTime");
            stayed += exit == null || millis(exit) >= end ? 1 : 0;
        }
        Set<String> replayViewers = new HashSet<>();
        for (JsonObject entry : replay) {
            replayViewers.add(Store.text(entry, "userId"));
        }
        int follows = 0;
        for (JsonObject follow : store.findAll("follows", "starUserid", Store.text(liveshow, "appUserid"))) {
            String time = Store.text(follow, "time");
            follows += time != null && millis(time) >= begin && millis(time) <= end ? 1 : 0;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("liveDuration", Math.max(0, end - begin));
        for (String field : new String[]{"liveshowHot", "liveshowRealNum", "liveshowThumbsUp", "watchTimes",
                "maxOnlineNum", "interactivityNum", "shareNum", "isRecording"}) {
            summary.addProperty(field, Store.text(liveshow, field) == null ? "0" : Store.text(liveshow, field));
        }
        summary.addProperty("orderNum", "0");
        summary.addProperty("orderTotalAmount", "0.00");
        summary.addProperty("anticipatedAmount", "0.00");
        summary.addProperty("fullLive", live.isEmpty() ? "0%" : stayed * 100 / live.size() + "%");
        summary.addProperty("avgLiveTime", averageStay(live, end));
        summary.addProperty("countUserFollow", String.valueOf(follows));
        summary.addProperty("recordingLiveTotal", String.valueOf(replay.size()));
        summary.addProperty("recordingLiveCount", String.valueOf(replayViewers.size()));
        summary.addProperty("avgRecordingLiveTime", averageStay(replay, System.currentTimeMillis()));
        return result(summary);
    }

    /** The average time from entry to exit (to the end for those still in), as HH:mm:ss. */
    private static String averageStay(List<JsonObject> entries, long end) {
        long total = 0;
        for (JsonObject entry : entries) {
            String exit = Store.text(entry, "exitTime");
            total += Math.max(0, (exit == null ? end : millis(exit)) - millis(Store.text(entry, "entryTime")));
        }
        long seconds = entries.isEmpty() ? 0 : total / entries.size() / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private Object entry(Request request) {
        liveshow(request.require("liveshowId"));
        JsonObject entry = new JsonObject();
        for (String field : new String[]{"liveshowId", "liveType", "userId", "imUserId"}) {
            entry.addProperty(field, request.require(field));
        }
        entry.addProperty("entryTime", now());
        store.add("liveEntries", entry);
        return null;
    }

    /** Closes the viewer's last open entry of this kind to the show. */
    private Object exit(Request request) {
        String userId = request.require("userId");
        String liveType = request.require("liveType");
        JsonObject open = null;
        for (JsonObject entry : store.findAll("liveEntries", "liveshowId", request.require("liveshowId"))) {
            if (userId.equals(Store.text(entry, "userId")) && liveType.equals(Store.text(entry, "liveType"))
                    && Store.text(entry, "exitTime") == null) {
                open = entry;
            }
        }
        if (open == null) {
            throw new ApiError("300405", "没有进入该直播");
        }
        open.addProperty("exitTime", now());
        return null;
    }

    /** isCancel "1" drops the follow, else adds it; nobody follows themselves. */
    private Object follow(Request request) {
        String star = request.require("starUserid");
        String follower = request.require("followerUserid");
        if (star.equals(follower)) {
            throw new ApiError("300406", "不能关注自己");
        }
        JsonObject follow = follow(star, follower);
        if ("1".equals(request.param("isCancel"))) {
            if (follow != null) {
                store.remove("follows", follow);
            }
        } else if (follow == null) {
            follow = new JsonObject();
            follow.addProperty("starUserid", star);
            follow.addProperty("followerUserid", follower);
            follow.addProperty("time", now());
            store.add("follows", follow);
        }
        return null;
    }

    private JsonObject follow(String star, String follower) {
        for (JsonObject follow : store.findAll("follows", "starUserid", star)) {
            if (Store.text(follow, "followerUserid").equals(follower)) {
                return follow;
            }
        }
        return null;
    }

    /** A page of the room's audience (the anchor left out) whose names hold memberName, with their mutes. */
    private Object members(Request request) {
        String roomId = request.require("roomId");
        String name = request.param("memberName") == null ? "" : request.param("memberName");
        List<JsonObject> found = new ArrayList<>();
        for (TIMGroupMemberInfo member : TIMGroupManager.getInstance().membersNow(roomId)) {
            JsonObject user = store.find("users", "userId", member.getUser());
            String nickName = user == null ? member.getUser() : Store.text(user, "nickName");
            if (!member.getUser().equals(anchorOf(roomId)) && nickName.contains(name)) {
                JsonObject item = new JsonObject();
                item.addProperty("Member_Account", member.getUser());
                item.addProperty("nickName", nickName);
                item.addProperty("headImgUrl", user == null ? "" : Store.text(user, "headImgUrl"));
                item.addProperty("ShutUpUntil", muted(member) ? member.getSilenceSeconds() : 0);
                found.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("memberList", page(found, request));
        return result(result);
    }

    private Object shutted(Request request) {
        String userId = request.require("userId");
        boolean muted = false;
        for (TIMGroupMemberInfo member : TIMGroupManager.getInstance().membersNow(request.require("roomId"))) {
            muted |= member.getUser().equals(userId) && muted(member);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isShutted", muted ? "1" : "0");
        return result(result);
    }

    private static boolean muted(TIMGroupMemberInfo member) {
        return member.getSilenceSeconds() > System.currentTimeMillis() / 1000;
    }

    /** The anchor whose shows are in this room. */
    private String anchorOf(String roomId) {
        JsonObject liveshow = store.find("liveshows", "roomId", roomId);
        return liveshow == null ? null : Store.text(liveshow, "appUserid");
    }

    /** The user's goods list, each with its status there. */
    private Object ownGoods(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject own : store.findAll("userGoods", "userId", request.require("userId"))) {
            JsonObject goods = goods(own);
            goods.addProperty("userId", Store.text(own, "userId"));
            goods.addProperty("status", Store.text(own, "status"));
            goods.addProperty("isGood", String.valueOf(goods.get("isGood").getAsInt()));
            list.add(goods);
        }
        return result(list);
    }

    /** A page of the mall's own goods whose titles hold content. */
    private Object searchOwnGoods(Request request) {
        String content = request.require("content");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : store.findAll("goods", "userType", "2")) {
            if (Store.text(goods, "title").contains(content)) {
                found.add(goods);
            }
        }
        return result(page(found, request));
    }

    /** A page of the goods on sale in the show, with their total. */
    private Object sellGoods(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sell : store.findAll("sellGoods", "liveId", request.require("liveId"))) {
            found.add(store.find("goods", "id", Store.text(sell, "goodsId")));
        }
        JsonObject data = new JsonObject();
        data.add("result", page(found, request));
        data.addProperty("total", found.size());
        return data;
    }

    /** The anchor's goods, isAddCart 1 for those on sale in the show. */
    private Object sellChoices(Request request) {
        String liveId = request.require("liveId");
        JsonArray list = new JsonArray();
        for (JsonObject own : store.findAll("userGoods", "userId", request.require("appUserId"))) {
            JsonObject goods = goods(own);
            goods.addProperty("status", Integer.parseInt(Store.text(own, "status")));
            goods.addProperty("isAddCart", onSale(liveId, Store.text(goods, "id")) == null ? 0 : 1);
            list.add(goods);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result(result);
    }

    /** A copy of the catalog's goods on a user's list, isGood 1 for the preferred kinds (goodsType 1 and 3). */
    private JsonObject goods(JsonObject own) {
        JsonObject goods = store.find("goods", "numIid", Store.text(own, "numIid")).deepCopy();
        String type = Store.text(goods, "goodsType");
        goods.addProperty("isGood", "1".equals(type) || "3".equals(type) ? 1 : 0);
        return goods;
    }

    private Object addSell(Request request) {
        String liveId = request.require("liveId");
        JsonArray ids = request.json().getAsJsonArray("ids");
        if (ids == null || ids.size() == 0) {
            throw new ApiError("300407", "请选择商品");
        }
        for (JsonElement id : ids) {
            if (store.find("goods", "id", id.getAsString()) == null) {
                throw new ApiError("300402", "商品不存在");
            }
            sell(liveId, id.getAsString());
        }
        return null;
    }

    private Object removeSell(Request request) {
        JsonObject sell = onSale(request.require("liveId"), request.require("id"));
        if (sell != null) {
            store.remove("sellGoods", sell);
        }
        return null;
    }

    private void sell(String liveId, String goodsId) {
        if (onSale(liveId, goodsId) == null) {
            JsonObject sell = new JsonObject();
            sell.addProperty("liveId", liveId);
            sell.addProperty("goodsId", goodsId);
            store.add("sellGoods", sell);
        }
    }

    private JsonObject onSale(String liveId, String goodsId) {
        return store.find("sellGoods", "liveId", liveId, "goodsId", goodsId);
    }

    private JsonObject userGoods(String userId, String numIid) {
        return store.find("userGoods", "userId", userId, "numIid", numIid);
    }

    /** Adds to a count kept as text, never below 0. */
    private static Object add(JsonObject item, String field, int by) {
        String old = Store.text(item, field);
        item.addProperty(field, String.valueOf(Math.max(0, (old == null ? 0 : Integer.parseInt(old)) + by)));
        return null;
    }

    /** The page (from 1) of limit items that the request asks for. */
    private static JsonArray page(List<JsonObject> items, Request request) {
        int page = Integer.parseInt(request.require("page"));
        int limit = Integer.parseInt(request.require("limit"));
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(items.size(), page * limit); i++) {
            array.add(items.get(i));
        }
        return array;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiError("300100", "时间格式不对: " + time);
        }
    }

    private static JsonObject result(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }
}
