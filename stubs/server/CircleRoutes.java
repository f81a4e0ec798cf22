package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the circle area's paths (com.brasanix.circle.api.CircleApi).
 * Collections: communities and communityMembers (shared with the login routes; a member's
 * memberRole is "admin" or "member", the owner is the circle's appUserid), communityProfiles (the
 * seeded circles' owner, classification and settings), communityApplies, communityCategories,
 * notes (posts) with postLikes, postCollects and postReports, noteComments with commentLikes, topics
 * and topicCategories with topicUses (the topics a user picked), follows and blacklist (shared with
 * the personal routes), banners, wxGroups, sensitiveWords, liveSettings (the circle a user's live
 * shows go with), userTargets (when a user last opened a circle from the follow page),
 * goodsTagClicks and latelyQuotes (what a user quoted lately). Read from the other areas: the live
 * shows and anchors, the followed questions' answers, the cart and seckill reminders, and the
 * circles' group chats (communityGroups), whose joins are counted here.
 */
public class CircleRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        // circles
        server.post("cmt/api/community/recommend/list", r -> result(circles(r, c -> true, hotFirst())));
        server.post("cmt/api/community/recommend/page", r -> page(r, circles(r, c -> true, hotFirst())));
        server.post("cmt/api/community/joined/page", r -> page(r, circles(r, c -> isMember(user(r), id(c)) && !owns(user(r), c), null)));
        server.post("cmt/api/community/created/page", r -> page(r, circles(r, c -> owns(user(r), c), null)));
        server.post("cmt/api/community/mine/list", r -> page(r, circles(r, c -> isMember(user(r), id(c)), null)));
        server.post("cmt/api/community/category/circles", r -> page(r, circles(r, c -> r.require("categoryId").equals(profile(c, "categoryId")), hotFirst())));
        server.post("cmt/api/community/search", r -> page(r, circles(r, c -> contains(c, "communityName", r.param("content")), hotFirst())));
        server.post("cmt/api/community/category/list", r -> result(store.all("communityCategories")));
        server.post("cmt/api/community/interest/list", r -> result(categoryNames()));
        server.post("cmt/api/community/label/list", r -> result(store.all("labels")));
        server.post("cmt/api/community/detail", this::circleDetail);
        server.post("cmt/api/community/manage/info", this::manageInfo);
        server.post("cmt/api/community/member/role", r -> result(new com.google.gson.JsonPrimitive(role(user(r), r.require("communityId")))));
        server.post("cmt/api/community/create/authority", this::createAuthority);
        server.post("cmt/api/community/save", this::saveCircle);
        server.post("cmt/api/community/join", this::joinCircle);
        server.post("cmt/api/community/leave", this::leaveCircle);
        server.post("cmt/api/community/setting/update", this::updateSettings);
        server.post("cmt/api/community/notice", r -> result(filter(store.all("notes"), n -> r.require("communityId").equals(Store.text(n, "communityId")) && "1".equals(Store.text(n, "isNotice")))));
        server.post("cmt/api/community/member/list", this::members);
        server.post("cmt/api/community/member/new/list", this::newMembers);
        server.post("cmt/api/community/admin/set", this::setAdmin);
        server.post("cmt/api/community/owner/transfer", this::transferOwner);
        server.post("cmt/api/community/apply/list", this::applies);
        server.post("cmt/api/community/apply/review", this::reviewApply);
        server.post("cmt/api/community/joined/dynamic", this::joinedDynamic);
        server.post("cmt/api/community/dynamic/info", r -> result(dynamicInfo(user(r))));
        server.post("cmt/api/community/wxgroup/list", this::wxGroup);
        server.post("cmt/api/community/group/info", r -> result(circle(r.require("id"))));
        server.post("cmt/api/community/group/list", this::groupsInfo);
        server.post("cmt/api/community/group/apply", this::joinCircle);
        server.post("cmt/api/community/group/join/count", this::countGroupJoin);
        server.get("cmt/api/community/group/apply/status", r -> result(applyStatus(r)));
        // posts
        server.post("cmt/api/note/list", r -> page(r, notes(r, n -> matches(r, n) && !"1".equals(Store.text(n, "isHide")), topFirst())));
        server.post("cmt/api/note/good/list", r -> page(r, notes(r, n -> matches(r, n) && "1".equals(Store.text(n, "isGood")), topFirst())));
        server.post("cmt/api/note/hidden/list", r -> page(r, notes(r, n -> matches(r, n) && "1".equals(Store.text(n, "isHide")), null)));
        server.post("cmt/api/note/notice/list", r -> page(r, notes(r, n -> matches(r, n) && "1".equals(Store.text(n, "isNotice")), null)));
        server.post("cmt/api/note/recommend/list", r -> page(r, notes(r, n -> !"1".equals(Store.text(n, "isHide")), mostLiked())));
        server.post("cmt/api/note/joined/list", r -> page(r, notes(r, n -> isMember(user(r), Store.text(n, "communityId")), null)));
        server.post("cmt/api/note/follow/list", r -> page(r, notes(r, n -> follows(user(r), Store.text(n, "appUserid")), null)));
        // a user's posts; without dynamicUserId, the shown posts of the listed classifications holding the words (the goods review and case sharing searches)
        server.post("cmt/api/note/user/list", r -> page(r, notes(r, n -> r.param("dynamicUserId") != null ? Store.text(n, "appUserid").equals(r.require("dynamicUserId"))
                : inClassifications(r, n) && contains(n, "content", r.param("content")) && !"1".equals(Store.text(n, "isHide")), null)));
        server.post("cmt/api/note/category/list", r -> page(r, notes(r, n -> matches(r, n), null)));
        server.post("cmt/api/note/goods/review/list", r -> page(r, notes(r, n -> n.has("linkGoods") && n.getAsJsonArray("linkGoods").size() > 0, null)));
        server.post("cmt/api/note/topic/list", r -> page(r, notes(r, n -> r.require("topicName").equals(topicName(n)), null)));
        server.post("cmt/api/note/topic/hot/list", r -> page(r, notes(r, n -> r.require("topicName").equals(topicName(n)), mostLiked())));
        server.post("cmt/api/note/search/list", r -> page(r, notes(r, n -> contains(n, "content", r.param("content")), null)));
        server.post("cmt/api/note/community/search", r -> page(r, mediaAsText(notes(r, n -> matches(r, n) && contains(n, "content", r.param("content")), null))));
        server.post("cmt/api/note/collect/list", r -> page(r, notes(r, n -> collected(user(r), Store.text(n, "id")), null)));
        server.post("cmt/api/note/detail", r -> result(note(note(r.require("id")), user(r))));
        server.post("cmt/api/note/save", this::savePost);
        server.post("cmt/api/community/note/like", this::likeNote);
        server.post("cmt/api/community/note/collect", this::collectNote);
        server.post("cmt/api/note/delete", this::deleteNote);
        server.post("cmt/api/note/flag/update", this::updateFlags);
        server.post("cmt/api/community/note/share", r -> share(r));
        server.post("cmt/api/note/report", this::report);
        server.post("cmt/api/note/goods/tag", this::goodsTagClick);
        server.post("cmt/api/note/menu", r -> menu());
        // comments
        server.post("cmt/api/comment/list", this::comments);
        server.post("cmt/api/comment/child/list", this::childComments);
        server.post("cmt/api/comment/save", this::saveComment);
        server.post("cmt/api/comment/like", this::likeComment);
        // topics
        server.get("cmt/api/topic/recommend", r -> result(recommendedTopics()));
        server.post("cmt/api/topic/square", r -> topicSquare());
        server.post("cmt/api/topic/category/list", r -> result(store.all("topicCategories")));
        server.post("cmt/api/topic/page", r -> page(r, topics(t -> r.param("categoryId") == null || r.param("categoryId").equals(Store.text(t, "categoryId")))));
        server.post("cmt/api/topic/used/page", r -> page(r, usedTopics(user(r))));
        server.post("cmt/api/topic/list", r -> result(topics(t -> matchesTopic(r, t))));
        // flag "true": the topic categories to pick one from (the topic tags); else a circle's topics
        server.post("cmt/api/topic/select/list", r -> result("true".equals(r.param("flag")) ? topicCategories() : topics(t -> matchesTopic(r, t))));
        server.post("cmt/api/topic/search", r -> result(topics(t -> contains(t, "topicName", r.param("content")))));
        server.post("cmt/api/topic/page/search", this::topicSearch);
        server.post("cmt/api/topic/detail", this::topicDetail);
        server.post("cmt/api/topic/use", this::useTopic);
        server.post("cmt/api/topic/save", this::saveTopic);
        server.post("cmt/api/topic/update", this::saveTopic);
        server.post("cmt/api/topic/delete", this::deleteTopic);
        server.post("cmt/api/topic/click", this::shareTopic);
        server.post("cmt/api/topic/used/clear", this::clearUsedTopics);
        // users
        server.post("cmt/api/user/home", this::userHome);
        server.post("cmt/api/user/follow", this::follow);
        server.post("cmt/api/user/recommend/list", this::recommendUsers);
        server.post("cmt/api/user/black/add", r -> black(r, true));
        server.post("cmt/api/user/black/remove", r -> black(r, false));
        server.post("cmt/api/user/target/save", this::visitTarget);
        // search, banners, the other areas' lists shown on circle pages
        server.post("cmt/api/search/user", r -> page(r, users(u -> contains(u, "nickName", r.param("content")))));
        server.post("cmt/api/search/note/page", r -> page(r, notes(r, n -> contains(n, "content", r.param("content")) && mediaType(r, n), null)));
        server.post("cmt/api/search/community/page", r -> page(r, circles(r, c -> contains(c, "communityName", r.param("content")), hotFirst())));
        server.post("cmt/api/search/goods/page", r -> page(r, new JsonArray()));
        server.post("cmt/api/search/question", r -> page(r, questions(r.param("content"))));
        server.post("cmt/api/quote/lately/page", r -> page(r, latelyQuotes(r)));
        server.post("cmt/api/quote/lately/clear", this::clearLatelyQuotes);
        server.post("cmt/api/banner/list", r -> result(filter(store.all("banners"), b -> r.param("bannerPosition") == null || r.param("bannerPosition").equals(Store.text(b, "bannerPosition")))));
        server.post("cmt/api/sort/list", r -> result(categoryNames()));
        server.get("cmt/api/novice/category", r -> result(categoryNames()));
        server.get("cmt/api/novice/list", r -> result(notes(r, n -> "1".equals(Store.text(n, "isGood")), null)));
        server.post("cmt/api/question/follow/list", r -> result(followedAnswers(user(r))));
        server.get("cmt/api/shop/follow/list", r -> result(followedGoods(user(r))));
        // live settings of the circles one owns
        server.get("cmt/api/live/authority", r -> result(liveAuthority(user(r))));
        server.post("cmt/api/live/setting", r -> result(circles(r, c -> owns(user(r), c), null)));
        server.post("cmt/api/live/setting/save", this::saveLiveCircle);
        server.post("cmt/api/live/list", r -> result(liveShows(r.require("appUserId"))));
        server.post("cmt/api/live/community/list", r -> result(liveCircle(r.require("appUserId"))));
    }

    // ---------------------------------------------------------------- circles

    /** The live setting: the one of my circles my live shows go with (liveSettings: appUserid, communityId). */
    private Object saveLiveCircle(Request r) {
        String userId = user(r);
        if (!owns(userId, circle(r.require("id")))) {
            throw new ApiError("300311", "只能选择自己创建的圈子");
        }
        JsonObject setting = store.find("liveSettings", "appUserid", userId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("appUserid", userId);
            store.add("liveSettings", setting);
        }
        setting.addProperty("communityId", r.require("id"));
        return null;
    }

    private JsonElement liveCircle(String userId) {
        JsonObject setting = store.find("liveSettings", "appUserid", userId);
        return setting == null ? com.google.gson.JsonNull.INSTANCE : circle(circle(Store.text(setting, "communityId")), userId);
    }

    /** An anchor (one with a live room among the live shows, or whose real name was checked) may go live; nobody is punished here. */
    private JsonObject liveAuthority(String userId) {
        boolean anchor = store.find("liveshows", "appUserid", userId) != null
                || store.find("users", "userId", userId, "isAnchor", "1") != null;
        JsonObject out = new JsonObject();
        out.addProperty("isHaveLive", anchor ? 1 : 0);
        out.addProperty("isPunishment", 0);
        return out;
    }

    /** A user's live shows (previews, on the air, ended), the latest to begin first. */
    private JsonArray liveShows(String userId) {
        List<JsonObject> shows = store.findAll("liveshows", "appUserid", userId);
        shows.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "beginTime")).reversed());
        JsonArray out = new JsonArray();
        shows.forEach(s -> out.add(s.deepCopy()));
        return out;
    }

    private JsonArray circles(Request r, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.all("communities")) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        if (order != null) {
            list.sort(order);
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(circle(c, user(r)));
        }
        return out;
    }

    /** The classifications as the sort, novice and classification pages read them: their name is categoryName (interestName). */
    private JsonArray categoryNames() {
        JsonArray named = new JsonArray();
        for (JsonElement category : store.all("communityCategories")) {
            JsonObject copy = category.getAsJsonObject().deepCopy();
            copy.add("categoryName", copy.get("name"));
            copy.add("interestName", copy.get("name"));
            named.add(copy);
        }
        return named;
    }

    private JsonArray topicCategories() {
        JsonArray named = new JsonArray();
        for (JsonElement category : store.all("topicCategories")) {
            JsonObject copy = category.getAsJsonObject().deepCopy();
            copy.add("id", copy.get("categoryId"));
            copy.add("categoryName", copy.get("name"));
            named.add(copy);
        }
        return named;
    }

    private Comparator<JsonObject> hotFirst() {
        return Comparator.comparingInt((JsonObject c) -> members(id(c)).size()).reversed();
    }

    /** A circle as its pages read it, for this user. */
    private JsonObject circle(JsonObject c, String userId) {
        JsonObject out = c.deepCopy();
        String id = id(c);
        out.addProperty("id", Integer.parseInt(id));
        String owner = owner(c);
        out.addProperty("appUserid", owner);
        JsonObject ownerUser = store.find("users", "userId", owner);
        out.addProperty("communityOwnerName", ownerUser == null ? "" : Store.text(ownerUser, "nickName"));
        out.addProperty("communityMemberNowNum", String.valueOf(members(id).size()));
        out.addProperty("communityImg", Store.text(c, "mainImgUrl"));
        for (String field : Arrays.asList("categoryId", "communityJoin", "joinCommunityType", "contentAuthor", "communityNotice", "createTime", "coverImgUrl")) {
            out.addProperty(field, profile(c, field));
        }
        JsonObject category = store.find("communityCategories", "id", profile(c, "categoryId"));
        out.addProperty("categoryName", category == null ? "" : Store.text(category, "name"));
        out.addProperty("interestId", profile(c, "categoryId"));
        out.addProperty("interestName", category == null ? "" : Store.text(category, "name"));
        String role = role(userId, id);
        out.addProperty("roleType", role);
        out.addProperty("isMember", isMember(userId, id) ? "1" : "0");
        out.addProperty("isJoin", isMember(userId, id) ? "1" : "0");
        out.addProperty("isWeChatGroup", store.findAll("wxGroups", "communityId", id).isEmpty() ? "0" : "1");
        JsonObject group = store.find("communityGroups", "communityId", id);
        if (group != null) {
            out.addProperty("communityGroupImId", Store.text(group, "communityGroupImId"));
        }
        JsonArray imgs = new JsonArray();
        for (JsonObject m : members(id)) {
            JsonObject u = store.find("users", "userId", Store.text(m, "appUserid"));
            imgs.add(u == null ? "" : Store.text(u, "headImgUrl"));
        }
        out.add("memberImgArr", imgs);
        out.addProperty("haveNewApply", pending(id).isEmpty() ? 0 : 1);
        return out;
    }

    /** The circle's first WeChat group as its QR code page shows it (the code is the group's own text). */
    private Object wxGroup(Request r) {
        String id = r.require("communityId");
        JsonArray wx = filter(store.all("wxGroups"), g -> id.equals(Store.text(g, "communityId")));
        if (wx.size() == 0) {
            throw new ApiError("300311", "该圈子还没有微信群");
        }
        JsonObject g = wx.get(0).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("chatroomid", Store.text(g, "id"));
        out.addProperty("chatroom_showname", Store.text(g, "groupName"));
        out.addProperty("chatroom_headimg", Store.text(g, "groupImg"));
        out.addProperty("chatroom_qrcode", Store.text(g, "groupImg"));
        out.addProperty("code", Store.text(g, "groupDesc"));
        return result(out);
    }

    /** The groups a circle offers before one joins: its own chat group and its first WeChat group. */
    private Object groupsInfo(Request r) {
        String id = r.require("communityId");
        JsonObject c = circle(id);
        JsonObject out = new JsonObject();
        out.addProperty("hiGroupName", Store.text(c, "communityName"));
        out.addProperty("hiGroupHeadImgUrl", Store.text(c, "mainImgUrl"));
        out.addProperty("hiGroupMemberNum", String.valueOf(members(id).size()));
        JsonArray wx = filter(store.all("wxGroups"), g -> id.equals(Store.text(g, "communityId")));
        if (wx.size() > 0) {
            out.addProperty("wxGroupName", Store.text(wx.get(0).getAsJsonObject(), "groupName"));
            out.addProperty("wxGroupHeadImgUrl", Store.text(wx.get(0).getAsJsonObject(), "groupImg"));
            out.addProperty("wxGroupMemberNum", Store.text(wx.get(0).getAsJsonObject(), "memberNum"));
        }
        return result(out);
    }

    private JsonObject circle(String id) {
        JsonObject c = store.find("communities", "id", id);
        if (c == null) {
            throw new ApiError("300301", "圈子不存在");
        }
        return c;
    }

    private Object circleDetail(Request r) {
        JsonObject out = circle(circle(r.require("id")), user(r));
        // the days since the circle was created, which its header shows
        out.addProperty("createDay", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(Store.text(out, "createTime").substring(0, 10)), LocalDate.now())));
        return result(out);
    }

    private Object manageInfo(Request r) {
        JsonObject c = circle(r.require("communityId"));
        requireManager(user(r), id(c));
        JsonObject out = circle(c, user(r));
        for (String field : Arrays.asList("newMemberNotice", "newNoteNotice", "newGroupMemberNotice")) {
            out.addProperty(field, Integer.parseInt(orDefault(profile(c, field), "0")));
        }
        out.addProperty("communityJoin", Integer.parseInt(orDefault(profile(c, "communityJoin"), "0")));
        out.addProperty("contentAuthor", Integer.parseInt(orDefault(profile(c, "contentAuthor"), "0")));
        out.addProperty("haveNewMember", newMembersOf(id(c)).isEmpty() ? 0 : 1);
        return result(out);
    }

    /** Only a signed-up user may create, and no more than three circles. */
    private Object createAuthority(Request r) {
        String userId = user(r);
        JsonObject out = new JsonObject();
        boolean may = store.find("users", "userId", userId) != null && owned(userId) < 3;
        out.addProperty("flag", may);
        out.addProperty("tipInfo", may ? "" : "每人最多创建3个圈子");
        return result(out);
    }

    /** Creates a circle (its creator owns it and is its first member), or edits one given its id. */
    private Object saveCircle(Request r) {
        String userId = r.require("appUserid");
        String name = r.param("communityName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("300302", "请输入圈子名称");
        }
        String id = r.param("id");
        JsonObject c;
        if (id != null && !id.isEmpty()) {
            c = circle(id);
            requireManager(userId, id);
        } else {
            for (JsonElement e : store.all("communities")) {
                if (name.equals(Store.text(e.getAsJsonObject(), "communityName"))) {
                    throw new ApiError("300303", "圈子名称已存在");
                }
            }
            c = new JsonObject();
            id = store.nextId("communities", "id");
            c.addProperty("id", id);
            c.addProperty("appUserid", userId);
            c.addProperty("createTime", now());
            store.add("communities", c);
            JsonObject member = new JsonObject();
            member.addProperty("appUserid", userId);
            member.addProperty("communityId", id);
            member.addProperty("memberRole", "owner");
            member.addProperty("joinTime", now());
            store.add("communityMembers", member);
            // the circle's group chat, which the app opens in messaging once the circle is saved
            JsonObject group = new JsonObject();
            group.addProperty("communityGroupImId", "@TGS#circle" + id);
            group.addProperty("communityId", id);
            group.addProperty("ownerId", userId);
            store.add("communityGroups", group);
        }
        c.addProperty("communityName", name.trim());
        for (String field : Arrays.asList("communityDesc", "mainImgUrl", "coverImgUrl", "coverImgWidth", "coverImgHeight")) {
            if (r.param(field) != null) {
                c.addProperty(field, r.param(field));
            }
        }
        if (r.param("interestId") != null) {
            c.addProperty("categoryId", r.param("interestId"));
        }
        if (r.json().has("labels")) {
            c.add("labels", r.json().get("labels"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("communityId", id);
        out.addProperty("groupId", "@TGS#circle" + id);
        out.addProperty("communityName", name.trim());
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    /** Joins at once, or files an application when the circle asks for one (communityJoin "1"). */
    private Object joinCircle(Request r) {
        String userId = r.require("appUserid");
        String id = r.require("communityId");
        JsonObject c = circle(id);
        if (isMember(userId, id)) {
            throw new ApiError("300304", "你已经是圈子成员了");
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTotal", 0);
        // the circle's join rule: 0 anyone, 1 the owner approves, 2 a points total past num
        out.addProperty("type", orDefault(profile(c, "communityJoin"), "0"));
        out.addProperty("num", orDefault(profile(c, "joinCommunityType"), "0"));
        if ("2".equals(profile(c, "communityJoin"))) {
            JsonObject u = store.find("users", "userId", userId);
            String points = u == null ? null : Store.text(u, "points");
            if (points == null || Double.parseDouble(points) <= Double.parseDouble(orDefault(profile(c, "joinCommunityType"), "0"))) {
                out.addProperty("isPass", "0");
                return result(out);
            }
        }
        if ("1".equals(profile(c, "communityJoin"))) {
            // an application still waiting is not sent twice
            if (store.findAll("communityApplies", "communityId", id).stream()
                    .anyMatch(a -> userId.equals(Store.text(a, "userId")) && "0".equals(Store.text(a, "applyStatus")))) {
                out.addProperty("isPass", "2");
                return result(out);
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", store.nextId("communityApplies", "id"));
            apply.addProperty("userId", userId);
            apply.addProperty("communityId", id);
            apply.addProperty("applyReason", orDefault(r.param("applyMsg"), ""));
            apply.addProperty("applyStatus", "0");
            store.add("communityApplies", apply);
            out.addProperty("isPass", "0");
            return result(out);
        }
        addMember(userId, id);
        out.addProperty("isPass", "1");
        return result(out);
    }

    private Object leaveCircle(Request r) {
        String userId = r.require("appUserid");
        String id = r.require("communityId");
        if (owns(userId, circle(id))) {
            throw new ApiError("300305", "圈主不能退出圈子");
        }
        JsonObject member = member(userId, id);
        if (member == null) {
            throw new ApiError("300306", "你不是圈子成员");
        }
        store.remove("communityMembers", member);
        return null;
    }

    private Object updateSettings(Request r) {
        String id = r.require("id");
        JsonObject c = circle(id);
        requireManager(r.require("appUserid"), id);
        for (String field : Arrays.asList("newNoteNotice", "newMemberNotice", "newGroupMemberNotice", "joinCommunityType", "communityJoin", "contentAuthor", "communityNotice")) {
            if (r.param(field) != null) {
                c.addProperty(field, r.param(field));
            }
        }
        return null;
    }

    private Object members(Request r) {
        String id = r.require("communityId");
        String role = r.param("memberRole");
        String name = r.param("userName");
        JsonArray out = new JsonArray();
        for (JsonObject m : members(id)) {
            JsonObject u = memberUser(m, id);
            if ((role == null || role.isEmpty() || role.equals(Store.text(u, "memberRole")))
                    && contains(u, "nickName", name)) {
                out.add(u);
            }
        }
        return page(r, out);
    }

    private Object newMembers(Request r) {
        String id = r.require("communityId");
        JsonArray out = new JsonArray();
        for (JsonObject m : newMembersOf(id)) {
            out.add(memberUser(m, id));
        }
        return page(r, out);
    }

    private List<JsonObject> newMembersOf(String communityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : members(communityId)) {
            if (m.has("joinTime")) {
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject memberUser(JsonObject m, String communityId) {
        JsonObject u = profileOf(Store.text(m, "appUserid"));
        u.addProperty("memberRole", role(Store.text(m, "appUserid"), communityId));
        u.addProperty("uid", Store.text(m, "appUserid"));
        u.addProperty("noteNum", String.valueOf(store.findAll("notes", "appUserid", Store.text(m, "appUserid")).size()));
        u.addProperty("fansNum", String.valueOf(store.findAll("follows", "starUserid", Store.text(m, "appUserid")).size()));
        return u;
    }

    /** Only the owner (appUserid) names or removes an administrator (adminAppUserid). */
    private Object setAdmin(Request r) {
        String id = r.require("communityId");
        if (!owns(r.require("appUserid"), circle(id))) {
            throw new ApiError("300307", "只有圈主可以设置管理员");
        }
        JsonObject member = member(r.require("adminAppUserid"), id);
        if (member == null) {
            throw new ApiError("300306", "该用户不是圈子成员");
        }
        // flag true takes the administrator back (the list's delete), false makes one (the member pick)
        member.addProperty("memberRole", "true".equals(r.param("flag")) ? "member" : "admin");
        return null;
    }

    private Object transferOwner(Request r) {
        String id = r.require("communityId");
        JsonObject c = circle(id);
        if (!owns(r.require("oldAppUserid"), c)) {
            throw new ApiError("300308", "只有圈主可以转让圈子");
        }
        String newOwner = r.require("newAppUserid");
        if (member(newOwner, id) == null) {
            throw new ApiError("300306", "该用户不是圈子成员");
        }
        setProfile(c, "appUserid", newOwner);
        c.addProperty("appUserid", newOwner);
        return null;
    }

    private Object applies(Request r) {
        String id = r.require("communityId");
        requireManager(r.require("appUserid"), id);
        JsonArray out = new JsonArray();
        for (JsonObject a : store.findAll("communityApplies", "communityId", id)) {
            JsonObject item = a.deepCopy();
            JsonObject u = profileOf(Store.text(a, "userId"));
            item.addProperty("nickname", Store.text(u, "nickName"));
            item.addProperty("headUrl", Store.text(u, "headImgUrl"));
            item.addProperty("noteNum", String.valueOf(store.findAll("notes", "appUserid", Store.text(a, "userId")).size()));
            item.addProperty("fansNum", String.valueOf(store.findAll("follows", "starUserid", Store.text(a, "userId")).size()));
            out.add(item);
        }
        return result(out);
    }

    /** applyStatus "1" lets the applicant in, "2" refuses with a reason. */
    private Object reviewApply(Request r) {
        String id = r.require("communityId");
        requireManager(r.require("operateUserid"), id);
        JsonObject a = store.find("communityApplies", "id", r.require("id"));
        if (a == null || !"0".equals(Store.text(a, "applyStatus"))) {
            throw new ApiError("300309", "该申请已处理");
        }
        String status = r.require("applyStatus");
        if ("2".equals(status) && orDefault(r.param("refuseReason"), "").trim().isEmpty()) {
            throw new ApiError("300310", "请填写拒绝理由");
        }
        a.addProperty("applyStatus", status);
        a.addProperty("refuseReason", orDefault(r.param("refuseReason"), ""));
        if ("1".equals(status)) {
            addMember(Store.text(a, "userId"), id);
        }
        return result(new com.google.gson.JsonPrimitive(status));
    }

    private List<JsonObject> pending(String communityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.findAll("communityApplies", "communityId", communityId)) {
            if ("0".equals(Store.text(a, "applyStatus"))) {
                list.add(a);
            }
        }
        return list;
    }

    /** One more join of a circle's group chat, counted on the group. */
    private Object countGroupJoin(Request r) {
        JsonObject group = store.find("communityGroups", "communityGroupImId", r.require("communityGroupImId"));
        if (group == null) {
            throw new ApiError("300303", "群聊不存在");
        }
        group.addProperty("joinCount", Integer.parseInt(orDefault(Store.text(group, "joinCount"), "0")) + 1);
        return null;
    }

    private JsonObject applyStatus(Request r) {
        JsonObject out = new JsonObject();
        out.addProperty("applyStatus", 0);
        return out;
    }

    /** The follow page's row of one's circles: isRead 0 while a circle has a post by someone else since one last opened it there. */
    private JsonArray dynamicInfo(String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (isMember(userId, id(c))) {
                JsonObject visit = store.find("userTargets", "appUserid", userId, "targetId", id(c));
                String since = visit == null ? "" : Store.text(visit, "visitTime");
                boolean unread = store.findAll("notes", "communityId", id(c)).stream()
                        .anyMatch(n -> !userId.equals(Store.text(n, "appUserid")) && Store.text(n, "createTime").compareTo(since) > 0);
                JsonObject item = new JsonObject();
                item.addProperty("id", id(c));
                item.addProperty("name", Store.text(c, "communityName"));
                item.addProperty("imgUrl", orDefault(Store.text(c, "mainImgUrl"), ""));
                item.addProperty("type", "community");
                item.addProperty("isRead", unread ? 0 : 1);
                out.add(item);
            }
        }
        return out;
    }

    private Object joinedDynamic(Request r) {
        String userId = user(r);
        JsonArray imgs = new JsonArray();
        int count = 0;
        for (JsonElement e : store.all("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (isMember(userId, Store.text(n, "communityId")) && !userId.equals(Store.text(n, "appUserid"))) {
                count++;
                JsonObject c = store.find("communities", "id", Store.text(n, "communityId"));
                if (imgs.size() < 3 && c != null) {
                    imgs.add(orDefault(Store.text(c, "mainImgUrl"), ""));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("dynamicNum", String.valueOf(count));
        out.add("imgArr", imgs);
        return result(out);
    }

    // ---------------------------------------------------------------- posts

    /** Posts as the search results read them: the media list as its JSON text. */
    private static JsonArray mediaAsText(JsonArray notes) {
        for (JsonElement n : notes) {
            JsonObject note = n.getAsJsonObject();
            if (note.has("media") && note.get("media").isJsonArray()) {
                note.addProperty("media", note.get("media").toString());
            }
        }
        return notes;
    }

    private JsonArray notes(Request r, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.all("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (keep.test(n) && !blocked(user(r), Store.text(n, "appUserid"))) {
                list.add(n);
            }
        }
        list.sort(order != null ? order : Comparator.comparing((JsonObject n) -> Store.text(n, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            out.add(note(n, user(r)));
        }
        return out;
    }

    /** The filters a post list may be asked with: its circle, category and topic. */
    private boolean matches(Request r, JsonObject n) {
        String circle = r.param("communityId");
        if (circle != null && !circle.isEmpty() && !circle.equals(Store.text(n, "communityId"))) {
            return false;
        }
        String category = orDefault(r.param("categoryId"), r.param("interestId"));
        if (category != null && !category.isEmpty() && !"10000".equals(category)) {
            JsonObject c = store.find("communities", "id", Store.text(n, "communityId"));
            if (c == null || !category.equals(profile(c, "categoryId"))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the post's circle is of one of the classifications sent in noteInterestRelationList (any when none are sent). */
    private boolean inClassifications(Request r, JsonObject n) {
        JsonElement ids = r.json().get("noteInterestRelationList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return true;
        }
        JsonObject c = store.find("communities", "id", Store.text(n, "communityId"));
        String category = c == null ? null : profile(c, "categoryId");
        for (JsonElement id : ids.getAsJsonArray()) {
            if (id.getAsString().equals(category)) {
                return true;
            }
        }
        return false;
    }

    private boolean mediaType(Request r, JsonObject n) {
        String type = r.param("mediaType");
        if ("article".equals(type)) {
            return "article".equals(Store.text(n, "mediaType"));
        }
        return !"notArticle".equals(type) || !"article".equals(Store.text(n, "mediaType"));
    }

    private Comparator<JsonObject> topFirst() {
        return Comparator.comparing((JsonObject n) -> orDefault(Store.text(n, "isTop"), "0"))
                .thenComparing(n -> Store.text(n, "createTime")).reversed();
    }

    private Comparator<JsonObject> mostLiked() {
        return Comparator.comparingInt((JsonObject n) -> store.findAll("postLikes", "noteId", Store.text(n, "id")).size())
                .thenComparing(n -> Store.text(n, "createTime")).reversed();
    }

    private JsonObject note(String id) {
        JsonObject n = store.find("notes", "id", id);
        n = n != null ? n : store.find("answers", "id", id); // an answer is commented as a post is
        if (n == null) {
            throw new ApiError("300401", "帖子不存在或已删除");
        }
        return n;
    }

    /** A post as the lists read it, for this user. */
    private JsonObject note(JsonObject n, String userId) {
        JsonObject out = n.deepCopy();
        String id = Store.text(n, "id");
        out.addProperty("id", Integer.parseInt(id));
        JsonObject author = profileOf(Store.text(n, "appUserid"));
        out.addProperty("appUserName", Store.text(author, "nickName"));
        out.addProperty("appUserHeadImg", Store.text(author, "headImgUrl"));
        JsonObject c = store.find("communities", "id", Store.text(n, "communityId"));
        out.addProperty("communityName", c == null ? "" : Store.text(c, "communityName"));
        out.addProperty("communityImg", c == null ? "" : Store.text(c, "mainImgUrl"));
        out.addProperty("topicName", topicName(n));
        JsonArray names = new JsonArray();
        if (!topicName(n).isEmpty()) {
            names.add(topicName(n));
        }
        out.add("topicNames", names);
        out.addProperty("likeCount", String.valueOf(store.findAll("postLikes", "noteId", id).size()));
        out.addProperty("commentCount", String.valueOf(store.findAll("noteComments", "contentId", id).size()));
        out.addProperty("isLike", liked(userId, id) ? "1" : "0");
        out.addProperty("isCollect", collected(userId, id) ? "1" : "0");
        out.addProperty("isFollow", follows(userId, Store.text(n, "appUserid")) ? "1" : "0");
        out.addProperty("showTime", Store.text(n, "createTime"));
        if (!out.has("media")) {
            out.add("media", new JsonArray());
        }
        return out;
    }

    private String topicName(JsonObject n) {
        JsonObject t = store.find("topics", "topicId", Store.text(n, "topicId"));
        return t == null ? orDefault(Store.text(n, "topicName"), "") : Store.text(t, "topicName");
    }

    /** Releases a post: it needs words or pictures, a circle the author is in, and no sensitive word. */
    private Object savePost(Request r) {
        String userId = r.require("appUserid");
        String content = orDefault(r.param("content"), "");
        JsonElement media = r.json().get("media");
        boolean noMedia = media == null || !media.isJsonArray() || media.getAsJsonArray().size() == 0;
        if (content.trim().isEmpty() && noMedia) {
            throw new ApiError("300402", "请输入帖子内容");
        }
        String communityId = r.param("communityId");
        if (communityId == null || communityId.isEmpty()) {
            throw new ApiError("300403", "请选择圈子");
        }
        if (!isMember(userId, communityId)) {
            throw new ApiError("300404", "加入圈子后才能发帖");
        }
        JsonObject c = circle(communityId);
        if ("1".equals(profile(c, "contentAuthor")) && "member".equals(role(userId, communityId))) {
            throw new ApiError("300405", "该圈子仅圈主和管理员可以发帖");
        }
        JsonArray found = new JsonArray();
        for (JsonElement w : store.all("sensitiveWords")) {
            String word = Store.text(w.getAsJsonObject(), "word");
            if (word != null && content.contains(word)) {
                found.add(word);
            }
        }
        if (found.size() > 0) {
            JsonObject sensitive = new JsonObject();
            sensitive.addProperty("tip", "内容包含敏感词，请修改后再发布");
            sensitive.add("wordsArr", found);
            throw new ApiError("300406", sensitive.toString());
        }
        JsonObject n = new JsonObject();
        String id = store.nextId("notes", "id");
        n.addProperty("id", id);
        n.addProperty("appUserid", userId);
        n.addProperty("communityId", communityId);
        n.addProperty("mediaType", orDefault(r.param("mediaType"), "text"));
        n.addProperty("content", content);
        n.add("media", noMedia ? new JsonArray() : media);
        if (r.json().has("linkGoods")) {
            n.add("linkGoods", r.json().get("linkGoods"));
        }
        for (String field : Arrays.asList("articleTitle", "articleCoverImgUrl", "articleExtractContent")) {
            if (r.param(field) != null) {
                n.addProperty(field, r.param(field));
            }
        }
        String topic = r.param("topicName");
        n.addProperty("topicId", topic == null || topic.isEmpty() ? "" : topicId(topic, userId, communityId));
        n.addProperty("createTime", now());
        for (String flag : Arrays.asList("isGood", "isTop", "isHide", "isNotice", "isTopicTop")) {
            n.addProperty(flag, "0");
        }
        n.addProperty("shareCount", "0");
        n.addProperty("clickCount", "0");
        store.add("notes", n);
        JsonObject out = new JsonObject();
        out.addProperty("noteId", id);
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    /** Likes a post, or takes the like back when the user liked it before. */
    private Object likeNote(Request r) {
        String userId = r.require("appUserid");
        String id = r.require("id");
        note(id);
        JsonObject like = null;
        for (JsonObject l : store.findAll("postLikes", "noteId", id)) {
            if (userId.equals(Store.text(l, "appUserid"))) {
                like = l;
            }
        }
        if (like == null) {
            like = new JsonObject();
            like.addProperty("appUserid", userId);
            like.addProperty("noteId", id);
            store.add("postLikes", like);
        } else {
            store.remove("postLikes", like);
        }
        JsonObject out = new JsonObject();
        out.addProperty("isLike", liked(userId, id) ? "1" : "0");
        out.addProperty("likeCount", String.valueOf(store.findAll("postLikes", "noteId", id).size()));
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    /** Collects a post; isCancel "1" takes it out of the collection. */
    private Object collectNote(Request r) {
        String userId = r.require("appUserid");
        String id = r.require("noteId");
        note(id);
        JsonObject old = null;
        for (JsonObject c : store.findAll("postCollects", "noteId", id)) {
            if (userId.equals(Store.text(c, "appUserid"))) {
                old = c;
            }
        }
        if ("1".equals(r.param("isCancel"))) {
            if (old != null) {
                store.remove("postCollects", old);
            }
        } else if (old == null) {
            JsonObject c = new JsonObject();
            c.addProperty("appUserid", userId);
            c.addProperty("noteId", id);
            store.add("postCollects", c);
        }
        return result(new com.google.gson.JsonPrimitive(collected(userId, id) ? "1" : "0"));
    }

    /** The author, or an owner or administrator of the post's circle, deletes it. */
    private Object deleteNote(Request r) {
        String userId = r.require("appUserid");
        JsonObject n = note(r.require("id"));
        if (!userId.equals(Store.text(n, "appUserid")) && "member".equals(role(userId, Store.text(n, "communityId")))) {
            throw new ApiError("300407", "没有权限删除该帖子");
        }
        store.remove("notes", n);
        return null;
    }

    /** Top, essence, hide, notice and topic top: only the circle's owner and administrators set them. */
    private Object updateFlags(Request r) {
        JsonObject n = note(r.require("id"));
        requireManager(r.require("appUserid"), Store.text(n, "communityId"));
        for (String flag : Arrays.asList("isNotice", "isGood", "isHide", "isTopicTop", "isTop")) {
            if (r.param(flag) != null) {
                n.addProperty(flag, r.param(flag));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    private Object share(Request r) {
        JsonObject n = store.find("notes", "id", r.param("id"));
        if (n != null) {
            countShare(n);
        }
        return null;
    }

    /** One more share of a post or a topic. */
    private static void countShare(JsonObject item) {
        item.addProperty("shareCount", String.valueOf(Integer.parseInt(orDefault(Store.text(item, "shareCount"), "0")) + 1));
    }

    private Object report(Request r) {
        note(r.require("noteId"));
        if (orDefault(r.param("reportReason"), "").isEmpty()) {
            throw new ApiError("300408", "请选择举报原因");
        }
        store.add("postReports", r.json().deepCopy());
        return null;
    }

    /** A tap on goods linked in a post (type note, article or tbgoods), kept with the post, the goods and the tag's place. */
    private Object goodsTagClick(Request r) {
        JsonObject click = r.json().deepCopy();
        click.addProperty("clickTime", now());
        store.add("goodsTagClicks", click);
        return null;
    }

    private Object menu() {
        JsonObject out = new JsonObject();
        JsonArray icons = new JsonArray();
        for (JsonElement e : store.all("communityCategories")) {
            JsonObject icon = new JsonObject();
            icon.addProperty("name", Store.text(e.getAsJsonObject(), "name"));
            icon.addProperty("iconImgUrl", "");
            icon.addProperty("forwardAppUrl", "{\"functionName\":\"circle_classification\",\"dictValue\":\"" + Store.text(e.getAsJsonObject(), "id") + "\"}");
            icons.add(icon);
        }
        out.add("iconList", icons);
        out.add("imgTopicList", new JsonArray());
        return result(out);
    }

    // ---------------------------------------------------------------- comments

    /** A post's comments, newest first, each with its first three replies. */
    private Object comments(Request r) {
        String contentId = r.require("contentId");
        String userId = orDefault(r.param("appUserid"), r.param("userId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.findAll("noteComments", "contentId", contentId)) {
            if ("0".equals(orDefault(Store.text(c, "pid"), "0"))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject item = comment(c, userId);
            List<JsonObject> replies = replies(Store.text(c, "id"));
            JsonObject child = new JsonObject();
            child.addProperty("total", replies.size());
            JsonArray some = new JsonArray();
            for (JsonObject reply : replies.subList(0, Math.min(3, replies.size()))) {
                some.add(comment(reply, userId));
            }
            child.add("list", some);
            item.add("childComment", child);
            out.add(item);
        }
        return page(r, out);
    }

    private Object childComments(Request r) {
        List<JsonObject> replies = replies(r.require("pid"));
        JsonArray out = new JsonArray();
        for (JsonObject reply : replies) {
            out.add(comment(reply, r.param("userId")));
        }
        JsonObject paged = page(r, out);
        return paged;
    }

    private List<JsonObject> replies(String pid) {
        List<JsonObject> list = store.findAll("noteComments", "pid", pid);
        list.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "createTime")));
        return list;
    }

    private JsonObject comment(JsonObject c, String userId) {
        JsonObject out = c.deepCopy();
        out.addProperty("id", Integer.parseInt(Store.text(c, "id")));
        out.addProperty("userId", Store.text(c, "appUserid"));
        JsonObject u = profileOf(Store.text(c, "appUserid"));
        out.addProperty("nickName", Store.text(u, "nickName"));
        out.addProperty("headImgUrl", Store.text(u, "headImgUrl"));
        out.addProperty("content", Store.text(c, "comment"));
        out.remove("comment"); // the text goes as content; a reply's comment is the span the app builds itself
        out.addProperty("timeView", Store.text(c, "createTime"));
        out.addProperty("likeCount", String.valueOf(store.findAll("commentLikes", "commentId", Store.text(c, "id")).size()));
        boolean liked = false;
        for (JsonObject l : store.findAll("commentLikes", "commentId", Store.text(c, "id"))) {
            liked |= Store.text(l, "userId").equals(userId);
        }
        out.addProperty("userLike", String.valueOf(liked));
        JsonObject reference = profileOf(orDefault(Store.text(c, "replyUserId"), ""));
        out.addProperty("referenceUserId", Store.text(c, "replyUserId"));
        out.addProperty("referenceUserNickName", Store.text(reference, "nickName"));
        JsonObject note = store.find("notes", "id", Store.text(c, "contentId"));
        out.addProperty("isEmp", note != null && Store.text(note, "appUserid").equals(Store.text(c, "appUserid")) ? "2" : "");
        return out;
    }

    /** Comments a post (commentPid "0") or replies to a comment; the words may not be empty. */
    private Object saveComment(Request r) {
        String userId = r.require("appUserid");
        String noteId = r.require("id");
        JsonObject n = note(noteId);
        String text = orDefault(r.param("comment"), "");
        String media = orDefault(r.param("media"), "");
        if (text.trim().isEmpty() && media.isEmpty()) {
            throw new ApiError("300501", "请输入评论内容");
        }
        JsonObject c = new JsonObject();
        String id = store.nextId("noteComments", "id");
        c.addProperty("id", id);
        c.addProperty("contentId", noteId);
        c.addProperty("pid", orDefault(r.param("commentPid"), "0").isEmpty() ? "0" : orDefault(r.param("commentPid"), "0"));
        c.addProperty("appUserid", userId);
        c.addProperty("comment", text);
        c.addProperty("imageArray", media);
        c.addProperty("replyUserId", orDefault(r.param("replyUserId"), Store.text(n, "appUserid")));
        c.addProperty("createTime", now());
        store.add("noteComments", c);
        JsonObject out = new JsonObject();
        out.addProperty("commentId", Integer.parseInt(id));
        out.addProperty("content", text);
        out.addProperty("imageArray", media);
        JsonObject reference = profileOf(Store.text(c, "replyUserId"));
        out.addProperty("referenceUserId", Store.text(c, "replyUserId"));
        out.addProperty("referenceUserNickName", Store.text(reference, "nickName"));
        out.addProperty("isEmp", userId.equals(Store.text(n, "appUserid")) ? "2" : "");
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    private Object likeComment(Request r) {
        String userId = r.require("userId");
        String id = r.require("contentId");
        JsonObject old = null;
        for (JsonObject l : store.findAll("commentLikes", "commentId", id)) {
            if (userId.equals(Store.text(l, "userId"))) {
                old = l;
            }
        }
        if (old == null) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", userId);
            l.addProperty("commentId", id);
            store.add("commentLikes", l);
        } else {
            store.remove("commentLikes", old);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTotal", 0);
        return result(out);
    }

    // ---------------------------------------------------------------- topics

    private JsonArray topics(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (keep.test(t)) {
                out.add(topic(t));
            }
        }
        return out;
    }

    private boolean matchesTopic(Request r, JsonObject t) {
        return (r.param("communityId") == null || r.param("communityId").isEmpty() || r.param("communityId").equals(Store.text(t, "communityId")))
                && (r.param("categoryId") == null || r.param("categoryId").isEmpty() || r.param("categoryId").equals(Store.text(t, "categoryId")))
                && contains(t, "topicName", r.param("topicName"));
    }

    private JsonObject topic(JsonObject t) {
        JsonObject out = t.deepCopy();
        String id = Store.text(t, "topicId");
        int notes = store.findAll("notes", "topicId", id).size();
        out.addProperty("id", id);
        out.addProperty("noteNum", String.valueOf(notes));
        out.addProperty("noteCount", String.valueOf(notes));
        out.addProperty("noteNumber", String.valueOf(notes));
        out.addProperty("joinNum", String.valueOf(notes));
        out.addProperty("viewCount", orDefault(Store.text(t, "viewCount"), "0"));
        return out;
    }

    /** The circle home's hot topics: the recommended ones as picture cards, the rest as text rows. */
    private JsonObject recommendedTopics() {
        JsonObject out = new JsonObject();
        out.add("imgTopicList", topics(t -> "1".equals(Store.text(t, "isRecommend"))));
        out.add("textTopicList", topics(t -> !"1".equals(Store.text(t, "isRecommend"))));
        return out;
    }

    private Object topicSquare() {
        JsonObject out = new JsonObject();
        out.add("topList", topics(t -> "1".equals(Store.text(t, "isRecommend"))));
        out.add("categoryList", store.all("topicCategories"));
        JsonArray categories = store.all("topicCategories");
        String[] keys = {"firstMap", "secondMap"};
        for (int i = 0; i < keys.length && i < categories.size(); i++) {
            JsonObject category = categories.get(i).getAsJsonObject();
            JsonObject map = new JsonObject();
            map.addProperty("name", Store.text(category, "name"));
            map.addProperty("categoryId", category.get("categoryId").getAsInt());
            String categoryId = Store.text(category, "categoryId");
            map.add("topicList", topics(t -> categoryId.equals(Store.text(t, "categoryId"))));
            out.add(keys[i], map);
        }
        out.add("moreList", topics(t -> true));
        return result(out);
    }

    /** Topics whose name holds the words; on page 1 a name no topic has yet is offered as new. */
    private Object topicSearch(Request r) {
        String name = orDefault(r.param("topicName"), "").replace("#", "");
        JsonArray list = topics(t -> contains(t, "topicName", name));
        JsonObject paged = page(r, list);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", paged.get("total").getAsInt());
        pageInfo.addProperty("pageSize", paged.get("limit").getAsInt());
        pageInfo.addProperty("pageNum", paged.get("page").getAsInt());
        pageInfo.add("list", paged.get("result"));
        JsonObject out = new JsonObject();
        out.add("pageInfo", pageInfo);
        if (!name.isEmpty() && store.find("topics", "topicName", name) == null) {
            JsonObject isNew = new JsonObject();
            isNew.addProperty("isNew", "Y");
            isNew.addProperty("topicName", name);
            isNew.addProperty("mainImgUrl", "");
            out.add("isNewMap", isNew);
        }
        return result(out);
    }

    private Object topicDetail(Request r) {
        JsonObject t = store.find("topics", "topicId", r.param("topicId"));
        if (t == null && r.param("topicName") != null) {
            t = store.find("topics", "topicName", r.param("topicName").replace("#", ""));
        }
        if (t == null) {
            throw new ApiError("300601", "话题不存在");
        }
        JsonObject out = topic(t);
        JsonObject category = store.find("topicCategories", "categoryId", Store.text(t, "categoryId"));
        out.addProperty("categoryName", category == null ? "" : Store.text(category, "name"));
        return result(out);
    }

    private Object useTopic(Request r) {
        String name = r.param("topicName");
        String id = name != null && !name.isEmpty() ? topicId(name, r.require("appUserid"), "") : r.require("topicId");
        JsonObject use = new JsonObject();
        use.addProperty("appUserid", user(r));
        use.addProperty("topicId", id);
        use.addProperty("useTime", now());
        store.add("topicUses", use);
        return result(topic(store.find("topics", "topicId", id)));
    }

    /** The topics the user picked for posts (topicUses), the last picked first, each once. */
    private JsonArray usedTopics(String userId) {
        List<JsonObject> uses = store.findAll("topicUses", "appUserid", userId);
        uses.sort(Comparator.comparing((JsonObject u) -> Store.text(u, "useTime")).reversed());
        List<String> ids = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonObject use : uses) {
            JsonObject t = store.find("topics", "topicId", Store.text(use, "topicId"));
            if (t != null && !ids.contains(Store.text(t, "topicId"))) {
                ids.add(Store.text(t, "topicId"));
                out.add(topic(t));
            }
        }
        return out;
    }

    /** Empties the list usedTopics answers for this user. */
    private Object clearUsedTopics(Request r) {
        for (JsonObject use : store.findAll("topicUses", "appUserid", user(r))) {
            store.remove("topicUses", use);
        }
        return null;
    }

    /** A share of a topic begun from its home, counted on the topic as a post's shares are. */
    private Object shareTopic(Request r) {
        JsonObject t = store.find("topics", "topicId", r.require("topicId"));
        if (t == null) {
            throw new ApiError("300601", "话题不存在");
        }
        countShare(t);
        return null;
    }

    private String topicId(String name, String userId, String communityId) {
        name = name.replace("#", "");
        JsonObject t = store.find("topics", "topicName", name);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("topicId", store.nextId("topics", "topicId"));
            t.addProperty("topicName", name);
            t.addProperty("mainImgUrl", "");
            t.addProperty("categoryId", "1");
            t.addProperty("communityId", communityId);
            t.addProperty("appUserid", userId);
            t.addProperty("isRecommend", "0");
            store.add("topics", t);
        }
        return Store.text(t, "topicId");
    }

    /** Creates or edits a topic: it needs a name that no other topic has. */
    private Object saveTopic(Request r) {
        String name = orDefault(r.param("topicName"), "").replace("#", "").trim();
        if (name.isEmpty()) {
            throw new ApiError("300602", "请输入话题名称");
        }
        String id = r.param("id");
        JsonObject same = store.find("topics", "topicName", name);
        if (same != null && !Store.text(same, "topicId").equals(id)) {
            throw new ApiError("300603", "话题已存在");
        }
        JsonObject t;
        if (id == null || id.isEmpty()) {
            t = new JsonObject();
            t.addProperty("topicId", store.nextId("topics", "topicId"));
            t.addProperty("isRecommend", "0");
            store.add("topics", t);
        } else {
            t = store.find("topics", "topicId", id);
            if (t == null) {
                throw new ApiError("300601", "话题不存在");
            }
        }
        t.addProperty("topicName", name);
        for (String field : Arrays.asList("appUserid", "communityId", "categoryId", "content", "coverImgUrl", "coverImgWidth", "coverImgHeight", "mainImgUrl")) {
            if (r.param(field) != null) {
                t.addProperty(field, r.param(field));
            }
        }
        return result(topic(t));
    }

    private Object deleteTopic(Request r) {
        JsonObject t = store.find("topics", "topicId", r.require("id"));
        if (t == null || !r.require("deleteBy").equals(Store.text(t, "appUserid"))) {
            throw new ApiError("300604", "没有权限删除该话题");
        }
        store.remove("topics", t);
        return null;
    }

    // ---------------------------------------------------------------- the other areas' lists

    /** The newest answer to each question the user follows (questionAttentions), the newest first, with the count of the others. */
    private JsonArray followedAnswers(String userId) {
        List<JsonObject> latest = new ArrayList<>();
        for (JsonObject follow : store.findAll("questionAttentions", "userId", userId)) {
            JsonObject question = store.find("questions", "id", Store.text(follow, "questionId"));
            List<JsonObject> answers = store.findAll("answers", "parentId", Store.text(follow, "questionId"));
            answers.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "createTime")).reversed());
            if (question != null && !answers.isEmpty()) {
                JsonObject answer = answers.get(0);
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(question, "id"));
                item.addProperty("questionContent", Store.text(question, "articleTitle"));
                item.addProperty("answerId", Store.text(answer, "id"));
                item.addProperty("content", orDefault(Store.text(answer, "articleExtractContent"), Store.text(answer, "content")));
                item.addProperty("newAswerNum", String.valueOf(answers.size() - 1));
                item.add("imgArr", answer.has("media") ? answer.get("media").deepCopy() : new JsonArray());
                item.addProperty("createTime", Store.text(answer, "createTime"));
                latest.add(item);
            }
        }
        latest.sort(Comparator.comparing((JsonObject i) -> Store.text(i, "createTime")).reversed());
        JsonArray out = new JsonArray();
        latest.forEach(out::add);
        return out;
    }

    /** The shop's goods the user keeps: those in the cart (shopCart), then those of the seckills with a reminder set. */
    private JsonArray followedGoods(String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject line : store.findAll("shopCart", "userId", userId)) {
            JsonObject sku = store.find("shopSkus", "goodsCode", Store.text(line, "goodsCode"));
            followedGoods(out, sku == null ? null : Store.text(sku, "virtualGoodsCode"), "cartGoods");
        }
        for (JsonObject remind : store.findAll("shopSeckillReminders", "appUserid", userId)) {
            JsonObject seckill = store.find("shopSeckills", "seckill_code", Store.text(remind, "seckillCode"));
            followedGoods(out, seckill == null ? null : Store.text(seckill, "seckill_virtual_goods_code"), "killGoods");
        }
        return out;
    }

    private void followedGoods(JsonArray out, String virtualGoodsCode, String type) {
        JsonObject goods = store.find("shopGoods", "virtualGoodsCode", virtualGoodsCode);
        if (goods != null) {
            JsonObject item = new JsonObject();
            item.addProperty("id", virtualGoodsCode);
            item.addProperty("virtualGoodsCode", virtualGoodsCode);
            item.addProperty("goodsName", Store.text(goods, "goodsName"));
            item.addProperty("imgUrl", orDefault(Store.text(goods, "imgUrl"), ""));
            item.addProperty("type", type);
            out.add(item);
        }
    }

    /** What the user quoted lately (latelyQuotes) of one kind: goods, note, article, community or tbgoods, the latest first. */
    private JsonArray latelyQuotes(Request r) {
        List<JsonObject> quotes = store.findAll("latelyQuotes", "appUserid", user(r));
        quotes.removeIf(q -> !String.valueOf(r.param("dataType")).equals(Store.text(q, "dataType")));
        quotes.sort(Comparator.comparing((JsonObject q) -> Store.text(q, "quoteTime")).reversed());
        JsonArray out = new JsonArray();
        quotes.forEach(q -> out.add(q.deepCopy()));
        return out;
    }

    /** Empties the list latelyQuotes answers for this user and kind. */
    private Object clearLatelyQuotes(Request r) {
        String dataType = r.require("dataType");
        for (JsonObject quote : store.findAll("latelyQuotes", "appUserid", user(r))) {
            if (dataType.equals(Store.text(quote, "dataType"))) {
                store.remove("latelyQuotes", quote);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- users

    private Object userHome(Request r) {
        String target = r.require("targetUserId");
        JsonObject u = store.find("users", "userId", target);
        if (u == null) {
            throw new ApiError("300201", "用户不存在");
        }
        String userId = user(r);
        JsonObject out = profileOf(target);
        out.addProperty("fansTotal", String.valueOf(store.findAll("follows", "starUserid", target).size()));
        out.addProperty("followTotal", String.valueOf(store.findAll("follows", "followerUserid", target).size()));
        int likes = 0;
        for (JsonObject n : store.findAll("notes", "appUserid", target)) {
            likes += store.findAll("postLikes", "noteId", Store.text(n, "id")).size();
        }
        out.addProperty("likeTotal", String.valueOf(likes));
        out.addProperty("isAttention", follows(userId, target) ? "1" : "0");
        out.addProperty("userBlackFlag", blocked(userId, target) ? "1" : "0");
        return result(out);
    }

    /** Follows a user; isCancel "1" unfollows. Nobody follows themselves. */
    private Object follow(Request r) {
        String star = r.require("starUserid");
        String follower = r.require("followerUserid");
        if (star.equals(follower)) {
            throw new ApiError("300202", "不能关注自己");
        }
        JsonObject old = null;
        for (JsonObject f : store.findAll("follows", "starUserid", star)) {
            if (follower.equals(Store.text(f, "followerUserid"))) {
                old = f;
            }
        }
        if ("1".equals(r.param("isCancel"))) {
            if (old != null) {
                store.remove("follows", old);
            }
        } else if (old == null) {
            JsonObject f = new JsonObject();
            f.addProperty("starUserid", star);
            f.addProperty("followerUserid", follower);
            store.add("follows", f);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTotal", 0);
        out.addProperty("isAttention", follows(follower, star) ? "1" : "0");
        return result(out);
    }

    /**
     * Circle owners (of the classification interest_id, when it is sent), most followed first;
     * hadFocus says whether the user follows them, groupCounts how many circles they own.
     */
    private Object recommendUsers(Request r) {
        String userId = user(r);
        String interest = r.param("interest_id");
        List<String> owners = new ArrayList<>();
        for (JsonElement e : store.all("communities")) {
            String owner = owner(e.getAsJsonObject());
            if (!owners.contains(owner) && !owner.equals(userId)
                    && (interest == null || interest.equals(profile(e.getAsJsonObject(), "categoryId")))) {
                owners.add(owner);
            }
        }
        owners.sort(Comparator.comparingInt((String o) -> store.findAll("follows", "starUserid", o).size()).reversed());
        JsonArray out = new JsonArray();
        for (String owner : owners) {
            JsonObject u = profileOf(owner);
            u.addProperty("hadFocus", follows(userId, owner) ? "1" : "0");
            u.addProperty("totalFans", String.valueOf(store.findAll("follows", "starUserid", owner).size()));
            u.addProperty("totalNote", String.valueOf(store.findAll("notes", "appUserid", owner).size()));
            u.addProperty("groupCounts", String.valueOf(owned(owner)));
            u.addProperty("role", "owner");
            out.add(u);
        }
        return page(r, out);
    }

    /** The user opened a circle (type 1) or a user's page (type 0) from the follow page: what it held until now counts as read. */
    private Object visitTarget(Request r) {
        String userId = r.require("appUserid");
        JsonObject visit = store.find("userTargets", "appUserid", userId, "targetId", r.require("targetId"));
        if (visit == null) {
            visit = new JsonObject();
            visit.addProperty("appUserid", userId);
            visit.addProperty("targetId", r.require("targetId"));
            store.add("userTargets", visit);
        }
        visit.addProperty("type", r.require("type"));
        visit.addProperty("visitTime", now());
        return null;
    }

    private Object black(Request r, boolean add) {
        String userId = r.require("userId");
        String target = r.require("targetUserId");
        JsonObject old = null;
        for (JsonObject b : store.findAll("blacklist", "userId", userId)) {
            if (target.equals(Store.text(b, "targetUserId"))) {
                old = b;
            }
        }
        if (add && old == null) {
            JsonObject b = new JsonObject();
            b.addProperty("userId", userId);
            b.addProperty("targetUserId", target);
            store.add("blacklist", b);
        } else if (!add && old != null) {
            store.remove("blacklist", old);
        }
        return null;
    }

    private JsonArray users(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("users")) {
            if (keep.test(e.getAsJsonObject())) {
                JsonObject u = profileOf(Store.text(e.getAsJsonObject(), "userId"));
                u.addProperty("totalFans", String.valueOf(store.findAll("follows", "starUserid", Store.text(u, "userId")).size()));
                u.addProperty("totalNote", String.valueOf(store.findAll("notes", "appUserid", Store.text(u, "userId")).size()));
                out.add(u);
            }
        }
        return out;
    }

    /** The questions (the question routes' own) whose title holds the words, each with its answers. */
    private JsonArray questions(String words) {
        JsonArray out = filter(store.all("questions"), q -> contains(q, "articleTitle", words));
        for (JsonElement e : out) {
            JsonObject q = e.getAsJsonObject();
            JsonArray answers = new JsonArray();
            store.findAll("answers", "parentId", Store.text(q, "id")).forEach(answers::add);
            q.add("answerList", answers);
            q.addProperty("qualityAnswerCount", String.valueOf(answers.size()));
            q.addProperty("followUserCount", String.valueOf(store.findAll("questionAttentions", "questionId", Store.text(q, "id")).size()));
        }
        return out;
    }

    /** A user's public fields (no phone, no token). */
    private JsonObject profileOf(String userId) {
        JsonObject u = store.find("users", "userId", userId);
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("nickName", u == null ? "" : Store.text(u, "nickName"));
        out.addProperty("headImgUrl", u == null ? "" : orDefault(Store.text(u, "headImgUrl"), ""));
        out.addProperty("manifesto", u == null ? "" : orDefault(Store.text(u, "manifesto"), ""));
        return out;
    }

    // ---------------------------------------------------------------- store helpers

    private static String user(Request r) {
        String id = r.param("appUserid");
        if (id == null || id.isEmpty()) {
            id = r.param("userId");
        }
        return id == null ? "" : id;
    }

    private static String id(JsonObject c) {
        return Store.text(c, "id");
    }

    private String owner(JsonObject c) {
        return orDefault(profile(c, "appUserid"), "");
    }

    private boolean owns(String userId, JsonObject c) {
        return !userId.isEmpty() && userId.equals(owner(c));
    }

    /** How many circles the user owns. */
    private int owned(String userId) {
        int owned = 0;
        for (JsonElement c : store.all("communities")) {
            owned += owns(userId, c.getAsJsonObject()) ? 1 : 0;
        }
        return owned;
    }

    /** A circle's own field, else its seeded profile's. */
    private String profile(JsonObject c, String field) {
        if (c.has(field) && !c.get(field).isJsonNull()) {
            return Store.text(c, field);
        }
        JsonObject p = store.find("communityProfiles", "communityId", id(c));
        return p == null ? null : Store.text(p, field);
    }

    private void setProfile(JsonObject c, String field, String value) {
        JsonObject p = store.find("communityProfiles", "communityId", id(c));
        if (p != null) {
            p.addProperty(field, value);
        }
    }

    private List<JsonObject> members(String communityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.findAll("communityMembers", "communityId", communityId)) {
            if (list.stream().noneMatch(o -> Store.text(o, "appUserid").equals(Store.text(m, "appUserid")))) {
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject member(String userId, String communityId) {
        return store.find("communityMembers", "communityId", communityId, "appUserid", userId);
    }

    private boolean isMember(String userId, String communityId) {
        return communityId != null && member(userId, communityId) != null;
    }

    private void addMember(String userId, String communityId) {
        if (member(userId, communityId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("appUserid", userId);
            m.addProperty("communityId", communityId);
            m.addProperty("memberRole", "member");
            m.addProperty("joinTime", now());
            store.add("communityMembers", m);
        }
    }

    /** "owner", "admin", "member", or "" for someone outside the circle. */
    private String role(String userId, String communityId) {
        JsonObject c = store.find("communities", "id", communityId);
        if (c != null && owns(userId, c)) {
            return "owner";
        }
        JsonObject m = member(userId, communityId);
        if (m == null) {
            return "";
        }
        return "admin".equals(Store.text(m, "memberRole")) ? "admin" : "member";
    }

    private void requireManager(String userId, String communityId) {
        String role = role(userId, communityId);
        if (!"owner".equals(role) && !"admin".equals(role)) {
            throw new ApiError("300311", "只有圈主和管理员可以操作");
        }
    }

    private boolean liked(String userId, String noteId) {
        return store.findAll("postLikes", "noteId", noteId).stream().anyMatch(l -> userId.equals(Store.text(l, "appUserid")));
    }

    private boolean collected(String userId, String noteId) {
        return store.findAll("postCollects", "noteId", noteId).stream().anyMatch(c -> userId.equals(Store.text(c, "appUserid")));
    }

    private boolean follows(String follower, String star) {
        return store.findAll("follows", "starUserid", star).stream().anyMatch(f -> follower.equals(Store.text(f, "followerUserid")));
    }

    private boolean blocked(String userId, String target) {
        return store.findAll("blacklist", "userId", userId).stream().anyMatch(b -> target.equals(Store.text(b, "targetUserId")));
    }

    private static boolean contains(JsonObject item, String field, String words) {
        if (words == null || words.isEmpty()) {
            return true;
        }
        String value = Store.text(item, field);
        return value != null && value.contains(words);
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** The page asked for (page from 1, limit rows) of the list, with the total. */
    private static JsonObject page(Request r, JsonArray all) {
        int page = Math.max(1, (int) Double.parseDouble(orDefault(r.param("page"), "1")));
        int limit = Math.max(1, (int) Double.parseDouble(orDefault(r.param("limit"), "10")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            rows.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("limit", limit);
        out.addProperty("total", all.size());
        out.add("result", rows);
        return out;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    private static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
