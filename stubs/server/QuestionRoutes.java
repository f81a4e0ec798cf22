package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the questions and answers area's paths
 * (com.brasanix.question_answer.api.AnswerApi). People are the login routes' users. Collections:
 * questions and answers (one id sequence), questionAttentions, noteLikes, noteCollects,
 * questionInvites, qaMessages (the notices, read or not), categories (each under a modelFlag),
 * encyclopedia (the health encyclopedia's articles) and sensitiveWords; the people one follows are
 * the personal routes' follows, the points of sharing the main routes' pointsTasks, the banners the
 * shop routes' shopBanners (position 104 is the encyclopedia's).
 */
public class QuestionRoutes implements StandInServer.Routes {

    private Store store;

    @Override
    public void register(StandInServer server, Store store) {
        this.store = store;
        server.get("cmt/api/question/list", r -> page(r, questions(q -> empty(r.param("interestId"))
                || r.param("interestId").equals(Store.text(q, "categoryId"))), q -> questionItem(q, me(r), true)));
        server.get("cmt/api/question/statistic", this::statistic);
        server.get("cmt/api/category/list", r -> result(array(store.findAll("categories", "modelFlag", r.param("modelFlag")))));
        server.post("cmt/api/question/save", this::saveQuestion);
        server.post("cmt/api/question/update", this::update);
        server.post("cmt/api/answer/save", this::saveAnswer);
        server.post("cmt/api/answer/delete", this::deleteAnswer);
        server.get("cmt/api/question/detail", this::detail);
        server.get("cmt/api/answer/list", r -> page(r, sorted(store.findAll("answers", "parentId", r.require("noteId")),
                Comparator.comparing(a -> -count(a, "likeCount"))), a -> answerItem(a, me(r))));
        // an answer as the circles' comment list opens it ("" once it is deleted)
        server.post("cmt/api/answer/accept", r -> {
            JsonObject answer = store.find("answers", "id", r.require("answerId"));
            return result(answer == null ? new com.google.gson.JsonPrimitive("") : answerItem(answer, me(r)));
        });
        server.post("cmt/api/question/attention/save", r -> attention(r, true));
        server.post("cmt/api/question/attention/cancel", r -> attention(r, false));
        server.get("cmt/api/question/attention/list", r -> {
            String me = login(r);
            return page(r, questions(q -> relation("questionAttentions", me, "questionId", id(q)) != null), q -> questionItem(q, me, false));
        });
        server.get("cmt/api/question/my/list", this::myList);
        server.post("cmt/api/note/like", this::like);
        server.post("cmt/api/note/collect", r -> {
            String me = login(r);
            JsonObject note = note(r.require("noteId"));
            if (relation("noteCollects", me, "noteId", id(note)) == null) {
                store.add("noteCollects", relationOf(me, "noteId", id(note)));
            }
            return result(new JsonObject());
        });
        server.post("cmt/api/note/share", r -> {
            JsonObject note = note(r.require("id"));
            note.addProperty("shareCount", count(note, "shareCount") + 1);
            return result(new JsonObject());
        });
        server.get("cmt/api/question/invite/users", r -> inviteUsers(r, u -> empty(r.param("nickName"))
                || String.valueOf(Store.text(u, "nickName")).contains(r.param("nickName"))));
        server.get("cmt/api/question/invite/followUsers", r -> {
            String me = login(r);
            return inviteUsers(r, u -> store.findAll("follows", "followerUserid", me).stream()
                    .filter(f -> Store.text(u, "userId").equals(Store.text(f, "starUserid"))).findAny().isPresent());
        });
        server.post("cmt/api/question/invite/save", this::invite);
        server.get("cmt/api/question/invite/list", r -> {
            String me = login(r);
            return page(r, questions(q -> relation("questionInvites", null, "questionId", id(q), "beInvite", me) != null),
                    q -> questionItem(q, me, false));
        });
        server.get("mag/api/message/question/list", this::notices);
        server.post("mag/api/message/question/read", r -> {
            for (JsonObject message : store.findAll("qaMessages", "userId", login(r))) {
                if (r.require("msgType").equals(Store.text(message, "msgType"))) {
                    message.addProperty("read", "1");
                }
            }
            return null;
        });
        server.get("cmt/api/encyclopedia/list", r -> page(r, sorted(select("encyclopedia", a ->
                        String.valueOf(r.param("modelFlag")).equals(Store.text(a, "modelFlag"))
                                && (empty(r.param("interestId")) || r.param("interestId").equals(Store.text(a, "categoryId")))),
                "3".equals(r.param("sortType")) ? Comparator.comparing(a -> -count(a, "clickCount"))
                        : Comparator.comparing((JsonObject a) -> Store.text(a, "createTime")).reversed()), this::article));
        server.post("cmt/api/encyclopedia/search", this::search);
    }

    // ---- questions and answers

    private Object saveQuestion(Request r) {
        String me = login(r);
        String title = r.require("articleTitle");
        String content = r.param("content");
        sensitive(content, 1);
        sensitive(title, 2);
        JsonArray categories = r.json().has("categoryId") ? r.json().getAsJsonArray("categoryId") : new JsonArray();
        if (categories.size() == 0 || store.find("categories", "id", categories.get(0).getAsString()) == null) {
            throw new ApiError("300701", "请选择问题分类");
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", nextNoteId());
        question.addProperty("appUserid", me);
        question.addProperty("articleTitle", title);
        question.addProperty("content", content == null ? "" : content);
        question.addProperty("categoryId", categories.get(0).getAsString());
        question.add("media", media(r));
        question.addProperty("createTime", now());
        store.add("questions", question);
        JsonObject added = new JsonObject();
        added.addProperty("id", Long.parseLong(id(question)));
        return result(added);
    }

    private Object saveAnswer(Request r) {
        String me = login(r);
        JsonObject question = question(r.require("parentId"));
        String content = r.require("content");
        sensitive(r.param("articleExtractContent"), 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", nextNoteId());
        answer.addProperty("parentId", id(question));
        answer.addProperty("appUserid", me);
        answer.addProperty("content", content);
        answer.addProperty("articleExtractContent", r.param("articleExtractContent"));
        answer.add("media", media(r));
        answer.addProperty("createTime", now());
        store.add("answers", answer);
        if (!me.equals(Store.text(question, "appUserid"))) {
            message(Store.text(question, "appUserid"), "QUESTION_ANSWER", me, id(answer), Store.text(question, "articleTitle"),
                    Store.text(answer, "articleExtractContent"));
        }
        JsonObject added = new JsonObject();
        added.addProperty("id", Long.parseLong(id(answer)));
        return result(added);
    }

    /** Edits a question or an answer of the caller's: the fields sent replace the old ones. */
    private Object update(Request r) {
        String me = login(r);
        JsonObject note = note(r.require("id"));
        if (!me.equals(Store.text(note, "appUserid"))) {
            throw new ApiError("300702", "只能修改自己的内容");
        }
        sensitive(r.param("articleExtractContent"), 1);
        sensitive(r.param("articleTitle"), 2);
        for (String field : Arrays.asList("articleTitle", "content", "articleExtractContent")) {
            if (r.param(field) != null) {
                note.addProperty(field, r.param(field));
            }
        }
        if (r.json().has("categoryId")) {
            note.addProperty("categoryId", r.json().getAsJsonArray("categoryId").get(0).getAsString());
        }
        note.add("media", media(r));
        return null;
    }

    private Object deleteAnswer(Request r) {
        String me = login(r);
        JsonObject answer = store.find("answers", "id", r.require("id"));
        if (answer == null || !me.equals(Store.text(answer, "appUserid"))) {
            throw new ApiError("300703", "回答不存在");
        }
        store.remove("answers", answer);
        return null;
    }

    /** A question's details; one that no longer exists answers an empty list, which the app shows as deleted. */
    private Object detail(Request r) {
        JsonObject question = store.find("questions", "id", r.require("noteId"));
        if (question == null) {
            return result(new JsonArray());
        }
        String me = me(r);
        JsonObject item = questionItem(question, me, false);
        item.addProperty("attentionCount", store.findAll("questionAttentions", "questionId", id(question)).size());
        item.addProperty("isAttention", relation("questionAttentions", me, "questionId", id(question)) != null ? "1" : "0");
        return result(item);
    }

    private Object attention(Request r, boolean follow) {
        String me = login(r);
        String id = id(question(r.require("noteId")));
        JsonObject old = relation("questionAttentions", me, "questionId", id);
        if (follow && old == null) {
            store.add("questionAttentions", relationOf(me, "questionId", id));
        } else if (!follow && old != null) {
            store.remove("questionAttentions", old);
        }
        return null;
    }

    /** The caller's questions, and the questions the caller answered, each carrying that answer. */
    private Object myList(Request r) {
        String me = login(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject question : store.findAll("questions", "appUserid", me)) {
            JsonObject item = questionItem(question, me, false);
            item.addProperty("sortTime", Store.text(question, "createTime"));
            items.add(item);
        }
        for (JsonObject answer : store.findAll("answers", "appUserid", me)) {
            JsonObject question = store.find("questions", "id", Store.text(answer, "parentId"));
            if (question != null) {
                JsonObject item = questionItem(question, me, false);
                item.add("answerRes", answerItem(answer, me));
                item.addProperty("sortTime", Store.text(answer, "createTime"));
                items.add(item);
            }
        }
        return page(r, sorted(items, Comparator.comparing((JsonObject i) -> Store.text(i, "sortTime")).reversed()), i -> i);
    }

    private Object like(Request r) {
        String me = login(r);
        JsonObject note = note(r.require("id"));
        if (relation("noteLikes", me, "noteId", id(note)) == null) {
            store.add("noteLikes", relationOf(me, "noteId", id(note)));
            note.addProperty("likeCount", count(note, "likeCount") + 1);
        }
        JsonObject earned = new JsonObject();
        earned.addProperty("updateTotal", 0);
        return result(earned);
    }

    // ---- invitations and notices

    private Object inviteUsers(Request r, Predicate<JsonObject> filter) {
        String me = me(r);
        String questionId = r.require("questionId");
        String asker = Store.text(question(questionId), "appUserid");
        List<JsonObject> users = select("users", u -> !Store.text(u, "userId").equals(me)
                && !Store.text(u, "userId").equals(asker) && filter.test(u));
        return page(r, users, u -> {
            String id = Store.text(u, "userId");
            JsonObject item = new JsonObject();
            item.addProperty("userId", id);
            item.addProperty("nickName", Store.text(u, "nickName"));
            item.addProperty("headImgUrl", Store.text(u, "headImgUrl"));
            item.addProperty("totalFans", store.findAll("follows", "starUserid", id).size());
            item.addProperty("totalNote", store.findAll("questions", "appUserid", id).size()
                    + store.findAll("answers", "appUserid", id).size());
            item.addProperty("isInvite", relation("questionInvites", me, "questionId", questionId, "beInvite", id) != null ? "1" : "0");
            return item;
        });
    }

    private Object invite(Request r) {
        String me = login(r);
        String questionId = id(question(r.require("businessId")));
        String invited = r.require("beInvite");
        if (store.find("users", "userId", invited) == null) {
            throw new ApiError("300704", "用户不存在");
        }
        if (relation("questionInvites", me, "questionId", questionId, "beInvite", invited) == null) {
            JsonObject invite = relationOf(me, "questionId", questionId);
            invite.addProperty("beInvite", invited);
            store.add("questionInvites", invite);
            message(invited, "INVITATION_TO_ANSWER", me, questionId, Store.text(question(questionId), "articleTitle"), "");
        }
        return null;
    }

    /** Answers to the caller's questions and comments on the caller's answers, newest first. */
    private Object notices(Request r) {
        String me = login(r);
        List<JsonObject> messages = select("qaMessages", m -> me.equals(Store.text(m, "userId"))
                && !"INVITATION_TO_ANSWER".equals(Store.text(m, "msgType")));
        return page(r, sorted(messages, Comparator.comparing((JsonObject m) -> Store.text(m, "sendTime")).reversed()), m -> {
            JsonObject item = m.deepCopy();
            JsonObject sender = store.find("users", "userId", Store.text(m, "senderId"));
            item.addProperty("senderName", sender == null ? "" : Store.text(sender, "nickName"));
            item.addProperty("senderHeadImgUrl", sender == null ? "" : Store.text(sender, "headImgUrl"));
            // The theme of either notice is an answer, its resource the answer's question: "1" once deleted.
            JsonObject theme = store.find("answers", "id", Store.text(m, "themeId"));
            item.addProperty("themeStatus", theme != null ? "0" : "1");
            item.addProperty("resourceStatus", theme != null && store.find("questions", "id",
                    Store.text(theme, "parentId")) != null ? "0" : "1");
            return item;
        });
    }

    private Object statistic(Request r) {
        String me = me(r);
        JsonObject user = store.find("users", "userId", me);
        JsonObject result = new JsonObject();
        result.addProperty("appUserid", me);
        result.addProperty("appUserName", user == null ? "" : Store.text(user, "nickName"));
        result.addProperty("appUserHeadImg", user == null ? "" : Store.text(user, "headImgUrl"));
        result.addProperty("questionCount", String.valueOf(store.findAll("questions", "appUserid", me).size()));
        result.addProperty("answerCount", String.valueOf(store.findAll("answers", "appUserid", me).size()));
        result.addProperty("nowInviteCount", String.valueOf(unread(me, "INVITATION_TO_ANSWER")));
        result.addProperty("nowAnswerCount", String.valueOf(unread(me, "QUESTION_ANSWER")));
        return result(result);
    }


    // ---- the health encyclopedia

    private JsonObject article(JsonObject article) {
        JsonObject item = article.deepCopy();
        JsonObject user = store.find("users", "userId", Store.text(article, "appUserid"));
        item.addProperty("appUserName", user == null ? "" : Store.text(user, "nickName"));
        item.addProperty("appUserHeadImg", user == null ? "" : Store.text(user, "headImgUrl"));
        return item;
    }

    /** Titles holding the words sent, in the categories sent (all of them when none is). */
    private Object search(Request r) {
        String words = r.require("content");
        List<String> categories = new ArrayList<>();
        if (r.json().has("noteInterestRelationList")) {
            r.json().getAsJsonArray("noteInterestRelationList").forEach(c -> categories.add(c.getAsString()));
        }
        return page(r, select("encyclopedia", a -> String.valueOf(Store.text(a, "articleTitle")).contains(words)
                && (categories.isEmpty() || categories.contains(Store.text(a, "categoryId")))), this::article);
    }

    // ---- shared parts

    /** The logged-in caller's id, or null: the common parameters userId and simt_token must match a user. */
    private String me(Request r) {
        JsonObject user = store.find("users", "userId", r.param("userId"));
        return user != null && r.param("simt_token") != null && r.param("simt_token").equals(Store.text(user, "simt_token"))
                ? r.param("userId") : null;
    }

    /** The caller's id; without a valid login the app is sent to log in. */
    private String login(Request r) {
        String me = me(r);
        if (me == null) {
            throw new ApiError("40000", "token time out.");
        }
        return me;
    }

    private List<JsonObject> questions(Predicate<JsonObject> filter) {
        return sorted(select("questions", filter), Comparator.comparing((JsonObject q) -> Store.text(q, "createTime")).reversed());
    }

    /** A question as the lists show it; with best, its most liked answer rides along as answerRes. */
    private JsonObject questionItem(JsonObject question, String me, boolean best) {
        JsonObject item = question.deepCopy();
        author(item);
        List<JsonObject> answers = sorted(store.findAll("answers", "parentId", id(question)), Comparator.comparing(a -> -count(a, "likeCount")));
        item.addProperty("answerCount", String.valueOf(answers.size()));
        JsonObject category = store.find("categories", "id", Store.text(question, "categoryId"));
        item.addProperty("interestName", category == null ? "" : Store.text(category, "categoryName"));
        JsonArray heads = new JsonArray();
        for (JsonObject answer : answers.subList(0, Math.min(3, answers.size()))) {
            JsonObject user = store.find("users", "userId", Store.text(answer, "appUserid"));
            heads.add(user == null ? "" : Store.text(user, "headImgUrl"));
        }
        item.add("headImages", heads);
        item.add("goodAnswerImgList", heads);
        if (best && !answers.isEmpty()) {
            item.add("answerRes", answerItem(answers.get(0), me));
        }
        return item;
    }

    private JsonObject answerItem(JsonObject answer, String me) {
        JsonObject item = answer.deepCopy();
        author(item);
        for (String field : Arrays.asList("likeCount", "commentCount", "shareCount")) {
            item.addProperty(field, String.valueOf(count(answer, field)));
        }
        // the comments written since, which the circles' comment routes keep
        item.addProperty("commentCount", String.valueOf(count(answer, "commentCount") + store.findAll("noteComments", "contentId", id(answer)).size()));
        item.addProperty("isLike", relation("noteLikes", me, "noteId", id(answer)) != null ? "1" : "0");
        return item;
    }

    private void author(JsonObject item) {
        JsonObject user = store.find("users", "userId", Store.text(item, "appUserid"));
        item.addProperty("appUserName", user == null ? "" : Store.text(user, "nickName"));
        item.addProperty("appUserHeadImg", user == null ? "" : Store.text(user, "headImgUrl"));
    }

    private JsonObject question(String id) {
        JsonObject question = store.find("questions", "id", id);
        if (question == null) {
            throw new ApiError("300705", "问题不存在");
        }
        return question;
    }

    private JsonObject note(String id) {
        JsonObject note = store.find("questions", "id", id);
        note = note != null ? note : store.find("answers", "id", id);
        if (note == null) {
            throw new ApiError("300706", "内容不存在");
        }
        return note;
    }

    /** Questions and answers share one id sequence, so an id names one note. */
    private long nextNoteId() {
        return Math.max(Long.parseLong(store.nextId("questions", "id")), Long.parseLong(store.nextId("answers", "id")));
    }

    /** Text holding a word of sensitiveWords is refused with the words found, as the app reads them. */
    private void sensitive(String text, int position) {
        if (text == null) {
            return;
        }
        JsonArray found = new JsonArray();
        for (JsonElement word : store.all("sensitiveWords")) {
            if (text.contains(Store.text(word.getAsJsonObject(), "word"))) {
                found.add(Store.text(word.getAsJsonObject(), "word"));
            }
        }
        if (found.size() > 0) {
            JsonObject error = new JsonObject();
            error.addProperty("tip", (position == 2 ? "标题" : "内容") + "包含敏感词，请修改后再发布");
            error.addProperty("position", position);
            error.add("wordsArr", found);
            throw new ApiError("50001", error.toString());
        }
    }

    private JsonArray media(Request r) {
        JsonArray media = new JsonArray();
        if (r.json().has("media")) {
            for (JsonElement element : r.json().getAsJsonArray("media")) {
                JsonObject picture = new JsonObject();
                for (String field : Arrays.asList("imageUrl", "width", "height")) {
                    picture.addProperty(field, Store.text(element.getAsJsonObject(), field));
                }
                media.add(picture);
            }
        }
        return media;
    }

    private void message(String to, String type, String from, String themeId, String themeName, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("userId", to);
        message.addProperty("msgType", type);
        message.addProperty("senderId", from);
        message.addProperty("themeId", themeId);
        message.addProperty("themeName", themeName);
        message.addProperty("content", content);
        message.addProperty("sendTime", now());
        message.addProperty("read", "0");
        store.add("qaMessages", message);
    }

    private int unread(String me, String type) {
        int unread = 0;
        for (JsonObject message : store.findAll("qaMessages", "userId", me)) {
            unread += type.equals(Store.text(message, "msgType")) && !"1".equals(Store.text(message, "read")) ? 1 : 0;
        }
        return unread;
    }


    /** The item of a relation collection joining this user (userId, any when null) to these field values. */
    private JsonObject relation(String name, String userId, String... fieldValues) {
        for (JsonElement element : store.all(name)) {
            JsonObject item = element.getAsJsonObject();
            boolean match = userId == null || userId.equals(Store.text(item, "userId"));
            for (int i = 0; match && i < fieldValues.length; i += 2) {
                match = fieldValues[i + 1] != null && fieldValues[i + 1].equals(Store.text(item, fieldValues[i]));
            }
            if (match) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject relationOf(String userId, String field, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", userId);
        item.addProperty(field, value);
        return item;
    }

    private List<JsonObject> select(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.all(name)) {
            if (filter.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, Comparator<JsonObject> order) {
        items.sort(order);
        return items;
    }

    /** One page (page from 1, limit items, 10 unless sent) of the items, each shown through view. */
    private static Object page(Request r, List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        int limit = r.param("limit") == null ? 10 : Integer.parseInt(r.param("limit"));
        int from = (Math.max(1, r.param("page") == null ? 1 : Integer.parseInt(r.param("page"))) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + limit); i++) {
            page.add(view.apply(items.get(i)));
        }
        return result(page);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String id(JsonObject note) {
        return Store.text(note, "id");
    }

    private static int count(JsonObject item, String field) {
        String value = Store.text(item, field);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject result(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }
}
