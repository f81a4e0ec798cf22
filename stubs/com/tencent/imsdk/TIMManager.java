/* Stand-in for the Tencent IM SDK's TIMManager. The SDK's one served build (5.1.62) runs on a
   native Android engine talking to Tencent's servers; neither can run here, so this process is the
   server. It keeps the logged-in user, the conversations with their messages and each user's read
   mark in memory; groups live in TIMGroupManager, profiles in TIMFriendshipManager. Callbacks and
   new messages are handed over on the main thread, as the SDK does. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    /** The app logs in again when a call fails with this code. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_MEMBER_MUTED = 10017;

    /** One lock for the state of all the managers, which call one another. */
    static final Object LOCK = new Object();

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, Long> readMarks = new HashMap<>();
    private String loginUser;
    private long lastSeq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** There is no server to check the signature against: any user id logs in. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        synchronized (LOCK) {
            loginUser = identifier;
            TIMFriendshipManager.getInstance().profile(identifier);
        }
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        synchronized (LOCK) {
            loginUser = null;
        }
        succeed(callBack);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (LOCK) {
            List<Chat> mine = new ArrayList<>();
            for (Chat chat : chats.values()) {
                if (loginUser != null && !chat.messages.isEmpty() && chat.peerOf(loginUser) != null) {
                    mine.add(chat);
                }
            }
            Collections.sort(mine, (a, b) -> Long.compare(b.lastSeq(), a.lastSeq()));
            for (Chat chat : mine) {
                list.add(new TIMConversation(chat.type, chat.peerOf(loginUser)));
            }
        }
        return list;
    }

    public void doForeground(TIMCallBack callBack) {
        if (getLoginUser() == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            succeed(callBack);
        }
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        doForeground(callBack);
    }

    /** Sends as the logged-in user; a kept message stays in the conversation. */
    void send(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callBack, boolean keep) {
        synchronized (LOCK) {
            String refusal = null;
            int code = 0;
            if (loginUser == null) {
                code = ERR_NOT_LOGGED_IN;
                refusal = "not logged in";
            } else if (message == null || TextUtils.isEmpty(conversation.getPeer())) {
                code = ERR_INVALID_PARAMETERS;
                refusal = "no message or no peer";
            } else if (conversation.getType() == TIMConversationType.Group) {
                code = TIMGroupManager.getInstance().senderRefusal(conversation.getPeer(), loginUser);
                refusal = code == 0 ? null : "not allowed to send to group " + conversation.getPeer();
            }
            if (refusal != null) {
                failValue(callBack, code, refusal);
                return;
            }
            message.stamp(loginUser, ++lastSeq, conversation);
            if (keep) {
                Chat chat = chat(conversation.getType(), conversation.getPeer(), loginUser);
                chat.messages.add(message);
                readMarks.put(loginUser + '\n' + chat.key, message.seq());
            }
        }
        succeedValue(callBack, message);
        deliver(message);
    }

    /** A group's notice of a member change, sent by the member who made it. */
    void postTips(String groupId, String opUser, TIMGroupTipsType type, List<String> users) {
        TIMMessage message = new TIMMessage();
        message.addElement(new TIMGroupTipsElem(type, groupId, opUser, users));
        synchronized (LOCK) {
            TIMConversation conversation = new TIMConversation(TIMConversationType.Group, groupId);
            message.stamp(opUser, ++lastSeq, conversation);
            chat(TIMConversationType.Group, groupId, opUser).messages.add(message);
        }
        deliver(message);
    }

    List<TIMMessage> messages(TIMConversation conversation) {
        synchronized (LOCK) {
            Chat chat = loginUser == null ? null : chats.get(Chat.key(conversation.getType(), conversation.getPeer(), loginUser));
            return chat == null ? new ArrayList<TIMMessage>() : new ArrayList<>(chat.messages);
        }
    }

    long unread(TIMConversation conversation) {
        synchronized (LOCK) {
            if (loginUser == null) {
                return 0;
            }
            String key = Chat.key(conversation.getType(), conversation.getPeer(), loginUser);
            Long mark = readMarks.get(loginUser + '\n' + key);
            long count = 0;
            for (TIMMessage message : messages(conversation)) {
                if (message.seq() > (mark == null ? 0 : mark) && !loginUser.equals(message.getSender())) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Marks the conversation read up to the message, or to its end when the message is null. */
    void markRead(TIMConversation conversation, TIMMessage upTo, TIMCallBack callBack) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<TIMMessage> messages = messages(conversation);
            long seq = upTo != null ? upTo.seq() : messages.isEmpty() ? 0 : messages.get(messages.size() - 1).seq();
            readMarks.put(loginUser + '\n' + Chat.key(conversation.getType(), conversation.getPeer(), loginUser), seq);
        }
        succeed(callBack);
    }

    private Chat chat(TIMConversationType type, String peer, String user) {
        String key = Chat.key(type, peer, user);
        Chat chat = chats.get(key);
        if (chat == null) {
            chat = new Chat(key, type, peer, user);
            chats.put(key, chat);
        }
        return chat;
    }

    private void deliver(final TIMMessage message) {
        post(() -> {
            for (TIMMessageListener listener : listeners) {
                listener.onNewMessages(Collections.singletonList(message));
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(final TIMCallBack callBack) {
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    static void fail(final TIMCallBack callBack, final int code, final String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }

    static <T> void succeedValue(final TIMValueCallBack<T> callBack, final T value) {
        if (callBack != null) {
            post(() -> callBack.onSuccess(value));
        }
    }

    static <T> void failValue(final TIMValueCallBack<T> callBack, final int code, final String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }

    /** A group's chat, or the one chat two users share. */
    private static final class Chat {
        final String key;
        final TIMConversationType type;
        final String groupId;
        final String userA;
        final String userB;
        final List<TIMMessage> messages = new ArrayList<>();

        Chat(String key, TIMConversationType type, String peer, String user) {
            this.key = key;
            this.type = type;
            this.groupId = type == TIMConversationType.Group ? peer : null;
            this.userA = user;
            this.userB = peer;
        }

        static String key(TIMConversationType type, String peer, String user) {
            String other = peer == null ? "" : peer;
            if (type == TIMConversationType.Group) {
                return "group\n" + other;
            }
            return user.compareTo(other) < 0 ? "c2c\n" + user + '\n' + other : "c2c\n" + other + '\n' + user;
        }

        /** Whom the user talks to here, or null when the chat is not the user's. */
        String peerOf(String user) {
            if (type == TIMConversationType.Group) {
                return TIMGroupManager.getInstance().isMember(groupId, user) ? groupId : null;
            }
            return user.equals(userA) ? userB : user.equals(userB) ? userA : null;
        }

        long lastSeq() {
            return messages.get(messages.size() - 1).seq();
        }
    }
}
